// Stand-in for the MarqueeView library (com.marquee.dingrui.marqueeviewlib): one line of text scrolling right to left.
package com.marquee.dingrui.marqueeviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private var content = ""
    private var speed = 1f
    private var offset = 0f

    /** Pixels moved per frame. */
    fun setTextSpeed(speed: Float) {
        this.speed = speed
    }

    fun setContent(messages: List<String>) {
        content = messages.joinToString("        ")
        offset = width.toFloat()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (paint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (content.isEmpty()) return
        canvas.drawText(content, offset, paddingTop - paint.ascent(), paint)
        // Starts again from the right edge once the whole text has left on the left.
        offset = if (offset + paint.measureText(content) < 0) width.toFloat() else offset - speed
        postInvalidateOnAnimation()
    }
}
