/*
 * Receives a float window's show, hide and dismiss events, and where the window rests after a
 * drag.
 */
package com.miroto.mumulibrary.tool.floatwindow

interface FloatWindowListener {
    fun onShow()
    fun onHide()
    fun onDismiss()

    /**
     * The window came to rest at a new place after being dragged.
     */
    fun onPositionUpdate(mFloatView: FloatView)
}
