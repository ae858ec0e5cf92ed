/*
 * Adapts a no-argument Kotlin function into an RxJava Action.
 */
package com.miroto.mumulibrary.extentions

import io.reactivex.functions.Action

private class Function0Action(private val block: () -> Unit) : Action {
    override fun run() {
        block()
    }
}
