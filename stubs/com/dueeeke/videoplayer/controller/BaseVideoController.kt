// Stand-in for DKPlayer 3's BaseVideoController: holds the control components and tells them each play state.
package com.dueeeke.videoplayer.controller

import android.content.Context
import android.widget.FrameLayout

abstract class BaseVideoController(context: Context) : FrameLayout(context) {
    private val components = LinkedHashMap<IControlComponent, Boolean>()

    /** A component added with isPrivate true is not laid into this controller's view. */
    fun addControlComponent(component: IControlComponent, isPrivate: Boolean) {
        components[component] = isPrivate
        if (!isPrivate) component.getView()?.let { addView(it) }
    }

    fun removeAllControlComponent() {
        components.keys.filter { components[it] == false }.forEach { removeView(it.getView()) }
        components.clear()
    }

    open fun setPlayState(playState: Int) {
        components.keys.toList().forEach { it.onPlayStateChanged(playState) }
    }
}
