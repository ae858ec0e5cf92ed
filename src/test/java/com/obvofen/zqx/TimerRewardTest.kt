package com.obvofen.zqx

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.melnerex.apiclient.stub.ArticleRewards
import com.melnerex.apiclient.stub.User
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.obvofen.zqx.activity.MainActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The huoshan tab's floating timer: watch time while the tab is visible claims rewards from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimerRewardTest {
    private val standIn = StartTest.standIn

    /** Lets [seconds] pass on the main looper's clock and on the timer's background one. */
    private fun pass(seconds: Int) = repeat(seconds * 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private fun notice() = ActivityStackManager.getTopActivity()!!.findViewById<TextView?>(R.id.tv_notice_content)?.text?.toString()

    /** Signs [openId] in with the settings loaded, as the launcher leaves them, and opens the main screen on its first tab (news is the default). */
    private fun openHuoshan(openId: String): Pair<User, MainActivity> {
        StartTest().freshInstall()
        AdEntryConfig.areaEnable = -1
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        FloatWindowManager.init(ActivityStackManager.getApplication())
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(openId, "at").blockingFirst()
        val user = standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottom_tab).getChildAt(0).performClick()
        return user to main
    }

    @Before
    fun shortRounds() {
        ArticleRewards.singleTimes = 1
    }

    @After
    fun defaults() {
        ArticleRewards.singleTimes = 30
        ArticleRewards.perDay = 20
    }

    @Test
    fun watchTimeOnTheVisibleTabClaimsARewardThatRaisesTheGold() {
        val (user, _) = openHuoshan("timer")
        pass(4)
        assertTrue(user.gold >= 1)
        assertEquals("视频奖励1金币已到帐", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDailyLimitStopsRewardsAndShowsItsNotice() {
        ArticleRewards.perDay = 1
        val (user, _) = openHuoshan("limit")
        pass(6)
        assertEquals(1, user.gold)
        assertEquals("今日视频奖励已达上限，去玩玩其他的吧", notice())
    }

    @Test
    fun leavingTheTabStopsTheTimer() {
        val (user, main) = openHuoshan("leave")
        pass(3)
        main.findViewById<ViewGroup>(R.id.bottom_tab).getChildAt(1).performClick()
        pass(1) // a claim already sent may still land
        val gold = user.gold
        assertTrue(gold >= 1)
        pass(5)
        assertEquals(gold, user.gold)
    }

    @Test
    fun loggedOutTheTimerShowsTheLogInPromptInsteadOfClaiming() {
        val (user, _) = openHuoshan("logout")
        pass(2)
        AdCampApiClientDataManager.logOut().blockingFirst()
        val gold = user.gold
        pass(3)
        assertEquals(gold, user.gold)
        assertEquals("登录后刷视频有钱拿哦", notice())
    }
}
