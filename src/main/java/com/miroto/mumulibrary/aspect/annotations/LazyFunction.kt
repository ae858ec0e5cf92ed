package com.miroto.mumulibrary.aspect.annotations

import kotlin.annotation.AnnotationRetention

/**
 *
 * 类似于[Lazy]，Class property需要通过此注解指定需要懒加载的函数
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LazyFunction
