/*
 * Leaves a band of space pixels under every row of a RecyclerView and paints that band in one
 * colour.
 */
package com.obvofen.zqx.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [space] px under each row of a vertical list, painted in [color]. */
class SingleRecyclerSpace(private val space: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom inset is set, so there is no gap above the first row but there is one
        // below the last.
        outRect.set(0, 0, 0, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Fills each visible child's band between the list's paddings; with space 10 and a
            // child ending at y 200, the rectangle runs from y 200 to 210.
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), (child.bottom + space).toFloat(), paint)
        }
    }
}
