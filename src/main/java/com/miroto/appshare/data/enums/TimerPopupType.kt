/*
 * Kinds of timer popup, each value equal to its name.
 */
package com.miroto.appshare.data.enums

/**
 * 定时弹框类型
 */
enum class TimerPopupType(val value:String) {
    UnLogin("UnLogin"),//未登录或未填入邀请码
    TodayRewardLimit("TodayRewardLimit"),//今日奖励已达上限
    /**
     * The only entry without a description.
     */
    HereTimeLimit("HereTimeLimit"),
}
