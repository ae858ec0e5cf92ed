/*
 * Inflates a header row with a title, a marquee and a navigation area, fills the two texts from
 * XML attributes, and exposes setters for the marquee loop listener and navigation clicks.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.miroto.utillibrary.R

class GridViewHeader : LinearLayout {

    private lateinit var navigationLL: LinearLayout
    private lateinit var marqueeView: MarqueeView

    /**
     * Delegates to the attribute constructor, so the lateinit views are always bound before any
     * setter runs.
     */
    constructor(context: Context?) : this(context, null)

    fun setMarqueeOnEndOfALoopListener(onEndOfALoopListener: MarqueeView.OnEndOfALoopListener) {
        marqueeView.setOnEndOfALoopListener(onEndOfALoopListener)
    }

    fun setOnNavigationClick(clickListener: View.OnClickListener) {
        navigationLL.setOnClickListener(clickListener)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // A null context throws here; the title and navigation text are null when the attributes
        // are absent.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.GridViewHeader)
        val title = typedArray.getString(R.styleable.GridViewHeader_title)
        val navigationText = typedArray.getString(R.styleable.GridViewHeader_navigation_text)
        val view = View.inflate(context, R.layout.view_grid_view_header, this)
        view.findViewById<TextView>(R.id.tv_title).text = title
        marqueeView = view.findViewById(R.id.marquee_view)
        view.findViewById<TextView>(R.id.tv_navigation_text).text = navigationText
        navigationLL = view.findViewById(R.id.ll_navigation)
        typedArray.recycle()
    }

}
