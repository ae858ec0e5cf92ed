/*
 * Callback the adapters invoke with the clicked row's view and its position.
 */
package com.miroto.appshare.recyclerview.old

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
