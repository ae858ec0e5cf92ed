/*
 * Draws a red dot over the frame's children while the badge flag is set; each toggle asks for a
 * redraw.
 */
package com.miroto.mumulibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that can show a red dot at its top right corner.
 */
class BGABadgeFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var badge = false

    init {
        setWillNotDraw(false)
    }

    fun showCirclePointBadge() {
        badge = true
        invalidate()
    }

    fun hiddenBadge() {
        badge = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after the children keeps the dot on top of them.
        super.dispatchDraw(canvas)
        // The radius is 4 dp. At density 3 it is 12 pixels, centred 12 in from the right and top
        // edges, so the dot touches both.
        val r = resources.displayMetrics.density * 4
        if (badge) canvas.drawCircle(width - r, r, r, paint)
    }
}
