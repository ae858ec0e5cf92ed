// Stand-in for TogetherAd's log helpers.
package com.ifmvo.togetherad.core.utils

import android.util.Log

fun String.logi(tag: String = "TogetherAd") = Log.i(tag, this)

fun String.loge(tag: String = "TogetherAd") = Log.e(tag, this)
