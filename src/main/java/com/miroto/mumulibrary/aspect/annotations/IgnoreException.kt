/*
 * Declares a marker annotation with no parameters for classes, files, functions, property
 * accessors and constructors.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention

/**
 *
 * 忽略类/方法的一般异常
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
 * SOURCE retention discards it at compile time, so it never reaches bytecode or reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class IgnoreException
