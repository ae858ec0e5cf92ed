package com.miroto.mumulibrary.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A screen that presenters observe and bind work to: its lifecycle and its view models.
 */
interface IView : LifecycleOwner, ViewModelStoreOwner
