/*
 * Loads LuckyWheelFragment.newInstance(true) as the root fragment in fl_container, after
 * BaseFragmentAttachActivity's onCreate has inflated the layout.
 */
package com.miroto.appshare.activity.luckywheel

import android.os.Bundle
import com.miroto.appshare.R
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment

class LuckyWheelActivity : BaseFragmentAttachActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.fl_container, LuckyWheelFragment.newInstance(true))
    }

}
