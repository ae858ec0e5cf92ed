/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer of nullable values.
 */
package com.miroto.mumulibrary.extentions

import io.reactivex.functions.Consumer

private class Function1Consumer(private val block: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        block(t)
    }
}
