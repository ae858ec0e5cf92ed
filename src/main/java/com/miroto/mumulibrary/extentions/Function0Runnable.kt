/*
 * Wraps a no-argument Kotlin function as a Java Runnable.
 */
package com.miroto.mumulibrary.extentions

private class Function0Runnable(private val block: () -> Unit) : Runnable {
    override fun run() {
        block()
    }
}
