/*
 * Sets up the main screen: it sets the layout, binds itself to WelcomePacketManager, fetches the
 * user's base info at once and again on every refresh_login event, and puts HomeFragment into
 * fl_container.
 */
package com.obvofen.zqx.activity

import android.os.Bundle
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.infrastructure.HomeFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus

/**
 * The main screen: hosts [HomeFragment] with the bottom tabs, and is the owner view the welcome
 * packet's area check and user info are bound to.
 */
class MainActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        WelcomePacketManager.bindOwnerView(this)
        // Mine's head, name and invitation code: loaded at the start and again after each login.
        WelcomePacketManager.fetchUserBaseInfo()
        LiveEventBus.get().with("refresh_login", Boolean::class.javaObjectType).observe(this) { WelcomePacketManager.fetchUserBaseInfo() }
        // savedInstanceState is non-null only on recreation, when the fragment manager restores
        // the fragments it saved, so loading the root then would add a second HomeFragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, HomeFragment.newInstance())
        }
    }
}
