/*
 * Adds a MobContextObserver to each activity's lifecycle at construction, so subclasses are
 * observed without registering anything themselves.
 */
package com.miroto.mumulibrary.base

import com.miroto.mumulibrary.observer.MobContextObserver
import me.yokeyword.fragmentation.SupportActivity

/**
 * The base of the library's activities.
 */
open class BaseActivity : SupportActivity(), IView {
    init {
        // The activity is a page: its resume and pause go to the analytics.
        lifecycle.addObserver(MobContextObserver())
    }
}
