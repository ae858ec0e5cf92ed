package com.miroto.mumulibrary.base

import me.yokeyword.fragmentation.SupportActivity

/**
 * The base of the library's activities.
 */
open class BaseActivity : SupportActivity(), IView
