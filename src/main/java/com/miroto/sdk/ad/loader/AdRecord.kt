/*
 * Holds one stored ad with its loader id, unique key and class.
 */
package com.miroto.sdk.ad.loader

/**
 * 广告记录
 */
data class AdRecord<T : Any>(val loaderId: String, val uniqueId: String, val ad: T, val type: Class<T>) {

    override fun toString(): String = "Ad(loaderId=$loaderId, uniqueId=$uniqueId, ad=$ad, type=$type)"
}
