package com.melnerex.apiclient.apis.adcamp.models

/**
 * Ten server switches: two nullable strings, QQ and TogetherAdWeight, then eight non-null
 * Booleans, compared field by field as a data class.
 */
data class EntryControlItemSettingRsp(
    val QQ: String?,
    val TogetherAdWeight: String?,
    val MaskAd: Boolean,
    val MaskCsj: Boolean,
    val IncentiveVideoToastEnable: Boolean,
    val AppMarketCommentEnable: Boolean,
    val IncentiveVideo6SecondsSkip: Boolean,
    val EnhancedGdtExposure: Boolean,
    val OpenAdDownloadPopup: Boolean,
    val OpenTogetherAd: Boolean
)
