/*
 * Makes a ListView measure all its rows instead of only the height its parent offers.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list as tall as all its rows, for use inside a scrolling parent.
 */
class MyListView(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    /**
     * Int.MAX_VALUE shr 2 is a size far beyond any screen that still fits the spec's size bits, so
     * AT_MOST sets no practical limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
}
