/*
 * Redraws itself every 50 ms, moving a white band of gradient across the text colour on each
 * frame.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with a light band sweeping across it.
 */
class ShineTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var offset = 0f

    override fun onDraw(canvas: android.graphics.Canvas) {
        val w = width.toFloat().coerceAtLeast(1f)
        // Each frame moves the band w/30 and wraps at 2w; a 300 px view steps 10 px across 600 px,
        // so one sweep takes 60 frames. The width is held at 1 or more before layout.
        offset = (offset + w / 30) % (2 * w)
        paint.shader = LinearGradient(offset - w, 0f, offset, 0f,
            intArrayOf(currentTextColor, 0xFFFFFFFF.toInt(), currentTextColor), null, Shader.TileMode.CLAMP)
        super.onDraw(canvas)
        // Scheduling the next frame from onDraw keeps the animation running for as long as the
        // view draws.
        postInvalidateDelayed(50)
    }
}
