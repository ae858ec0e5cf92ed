// Stand-in for TogetherAd's rewarded video: loads from a set-up provider, shows nothing real, reports its callbacks in order.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.RewardListener

class AdHelperReward(
    private val activity: Activity,
    private val alias: String,
    private val ratioMap: LinkedHashMap<String, Int>,
    private val listener: RewardListener
) {
    private var loaded: String? = null

    fun load() {
        TogetherAd.request(alias, ratioMap, listener) {
            loaded = it
            listener.onAdLoaded(it)
            listener.onAdVideoCached(it)
        }
    }

    /** Shows the loaded ad once; without one it does nothing. */
    fun show() {
        // All five callbacks fire at once here, while a real rewarded ad reports them as it plays
        // and closes.
        val type = loaded ?: return
        loaded = null
        TogetherAd.post {
            listener.onAdShow(type)
            listener.onAdExpose(type)
            listener.onAdVideoComplete(type)
            listener.onAdRewardVerify(type)
            listener.onAdClose(type)
        }
    }
}
