/*
 * Makes the player's render view, a new TextureView on every createRenderView call.
 * TikTokRenderViewFactory renders the same way, and each create returns a new factory rather than
 * a shared one.
 */
package com.miroto.appshare.widget.render

import android.content.Context
import android.view.TextureView
import com.dueeeke.videoplayer.render.IRenderView
import com.dueeeke.videoplayer.render.RenderViewFactory

/**
 * Draws the short-video player's frames on a TextureView.
 */
open class VideoRenderViewFactory : RenderViewFactory() {
    companion object {
        fun create(): RenderViewFactory = VideoRenderViewFactory()
    }

    override fun createRenderView(context: Context): IRenderView = object : IRenderView {
        override val view = TextureView(context)
    }
}

class TikTokRenderViewFactory : VideoRenderViewFactory() {
    companion object {
        fun create(): RenderViewFactory = TikTokRenderViewFactory()
    }
}
