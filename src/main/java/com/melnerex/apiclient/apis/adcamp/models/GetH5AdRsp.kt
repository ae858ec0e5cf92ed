package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.PopupWindowType

/**
 * One ad: the image and link URLs are required, and the four trailing fields default to null for
 * Kotlin callers.
 */
data class GetH5AdRsp(
    val ImageUrl: String?,
    val LinkUrl: String?,
    val AdUrl: String? = null,
    val AdTitle: String? = null,
    val AdCompany: String? = null,
    val LinkCategory: PopupWindowType? = null
)
