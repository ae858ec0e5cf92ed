// Stand-in for TogetherAd's callbacks common to every ad type.
package com.ifmvo.togetherad.core.listener

interface BaseListener {
    fun onAdStartRequest(providerType: String)
    fun onAdFailed(providerType: String, failedMsg: String?)
    fun onAdFailedAll(failedMsg: String?)
    fun onAdLoaded(providerType: String)
}
