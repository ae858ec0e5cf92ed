/*
 * Maps each app store entry to the Android package name held in `value`.
 */
package com.miroto.appshare.data.enums

enum class AppMarket(val value: String) {
    /**
     * Each value is an application package name, so the enum name and the value are not
     * interchangeable.
     */
    MyApp("com.tencent.android.qqdownloader"),
    S360("com.qihoo.appstore"),
    Baidu("com.baidu.appsearch"),
    XiaoMi("com.xiaomi.market"),
    HuaWei("com.huawei.appmarket"),
    OPPO("com.oppo.market"),
    VIVO("com.bbk.appstore"),
    Meizu("com.meizu.mstore")
}
