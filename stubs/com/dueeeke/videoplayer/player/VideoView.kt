// Stand-in for DKPlayer 3's VideoView: no decoding; it takes a url and reports its play states the player's way.
package com.dueeeke.videoplayer.player

import android.content.Context
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.render.RenderViewFactory

open class VideoView<P : AbstractPlayer>(context: Context) : FrameLayout(context) {
    interface OnStateChangeListener {
        fun onPlayerStateChanged(playerState: Int)
        fun onPlayStateChanged(playState: Int)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_BUFFERING = 6
        const val STATE_BUFFERED = 7
    }

    private val listeners = ArrayList<OnStateChangeListener>()
    private var renderViewFactory: RenderViewFactory? = null
    private var controller: BaseVideoController? = null
    var url: String? = null
        private set
    var isLooping = false
        private set
    var currentPlayState = STATE_IDLE
        private set

    fun setRenderViewFactory(factory: RenderViewFactory) {
        renderViewFactory = factory
    }

    fun setLooping(looping: Boolean) {
        isLooping = looping
    }

    fun setVideoController(videoController: BaseVideoController?) {
        controller?.let { removeView(it) }
        controller = videoController
        videoController?.let { addView(it) }
    }

    fun addOnStateChangeListener(listener: OnStateChangeListener) {
        listeners.add(listener)
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * This stub decodes nothing and goes from preparing through prepared to playing in one call.
     * DKPlayer prepares asynchronously and later reports buffering and completion, and this stub
     * never reaches a completed state.
     */
    fun start() {
        if (currentPlayState != STATE_IDLE) return
        if (url.isNullOrEmpty()) return setPlayState(STATE_ERROR)
        renderViewFactory?.let { addView(it.createRenderView(context).view, 0) }
        setPlayState(STATE_PREPARING)
        setPlayState(STATE_PREPARED)
        setPlayState(STATE_PLAYING)
    }

    fun pause() {
        if (currentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED)
    }

    fun resume() {
        if (currentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING)
    }

    fun release() {
        if (currentPlayState == STATE_IDLE) return
        renderViewFactory?.let { if (childCount > 0 && getChildAt(0) !== controller) removeViewAt(0) }
        setPlayState(STATE_IDLE)
    }

    private fun setPlayState(state: Int) {
        currentPlayState = state
        controller?.setPlayState(state)
        listeners.toList().forEach { it.onPlayStateChanged(state) }
    }
}
