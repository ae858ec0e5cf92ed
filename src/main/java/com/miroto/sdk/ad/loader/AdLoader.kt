package com.miroto.sdk.ad.loader

/**
 * 广告加载器接口
 *
 * 定义广告的获取、缓存和管理
 *
 * ## 使用示例
 * ```kotlin
 * class MyAdLoader : AdLoader<MyAdData> {
 *     override fun getName() = "my_ad_loader"
 *     override fun getType() = MyAdData::class.java
 *     override fun prepare(info: AdInfo) { }
 *     override suspend fun load(store: AdStore, info: AdInfo) = true
 *     override suspend fun fetch(info: AdInfo) = emptyList<MyAdData>()
 *     override fun keyOf(item: MyAdData) = item.id
 * }
 * ```
 */
interface AdLoader<T : Any> {

    /**
     * 获取加载器名称，用于标识
     */
    fun getName(): String

    /**
     * 准备广告信息（初始化时调用）
     *
     * @param info 广告信息缓存
     */
    fun prepare(info: AdInfo)

    /**
     * 检查是否需要加载广告
     *
     * @param store 广告存储
     * @param info 广告信息
     * @return true = 需要加载, false = 跳过
     */
    suspend fun load(store: AdStore, info: AdInfo): Boolean

    /**
     * 获取广告数据
     *
     * @param info 广告信息
     * @return 广告数据列表
     */
    suspend fun fetch(info: AdInfo): List<T>

    /**
     * 广告类型
     */
    fun getType(): Class<T>

    /**
     * 获取广告唯一标识键
     *
     * @param item 广告对象
     * @return 唯一键
     */
    fun keyOf(item: T): String
}
