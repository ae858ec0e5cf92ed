package com.obvofen.zqx.activity

import android.os.Bundle
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.infrastructure.HomeFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragmentActivity

/**
 * The main screen: hosts [HomeFragment] with the bottom tabs, and is the owner view the welcome
 * packet's area check and user info are bound to.
 */
class MainActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        WelcomePacketManager.bindOwnerView(this)
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, HomeFragment.newInstance())
        }
    }
}
