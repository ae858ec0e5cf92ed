/*
 * Bundles an integer activity type, a wheel command and an integer extra-prize ID into one wheel
 * request.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RunLuckyWheelCmd

data class RunLuckyWheelReq(
    /**
     * 活动类型
     */
    val ActivityType: Int,
    /**
     * 转盘指令
     */
    val Cmd: RunLuckyWheelCmd,
    /**
     * 额外获奖项ID
     */
    val GetExtraPrizeId: Int,
)
