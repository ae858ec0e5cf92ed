package com.miroto.mumulibrary.base

/**
 * An activity holding a stack of [BaseFragment]s.
 */
open class BaseFragmentActivity : BaseActivity()
