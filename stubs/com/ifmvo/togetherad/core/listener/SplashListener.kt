// Stand-in for TogetherAd's splash callbacks.
package com.ifmvo.togetherad.core.listener

interface SplashListener : BaseListener {
    fun onAdExposure(providerType: String)
    fun onAdClicked(providerType: String)
    fun onAdDismissed(providerType: String)
}
