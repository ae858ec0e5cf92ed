/*
 * Lazily creates one shared AdManager from a string resource when store is first read.
 */
package com.miroto.sdk.feed2

import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdManager

object AdStoreHolder {
    private val storeLazy = lazy { AdManager.create(getString(R.string.csj_shortvideo_codeid)) }
    val store : AdManager by storeLazy
}
