/*
 * A ProgressBar with the platform's horizontal style that switches between determinate and
 * indeterminate display.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar of 0..100.
 */
class CustomProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * 102 is the downloading state, in which the bar follows the progress; any other state shows a
     * running bar without one.
     */
    fun setState(state: Int) {
        // Every value but 102, including 0, leaves the bar indeterminate.
        isIndeterminate = state != 102
    }
}
