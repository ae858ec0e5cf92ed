/*
 * Fills a ViewFlipper with one single-line TextView per message and flips between them every 3000
 * ms. Taps report the message's index. Each wrap back to the first message reports the end of a
 * loop.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * Flips through one-line messages, one every few seconds.
 */
class MarqueeView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: TextView)
    }

    fun interface OnEndOfALoopListener {
        fun onEndOfALoop(position: Int, row: Int)
    }

    private var itemClickListener: OnItemClickListener? = null
    private var endOfALoopListener: OnEndOfALoopListener? = null

    init {
        flipInterval = 3000
    }

    fun startWithList(messages: List<String>) {
        stopFlipping()
        removeAllViews()
        messages.forEachIndexed { index, message ->
            addView(TextView(context).apply {
                text = message
                setSingleLine()
                setOnClickListener { itemClickListener?.onItemClick(index, this) }
            })
        }
        // A single message stays still; flipping only starts with two or more.
        if (messages.size > 1) startFlipping()
    }

    /**
     * Stops and goes back to the first message.
     */
    fun reset() {
        stopFlipping()
        // Jumping to 0 here does not go through showNext, so no end-of-loop call follows.
        if (childCount > 0) displayedChild = 0
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnEndOfALoopListener(listener: OnEndOfALoopListener) {
        endOfALoopListener = listener
    }

    override fun showNext() {
        super.showNext()
        // Fires when the flip wraps to the first view, passing the last index and the count; three
        // messages give (2, 3).
        if (displayedChild == 0) endOfALoopListener?.onEndOfALoop(childCount - 1, childCount)
    }
}
