// Stand-in for TogetherAd's GDT provider: init adds the provider.
package com.ifmvo.togetherad.gdt

import android.content.Context
import com.ifmvo.togetherad.core.TogetherAd
import com.qq.e.comm.compliance.DownloadConfirmListener

object TogetherAdGdt {
    private var idMap: Map<String, String?> = emptyMap()

    fun setIdMapGDT(idMap: MutableMap<String, String?>) {
        this.idMap = idMap
    }

    /** Nothing is downloaded by the stand-in, so nothing is asked. */
    fun setDownloadConfirmListener(listener: DownloadConfirmListener?) {}

    /**
     * No GDT SDK is started with the appId here, unlike TogetherAd, which initialises it.
     */
    fun init(context: Context, providerType: String, appId: String) {
        TogetherAd.addProvider(providerType, idMap)
    }
}
