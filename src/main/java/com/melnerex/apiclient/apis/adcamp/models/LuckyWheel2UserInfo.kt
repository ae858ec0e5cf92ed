/*
 * User state for the wheel; WithdrawCardNum defaults to 0 when it is built from Kotlin without it.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheel2UserInfo(
    val LotteryNum: Int,
    val CanWatchVideo: Boolean,
    val RewardItemNames: List<String>?,
    val RewardItemTypes: List<String>,
    val WithdrawCardNum: Int = 0
)
