/*
 * Resolves the activity behind a context or a view by peeling off context wrappers.
 */
package com.miroto.mumulibrary.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * Finds the activity behind a context or a view, unwrapping context wrappers.
 */
object ContextActivityResolver {
    fun findActivity(context: Context?): Activity? {
        var current = context
        // The walk ends at the first context that is not a wrapper, such as an application's base
        // context, and then gives null. A null start gives null too.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    fun findActivity(view: View?): Activity? = findActivity(view?.context)
}
