/*
 * Finds its first RotatePan child and animates that view's rotation so a chosen item ends under
 * the top. It then calls the listener set through setAnimationEndListener with that item.
 */
package com.miroto.utillibrary.widget.LuckPan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * Holds the RotatePan and spins it to a prize, under a fixed pointer at the top.
 */
class LuckPanLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var animationEndListener: (Int) -> Unit = {}

    fun setAnimationEndListener(listener: (Int) -> Unit) {
        animationEndListener = listener
    }

    /**
     * Spins a few whole turns and stops with item [pos] under the pointer, then reports [pos].
     * [delayTime] sets the pace: the spin lasts delayTime * 30 milliseconds. Callers on any thread:
     * the spin starts on the view's thread.
     */
    fun rotate(pos: Int, delayTime: Int) = post {
        val pan = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RotatePan>().firstOrNull() ?: return@post
        val count = pan.itemCount
        // Without a RotatePan, with no items, or with pos out of range, nothing spins and the
        // listener is never called.
        if (count == 0 || pos !in 0 until count) return@post
        // Taking the current angle modulo 360 keeps the start below 360, so the end, at least
        // 1800, always lies several turns ahead.
        val start = pan.rotation % 360f
        // Item pos sits pos sectors clockwise from the top, so the pan turns back by that much.
        val end = 360f * 5 + (360f - pos * 360f / count)
        // For 8 items and pos 2, the end is 1800 + (360 - 90) = 2070 degrees, so item 2, sitting
        // 90 degrees clockwise, lands at the top. Pos 0 gives six full turns.
        ObjectAnimator.ofFloat(pan, "rotation", start, end).apply {
            duration = delayTime * 30L
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEndListener(pos)
                }
            })
            start()
        }
    }
}
