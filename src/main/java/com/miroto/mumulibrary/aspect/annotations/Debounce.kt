/*
 * Declares a runtime annotation that carries a debounce interval in milliseconds, defaulting to
 * 400, for classes, files, functions, accessors and constructors.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention

/**
 *
 * 指定方法在一段时间间隔内，多次调用，只会触发最后一次
 * [value] 间隔时间，默认 400 ms
 */
@Keep
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * Runtime retention keeps it in bytecode, so reflection can read value.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Debounce(
    val value: Long = 400L
)
