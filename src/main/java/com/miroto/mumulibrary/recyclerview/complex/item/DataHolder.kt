package com.miroto.mumulibrary.recyclerview.complex.item

/**
 * 数据容器接口：
 * - 提供统一的获取原始数据的方法。
 */
interface DataHolder {
    /**
     * 获取数据对象（默认返回自身）
     * @return 原始数据
     */
    val data: Any
        get() = this
}
