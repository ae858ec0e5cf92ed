// Stand-in for DKPlayer 3's RenderViewFactory: makes the view a VideoView draws its frames on.
package com.dueeeke.videoplayer.render

import android.content.Context

abstract class RenderViewFactory {
    abstract fun createRenderView(context: Context): IRenderView
}
