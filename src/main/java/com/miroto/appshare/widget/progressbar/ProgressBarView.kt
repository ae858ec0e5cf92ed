package com.miroto.appshare.widget.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The download progress (0 to 100) of a short video, shown while it is fetched.
 */
class ProgressBarView(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
