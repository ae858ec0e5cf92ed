/*
 * Holds two replaceable hooks: a resolver that maps a string key and class to a value, returning
 * null until it is set, and a stringifier that defaults to toString.
 */
package com.miroto.mumulibrary.extentions

/**
 * 外部未初始化这个函数时。这个库方法不做限制
 * */
private var valueResolver: (String?, Class<*>) -> Any? = { key, cls ->
    null
}

/**
 * 外部中断的解析方法,传入key和class
 */

fun <T> String?.resolve(clazz: Class<T>): T? {
    return valueResolver(this,clazz) as? T
}

fun setValueResolver(block: (key: String?, clazz: Class<*>) -> Any?) {
    valueResolver = block
}

/**
 * 外部将对象转换为字符串的方法
 * */

fun setStringifier(block: (Any?) -> String) {
    stringifier = block
}

private var stringifier: (Any?) -> String = { it.toString() }

// 实现安全字符串化函数
fun Any?.toSafeString(): String {
    // Any throwable from a custom stringifier falls back to toString, so a null receiver gives
    // "null".
    return try {
        stringifier(this)
    } catch (e: Throwable) {
        // 出现异常时使用默认的 toString() 作为兜底策略
        this.toString()
    }
}
