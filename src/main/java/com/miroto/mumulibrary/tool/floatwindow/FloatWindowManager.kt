/*
 * Keeps one float window per tag and hands out builders that configure them. build returns the
 * window already kept for the builder's tag, so a second builder's settings are dropped. destroy
 * dismisses a window and forgets it. A built window keeps reading and writing its builder's
 * fields, so that builder is the window's state.
 */
package com.miroto.mumulibrary.tool.floatwindow

import android.animation.TimeInterpolator
import android.app.Application
import android.content.Context
import android.view.View

/**
 * Builds the float windows and keeps them by tag.
 */
object FloatWindowManager {
    /**
     * getContext throws until init has been called.
     */
    private lateinit var app: Application
    private val windows = HashMap<String, FloatWindow>()

    fun init(app: Application) {
        this.app = app
    }

    fun getContext(): Context = app

    fun get(tag: String): FloatWindow? = windows[tag]

    fun destroy(tag: String) {
        windows.remove(tag)?.dismiss()
    }

    fun newBuilder() = Builder()

    class Builder internal constructor() {
        internal var view: View? = null
        // Builders that never call setTag share the one window kept under this tag.
        internal var tag = "default"
        internal var x = 0
        internal var y = 0
        // settle slides the view to a side only for type 3; other values leave the view where it
        // was dropped.
        internal var moveType = 0
        internal var slideLeftMargin = 0
        internal var slideRightMargin = 0
        internal var duration = 300L
        internal var interpolator: TimeInterpolator? = null
        internal var listener: FloatWindowListener? = null

        /**
         * Windows show over this app's activities only; a window over other apps is not offered.
         */
        fun setDesktopShow(show: Boolean) = apply { }

        fun setTag(tag: String) = apply { this.tag = tag }

        fun setX(x: Int) = apply { this.x = x }

        fun setY(y: Int) = apply { this.y = y }

        fun setMoveType(moveType: Int, slideLeftMargin: Int, slideRightMargin: Int) = apply {
            this.moveType = moveType
            this.slideLeftMargin = slideLeftMargin
            this.slideRightMargin = slideRightMargin
        }

        fun setMoveStyle(duration: Long, interpolator: TimeInterpolator) = apply {
            this.duration = duration
            this.interpolator = interpolator
        }

        fun setView(view: View) = apply { this.view = view }

        fun setViewStateListener(listener: FloatWindowListener) = apply { this.listener = listener }

        fun build(): FloatWindow = windows[tag] ?: FloatWindow(this).also { windows[tag] = it }
    }
}
