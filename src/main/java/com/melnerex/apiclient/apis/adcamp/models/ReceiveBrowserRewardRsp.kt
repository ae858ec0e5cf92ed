package com.melnerex.apiclient.apis.adcamp.models

/**
 * The same fields as ReportBrowsingHistoryRsp, with an Int RewardPrice added first.
 */
data class ReceiveBrowserRewardRsp(
    val RewardPrice: Int,
    val SingleTimes: Int,
    val IsContinuousTiming: Boolean,
    val HasNextReward: Boolean,
    val HasTodayReward: Boolean,
    val RewardConfig: Boolean
)
