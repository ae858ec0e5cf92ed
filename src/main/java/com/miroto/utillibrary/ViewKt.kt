/*
 * Detaches a view from its parent; it does nothing when the parent is not a ViewGroup.
 */
package com.miroto.utillibrary

import android.view.View
import android.view.ViewGroup

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
