// Stand-in for TogetherAd's CSJ provider: init starts the CSJ stand-in and adds the provider.
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ifmvo.togetherad.core.TogetherAd

object TogetherAdCsj {
    private var idMap: Map<String, String?> = emptyMap()
    private var initCallback: TTAdSdk.InitCallback? = null

    fun setIdMapCsj(idMap: MutableMap<String, String?>) {
        this.idMap = idMap
    }

    fun setInitCallback(callback: TTAdSdk.InitCallback?) {
        initCallback = callback
    }

    fun init(context: Context, providerType: String, appId: String, appName: String) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).appName(appName).build(), object : TTAdSdk.InitCallback {
            override fun success() {
                TogetherAd.addProvider(providerType, idMap)
                initCallback?.success()
            }

            override fun fail(code: Int, msg: String) {
                initCallback?.fail(code, msg)
            }
        })
    }
}
