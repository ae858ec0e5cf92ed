/*
 * Gives a RecyclerView item holder a cache of looked-up child views, a store of keyed values, and
 * cleanup callbacks that run when the parent view leaves its window. The constructor keeps weak
 * references to the parent, its activity and its lifecycle owner, and registers a listener on the
 * parent. On detach, that listener runs and drops the callbacks, clears the references and empties
 * both caches. The activity and lifecycleOwner getters resolve again from the parent when the
 * stored reference is empty and store what they find.
 */
package com.miroto.mumulibrary.recyclerview.complex.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.utils.ContextActivityResolver
import com.miroto.mumulibrary.utils.ViewLifecycleUtils
import java.lang.ref.WeakReference

open class CommonViewHolder(itemView: View, parent: ViewGroup?) :
    RecyclerView.ViewHolder(itemView) {
    private val viewCache: MutableMap<Int, View> by lazy {
        mutableMapOf()
    }
    private val tagValues: MutableMap<Any, Any?> by lazy {
        mutableMapOf()
    }

    /**
     * Keyed by tag so that each tag has at most one pending callback until the next parent detach.
     */
    private val detachCallbacks: MutableMap<Any, () -> Unit> by lazy {
        mutableMapOf()
    }
    private var parentRef: WeakReference<View>? = null
    private var activityRef: WeakReference<Activity>? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    init {
        if (parent != null) {
            parentRef = WeakReference(parent)
            ContextActivityResolver.findActivity(parent)?.let {
                activityRef = WeakReference(it)
            }
            ViewLifecycleUtils.findLifecycleOwner(parent)?.let {
                lifecycleOwnerRef = WeakReference(it)
            }
            // Runs the detach callbacks and releases references and caches once the parent detaches.
            // The parent holds this holder only weakly, so a holder the list discards can go.
            val holderRef = WeakReference(this)
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    // The detach clears parentRef, so this replacement lets the activity and
                    // lifecycleOwner getters resolve again after the parent reattaches.
                    v?.let { holderRef.get()?.parentRef = WeakReference(it) }
                }

                override fun onViewDetachedFromWindow(v: View?) = holderRef.get()?.run {
                    detachCallbacks.forEach {
                        it.value.invoke()
                    }
                    // Each callback runs at most once; a holder that is still in use after a
                    // reattach has to register its callbacks again.
                    detachCallbacks.clear()
                    parentRef?.clear()
                    activityRef?.clear()
                    lifecycleOwnerRef?.clear()

                    viewCache.clear()
                    tagValues.clear()

                } ?: Unit
            })
        }
    }

    val context: Context
        get() = itemView.context

    /**
     * The takeIf block always returns true, so it only stores the found activity and passes it
     * through; the result is null when nothing is found.
     */
    val activity get() = activityRef?.get() ?: ContextActivityResolver.findActivity(parentRef?.get())?.takeIf {
        activityRef = WeakReference(it)
        true
    }
    val lifecycleOwner get() = lifecycleOwnerRef?.get() ?: ViewLifecycleUtils.findLifecycleOwner(parentRef?.get())?.takeIf {
        lifecycleOwnerRef = WeakReference(it)
        true
    }


    fun <T> getTag(key: Any): T? = tagValues[key] as? T

    /**
     * getOrPut treats a key stored with a null value as absent, so after setTag(k, null) the
     * factory runs and its result replaces the null.
     */
    fun <T> getTagOrPut(key: Any, defaultValve: () -> T): T =tagValues.getOrPut(key,defaultValve) as T


    /**
     * Because the cache is emptied on parent detach, later lookups fall back to findViewById and
     * fill the cache again.
     */
    fun <T : View?> findViewCached(id: Int): T? {
        // Only views that were actually found are cached
        val view = viewCache[id] ?: itemView.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
        return view as? T
    }


    fun <R : Any> addDetachCallback(tag: R, block: (R) -> Unit) {
        // The first block registered for a tag wins, and later blocks with an equal tag are
        // ignored.
        if (detachCallbacks.containsKey(tag)) {
            return
        }
        detachCallbacks[tag] = { block(tag) }
    }


    fun setTag(key: Any, tag: Any?) {
        tagValues[key] = tag
    }

}
