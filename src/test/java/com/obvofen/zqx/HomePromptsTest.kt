/*
 * Drives the home screen through StartTest's launcher against the standIn backend and checks what
 * it prompts. It covers the welcome packet, the comment prompt and its delayed market prize, the
 * exit dialog on back, the tutorial page's timed prize, the control page's one-video-at-a-time
 * bridge, the stimulate dialogs' limits and APK downloads started from a web page. Every test
 * begins at freshInstall, which wipes the prompt objects' stored state and the save_canch
 * preferences and logs out. Each test then signs in its own user through newUser and reads that
 * user's balance straight from the standIn. Flags the prompts read are written into prefs before
 * home() so that the chained dialog is the one under test.
 */
package com.obvofen.zqx

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.melnerex.apiclient.stub.User
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.CommentDialog
import com.miroto.appshare.dialog.CommentPromptController
import com.miroto.appshare.dialog.StimulateDialogs
import com.miroto.appshare.dialog.WelcomePacketDialog
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.first.TbsControlWebViewFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.freshFileProvider
import com.miroto.appshare.freshPreferences
import com.miroto.appshare.hostFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.reward.JsBridge
import com.miroto.appshare.signInNewUser
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.MarketUtils
import com.miroto.sdk.reward.AdManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File
import java.net.URL

