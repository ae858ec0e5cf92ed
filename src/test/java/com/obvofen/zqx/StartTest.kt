/*
 * Drives the app's start in Robolectric against BackendStandIn.forApp (reached as standIn), whose
 * settings data, users and tokens the tests read and change. Each test launches LauncherActivity,
 * answers its privacy dialog, then opens the MainActivity it started and checks the tab titles,
 * the "save_canch" preferences and AdCampApiClientDataManager's state. The companion helpers are
 * also used by other tests. freshInstall runs before every test because the application object and
 * these singletons outlive a single test: it clears the preferences, the data manager's login and
 * AdEntryConfig.areaEnable.
 */
package com.obvofen.zqx

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import com.google.gson.JsonObject
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.allowClicks
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.appshare.freshPreferences
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.miroto.utillibrary.widget.MyListView
import com.obvofen.fastfunny.R
import com.obvofen.zqx.activity.LauncherActivity
import com.obvofen.zqx.activity.MainActivity
import com.obvofen.zqx.fragment.first.mine.MineFastFunnyFragment
import com.obvofen.zqx.fragment.first.taskcenter.TaskCenterFastFunnyFragment
import com.obvofen.zqx.fragment.infrastructure.HomeFragment
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The start: launcher, privacy dialog, settings and user from the stand-in, main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * A getter, so every access reads BackendStandIn.forApp again instead of keeping the value
         * of a first access.
         */
        val standIn get() = BackendStandIn.forApp

        /**
         * Runs the main looper's queued work and sleeps 20 ms per round until [done] holds or 10 s
         * of wall time pass, and the sleep lets work on other threads progress between rounds. On
         * timeout it returns silently, so callers assert the condition afterwards.
         */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Launches the app, answers the privacy dialog if it shows, and waits for the launcher to finish. */
        fun launch(agree: Boolean = true): LauncherActivity {
            allowClicks()
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            // The ?. calls skip the click when no dialog is showing; otherwise the agree or the
            // disagree row is clicked by its view id.
            ShadowDialog.getLatestDialog()?.findViewById<View>(if (agree) R.id.ll_agree else R.id.ll_disagree)?.performClick()
            // Forgets the answered dialog so a later launch's getLatestDialog can't return it
            // again.
            ShadowDialog.reset()
            // launch returns after 10 s even if the launcher never finishes, so callers check the
            // outcome themselves.
            idleUntil { launcher.isFinishing }
            return launcher
        }

        /** Opens the MainActivity the launcher started. */
        fun main(launcher: LauncherActivity): MainActivity {
            // nextStartedActivity takes the intent off the shadow's queue, so a second call sees
            // the next one or null; a launcher that started nothing makes the next line throw.
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            // Building from the launcher's own intent passes its extras on, and the idle
            // afterwards runs what setup posted to the main looper.
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }

        /**
         * Titles of the bottom bar's children in on-screen order; a child that is not a
         * BaseTabItem makes the cast throw.
         */
        fun tabs(main: MainActivity) = main.findViewById<PageNavigationView>(R.id.bottom_tab)
            .let { bar -> (0 until bar.childCount).map { (bar.getChildAt(it) as BaseTabItem).title } }

        /** Taps the main screen's tab titled [title]. */
        fun select(main: MainActivity, title: String) = main.findViewById<PageNavigationView>(R.id.bottom_tab)
            .let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) as BaseTabItem } }.first { it.title == title }.performClick()

        /** The view of the tab fragment [T] on the main screen, once it has one. */
        inline fun <reified T : BaseFragment> tabView(main: MainActivity) = main.supportFragmentManager.fragments
            .filterIsInstance<HomeFragment>().single().childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().singleOrNull()?.view
    }

    /** The app object lives on across tests (ActivityStackManager keeps the first one): a fresh install each time. */
    private val app get() = ActivityStackManager.getApplication()

    /**
     * commit() writes at once, so the next launch already reads empty preferences; the logout and
     * the unknown area reset the other state a launch reads.
     */
    @Before
    fun freshInstall() {
        // Evaluates standIn, and so BackendStandIn.forApp, before anything else in the test.
        standIn
        app.getSharedPreferences("save_canch", Context.MODE_PRIVATE).edit().clear().commit()
        AdCampApiClientDataManager.clearByLogout()
        AdEntryConfig.areaEnable = -1 // no area known yet: the task center tab waits for it
    }

    @Test
    fun agreeLoadsTheSettingsAndMainShowsTheServersMenu() {
        // The launched main screen shows the four menu titles standIn serves, in this order.
        assertEquals(listOf("视频赚", "资讯", "我的", "读小说"), tabs(main(launch())))

        // Finds the MenuSetting entry whose IdName is novel_to_earn in standIn's settings data;
        // first throws if it is absent.
        val novel = standIn.data.getAsJsonObject("Settings").getAsJsonArray("MenuSetting")
            .map { it as JsonObject }.first { it.get("IdName").asString == "novel_to_earn" }
        // Renaming it there changes only the fourth title of a second launch, which shows the
        // settings are fetched at every start.
        novel.addProperty("MenuName", "看小说")
        try {
            assertEquals(listOf("视频赚", "资讯", "我的", "看小说"), tabs(main(launch())))
        } finally {
            // Runs even when the assertion fails, so the new title does not stay in standIn's
            // data.
            novel.addProperty("MenuName", "读小说")
        }
    }

    @Test
    fun disagreeOrBackClosesWithNothingInitialised() {
        // Declining starts nothing and writes no key into "save_canch", which freshInstall left
        // empty.
        val launcher = launch(agree = false)

        assertNull(shadowOf(launcher).nextStartedActivity)
        assertEquals(setOf<String>(), app.getSharedPreferences("save_canch", Context.MODE_PRIVATE).all.keys)

        // back on the privacy dialog declines it too, instead of leaving a blank launcher
        val backed = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // getLatestDialog is not null here because the declined launch stored nothing and this
        // launcher asks again; cancel() is what the back key does on a cancelable dialog.
        ShadowDialog.getLatestDialog().cancel()
        idleUntil { backed.isFinishing }
        assertTrue(backed.isFinishing)
        assertNull(shadowOf(backed).nextStartedActivity)
    }

    @Test
    fun unreachableSettingsFallBackToTheEmbeddedOnes() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network reported, the settings request can't reach standIn, yet the
        // launcher must still start MainActivity.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val launcher = launch()

        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // The list lacks the novel_to_earn entry standIn serves, so these ids come from the
        // settings the app carries itself.
        assertEquals(listOf("huoshan", "task_center", "scratch_ticket", "mine"),
            AdCampApiClientDataManager.globalInitSetting.MenuSetting.map { it.IdName })
    }

    @Test
    fun aStoredTokenLoadsTheUserAndAnUnknownOneLogsOut() {
        // signIn registers a user on standIn and returns its token, which is stored before launch
        // as a previous session would have left it.
        val user = standIn.users.signIn("wechat:start", "Ann", "")
        AdCampApiClientDataManager.setAppAuthToken(user.token)
        main(launch())
        assertEquals("Ann", AdCampApiClientDataManager.getUserBaseInfo()!!.NickName)
        // MainActivity binds the owner view, so the area check reaches the stand-in.
        idleUntil { AdEntryConfig.areaEnable == 1 }
        assertEquals(1, AdEntryConfig.areaEnable)

        // A token standIn does not know: the launch must reset the token to "", drop the cached
        // user and report logged out.
        AdCampApiClientDataManager.setAppAuthToken("unknown")
        launch()
        assertEquals("", AdCampApiClientDataManager.getAppAuthToken())
        assertNull(AdCampApiClientDataManager.getUserBaseInfo())
        assertFalse(AdCampApiClientDataManager.isLogin())
    }

    @Test
    fun aGatedTabOpensLoginThenItselfAndLogoutGatesItAgain() {
        // Loads the settings and marks the area known without the launcher, so MainActivity can be
        // built at once and the task center tab does not wait for the area check.
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdEntryConfig.areaEnable = 1
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Wraps the companion select so the main looper runs after each tap.
        fun select(title: String) = select(main, title).also { shadowOf(Looper.getMainLooper()).idle() }
        fun logins() = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>()
        // The "id" argument of every tab root in HomeFragment that is not hidden, i.e. the visible
        // tab; requireArguments throws for a root without arguments.
        fun open() = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .childFragmentManager.fragments.filter { !it.isHidden }.map { it.requireArguments().getString("id") }
        // The title comes from the loaded settings instead of being written out, and !! needs the
        // entry to have a MenuName.
        val taskCenter = AdCampApiClientDataManager.globalInitSetting.MenuSetting.first { it.IdName == "task_center" }.MenuName!!

        select(taskCenter)
        // Logged out, tapping the task center keeps the first tab visible and adds a
        // LoginFragment.
        assertEquals(listOf("huoshan"), open())
        val login = logins().single()
        // Taps the agreement button and then the sign-in button, running the looper after each.
        for (id in listOf(com.miroto.appshare.R.id.iv_btn_agree, com.miroto.appshare.R.id.login_qq)) {
            login.requireView().findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle()
        }
        // The sign-in tap started an activity for a result; the test answers it with RESULT_OK and
        // a copy of the request carrying openId, displayName and idToken.
        val signIn = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, Intent(signIn)
            .putExtra("openId", "hw-tab").putExtra("displayName", "Tab").putExtra("idToken", "t"))
        // Signing in removes the LoginFragment and switches to the tab that was tapped.
        idleUntil { logins().isEmpty() && open() == listOf("task_center") }
        assertEquals(listOf("task_center"), open())
        // the task center, empty behind the gate, loads the missions once signed in
        fun missions() = tabView<TaskCenterFastFunnyFragment>(main)?.findViewById<MyListView>(R.id.lv_more_task)?.adapter?.count ?: 0
        // missions() is 0 while the view, its list or its adapter is missing, so the wait also
        // covers the tab still being built.
        idleUntil { missions() > 0 }
        assertTrue(missions() > 0)

        // After logOut the test posts the change_radio and logout events itself; the main screen
        // answers by going back to the first tab.
        AdCampApiClientDataManager.logOut().blockingFirst()
        LiveEventBus.get().with("change_radio", String::class.java).post("default")
        LiveEventBus.get().with("logout", Boolean::class.java).post(true)
        idleUntil { open() == listOf("huoshan") }
        assertEquals(listOf("huoshan"), open())
        // The tab is gated again: the tap brings a LoginFragment back.
        select(taskCenter)
        assertTrue(logins().isNotEmpty())
    }

    @Test
    fun switchingTabsAndOpeningAScreenRecordThePagesResumeAndPause() {
        val main = main(launch())
        // First word of each MobclickAgent log line, keeping only resume and pause.
        fun pages() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg.substringBefore(' ') }.filter { it == "resume" || it == "pause" }
        // seen starts after the launch's own entries; recorded() returns only what each later step
        // logged and moves seen past it.
        var seen = pages().size
        fun recorded() = pages().drop(seen).also { seen += it.size }
        // select throws NoSuchElementException if no tab has this title.
        select(main, "我的")
        shadowOf(Looper.getMainLooper()).idle()
        // the new tab's root and page show, the old tab's hide
        assertEquals(listOf("resume", "resume", "pause", "pause"), recorded())
        tabView<MineFastFunnyFragment>(main)!!.findViewById<View>(R.id.iv_setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the main screen's pages (home, the tab's root, the tab) hide under the settings
        assertEquals(listOf("pause", "pause", "pause", "resume"), recorded())
        WelcomePacketManager.loginCallerWelcomeRedPackageOn = false // the Mine tab armed it, as MineScreensTest leaves it
    }

    @Test
    fun aCrashIsReportedThenHandedToTheEarlierHandlerWithNoFileOutsideDebug() {
        // An Error subclass thrown by the handler installed below, to end the call the way the
        // system's handler ends the process; catching only this type lets any other failure
        // through.
        class Ended : Error()
        val earlier = Thread.getDefaultUncaughtExceptionHandler()
        val handed = ArrayList<Throwable>()
        // The system's handler ends the process and never returns.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed += e; throw Ended() }
        try {
            launch()
            val crash = IllegalStateException("boom")
            try {
                // After launch the default handler is the app's; calling it directly on this
                // thread acts as an uncaught crash.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            } catch (e: Ended) {
            }
            // The very same exception object reached the earlier handler, exactly once.
            assertEquals(listOf<Throwable>(crash), handed)
            // The crash was logged at error level under MobclickAgent with that exact throwable.
            assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.type == Log.ERROR && it.throwable === crash })
            // No crash file is written under the app's external files directory in this build.
            assertFalse(File(app.getExternalFilesDir(null), "log/uncaught_exception.txt").exists())
        } finally {
            // The default handler is process-wide, so it is put back even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(earlier)
        }
    }

    @Test
    fun theDeviceNoIsTheImeisWithPhoneStateElseTheOaid() {
        freshPreferences(DeviceIdHelper)
        val prefs = app.getSharedPreferences("save_canch", Context.MODE_PRIVATE)
        launch()
        // Waits until both keys hold a value, for at most 10 s.
        idleUntil { prefs.getString("device_no", "")!!.isNotEmpty() && prefs.getString("my_oaid", "")!!.isNotEmpty() }
        val oaid = prefs.getString("my_oaid", "")!!
        assertTrue(oaid.isNotEmpty())
        // Without READ_PHONE_STATE granted, device_no is the OAID.
        assertEquals(oaid, prefs.getString("device_no", ""))

        // Clears the first run's keys so the second run derives device_no afresh.
        freshInstall()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // IMEIs in slots 0 and 1; device_no joins them in slot order with "|", and the OAID is
        // still stored.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setImei(0, "860000000000011"); setImei(1, "860000000000029") }
        launch()
        idleUntil { prefs.getString("my_oaid", "")!!.isNotEmpty() }
        assertTrue(prefs.getString("my_oaid", "")!!.isNotEmpty())
        assertEquals("860000000000011|860000000000029", prefs.getString("device_no", ""))
    }
}
