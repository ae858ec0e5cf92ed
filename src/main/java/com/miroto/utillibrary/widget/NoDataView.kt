/*
 * A centred text view that shows a loading message, or a no-data message for type 2.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.miroto.utillibrary.R

/**
 * The state of an empty list: loading, or (type 2) nothing there, tap to retry.
 */
class NoDataView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        // Starts out visible, showing the loading text.
        setType(1)
    }

    fun setType(type: Int) {
        visibility = VISIBLE
        // Any type other than 2 shows the loading text, and each call makes the view visible
        // again.
        setText(if (type == 2) R.string.list_no_data else R.string.srl_footer_loading)
    }
}
