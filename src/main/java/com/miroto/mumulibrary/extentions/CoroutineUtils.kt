/*
 * Provides shortcuts for starting coroutines on the IO or main dispatcher and for switching
 * dispatchers inside a suspend function. Launches that get no scope go to backgroundScope, a
 * global scope whose LoggingHandler passes uncaught exceptions to logThrowable. The top-level
 * functions at the end forward to the object's launchers.
 */
package com.miroto.mumulibrary.extentions

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * 协程调度工具
 */
object CoroutineUtils {
    val logger: LoggingHandler by lazy { LoggingHandler() }
    /**
     * The scope has no Job, so one failing coroutine does not cancel the others, and launches that
     * bring no handler of their own report through logger.
     */
    val backgroundScope: CoroutineScope by lazy { GlobalScope + CoroutineName("background") + logger }
    val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * Returns true on any thread whose Looper is not the main one, including threads with no
     * Looper, where myLooper returns null.
     */
    fun isBackgroundThread(): Boolean = Looper.myLooper() != Looper.getMainLooper()

    fun launchOnDispatcher(
        scope: CoroutineScope = backgroundScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // A dispatcher passed to launch overrides the scope's own, so block runs on IO even in a
        // scope bound to Main.
        return scope.launch(dispatcher, block = block)
    }

    fun launchWithMainDispatcher(
        scope: CoroutineScope = backgroundScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context = Dispatchers.Main, block = block)
    }


    fun runOnMainThreadBlock(runnable: () -> Unit) {
        runOnMainThread {
            runnable()
        }
    }


    /**
     * Suspends the caller until block finishes on IO and hands back its value; the caller then
     * resumes on its own dispatcher.
     */
    suspend fun <T> withBackgroundScope(block: suspend CoroutineScope.() -> T): T {
        return withContext(dispatcher, block = block)
    }


    /**
     * Runs block on the main dispatcher and returns its result to the suspended caller.
     */
    suspend fun <T> withDispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(Dispatchers.Main, block = block)
    }
}

/**
 * Reports what a coroutine of [CoroutineUtils.backgroundScope] throws instead of crashing.
 */
class LoggingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = exception.logThrowable()
}

/**
 * Runs [block] on [CoroutineUtils.dispatcher], handing it its scope.
 */
fun job(block: suspend (CoroutineScope) -> Unit): Job = CoroutineUtils.launchOnDispatcher { block(this) }

/**
 * Runs on Main inside backgroundScope, so its failures also reach LoggingHandler.
 */
fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job = CoroutineUtils.launchWithMainDispatcher(block = block)

fun LifecycleOwner.launchLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchMain(block = block)
