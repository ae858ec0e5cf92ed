/*
 * Runs the login flow starting from a page whose click needs login, using a bare Host activity and
 * a Tab fragment that counts the clicks that get through. Each test begins with cleared
 * preferences and a logged-out AdCampApiClientDataManager. It opens LoginFragment either by
 * clicking the gated tab or through login(), taps the agreement and sign-in buttons, and hands a
 * Huawei account result back to the activity by hand. Replies can arrive after a click returns, so
 * until polls a condition while draining the main looper. The tab switches requested on success or
 * failure are collected from the change_radio channel into radio.
 */
package com.miroto.appshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.obvofen.zqx.debounce.setLoginRequiredClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login from a login-gated page, as the tabs and Mine's buttons start it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    class Host : BaseFragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme has to be in place before super.onCreate, because AppCompat
            // refuses to build its views under any other theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            // Id 1 is the container that loadRootFragment puts the tab into.
            setContentView(FrameLayout(this).apply { id = 1 })
        }
    }

    /** A tab whose button needs login, as Mine's buttons do. */
    class Tab : BaseFragment() {
        /**
         * Counts only the clicks that reach the listener, which happens once the user is logged
         * in.
         */
        var opened = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(inflater.context).apply { setLoginRequiredClickListener(this@Tab) { opened++ } }
    }

    private lateinit var tab: Tab
    private val radio = ArrayList<String>()

    @Before
    fun start() {
        BackendStandIn.forApp
        // ActivityStackManager keeps the first test's application: a fresh install each time.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // Clears the save_canch preferences so that nothing an earlier test saved there is read.
        ActivityStackManager.getApplication().getSharedPreferences("save_canch", Context.MODE_PRIVATE).edit().clear().commit()
        AdCampApiClientDataManager.init()
        // Leaves the data manager logged out before each test, whatever the previous test did.
        AdCampApiClientDataManager.clearByLogout()
        tab = Tab()
        Robolectric.buildActivity(Host::class.java).setup().get().loadRootFragment(1, tab)
        // observeForever needs no lifecycle owner, so every tab switch sent during the test ends
        // up in radio.
        LiveEventBus.getInstance().getChannel("change_radio", String::class.java).observeForever { radio += it }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(condition: () -> Boolean) {
        // Gives up after ten seconds, so a condition that never holds fails the assertion that
        // follows instead of hanging the run.
        val end = System.currentTimeMillis() + 10_000
        // The 20 ms sleep lets other threads finish their work, and idle runs whatever they posted
        // to the main looper.
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        // One last idle runs anything posted in the same step that made the condition true.
        idle()
    }

    private fun login(): LoginFragment {
        // The tab switch's form: the tab to open on success, the one to go back to on failure.
        tab.startAnotherTopFragment(LoginFragment.newInstanceWithPages("task_center", "home"))
        idle()
        // single fails the test if there is no LoginFragment or more than one.
        return tab.requireActivity().supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
    }

    private fun LoginFragment.click(id: Int) { requireView().findViewById<View>(id).performClick(); idle() }

    /**
     * Takes the intent the fragment started for a result and answers it with RESULT_OK, using a
     * copy of that intent with the given extras added, as the sign-in screen would.
     */
    private fun LoginFragment.huaweiResult(account: Intent.() -> Unit) {
        val host = shadowOf(requireActivity())
        val signIn = host.nextStartedActivityForResult.intent
        host.receiveResult(signIn, Activity.RESULT_OK, Intent(signIn).apply(account))
    }

    private fun loginFragmentShown() =
        tab.requireActivity().supportFragmentManager.fragments.any { it is LoginFragment }

    @Test
    fun huaweiLoginFromAGatedButtonLoadsTheUserAndLogoutGatesAgain() {
        // While logged out, the click is held back: the listener doesn't run, a toast is shown and
        // LoginFragment opens.
        tab.requireView().performClick(); idle()
        assertEquals(0, tab.opened)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        val login = tab.requireActivity().supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        // The agreement must be ticked before a sign-in button does anything, as the WeChat test
        // shows.
        login.click(R.id.iv_btn_agree)
        login.click(R.id.login_qq)
        // An openId, a displayName and an idToken make up an account the server accepts, and the
        // displayName becomes NickName.
        login.huaweiResult { putExtra("openId", "hw-1"); putExtra("displayName", "小华"); putExtra("idToken", "id-token") }
        until { !loginFragmentShown() }
        assertTrue(AdCampApiClientDataManager.isLogin())
        assertEquals("小华", AdCampApiClientDataManager.getUserBaseInfo()!!.NickName)
        var cash: Double? = null
        AdCampApiClientDataManager.getUserAccountInfo(tab) { cash = it?.UserBalance }
        assertEquals(0.0, cash!!, 0.0)
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        // Now that the user is logged in, the same click reaches the listener.
        tab.requireView().performClick(); idle()
        assertEquals(1, tab.opened)

        var loggedOut = false
        // logOut emits true once the logout is done, and until waits for that.
        AdCampApiClientDataManager.logOut().subscribe { loggedOut = it }
        until { loggedOut }
        assertFalse(AdCampApiClientDataManager.isLogin())
        Thread.sleep(300); idle()
        // Logged out again, the click is blocked once more and LoginFragment comes back.
        tab.requireView().performClick(); idle()
        assertEquals(1, tab.opened)
        assertTrue(loginFragmentShown())
    }

    @Test
    fun weChatLoginNeedsTheAgreementTickAndOpensTheTabItWasStartedFor() {
        val login = login()
        // Without the agreement tick, the WeChat button only shows a toast and nobody is signed
        // in.
        login.click(R.id.login_wechat)
        assertEquals("勾选下方已阅读并同意，才可以登录", ShadowToast.getTextOfLatestToast())
        assertFalse(AdCampApiClientDataManager.isLogin())

        // Either tv_the_agree, as here, or iv_btn_agree, as in the other tests, gives the
        // agreement.
        login.click(R.id.tv_the_agree)
        login.click(R.id.login_wechat)
        until { !loginFragmentShown() }
        assertTrue(AdCampApiClientDataManager.isLogin())
        assertTrue(AdCampApiClientDataManager.getUserBaseInfo()!!.NickName!!.startsWith("用户"))
        // Success switches once to the first page given to newInstanceWithPages.
        assertEquals(listOf("task_center"), radio)
    }

    @Test
    fun aFailedSignInOrARefusedLoginStaysLoggedOutAndGoesBack() {
        var login = login()
        login.click(R.id.iv_btn_agree)
        login.click(R.id.login_qq)
        // A result with no extras at all makes the sign-in fail; a toast is shown and
        // LoginFragment closes.
        login.huaweiResult { }
        until { !loginFragmentShown() }
        assertEquals("登录失败！请稍后再试！", ShadowToast.getTextOfLatestToast())

        // The agreement stays given; an account without an ID token is refused by the server.
        login = login()
        login.click(R.id.login_qq)
        login.huaweiResult { putExtra("openId", "hw-2") }
        until { !loginFragmentShown() }
        assertFalse(AdCampApiClientDataManager.isLogin())
        // Each failure switches to the second page given to newInstanceWithPages, so two failures
        // give home twice.
        assertEquals(listOf("home", "home"), radio)
    }

    @Test
    fun weChatSignInUsesTheWeChatAppIdOfTheServersSettings() {
        // Edits the settings JSON held by BackendStandIn.forApp in place; each getAppGlobalSetting
        // call then loads the edited value into the client.
        val appSetting = BackendStandIn.forApp.data.getAsJsonObject("Settings").getAsJsonObject("AppSetting")
        var agree = true
        // Signs in with WeChat under appId, returns the new user's Id, and then logs out locally
        // so that the next round starts logged out. The agreement is ticked only in the first
        // round, because it stays given.
        fun weChatUser(appId: String): Long {
            appSetting.addProperty("WeChatAppId", appId)
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
            login().apply { if (agree) click(R.id.tv_the_agree); agree = false }.click(R.id.login_wechat)
            until { !loginFragmentShown() }
            return AdCampApiClientDataManager.getUserBaseInfo()!!.Id.also { AdCampApiClientDataManager.clearByLogout() }
        }
        try {
            val first = weChatUser("wx-a")
            // A different app ID gives a different user, and going back to the first ID gives the
            // first user again.
            assertNotEquals(first, weChatUser("wx-b"))
            assertEquals(first, weChatUser("wx-a"))
        } finally {
            // Puts WECHAT_APP_ID back and reloads the settings even when an assertion above
            // failed, because the edited JSON outlives this test.
            appSetting.addProperty("WeChatAppId", "WECHAT_APP_ID")
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        }
    }
}
