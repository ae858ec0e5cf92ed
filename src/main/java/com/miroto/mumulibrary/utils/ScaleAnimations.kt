/*
 * Runs a two-step scale swap between two views: the first view grows from nothing while the second
 * shrinks away, then after a delay they trade places and the caller is notified. Both helper
 * animations scale about the view's center over 500 ms and keep their final frame.
 */
package com.miroto.mumulibrary.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class ScaleAnimations {

    companion object ScaleAnimator {

        private fun animateShrink(view: View) {

            //从原大小缩小至消失
            val scaleAnimation = ScaleAnimation(
                1f, // 开始时的宽度
                0f, // 结束时的宽度
                1f,// 开始时的高度
                0f,// 结束时的高度
                Animation.RELATIVE_TO_SELF, 0.5f,  // 横向的中心：按自身宽度的一半
                Animation.RELATIVE_TO_SELF, 0.5f   // 纵向的中心：按自身高度的一半
            ).apply {
                duration = 500  // 持续时间（毫秒）
                repeatCount = 0  //重复次数
                // fillAfter leaves a shrunk view drawn at zero size even though its visibility
                // stays VISIBLE.
                fillAfter = true  //动画结束后，是否保持动画的最后一帧
            }

            view.startAnimation(scaleAnimation)
        }

        private fun animateGrow(view: View) {
            //从无放大至原大小
            val scaleAnimation = ScaleAnimation(
                0f, // 开始时的宽度
                1f, // 结束时的宽度
                0f,// 开始时的高度
                1f,// 结束时的高度
                Animation.RELATIVE_TO_SELF, 0.5f,  // 横向的中心：按自身宽度的一半
                Animation.RELATIVE_TO_SELF, 0.5f   // 纵向的中心：按自身高度的一半
            ).apply {
                duration = 500  // 持续时间（毫秒）
                repeatCount = 0  //重复次数
                fillAfter = true  //动画结束后，是否保持动画的最后一帧
            }

            view.startAnimation(scaleAnimation)
        }

        // 总动画
        fun animateSequence(scaleView: View, translateView: View, callback: (flag: Boolean) -> Unit) {
            scaleView.visibility = View.VISIBLE
            animateGrow(scaleView)
            animateShrink(translateView)

            // The 1600 ms delay leaves about 1100 ms of rest after the 500 ms first step; the
            // callback receives true as soon as the second step starts, not when it ends.
            scaleView.postDelayed({
                translateView.visibility = View.VISIBLE
                animateGrow(translateView)
                animateShrink(scaleView)
                callback.invoke(true)
            }, 1600)
        }
    }
}
