// Stand-in for youth Banner 1.4: one page shown at a time, turning every delay time while auto play is on.
package com.youth.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.youth.banner.loader.ImageLoaderInterface

class Banner(context: Context) : FrameLayout(context) {
    private var imageLoader: ImageLoaderInterface<View>? = null
    private var delayTime = 2000L
    private var autoPlay = true
    private val handler = Handler(Looper.getMainLooper())
    var currentItem = 0
        private set
    private val turn = object : Runnable {
        override fun run() {
            if (childCount > 1) show((currentItem + 1) % childCount)
            handler.postDelayed(this, delayTime)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setImageLoader(loader: ImageLoaderInterface<*>): Banner = apply { imageLoader = loader as ImageLoaderInterface<View> }

    fun setDelayTime(time: Int): Banner = apply { delayTime = time.toLong() }

    fun isAutoPlay(isAutoPlay: Boolean): Banner = apply { autoPlay = isAutoPlay }

    fun update(imageUrls: List<*>) {
        removeAllViews()
        imageUrls.forEach { path ->
            val page = imageLoader?.createImageView(context) ?: return@forEach
            imageLoader?.displayImage(context, path, page)
            addView(page)
        }
        show(0)
        if (autoPlay) startAutoPlay()
    }

    fun startAutoPlay() {
        handler.removeCallbacks(turn)
        handler.postDelayed(turn, delayTime)
    }

    fun stopAutoPlay() {
        handler.removeCallbacks(turn)
    }

    /**
     * Pages are switched by visibility alone and cannot be swiped, unlike youth Banner, which
     * holds its pages in a ViewPager the user can swipe.
     */
    private fun show(index: Int) {
        currentItem = index
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
    }
}
