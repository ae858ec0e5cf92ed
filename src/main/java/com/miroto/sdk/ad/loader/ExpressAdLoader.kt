/*
 * Supplies express feed ads for one slot id. load decides whether another fetch is wanted, and
 * fetch suspends until the ad SDK has initialised and answered. An unready SDK, a missing ad
 * native or a reported error each resume with an empty list.
 */
package com.miroto.sdk.ad.loader

import android.content.res.Resources
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.reward.AdHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 穿山甲模板信息流广告加载器：每个广告位 id 一个，把该广告位的广告补进仓库
 */
class ExpressAdLoader(private val codeId: String) : AdLoader<TTNativeExpressAd> {

    override fun getName(): String = codeId

    override fun prepare(info: AdInfo) {}

    // 仓库里该广告位不足 POOL_SIZE 条时加载，连续最多 MAX_TRIES 次
    override suspend fun load(store: AdStore, info: AdInfo): Boolean =
        AdDatabase.getOrCreate(getType()).countOf(codeId) < POOL_SIZE && info.currentRetryCount < MAX_TRIES

    override suspend fun fetch(info: AdInfo): List<TTNativeExpressAd> = suspendCoroutine { cont ->
        AdHelper.ensureInit { ready ->
            val adNative = AdHelper.adManager?.createAdNative(ActivityStackManager.getApplicationContext())
            if (!ready || adNative == null) return@ensureInit cont.resume(emptyList())
            // The accepted width is the screen width in dp, so 1080 pixels at density 3 gives 360.
            // The height is passed as 0.
            val metrics = Resources.getSystem().displayMetrics
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(metrics.widthPixels / metrics.density, 0f)
                .setAdCount(POOL_SIZE)
                .build()
            adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) = cont.resume(emptyList())

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) = cont.resume(ads.orEmpty())
            })
        }
    }

    override fun getType(): Class<TTNativeExpressAd> = TTNativeExpressAd::class.java

    /**
     * Keys ads by object identity, so a key means something only while that ad object lives in
     * this process.
     */
    override fun keyOf(item: TTNativeExpressAd): String = System.identityHashCode(item).toString()

    private companion object {
        const val POOL_SIZE = 3
        const val MAX_TRIES = 3
    }
}
