// Stand-in for TogetherAd's rewarded-video callbacks.
package com.ifmvo.togetherad.core.listener

interface RewardListener : BaseListener {
    fun onAdVideoCached(providerType: String)
    fun onAdShow(providerType: String)
    fun onAdExpose(providerType: String)
    fun onAdVideoComplete(providerType: String)
    fun onAdRewardVerify(providerType: String)
    fun onAdClicked(providerType: String)
    fun onAdClose(providerType: String)
}
