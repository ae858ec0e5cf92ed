/*
 * Holds the resting position that a float window reports after a drag.
 */
package com.miroto.mumulibrary.tool.floatwindow

/**
 * Where a float window sits, in pixels of the screen.
 */
class FloatView(private val x: Int, private val y: Int) {
    fun getX(): Int = x
    fun getY(): Int = y
}
