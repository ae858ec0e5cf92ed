/*
 * One withdrawal option, with money values as Double and a nullable remark.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetSystemWithdrawInfoItem(
    val Id: Long,
    val Amount: Double,
    val Fees: Double,
    val AmountToCredit: Double,
    val PerDayLimitCount: Int,
    val CashRemark: String?
)
