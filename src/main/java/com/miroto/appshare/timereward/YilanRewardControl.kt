/*
 * Specialises the shared reward control for video content by binding its timer position, reward
 * count and red-packet tips-click count to SharedPreferenceProperty entries with "yilan_" keys.
 * The entries default to zero until a value is written.
 */
package com.miroto.appshare.timereward

import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

class YilanRewardControl(
    fragment: BaseFragment, category: String,
    id: String
) : CommonRewardControl(
    fragment,
    RewardArticleType.Video,
    category, id,
) {
    override val id: String
        get() = savedId
    private var savedId: String = id
    /**
     * Each key lambda returns a fixed string that ignores category and id.
     */
    override var timePosition by SharedPreferenceProperty(
        { "yilan_cache_timer_time" },
        Float::class.javaObjectType,
        0f
    )

    override var rewardTimes by SharedPreferenceProperty(
        { "yilan_reward_times" },
        Int::class.javaObjectType,
        0
    )
    override var clickToGetRedPacketTipsCount by SharedPreferenceProperty(
        { "yilan_click_to_get_red_packet_tips_count" },
        Long::class.javaObjectType,
        0L
    )
}
