/*
 * Pairs a TimerFloatControl with a Timer tied to the given lifecycle and id. attach hands the
 * timer, window manager and callback to the control through bind. start runs the control and
 * reports onFloatStart, and release clears the running flag and destroys the control.
 */
package com.miroto.mumulibrary.tool.timerwindow

import androidx.lifecycle.Lifecycle
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.Timer

class TimerFloatPresenter constructor(
        val id: String,
        private val lifecycleOwner: Lifecycle,
        val control: TimerFloatControl,
        private val floatWindow: TimerWindowManager,
        val callback: FloatCallbacks.TimerFloatCallback
) : ITimer.TimerListener {
    var isRunning = false
    private val timer: ITimer = Timer(lifecycleOwner, id)


    fun addTimerListener(callback: ITimer.TimerListener) {
        timer.addCallback(callback)
    }

    fun attach() {
        control.bind(callback, floatWindow, timer)
    }

    fun removeTimerListener(callback: ITimer.TimerListener) {
        timer.removeCallback(callback)
    }

    /**
     * The isRunning guard means a second start before release neither restarts the control nor
     * fires onFloatStart again.
     */
    fun start() {
        if (isRunning) {
            return
        }
        isRunning = true
        control.start()
        callback.onFloatStart(id)
    }

    val elapsed: Long get() = timer.getElapsed()


    fun release() {
        isRunning = false
        control.destroy()
    }
}
