/*
 * Forwards the resume and pause events of a lifecycle owner to MobclickAgent, using a Context
 * resolved from that owner.
 */
package com.miroto.mumulibrary.observer

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.umeng.analytics.MobclickAgent

class MobContextObserver : DefaultLifecycleObserver {

    /**
     * Context owners are used directly. androidx fragments give their context, which is null when
     * detached, and framework fragments give their activity. Any other owner yields null, and the
     * event is skipped.
     */
    private fun getContext(owner: LifecycleOwner): Context? {
        if (owner is Context) {
            return owner
        }
        if (owner is Fragment) {
            return owner.context
        }
        if (owner is android.app.Fragment) {
            return owner.activity
        }
        return null
    }

    override fun onResume(owner: LifecycleOwner) {
        this.getContext(owner)?.let {
            MobclickAgent.onResume(it) // 如果页面为fragment则获取Activity，以防Activity实例获取不到
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        this.getContext(owner)?.let {
            MobclickAgent.onPause(it) // 如果页面为fragment则获取Activity，以防Activity实例获取不到
        }
    }
}
