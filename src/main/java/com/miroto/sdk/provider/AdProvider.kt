package com.miroto.sdk.provider

/**
 * type is the string passed to the TogetherAd init calls to name each provider, so these values
 * must stay as they are.
 */
enum class AdProvider(val type: String) {
    /** 广点通 */
    GDT("gdt"),
    /** 穿山甲 */
    CSJ("csj"),
    /** 快手 */
    KS("ks"),
    /** 百度 */
    BAIDU("baidu"),
}
