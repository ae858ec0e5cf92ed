/*
 * View holder that, when given a parent, keeps weak references to that parent and to the Activity
 * and LifecycleOwner resolved from it through the library helpers. It also registers a detach
 * listener on the parent. When the parent detaches, the listener runs every stored callback once,
 * then clears the callbacks, the weak references and the view and tag caches. getActivity falls
 * back to resolving the activity again from the parent when the cached reference has been cleared.
 */
package com.miroto.appshare.recyclerview.old

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.utils.ContextActivityResolver
import com.miroto.mumulibrary.utils.ViewLifecycleUtils
import java.lang.ref.WeakReference

open class CommonViewHolder(itemView: View, parent: ViewGroup? = null): RecyclerView.ViewHolder(itemView) {
    /**
     * The maps are created on first use. The detach listener touches all three, so they are
     * created by the time it runs.
     */
    private val viewMap by lazy {
        mutableMapOf<Int, View>()
    }

    private val tagMap by lazy {
        mutableMapOf<Any, Any>()
    }

    private val callbackMap by lazy {
        mutableMapOf<Any, () -> Unit>()
    }

    private var parentRef: WeakReference<View>? = null
    private var activityRef: WeakReference<Activity>? = null

    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    init {
        // Without a parent, no references are stored and no detach listener is registered.
        if (parent != null) {
            parentRef = WeakReference(parent)
            activityRef = ContextActivityResolver.findActivity(parent)?.let { WeakReference(it) }
            lifecycleOwnerRef = ViewLifecycleUtils.findLifecycleOwner(parent)?.let { WeakReference(it) }
            parent.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(parent: View?) {
                }

                override fun onViewDetachedFromWindow(parent: View?) {
                    // Callbacks run before the references are cleared, so they can still reach the
                    // parent, activity and lifecycle owner.
                    callbackMap.forEach {
                        it.value()
                    }
                    callbackMap.clear()
                    parentRef?.clear()
                    activityRef?.clear()
                    lifecycleOwnerRef?.clear()
                    viewMap.clear()
                    tagMap.clear()
                }

            })
        }
    }

    fun getContext(): Context {
        return itemView.context
    }

    fun getActivity(): Activity? {
        // A fresh lookup result is cached again only when it is non-null.
        var activity = activityRef?.get()
        if (activity == null) {
            activity = ContextActivityResolver.findActivity(parentRef?.get())
            if (activity != null) {
                activityRef = WeakReference(activity)
            }
        }
        return activity
    }
}
