/*
 * Rows register as Observers; bind attaches a list, start begins the ticks, unbind detaches it and
 * release also drops every observer.
 */
package com.miroto.mumulibrary.recyclerview.countdown

import androidx.recyclerview.widget.RecyclerView
import java.util.Observer

/**
 * Ticks for the count-downs shown in a list: each registered row hears which positions to redraw.
 */
interface CountDownCenter {
    fun register(observer: Observer)
    fun isRegistered(observer: Observer): Boolean
    fun bind(recycler: RecyclerView)
    fun unbind()
    fun start()
    fun release()
}
