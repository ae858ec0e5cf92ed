/*
 * Draws a wheel of equal sectors from a list of names and optional icons, for LuckPanLayout to
 * rotate. setItems stores the names and resolves icon names to drawable ids. onDraw then paints
 * each sector with its label and icon inside a square centred in the view. itemCount is the number
 * of names and sets how many positions the layout can stop on.
 */
package com.miroto.utillibrary.widget.LuckPan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The wheel's face: one sector per prize, with its name and icon, item 0 centred at the top.
 */
class RotatePan @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Sectors alternate between these two colours by index.
     */
    private val sectorColors = intArrayOf(Color.parseColor("#FFF6C24A"), Color.parseColor("#FFFDEBC1"))
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFB0362A")
        textAlign = Paint.Align.CENTER
        textSize = 13 * resources.displayMetrics.scaledDensity
    }
    private var names: List<String> = emptyList()
    private var iconIds: List<Int> = emptyList()

    val itemCount get() = names.size

    /**
     * Names and icon names (drawables) in the same order; a missing icon leaves its sector without one.
     */
    fun setItems(names: List<String>?, icons: List<String?>) {
        this.names = names ?: emptyList()
        iconIds = icons.map { name ->
            if (name == null) 0 else resources.getIdentifier(name, "drawable", context.packageName)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (names.isEmpty()) return
        val size = minOf(width, height).toFloat()
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val sweep = 360f / names.size
        names.forEachIndexed { index, name ->
            // Item 0 is centred on the top (-90 degrees), the others follow clockwise.
            val start = -90f - sweep / 2 + index * sweep
            sectorPaint.color = sectorColors[index % sectorColors.size]
            canvas.drawArc(oval, start, sweep, true, sectorPaint)
            canvas.save()
            // Rotating the canvas to the sector's centre angle lets the text and icon be placed
            // straight above the centre, near the top of the oval.
            canvas.rotate(index * sweep, oval.centerX(), oval.centerY())
            canvas.drawText(name, oval.centerX(), oval.top + size / 8, textPaint)
            iconIds.getOrNull(index)?.takeIf { it != 0 }?.let { id ->
                val icon = context.getDrawable(id) ?: return@let
                // The icon is a square size/8 on a side, placed size/6 below the top, under the
                // label baseline at size/8. On a 320 px wheel it is 40 px wide and starts 53 px
                // down.
                val half = (size / 16).toInt()
                val top = (oval.top + size / 6).toInt()
                icon.setBounds(oval.centerX().toInt() - half, top, oval.centerX().toInt() + half, top + 2 * half)
                icon.draw(canvas)
            }
            canvas.restore()
        }
    }
}
