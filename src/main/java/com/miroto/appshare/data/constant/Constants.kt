/*
 * Compile-time constants shared across the app: string keys for flags, counters, timers and
 * settings, plus one integer code. Because they are `const val`, each use is inlined as a literal.
 * Changing a value therefore alters every reference once callers are rebuilt, and anything already
 * stored under the old string is no longer found.
 */
package com.miroto.appshare.data.constant

const val TOKEN = "token"
//是否选择地区
const val IS_AREA_ENABLE = "is_area_enable"
/**
 * These two keys use the upper-case constant name as their value, unlike most keys here, so the
 * stored string is case-sensitive and must not be "normalised" to lower case.
 */
const val WATCH_VIDEO_AGAIN_TIMER = "WATCH_VIDEO_AGAIN_TIMER"
const val WATCH_VIDEO_RUN_OUT_OF_TIMER = "WATCH_VIDEO_RUN_OUT_OF_TIMER"
/**
 * Each content kind (novel, yilan, news) has its own triple of timer, reward-count and tip-count
 * keys, so their counters never share a key.
 */
const val NOVEL_CACHE_TIMER_TIME = "novel_cache_timer_time"
const val NOVEL_REWARD_TIMES = "novel_reward_times"
const val NOVEL_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "novel_click_to_get_red_packet_tips_count"
const val YILAN_CACHE_TIMER_TIME = "yilan_cache_timer_time"
const val YILAN_REWARD_TIMES = "yilan_reward_times"
const val YILAN_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "yilan_click_to_get_red_packet_tips_count"
const val NEWS_CACHE_TIMER_TIME = "news_cache_timer_time"
const val NEWS_REWARD_TIMES = "news_reward_times"
const val NEWS_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "news_click_to_get_red_packet_tips_count"

const val VERIFY_FAIL_TIME = "verify_fail_time"
/**
 * Upper-case values again; any reader must match this exact casing.
 */
const val SCRATCH_UPDATE_DATA = "SCRATCH_UPDATE_DATA"
const val SCRATCH_TICKET_DATA_MD5 = "SCRATCH_TICKET_DATA_MD5"
//是否是第一次启动app
const val FIRST_LAUNCH = "first_launch"
//记录今日是否是否进行了手动签到, 今日是否进行过签到
const val TODAY_SIGN_IN = "today_sign_in"
//记录每日第一次提现触发
const val TODAY_WITHDRAW_TIMER_DATA = "today_withdraw_timer_data"
const val COLLIES_APP_SETTING = "collies_app_setting"
const val IS_WITHDRAW = "is_withdraw"
const val OPEN_CALENDAR_REMINDER = "open_calendar_reminder"
const val OPTIONAL_STIMULATE_COUNT = "optional_stimulate_count"
const val OPTIONAL_STIMULATE_TIME = "optional_stimulate_time"
const val TRIGGER_COUNT = "trigger_count"
const val INCENTIVE_VIDEO_COUNT = "incentive_video_count"
const val FORCE_TASK_ON_TIME = "force_task_on_time"
const val POLLING_FLAG = "polling_flag"
const val LOGIN_CALLER_WELCOME_RED_PACKET_ON = "login_caller_welcome_red_packet_on"
/**
 * The only integer constant in the file, so it cannot be used where the other, string-valued
 * constants are expected.
 */
const val PERMISSIONS_CHECK = 10000
const val APP_SETTING = "app_setting"
const val COMMENT_DIALOG_SHOW_TIME = "comment_dialog_show_time"
const val APP_MARKET_COMMENT = "app_market_comment"
const val ALREADY_COMMENTED = "already_commented"
const val COMMON_VIDEO_SHAKE_REWARD_COUNT = "common_video_shake_reward_count"
const val CLICK_PRIVACY = "click_privacy"
const val CLICK_LAUNCH_PRIVACY = "click_launch_privacy"
const val BROWSE_EARN_GUIDE = "browse_earn_guide"
/**
 * The stored setting key; it differs from the event code EventCodes.FONT_SIZE_CHANGED, so the two
 * cannot be swapped.
 */
const val FONT_SIZE = "font_size"
/*活动-欢迎红包*/
const val CLICK_WELCOME_PACKET = "CLICK_WELCOME_PACKET"
const val OPEN_GAME_QQ_GROUP_TIME = "open_game_qq_group_time"
