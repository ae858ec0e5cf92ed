// Stand-in for TogetherAd's splash: loads from a set-up provider, shows nothing real, then reports it dismissed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.SplashListener

object AdHelperSplash {
    /**
     * The container is ignored here; TogetherAd shows the splash ad inside it.
     */
    fun show(activity: Activity, alias: String, ratioMap: LinkedHashMap<String, Int>, container: ViewGroup?, listener: SplashListener) {
        TogetherAd.request(alias, ratioMap, listener) {
            listener.onAdLoaded(it)
            listener.onAdExposure(it)
            listener.onAdDismissed(it)
        }
    }
}
