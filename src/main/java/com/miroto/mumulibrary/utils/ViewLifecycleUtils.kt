/*
 * Returns null for a null view, or when neither a fragment owner nor an activity owner is found.
 */
package com.miroto.mumulibrary.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Finds the lifecycle a view lives in: its fragment's view lifecycle, else its activity.
 */
object ViewLifecycleUtils {
    fun findLifecycleOwner(view: View?): LifecycleOwner? {
        view ?: return null
        // findFragment and viewLifecycleOwner throw when the view has no fragment or the
        // fragment's view does not exist. runCatching turns both into the activity fallback.
        return runCatching { FragmentManager.findFragment<Fragment>(view).viewLifecycleOwner }.getOrNull()
            ?: ContextActivityResolver.findActivity(view) as? LifecycleOwner
    }
}
