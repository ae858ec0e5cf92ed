/*
 * Decides whether ad entry points are shown and tells the screens to refresh. Two stored switches
 * take part: areaEnable, kept through a SharedPreferenceProperty delegate, and the global init
 * setting's MaskAd flag. An in-memory switch that callers set with setSwitchOn is checked on top
 * of those two. notifyRefreshViews broadcasts refresh events so views can check the result again.
 */
package com.miroto.appshare.controller

import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty

/**
 * 控制广告开关对应界面上元素的显示和隐藏
 */
object AdEntryConfig {

    private var incentiveVideoCount by SharedPreferenceProperty({ "incentive_video_count" }, Long::class.javaObjectType, 0L)

    private var commonVideoShakeRewardCount by SharedPreferenceProperty({ "common_video_shake_reward_count" }, Long::class.javaObjectType, 0L)

    private var triggerCount by SharedPreferenceProperty({ "trigger_count" }, Long::class.javaObjectType, 0L)

    private var forceTaskOnTime by SharedPreferenceProperty({ "force_task_on_time" }, Long::class.javaObjectType, 0L)

    /**
     * Defaults to -1 when nothing is stored, and only the value 1 lets entries show, so -1, 0 or
     * any other number hides them.
     */
    var areaEnable by SharedPreferenceProperty({ "is_area_enable" }, Int::class.javaObjectType, -1)

    /**
     * 是否显示广告点位
     *
     * @param position 广告展示位置的枚举
     *
     * @return true:显示广告入口 false:不显示
     */
    fun shouldShowEntryAd(position: MaskPosition? = null): Boolean {
        // Returns true only when areaEnable is exactly 1 and MaskAd is false; for example,
        // areaEnable 1 with MaskAd true gives false.
        return areaEnable == 1 && !AdCampApiClientDataManager.getGlobalInitSetting().EntryControlItemSetting.MaskAd
    }

    fun identity(value: Boolean) = value

    /**
     * The app's entry switch (AppFlags.isEnabled), handed in before an entry dialog is offered.
     */
    private var switchOn = true

    /**
     * The value lives only in memory, so every new process starts with the switch on.
     */
    fun setSwitchOn(isOn: Boolean) {
        switchOn = isOn
    }

    /**
     * The in-memory switch and the stored settings must both allow the entry.
     */
    fun isEntryEnabled() = switchOn && shouldShowEntryAd()

    /**
     * 通知页面刷新
     */
    fun notifyRefreshViews() {
        // Posts true on four fixed event keys and then asks BottomTabNotifier to re-add the bottom
        // tabs, so subscribers must listen on exactly these keys.
        LiveEventBus.get().with("refresh_mine_common_grid_view", Boolean::class.javaObjectType).post(true)
        LiveEventBus.get().with("refresh_task_center_banner_grid_view", Boolean::class.javaObjectType).post(true)
        LiveEventBus.get().with("refresh_task_center_integral_wall", Boolean::class.javaObjectType).post(true)
        LiveEventBus.get().with("refresh_mine_h5_banner", Boolean::class.javaObjectType).post(true)
        BottomTabNotifier.postAddAllBottomTabItems()
    }
}
