/*
 * Registers a scroll listener on the given RecyclerView. Idle resumes Glide requests for the
 * view's context, and dragging or settling pauses them. Each call adds another listener, so
 * attaching the same RecyclerView twice pauses and resumes twice.
 */
package com.miroto.mumulibrary.recyclerview.complex

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * 列表滑动时暂停 Glide 请求，停止滑动时恢复
 */
object GlideRecyclerInterceptor {
    fun attach(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // runCatching discards any exception from Glide.with, such as the one Glide
                    // throws when the context's activity has already been destroyed.
                    RecyclerView.SCROLL_STATE_IDLE -> kotlin.runCatching {
                        Glide.with(recyclerView.context).resumeRequests()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING,
                    -> kotlin.runCatching {
                        Glide.with(recyclerView.context).pauseRequests()
                    }
                }
            }
        })
    }
}
