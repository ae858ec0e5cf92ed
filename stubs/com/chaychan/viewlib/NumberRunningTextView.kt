// Stand-in for NumberRunningTextView (com.chaychan.viewlib): a TextView that shows the number it is given, without the counting animation.
package com.chaychan.viewlib

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class NumberRunningTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun setContent(content: String) {
        text = content
    }
}
