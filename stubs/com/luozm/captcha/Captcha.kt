// Stand-in for the Captcha view (com.luozm.captcha): a slider puzzle whose gap is shown by a marker bar; releasing the slider within 3 of the gap passes.
package com.luozm.captcha

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import kotlin.random.Random

class Captcha(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CaptchaListener {
        fun onFailed(failCount: Int): String
        fun onMaxFailed(): String
        fun onAccess(time: Long): String
        fun onSpaceClick()
    }

    private val gap = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val slider = SeekBar(context).apply { max = 100 }
    private var listener: CaptchaListener? = null
    private var failCount = 0
    private var startTime = 0L
    private var mode = 1

    init {
        orientation = VERTICAL
        addView(gap, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) = release(seekBar.progress)
        })
        gap.setOnClickListener { listener?.onSpaceClick() }
        newPuzzle()
    }

    /**
     * The mode is stored but never read, so a slider bar always shows, unlike Captcha, whose mode
     * decides whether one is shown.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** A new photo is a new puzzle: the gap moves and the slider goes back to the start. */
    fun setBitmap(url: String) = newPuzzle()

    fun setCaptchaListener(listener: CaptchaListener) {
        this.listener = listener
    }

    private fun newPuzzle() {
        gap.progress = Random.nextInt(10, 91)
        slider.progress = 0
        startTime = System.currentTimeMillis()
    }

    private fun release(position: Int) {
        val l = listener ?: return
        if (Math.abs(position - gap.progress) <= 3) {
            l.onAccess(System.currentTimeMillis() - startTime)
        } else if (++failCount >= MAX_FAILED_COUNT) {
            l.onMaxFailed()
        } else {
            l.onFailed(failCount)
            newPuzzle()
        }
    }

    companion object {
        private const val MAX_FAILED_COUNT = 3
    }
}
