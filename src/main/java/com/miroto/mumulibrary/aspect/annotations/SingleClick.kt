package com.miroto.mumulibrary.aspect.annotations

import kotlin.annotation.AnnotationRetention

/**
 *
 * 防止连点触发，与[Debounce]类似，但是使用内置时间间隔
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