/** What the home screen shows at start and on back, the in-app web page and its tutorial prize, and the stimulate dialogs' limits. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    /**
     * A getter rather than a stored value, so every access reads StartTest's current standIn
     * instead of one captured when the test instance was built.
     */
    private val standIn get() = StartTest.standIn
    private val app get() = ActivityStackManager.getApplication()
    /**
     * The preferences file the prompts keep their counters and timestamps in; tests seed
     * CLICK_WELCOME_PACKET, comment_dialog_show_time and optional_stimulate_time here and read
     * them back.
     */
    private val prefs get() = app.getSharedPreferences("save_canch", Context.MODE_PRIVATE)
    
    @Before
    fun freshInstall() {
        // Evaluated only to touch StartTest.standIn before any reset or client call; the value is
        // discarded.
        standIn
        // Order matters: prompt objects are reset first, then the file is cleared with commit,
        // which writes synchronously so the clear is on disk before home() reads it, and the
        // logout comes last so no user is signed in.
        freshPreferences(StimulateDialogs, CommentPromptController, CommentDialog, WelcomePacketDialog, WelcomePacketManager, AdEntryConfig)
        prefs.edit().clear().commit()
        AdCampApiClientDataManager.clearByLogout()
    }

    /**
     * Signs in under key, then looks the user up in the standIn by the token the sign-in stored,
     * so a test can add gold or read cash on the server side; the !! fails at once if the token
     * maps to no user.
     */
    private fun newUser(key: String): User {
        signInNewUser(key)
        return standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!
    }

    /** Starts the app to its main screen and waits for the first dialog HomeFragment chains. */
    private fun home() = StartTest.main(StartTest.launch()).also { idleUntil { ShadowDialog.getLatestDialog() != null } }

    /**
     * True only while the latest dialog is still showing and holds a view with id; no dialog, or a
     * dismissed one, gives false.
     */
    private fun shown(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null

    @Test
    fun aNewUserGetsTheWelcomePacketOnceIntoTheBalance() {
        val me = newUser("welcome")
        val main = home()
        // Claiming pays 0.3 into the server-side cash, shows the arrival toast and opens the
        // withdraw screen, all checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fl_btn_click_to_receive)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(0.3, me.cash, 1e-9)
        assertEquals("0.3元已到账！请立即提现吧~", ShadowToast.getTextOfLatestToast())
        assertTrue(main.supportFragmentManager.fragments.any { it is Withdraw2Fragment })

        // A second launch must not offer the packet again; the dialog that comes instead carries
        // the watch-video button.
        home()
        assertFalse(shown(R.id.fl_btn_click_to_receive))
        assertTrue(shown(R.id.ib_watch_video_get))
    }

    /** Runs [block] with the market-comment prompt enabled in the stand-in's settings. */
    private fun withCommentEnabled(block: () -> Unit) {
        // Edits the live settings JSON the standIn serves; the finally switches the flag off and
        // refetches the global setting so the app's cached copy matches again for later tests.
        val setting = standIn.data.getAsJsonObject("Settings").getAsJsonObject("EntryControlItemSetting")
        setting.addProperty("AppMarketCommentEnable", true)
        try {
            block()
        } finally {
            setting.addProperty("AppMarketCommentEnable", false)
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        }
    }

    @Test
    fun theCommentPromptAsksAUserWhoEarnedUntilItWasShownMoreThanThreeTimes() = withCommentEnabled {
        val me = newUser("comment")
        // Marks the welcome packet as already clicked so it does not take the first dialog slot.
        prefs.edit().putLong("CLICK_WELCOME_PACKET", 1).commit()
        home()
        assertFalse(shown(R.id.iv_go_to_comment)) // nothing earned yet

        me.addGold(10, "签到")
        // With the counter at 3 this launch still shows the prompt and raises the counter to 4;
        // the launch after that, at 4, no longer shows it.
        prefs.edit().putLong("comment_dialog_show_time", 3).commit()
        home()
        assertTrue(shown(R.id.iv_go_to_comment))
        assertEquals(4L, prefs.getLong("comment_dialog_show_time", 0))
        home()
        assertFalse(shown(R.id.iv_go_to_comment))
    }

    @Test
    fun goingToCommentOpensTheMarketAndPaysThePrizeThirtySecondsLater() = withCommentEnabled {
        val me = newUser("rate")
        me.addGold(10, "签到")
        prefs.edit().putLong("CLICK_WELCOME_PACKET", 1).commit()
        // An activity is registered for the market intent so the click resolves and starts it
        // instead of finding no handler.
        val market = MarketUtils.getIntent(app, app.packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market"; name = "market.Details" }
        })
        val main = home()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_go_to_comment).performClick()
        assertEquals(market.data, shadowOf(main).nextStartedActivity.data)
        // The main looper runs 29 of the 30 seconds; the real-time sleep gives any claim already
        // sent time to reach the standIn, so a prize paid too early would make the zero check
        // fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        Thread.sleep(500) // time for a claim to arrive, had one been sent
        assertEquals(0.0, me.cash, 0.0)
        // The last second releases the delayed claim, and the balance then settles at 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { me.cash > 0 }
        assertEquals(0.5, me.cash, 1e-9)
    }

    @Test
    fun backOnTheHomeScreenAsksBeforeExit() {
        newUser("back")
        prefs.edit().putLong("CLICK_WELCOME_PACKET", 1).commit()
        val main = home()
        // Forgets the dialogs home() showed so shown() can only find the one the back press opens.
        ShadowDialog.reset()
        main.onBackPressed()
        assertTrue(shown(R.id.ib_exit))

        // A stimulate reward stamped just now falls inside the wait the last-but-one test checks,
        // so no stimulate dialog comes in; the first press still leaves the activity open and the
        // second one finishes it.
        prefs.edit().putLong("optional_stimulate_time", System.currentTimeMillis()).commit()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theTutorialPageLoadsAndPaysOnlyAfterAMinuteAndOnce() {
        val me = newUser("tutorial")
        // The tutorial's name and URL come from the static pages the client already loaded; open()
        // hosts a new fragment each time, so every visit has its own open time.
        val page = AdCampApiClientDataManager.getStaticPage(StaticPageKey.Tutorial.value)!!
        fun open() = TbsWebViewFragment.newInstanceWithPageKey(page.PageName, page.DataUrl, StaticPageKey.Tutorial).also { hostFragment(it) }

        val early = open()
        assertEquals(page.DataUrl, shadowOf(early.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Leaving at once is refused with a toast and pays nothing.
        early.onBackPressedSupport()
        assertEquals("请耐心看完攻略！", ShadowToast.getTextOfLatestToast())
        // Two visits both past the minute, yet the balance ends at 0.1, so the prize is paid once.
        repeat(2) {
            val late = open()
            // openedAtMillis is moved back 60,001 ms by reflection, just past the minute, instead
            // of waiting in real time.
            TbsWebViewFragment::class.java.getDeclaredField("openedAtMillis").apply { isAccessible = true }
                .setLong(late, System.currentTimeMillis() - 60_001)
            late.onBackPressedSupport()
            idleUntil { me.cash > 0 }
        }
        assertEquals(0.1, me.cash, 1e-9)
    }

    @Test
    fun thePagesWatchVideoPlaysOneRewardedVideoAtATime() {
        newUser("jnsdk")
        // The control page is hosted in a bare fragment activity whose AppCompat theme is set
        // before setup, and AdManager is initialized on it so watchVideo has ads to load.
        val page = TbsControlWebViewFragment()
        Robolectric.buildActivity(BaseFragmentAttachActivity::class.java).apply {
            get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get().apply { AdManager.init(this) {} }.loadRootFragment(R.id.fl_container, page)
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals("file:///android_asset/controller/index.html", web.lastLoadedUrl)
        // The object the page reaches as window.jnsdk; calling it here plays the part of the
        // page's script.
        val jnsdk = web.getJavascriptInterface("jnsdk") as JsBridge

        ShadowDialog.reset()
        jnsdk.watchVideo()
        jnsdk.watchVideo()
        assertEquals(1, ShadowDialog.getShownDialogs().size) // one video loads, the second call is ignored
        idleUntil { !jnsdk.watching.get() } // played to its reward
        assertFalse(jnsdk.watching.get())
        // Once watching is cleared a new call loads a second video, raising the shown-dialog count
        // to 2.
        jnsdk.watchVideo()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun stimulateDialogsWaitFiveMinutesAfterARewardAndStopAfterFiveADay() {
        signInNewUser("stimulate")
        // The launcher's activity is only needed for that setup; the dialog is shown on a separate
        // bare activity.
        StartTest.launch() // the launcher sets up the library's stored-value parser the day counter reads
        val activity = Robolectric.buildActivity(BaseFragmentAttachActivity::class.java).apply {
            get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        // Stamps the last reward minutesSinceReward minutes ago and today's shown count, then
        // reports whether the welcome stimulate dialog was shown.
        fun shows(minutesSinceReward: Long, today: Long): Boolean {
            prefs.edit().putLong("optional_stimulate_time", System.currentTimeMillis() - minutesSinceReward * 60_000).commit()
            AppUtils.setTodayCount("optional_stimulate_count", today)
            return StimulateDialogs.showWelcomeDialog(activity)
        }
        // Traced: 4 minutes after a reward gives false whatever the count; at 6 minutes a count of
        // 5 still shows and a count of 6 does not.
        assertFalse(shows(4, 0))
        assertTrue(shows(6, 5))
        assertFalse(shows(6, 6))
    }

    @Test
    fun anApkLinkOnAWebPageIsSavedAndHandedToTheInstaller() {
        freshFileProvider()
        newUser("apk")
        val apk = standIn.baseUrl + "/v/game.apk"
        val page = TbsWebViewFragment.newInstance("游戏", standIn.baseUrl + "/v/game.png")
        val host = hostFragment(page)

        // Plays the web view's download callback with the APK MIME type, as the page would on
        // tapping the link.
        shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).downloadListener
            .onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0)
        assertEquals("正在下载，请耐心等待", ShadowToast.getTextOfLatestToast())
        var install: Intent? = null
        // Polls until the host starts the installer, keeping that intent; this also waits out the
        // download.
        idleUntil { shadowOf(host).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.obvofen.fastfunny.fileProvider", install!!.data!!.authority)
        // The content URI's path maps external_files onto getExternalFilesDir(null), so stripping
        // that prefix finds the saved file, whose bytes must equal what the URL serves.
        val saved = File(host.getExternalFilesDir(null), install!!.data!!.path!!.substringAfter("/external_files/"))
        assertTrue(URL(apk).readBytes().contentEquals(saved.readBytes()))
    }
}
