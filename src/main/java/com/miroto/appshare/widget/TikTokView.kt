/*
 * Hides the iv_thumb view while the player is playing, paused or buffering and shows it in any
 * other state, so pausing keeps the cover hidden. The view is looked up on every change, and a
 * layout without it is skipped.
 */
package com.miroto.appshare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.miroto.appshare.R

/**
 * The overlay of one short-video row: its cover (iv_thumb) shows until the video plays.
 */
class TikTokView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IControlComponent {
    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {
        val playing = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ||
                playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED
        findViewById<View>(R.id.iv_thumb)?.visibility = if (playing) View.GONE else View.VISIBLE
    }
}
