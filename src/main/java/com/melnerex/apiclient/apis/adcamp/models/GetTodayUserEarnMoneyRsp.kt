/*
 * Carries today's total earnings alongside separate game-ad, invitation and article-reading
 * earnings, each a Double.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetTodayUserEarnMoneyRsp(
    // 今日总收益
    val UserEarn : Double,
    // 小游戏广告收益
    val GameEarn : Double,
    // 邀请奖励
    val InvitationEarn : Double,
    // 看文章广告收益
    val ReadEarn : Double,
)
