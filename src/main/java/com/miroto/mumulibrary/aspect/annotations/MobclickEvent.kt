/*
 * Declares a runtime annotation whose required string value labels the annotated code, for the
 * same targets as the other annotations.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention

/**
 *
 * 分析记录方法注解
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
 * There is no default, so every use must supply value.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MobclickEvent(
    val value: String
)
