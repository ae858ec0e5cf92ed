/*
 * Holds lazily created coroutine infrastructure shared by callers: a named scope on GlobalScope
 * that carries the LoggingHandler, and the main dispatcher. launchOnMain starts blocks on the main
 * dispatcher within that scope by default, and runSafely relies on it to get work onto the main
 * thread.
 */
package com.melnerex.apiclient.infrastructure

import android.os.Looper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@get:JvmName("loggingHandlerLazy") private val loggingHandler by lazy {
    LoggingHandler()
}

@get:JvmName("backgroundScopeLazy") private val backgroundScope by lazy {
    // Putting the handler in the scope's context sends uncaught failures from coroutines launched
    // there to LoggingHandler.
    GlobalScope + CoroutineName("background") + getLoggingHandler()
}

@get:JvmName("mainDispatcherLazy") private val mainDispatcher: CoroutineDispatcher by lazy {
    Dispatchers.Main
}


fun getBackgroundScope(): CoroutineScope {
    return backgroundScope
}

/**
 * 主线程执行
 */
fun launchOnMain(
    scope: CoroutineScope = getBackgroundScope(),
    block: suspend CoroutineScope.() -> Unit
): Job {
    return scope.launch(getMainDispatcher(), block = block)
}

fun runSafely(runnable: Runnable) {

    // Off the main thread the runnable is only scheduled, so runSafely returns before it runs; on
    // the main thread it runs synchronously.
    if (isNotMainThread()) {
        launchOnMain { runnable.run() }
    } else {
        runnable.run()
    }
}

fun runSafely(runnable: () -> Unit) {
    runSafely(Runnable(runnable))
}

fun getMainDispatcher(): CoroutineDispatcher = mainDispatcher

fun getLoggingHandler(): LoggingHandler = loggingHandler

fun isNotMainThread() = Looper.myLooper() != Looper.getMainLooper()

fun isMainThread() = Looper.myLooper() === Looper.getMainLooper()
