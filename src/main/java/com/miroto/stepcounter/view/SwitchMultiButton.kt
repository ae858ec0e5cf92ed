/*
 * Wires the inflated child tabs to setSelectedTab, which recolours every tab and then calls the
 * listener, including for calls made from code. No tab is selected until setSelectedTab first
 * runs.
 */
package com.miroto.stepcounter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tabs: its child TextViews from the layout; one is selected at a time. */
class SwitchMultiButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun interface OnSwitchListener {
        fun onSwitch(position: Int, tabText: String)
    }

    private var listener: OnSwitchListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only children present after inflation get a click handler.
        for (i in 0 until childCount) getChildAt(i).setOnClickListener { setSelectedTab(i) }
    }

    fun setOnSwitchListener(listener: OnSwitchListener) {
        this.listener = listener
    }

    /**
     * Every child must be a TextView and position must be a valid child index, or the casts throw.
     */
    fun setSelectedTab(position: Int) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) Color.WHITE else Color.DKGRAY)
            tab.setBackgroundColor(if (i == position) Color.parseColor("#FF16A5D7") else Color.TRANSPARENT)
        }
        listener?.onSwitch(position, (getChildAt(position) as TextView).text.toString())
    }
}
