/*
 * Puts the builder's view into the top activity's content frame and positions it by translation.
 * The builder holds the live position: update writes x and y into it, and show, the drag and
 * settle read them back. hide only makes the view gone, while dismiss, reached through
 * FloatWindowManager.destroy, detaches it. A drag ends in settle, which may slide the view to a
 * side.
 */
package com.miroto.mumulibrary.tool.floatwindow

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miroto.mumulibrary.extentions.getScreenWidth
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlin.math.abs

/**
 * A view floating over the content of the top activity. It can be dragged, and with move type 3
 * it then slides to the nearer side.
 */
class FloatWindow internal constructor(private val builder: FloatWindowManager.Builder) {
    private val view: View = builder.view!!
    private var showing = false

    init {
        dragToMove()
    }

    fun isShowing(): Boolean = showing

    fun show() {
        // Without a top activity, show does nothing and the listener is not called.
        val content = ActivityStackManager.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (view.parent !== content) {
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        update(builder.x, builder.y)
        view.visibility = View.VISIBLE
        showing = true
        builder.listener?.onShow()
    }

    fun hide() {
        view.visibility = View.GONE
        showing = false
        builder.listener?.onHide()
    }

    fun update(x: Int, y: Int) {
        builder.x = x
        builder.y = y
        view.translationX = x.toFloat()
        view.translationY = y.toFloat()
    }

    internal fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
        showing = false
        builder.listener?.onDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun dragToMove() {
        var lastX = 0f
        var lastY = 0f
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX; lastY = event.rawY; moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    // Until the summed distance passes 10 pixels, the last point stays at the down
                    // point, so the first step covers it all. A move of 8 and 4 pixels from the
                    // down point shifts the view by 8 and 4.
                    if (moved || abs(dx) + abs(dy) > 10) {
                        moved = true
                        lastX = event.rawX; lastY = event.rawY
                        update((builder.x + dx).toInt(), (builder.y + dy).toInt())
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moved) settle(v)
            }
            // Returning false until a drag starts leaves taps to the view's own handling. Moves
            // only reach this listener when that handling takes the down event, as a clickable
            // view does.
            moved
        }
    }

    private fun settle(v: View) {
        if (builder.moveType == 3) {
            val right = getScreenWidth() - v.width - builder.slideRightMargin
            // Picks the side that holds the view's middle. A view of width 100 on a 1080-pixel
            // screen goes to slideLeftMargin from x 300, and to 980 minus slideRightMargin from x
            // 600.
            val target = if (builder.x + v.width / 2 < getScreenWidth() / 2) builder.slideLeftMargin else right
            builder.x = target
            v.animate().translationX(target.toFloat()).setDuration(builder.duration)
                .setInterpolator(builder.interpolator).start()
        }
        builder.listener?.onPositionUpdate(FloatView(builder.x, builder.y))
    }
}
