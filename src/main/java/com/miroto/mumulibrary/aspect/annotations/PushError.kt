/*
 * Declares a runtime annotation that holds a message string with a fixed default, for classes,
 * files, functions, accessors and constructors.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention

/**
 *
 * [msg] 异常信息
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
 * Runtime retention lets reflection read msg from annotated code.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PushError(
    val msg: String = "\u975e\u5d29\u6e83\u578b\u5f02\u5e38"
)
