package com.miroto.mumulibrary.tool.timerwindow

import android.view.View
import androidx.lifecycle.Lifecycle

interface FloatCallbacks {

    /**
     * Shows [view] as the float window of [id] while [lifecycleOwner] lives.
     */
    fun attach(id: String, lifecycleOwner: Lifecycle, view: View)

    fun dismissLast()


    /**
     * Every method gets the float's id, so one callback can tell several floats apart.
     */
    interface TimerFloatCallback {
        // Optional; ignored unless overridden.
        fun onFloatEvent(event: Int, id: String) {}
        fun onFloatShow(id: String)
        fun onFloatHide(id: String)
        fun onFloatStart(id: String)
        fun onFloatEnd(id: String)
        fun onFloatClick(id: String)
        fun onFloatError(id: String)
    }
}
