/*
 * Record of one lucky wheel entry, where the description and creation time may be null.
 */
package com.miroto.appshare.data

import com.miroto.appshare.data.enums.LuckyWheelItemType

data class LuckyWheelRecordItemRsp(
    val Id: Long,
    val Desc: String?,
    val CreatedAt: String?,
    val ItemType: LuckyWheelItemType,
    val Amount: Double
)
