/*
 * Gives grid cells equal gaps by setting each child's offsets from its column index.
 * getItemOffsets finds the adapter position and column, then computeOffsets splits the spacing so
 * every column gets the same total horizontal inset. ItemWrapper items take their column from
 * their own getPosition(), MyWorkUploadItem from the adapter position, and any other item type
 * gets no offsets.
 */
package com.miroto.appshare.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.grid.item.MyWorkUploadItem
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper

/**
 * RecyclerView ItemDecoration 实现，用于网格布局的等间距分割
 * @param spanCount 网格列数
 * @param spacing 元素间距（像素）
 * @param includeEdge 是否包含边缘间距
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recycler: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = recycler.getChildAdapterPosition(view)
        if (position < 0) return // 忽略无效位置

        val adapter = recycler.adapter as? CommonAdapter ?: return
        val item = adapter.getItem(position) ?: return // 无数据时直接返回

        val column = when (item) {
            is ItemWrapper -> item.getPosition() % spanCount
            is MyWorkUploadItem -> position % spanCount
            else -> return // 其他类型不处理
        }
        computeOffsets(outRect, position, column)
    }

    private fun computeOffsets(outRect: Rect, position: Int, column: Int) {
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30, so each totals 40 and the outer edges get the full spacing.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // The row test uses the adapter position even when the column came from
            // ItemWrapper.getPosition().
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Same example without edges: left/right are 0/20, 10/10 and 20/0, so each totals 20
            // and the outer edges stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
