/*
 * Answers whether the item at a given position should be treated as sticky.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.sticky

interface StickyCallback {

    fun isStickyPosition(position: Int): Boolean

}
