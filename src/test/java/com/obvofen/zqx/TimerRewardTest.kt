/*
 * Checks the floating timer on the main screen's tabs against standIn: openTab signs a user in and
 * builds MainActivity directly, then pass advances both the main looper's clock and real time so
 * the timer's rounds complete and claim gold on standIn. ArticleRewards.singleTimes and perDay set
 * a round's length and the number of rewards a day; tests change them and the @After puts back 30
 * and 20. Results are read from user.gold, the toasts shown and the notice text on the top
 * activity.
 */
package com.obvofen.zqx

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.melnerex.apiclient.stub.ArticleRewards
import com.melnerex.apiclient.stub.User
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.WithdrawChecker
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.freshPreferences
import com.miroto.appshare.idleUntil
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.sdk.reward.AdManager
import com.obvofen.zqx.activity.MainActivity
import com.obvofen.zqx.fragment.infrastructure.HomeFragment
import com.obvofen.zqx.fragment.second.hs.ReadNovelToEarnFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The huoshan tab's floating timer: watch time while the tab is visible claims rewards from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimerRewardTest {
    private val standIn = StartTest.standIn

    /** Lets [seconds] pass on the main looper's clock and on the timer's background one. */
    private fun pass(seconds: Int) = repeat(seconds * 100) {
        // Each of the seconds*100 steps moves the looper's clock 10 ms and sleeps 10 ms of real
        // time; pass(4) is 400 steps, 4 s on the looper and at least 4 s for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /**
     * Null when the top activity has no such view; !! throws if no activity is on top.
     */
    private fun notice() = ActivityStackManager.getTopActivity()!!.findViewById<TextView?>(R.id.tv_notice_content)?.text?.toString()

    /** Lets time pass until [done], for at most [seconds]. */
    private fun passUntil(seconds: Int = 20, done: () -> Boolean) {
        // Checks once per second and stops passing time as soon as [done] holds; after [seconds]
        // seconds the assertion fails.
        repeat(seconds) { if (!done()) pass(1) }
        assertTrue(done())
    }

    /** Signs [openId] in with the settings loaded, as the launcher leaves them (after [before]), and opens the main screen on the tab [title] (news is the default). */
    private fun openTab(openId: String, title: String = "视频赚", before: () -> Unit = {}): Pair<User, MainActivity> {
        // freshInstall is a member of StartTest, hence the new instance; [before] then runs on the
        // cleared preferences, so what it stores survives.
        StartTest().freshInstall()
        before()
        // Set again after [before], so the area is unknown whatever it did.
        AdEntryConfig.areaEnable = -1
        // Lets ActivityStackManager follow the activities built below, which notice() reads
        // through getTopActivity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        FloatWindowManager.init(ActivityStackManager.getApplication())
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        // Signs openId in and waits for the answer; the stored token then finds the user on
        // standIn, and !! throws if none matches.
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(openId, "at").blockingFirst()
        val user = standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Must match a tab title from the loaded settings.
        StartTest.select(main, title)
        return user to main
    }

    @Before
    fun shortRounds() {
        // One-second rounds, so a reward arrives within a few seconds.
        ArticleRewards.singleTimes = 1
    }

    @After
    fun defaults() {
        // These fields outlive the test, so both are put back whatever the test changed.
        ArticleRewards.singleTimes = 30
        ArticleRewards.perDay = 20
    }

    @Test
    fun watchTimeOnTheVisibleTabClaimsARewardThatRaisesTheGold() {
        val (user, _) = openTab("timer")
        pass(4)
        // With 1-s rounds, 4 s of watching pays at least once.
        assertTrue(user.gold >= 1)
        assertEquals("视频奖励1金币已到帐", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun movingToTheNextVideoKeepsTheServersRoundGoingUntilItPays() {
        ArticleRewards.singleTimes = 30 // the stand-in's own round, past five 6-s idle marks
        val (_, main) = openTab("swipe")
        // The current video's view: the container fragment inside the visible tab root, or null
        // before it has one.
        val video = { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager.fragments
            .single { !it.isHidden }.childFragmentManager.findFragmentById(R.id.container)?.view }
        // showedToast checks every toast shown, so a later toast can't hide the reward.
        val paid = { ShadowToast.showedToast("视频奖励30金币已到帐") }
        // each move to the next video carries the timer on past the 6-s idle mark it stopped at
        repeat(50) { if (!paid()) { video()?.performClick(); pass(1) } }
        assertTrue(paid())
    }

    @Test
    fun theDailyLimitStopsRewardsAndShowsItsNotice() {
        // One reward a day: the first round pays 1 gold and the next reaches the limit.
        ArticleRewards.perDay = 1
        val (user, _) = openTab("limit")
        pass(6)
        // Exactly 1 after 6 s shows the later rounds paid nothing.
        assertEquals(1, user.gold)
        assertEquals("今日视频奖励已达上限，去玩玩其他的吧", notice())
    }

    @Test
    fun leavingTheTabStopsTheTimer() {
        val (user, main) = openTab("leave")
        pass(3)
        // Taps the second tab, hiding the timer's tab.
        main.findViewById<ViewGroup>(R.id.bottom_tab).getChildAt(1).performClick()
        pass(1) // a claim already sent may still land
        // The gold read after the settling second is the baseline that five more seconds away must
        // not change.
        val gold = user.gold
        assertTrue(gold >= 1)
        pass(5)
        assertEquals(gold, user.gold)
    }

    @Test
    fun loggedOutTheTimerShowsTheLogInPromptInsteadOfClaiming() {
        val (user, _) = openTab("logout")
        pass(2)
        // Logs out mid-round; the gold read right after is the baseline.
        AdCampApiClientDataManager.logOut().blockingFirst()
        val gold = user.gold
        pass(3)
        assertEquals(gold, user.gold)
        assertEquals("登录后刷视频有钱拿哦", notice())
    }

    @Test
    fun readingTimeOnTheNewsTabClaimsANewsReward() {
        // A news tab with SortIndex 5, added to standIn's menu before openTab loads the settings.
        val news = JsonObject().apply { addProperty("IdName", "huoshan_news"); addProperty("MenuName", "看新闻"); addProperty("SortIndex", 5) }
        val menu = standIn.data.getAsJsonObject("Settings").getAsJsonArray("MenuSetting").apply { add(news) }
        try {
            // The news timer runs only for a user the app has seen withdraw (WithdrawChecker's stored time).
            val (user, _) = openTab("news", "看新闻") {
                freshPreferences(WithdrawChecker)
                // Stored after freshInstall cleared the preferences, so the app finds a withdraw
                // time when it starts.
                ActivityStackManager.getApplication().getSharedPreferences("save_canch", 0).edit().putLong("is_withdraw", 1L).commit()
            }
            passUntil { ShadowToast.getTextOfLatestToast() == "新闻奖励1金币已到帐" }
            assertTrue(user.gold >= 1)
        } finally {
            // Takes the entry out of standIn's menu and reloads the settings so the app's copy
            // drops the news tab.
            menu.remove(news)
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        }
    }

    @Test
    fun theNovelTabEmbedsTheNovelSdksPage() {
        val (_, main) = openTab("novel", "读小说")
        fun tab() = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .childFragmentManager.fragments.single { !it.isHidden }.childFragmentManager
        // The container fills later, so time passes until it holds a fragment.
        passUntil { tab().findFragmentById(R.id.container) != null }
        assertTrue(tab().fragments.any { it is ReadNovelToEarnFragment })
        // Compares the exact class: the container holds a plain Fragment, not a subclass, while
        // ReadNovelToEarnFragment sits among the tab root's fragments.
        assertEquals(Fragment::class.java, tab().findFragmentById(R.id.container)!!.javaClass)
    }

    @Test
    fun theShakeRoundOffersTheDoubleDialogAndTheVideoDoublesItsReward() {
        ArticleRewards.perDay = 4 // no more rounds after the shake round's
        val (user, main) = openTab("double")
        // Set after openTab, which leaves it at -1.
        AdEntryConfig.areaEnable = 1
        AdManager.init(RuntimeEnvironment.getApplication()) {}
        // Every TimerRewardTimesControl-th (3rd) round after the first ones shakes and waits for a tap.
        val tips = { main.findViewById<View?>(R.id.timer_click_to_get_tips) }
        passUntil { tips()?.visibility == View.VISIBLE }
        val gold = user.gold
        (tips()!!.parent as View).performClick()
        // Waits for the dialog the tap opens; by then the tapped round has paid.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View?>(R.id.tv_timer_reward_quit) != null }
        // If the tapped round paid 5, reward is 5 and the quit tap must bring the total to gold +
        // 10: the video pays the same amount again.
        val reward = user.gold - gold
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_timer_reward_quit).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "奖励已到账" }
        assertTrue(reward > 0)
        assertEquals(gold + 2 * reward, user.gold)
    }
}
