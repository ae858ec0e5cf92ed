/*
 * Builds toasts from the application context of whatever context is passed; the caller still has
 * to call show on the result.
 */
package com.miroto.mumulibrary.toast

import android.content.Context
import android.widget.Toast

object ToastCompat {
    /**
     * A toast on the application context, so it outlives the screen that shows it.
     */
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context.applicationContext, text, duration)
}
