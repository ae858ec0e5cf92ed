/*
 * Named positions that identify UI spots, carried as a string `value` that matches each entry's
 * name.
 */
package com.miroto.appshare.data.enums

/**
 * 广告蒙层位置列表
 */
enum class MaskPosition(val value: String) {
    /**
     * Each value spells the entry name exactly, so the value and the enum name agree.
     */
    IntegralWallShow("IntegralWallShow"),
    LuckyWheelRewardDialog("LuckyWheelRewardDialog"),//幸运转盘奖励弹框
    /**
     * Entries without a description still follow the same rule that the value equals the name.
     */
    ScratchTicketDisorderlyIntoAd("ScratchTicketDisorderlyIntoAd"),
    AddActivityWithdrawList("AddActivityWithdrawList"),//提现详情页活动入口
    TimerRewardDialogShow("TimerRewardDialogShow"),//定时奖励弹框
    H5BannerShow("H5BannerShow"),//赚钱页入口
    LuckyWheelShow("LuckyWheelShow"),//幸运转盘首页入口
    ScratchTicketShow("ScratchTicketShow"),//刮刮卡首页入口
    XianWanShow("XianWanShow"),//仙玩游戏
    NovelToEarnShow("NovelToEarnShow"),//小说赚钱
    /**
     * These entries have no description; they are used only by the names shown here.
     */
    YuWanShow("YuWanShow"),
    MokuShow("MokuShow"),
    XianYuShow("XianYuShow"),//闲鱼
    TaskCenterIntegralWallShow("TaskCenterIntegralWallShow"),//任务中心积分墙
    SplashAdShow("SplashAdShow"),//闪屏页广告
    NewsInfoAdShow("NewsInfoAdShow"),//新闻首页信息流广告
    SignInGetCashShow("SignInGetCashShow"),//签到赚钱
    BannerShow("BannerShow"),//横幅广告
    LuckWheelIncentiveVideoShow("LuckWheelIncentiveVideoShow"),//幸运转盘激励视频
    HomeDialogAdShow("HomeDialogAdShow"),//首页弹窗
    ExitDialogAdShow("ExitDialogAdShow"),//退出弹窗
    /**
     * The trailing comma after the last entry is valid Kotlin, so new entries can be appended
     * after it.
     */
    RecommendShow("RecommendShow"),
    TaskCenter("TaskCenter"),//任务中心入口
}
