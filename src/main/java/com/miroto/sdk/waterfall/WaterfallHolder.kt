/*
 * Holds one ad manager, created lazily on first access from the csj_waterfall_codeid string
 * resource.
 */
package com.miroto.sdk.waterfall

import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdManager

/**
 * Feed流广告管理器
 */
object WaterfallHolder {
    val waterfall by lazy {
        AdManager.create(
            getString(
                R.string.csj_waterfall_codeid
            )
        )
    }
}
