/*
 * Lets one click through at a time, using a single gate shared by all views: tryClick closes it
 * and posts a reset to the view, rejecting calls until that runs.
 */
package com.miroto.mumulibrary.extentions

import android.view.View

object ClickDebouncer {
    @Volatile
    private var clickAllowed: Boolean = true

    // Re-enables clicks once the posted frame has run
    private val resetRunnable = object : Runnable {
        override fun run() {
            clickAllowed = true
        }
    }

    fun tryClick(view: View): Boolean {
        if (clickAllowed) {
            clickAllowed = false
            view.post(resetRunnable)
            return true
        }
        return false
    }
}
