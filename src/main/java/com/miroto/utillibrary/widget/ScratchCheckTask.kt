/*
 * Checks how much of a ScratchTicketView is scratched off by copying its scratch bitmap and
 * counting fully transparent pixels. The bitmap must be non-null and at least the view's size, or
 * this throws. Past half the area, it marks the ticket done and redraws via postInvalidate, which
 * works off the UI thread.
 */
package com.miroto.utillibrary.widget

import android.graphics.Color

/**
 * 检测刮奖完成度的任务类
 */
internal class ScratchCheckTask(
    private val ticketView: ScratchTicketView
) : Runnable {

    override fun run() {
        val h = ticketView.height
        val w = ticketView.width
        val totalArea = (h.toFloat() * w)
        // 准备像素数组
        val pixels = IntArray(h * w)
        // 获取刮刮卡图像
        val scratch = ticketView.getScratchBitmap()!!
        scratch.getPixels(pixels, 0, w, 0, 0, w, h)

        //统计所有透明像素(即被刮除的部分)
        var areaScratched = 0f
        for (i in 0 until w) {
            for (j in 0 until h) {
                if (pixels[j * w + i] == Color.TRANSPARENT) {
                    areaScratched++
                }
            }
        }

        // 计算完成率(完成率百分比)
        if (areaScratched > 0 && totalArea > 0) {
            // The percent is truncated: 5,001 of 10,000 pixels gives 50 and does not finish, while
            // 5,100 gives 51 and does.
            val percent = (areaScratched * 100 / totalArea).toInt()

            if (percent > 50) {
                // 大于一定面积后，判定为“完成”
                ticketView.setScratchDone(true)
                ticketView.postInvalidate()
            }
        }
    }
}
