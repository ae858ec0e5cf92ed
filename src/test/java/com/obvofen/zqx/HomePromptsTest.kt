package com.obvofen.zqx

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import com.melnerex.apiclient.stub.User
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.StimulateDialogs
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.signInNewUser
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import com.obvofen.fastfunny.R
import com.obvofen.zqx.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The in-app web page and its tutorial prize, and the stimulate dialogs' limits. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    private val standIn get() = StartTest.standIn
    private val app get() = ActivityStackManager.getApplication()
    private val prefs get() = app.getSharedPreferences("save_canch", Context.MODE_PRIVATE)
    
    @Before
    fun freshInstall() {
        standIn
        prefs.edit().clear().commit()
        AdCampApiClientDataManager.clearByLogout()
    }

    private fun newUser(key: String): User {
        signInNewUser(key)
        return standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!
    }

    @Test
    fun theTutorialPageLoadsAndPaysOnlyAfterAMinuteAndOnce() {
        val me = newUser("tutorial")
        val page = AdCampApiClientDataManager.getStaticPage(StaticPageKey.Tutorial.value)!!
        fun open() = TbsWebViewFragment.newInstanceWithPageKey(page.PageName, page.DataUrl, StaticPageKey.Tutorial).also {
            Robolectric.buildActivity(BaseFragmentAttachActivity::class.java).apply {
                get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            }.setup().get().loadRootFragment(R.id.fl_container, it)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val early = open()
        assertEquals(page.DataUrl, shadowOf(early.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        early.onBackPressedSupport()
        assertEquals("请耐心看完攻略！", ShadowToast.getTextOfLatestToast())
        repeat(2) {
            val late = open()
            TbsWebViewFragment::class.java.getDeclaredField("openedAtMillis").apply { isAccessible = true }
                .setLong(late, System.currentTimeMillis() - 60_001)
            late.onBackPressedSupport()
            idleUntil { me.cash > 0 }
        }
        assertEquals(0.1, me.cash, 1e-9)
    }

    @Test
    fun stimulateDialogsWaitFiveMinutesAfterARewardAndStopAfterFiveADay() {
        signInNewUser("stimulate")
        val activity = Robolectric.buildActivity(BaseFragmentAttachActivity::class.java).apply {
            get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        fun shows(minutesSinceReward: Long, today: Long): Boolean {
            prefs.edit().putLong("optional_stimulate_time", System.currentTimeMillis() - minutesSinceReward * 60_000).commit()
            AppUtils.setTodayCount("optional_stimulate_count", today)
            return StimulateDialogs.showWelcomeDialog(activity)
        }
        assertFalse(shows(4, 0))
        assertTrue(shows(6, 5))
        assertFalse(shows(6, 6))
    }
}
