/*
 * Inflates the layout a subclass names, hands the view to initView, and reports to its own
 * MobContextObserver when the fragment is shown or hidden. startAnotherTopFragment throws when the
 * fragment is detached or its activity is not a SupportActivity; startBrotherFragment pushes onto
 * the parent's stack when there is a parent.
 */
package com.miroto.mumulibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroto.mumulibrary.observer.MobContextObserver
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * A fragment of the stack that inflates [getLayoutId] and sets it up in [initView].
 */
abstract class BaseFragment : SupportFragment(), IView {

    /**
     * Never added to the lifecycle: only the visibility callbacks below call it.
     */
    private val pageObserver = MobContextObserver()

    open fun getLayoutId(): Int = 0

    open fun initView(view: View) {}

    open fun refreshData(animate: Boolean) {}

    open fun getFragment(): BaseFragment = this

    /**
     * Gives no view when getLayoutId is 0, so such a subclass must override this; the layout is
     * inflated unattached, leaving attaching to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** The fragment is a page while it is shown: showing and hiding it go to the analytics as its resume and pause. */
    override fun onSupportVisible() {
        super.onSupportVisible()
        pageObserver.onResume(this)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        pageObserver.onPause(this)
    }

    /**
     * Starts [fragment] on the activity's top-level stack, over the whole screen.
     */
    fun startAnotherTopFragment(fragment: BaseFragment) {
        (requireActivity() as SupportActivity).start(fragment)
    }

    /**
     * Starts [fragment] beside the parent fragment, or beside this one when it has no parent.
     */
    fun startBrotherFragment(fragment: BaseFragment) {
        ((parentFragment as? SupportFragment) ?: this).start(fragment)
    }
}
