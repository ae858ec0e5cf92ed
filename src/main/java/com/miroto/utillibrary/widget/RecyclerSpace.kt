/*
 * Adds spacing below RecyclerView rows.
 */
package com.miroto.utillibrary.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels below each row but the last.
 */
class RecyclerSpace(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For 5 rows and space 10, rows 0 to 3 get 10 px below them. A view with no adapter
        // position (-1) also gets the space.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = space
    }
}
