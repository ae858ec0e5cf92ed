/*
 * Interface for an object that runs a timer float window and can be started and destroyed.
 */
package com.miroto.mumulibrary.tool.timerwindow

import com.miroto.mumulibrary.tool.ITimer

interface TimerFloatControl  {
    var floatWindow: TimerWindowManager
    var callback: FloatCallbacks.TimerFloatCallback
    val id: String
    var timer: ITimer
    val isRunning: Boolean

    /**
     * The default bind only overwrites the three properties, so calling it again replaces the
     * earlier values.
     */
    fun bind(timerFloatCallback: FloatCallbacks.TimerFloatCallback, floatWindow: TimerWindowManager, timer: ITimer) {
        this.callback = timerFloatCallback
        this.floatWindow = floatWindow
        this.timer = timer
    }

    fun destroy()

    fun start()
}
