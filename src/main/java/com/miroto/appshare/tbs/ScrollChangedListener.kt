/*
 * Receives a view's new and previous horizontal and vertical scroll positions.
 */
package com.miroto.appshare.tbs

interface ScrollChangedListener {
    fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int)

}
