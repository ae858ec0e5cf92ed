/*
 * Drives the task center's sign-in, watch-again, invitation, share and calendar-reminder flows
 * under Robolectric against BackendStandIn.forApp, and checks balances through AccountApi. Each
 * test starts in signIn(), which logs in a new user and opens Host, whose only fragment, Page, is
 * the BaseFragment that every dialog and screen is launched from. Tests tap views and wait with
 * idleUntil while calls answer on other threads. They read the latest showing dialog and toast
 * through Robolectric's shadows. In the reminder test, CalendarProvider is registered under the
 * calendar authority so the app's event and reminder inserts can be inspected.
 */
package com.miroto.appshare

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.xpopup.core.ConfirmPopupView
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.adapter.WatchVideoAdapter
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.dialog.WatchVideoSignIn
import com.miroto.appshare.fragment.TaskDailyWatchVideoRuleFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.util.MixUtil
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.reward.AdManager
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.MyListView
import com.obvofen.zqx.dailytask.DailyTaskFastFunnyAdapter
import com.obvofen.zqx.dailytask.FastFunnyTaskAdapter
import com.obvofen.zqx.fragment.first.taskcenter.TaskCenterFastFunnyFragment
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Watch-video sign-in, "watch again", the invitation code and its share, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTest {
    /**
     * standIn evaluates BackendStandIn.forApp on every read. users lives in the companion so it
     * keeps counting across the separate instance JUnit makes for each test, and each sign-in
     * takes the next openId: task-0, task-1 and so on.
     */
    companion object {
        val standIn get() = BackendStandIn.forApp
        var users = 0
    }

    /** A screen the dialogs are opened from, as the task center and Mine open them. */
    class Host : BaseFragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the views and dialogs built on this
            // activity find AppCompat attributes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            // The container is built in code and given R.id.fl_container, the id loadRootFragment
            // on the next line looks for.
            setContentView(FrameLayout(this).apply { id = R.id.fl_container })
            loadRootFragment(R.id.fl_container, Page())
        }
    }

    /**
     * Shows only an empty FrameLayout; it exists as a started BaseFragment for dialogs and
     * startAnotherTopFragment to be called on.
     */
    class Page : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /** The device's calendar: keeps the rows inserted into each table. */
    class CalendarProvider : ContentProvider() {
        /**
         * Rows are kept per table name, the first path segment of the uri, such as events or
         * reminders.
         */
        val rows = HashMap<String, MutableList<ContentValues>>()
        override fun onCreate() = true
        /**
         * Appends a copy of the values and returns the uri with the table's row count as id, so
         * the first event is 1 and the second 2. clearQuery drops any query parameters the caller
         * put on the uri.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val table = rows.getOrPut(uri.pathSegments[0]) { ArrayList() }.apply { add(ContentValues(values)) }
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size.toLong())
        }
        /**
         * Returns one _id column holding 1 to n for the table, the same ids insert handed out. A
         * table never inserted into yields an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("_id")).apply { rows[uri.pathSegments[0]]?.indices?.forEach { addRow(arrayOf(it + 1L)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Update and delete change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var page: BaseFragment

    @Before
    fun signIn() {
        // Evaluated only to touch BackendStandIn.forApp before any call goes out; the value is
        // dropped.
        standIn
        signInNewUser("task-${users++}")
        AdManager.init(RuntimeEnvironment.getApplication()) {}
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The root fragment's commit runs on the main looper, so fragments[0] is read only once it
        // is there.
        idleUntil { host.supportFragmentManager.fragments.isNotEmpty() }
        page = host.supportFragmentManager.fragments[0] as BaseFragment
    }

    // a loading dialog's image load still running when a test ends would call back into the next one
    @After
    fun letImageLoadsEnd() = repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Null once the latest dialog is dismissed, so a wait on dialog() can't pass on one already
     * closed. Earlier dialogs are never looked at.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Compares against the whole text of the most recent toast only.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * A blocking Retrofit call on the test thread; it throws if the body or BusParam is null.
     */
    private fun gold() = AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!.UserGoldCoinBalance

    /** Opens the sign-in dialog and returns its video button's label once the day's info is in. */
    private fun openSignIn(): Dialog {
        // Clearing Robolectric's latest-dialog record keeps dialog() from returning the previous
        // sign-in dialog while the new one is still loading.
        ShadowDialog.reset()
        WatchVideoSignIn.showSignInDialog(page)
        // tv_watch_video stays empty until the day's sign-in info has arrived.
        idleUntil { dialog()?.findViewById<TextView>(R.id.tv_watch_video)?.text?.isNotEmpty() == true }
        return dialog()!!
    }

    private fun Dialog.label() = findViewById<TextView>(R.id.tv_watch_video).text.toString()

    /** Taps the video button, then OK on the tips shown before the video. */
    private fun watchVideo(signIn: Dialog) {
        // The video button first opens a tips dialog, and its tv_ok starts the video flow.
        signIn.findViewById<View>(R.id.ll_watch_video).performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.tv_ok) != null }
        dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
    }

    @Test
    fun taskCenterTabListsTheMissionsAndSigningInUpdatesIt() {
        val tab = TaskCenterFastFunnyFragment()
        page.startAnotherTopFragment(tab)
        // The daily list is ready once its adapter holds three rows; item 1 is then checked by
        // name.
        idleUntil { tab.view?.findViewById<MyListView>(R.id.lv_daily_task)?.adapter?.count == 3 }
        val daily = tab.requireView().findViewById<MyListView>(R.id.lv_daily_task).adapter
        assertEquals("分享邀请链接", (daily.getItem(1) as DailyTaskFastFunnyAdapter.ListViewItem).name)
        val button = tab.requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
        // The button starts with the sign-in label. After OK on the tips, it turns to the
        // watch-again label that the sign-in dialog also shows once the day is signed.
        idleUntil { button.text == "立即签到" }
        button.performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.tv_ok) != null }
        dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { button.text == "再看一次" }
        // The new user's balance reads 110 after the day's sign-in, the same figure the sign-in
        // dialog test expects.
        assertEquals(110, gold())
    }

    @Test
    fun theTutorialAndProfileTasksOpenTheTutorialToBePaidAndTheProfileEditor() {
        val tab = TaskCenterFastFunnyFragment()
        page.startAnotherTopFragment(tab)
        // This parses as (count ?: 0) > 0, because elvis binds tighter than >, so a view or
        // adapter not yet there counts as zero.
        idleUntil { tab.view?.findViewById<MyListView>(R.id.lv_more_task)?.adapter?.count ?: 0 > 0 }
        val tasks = tab.requireView().findViewById<MyListView>(R.id.lv_more_task)
        // Finds the row whose item name matches and clicks it with no view. first throws if no row
        // has that name.
        fun tap(name: String) = (0 until tasks.count).first { (tasks.adapter.getItem(it) as FastFunnyTaskAdapter.ListViewItem).name == name }
            .let { tasks.performItemClick(null, it, it.toLong()) }
        // Screens started from the tab land in page's parent manager, so the last fragment there
        // is the newest.
        fun opened() = page.parentFragmentManager.fragments.lastOrNull()

        tap("浏览赚钱攻略")
        idleUntil { opened() is TbsWebViewFragment }
        // The tutorial opens as a TbsWebViewFragment carrying StaticPageKey.Tutorial under
        // static_page_key.
        assertEquals(StaticPageKey.Tutorial, opened()!!.requireArguments().getSerializable("static_page_key"))
        tap("完善个人资料")
        idleUntil { opened() is UserInfoModifyFragment }
    }

    @Test
    fun signingInPaysTheDayThenWatchAgainPaysAndCountsDown() {
        val first = openSignIn()
        assertEquals("视频签到", first.label())
        watchVideo(first)
        toast("签到成功，奖励已入账")
        // 110 after the day's sign-in; the watch-again below adds 100, giving 210.
        assertEquals(110, gold())

        val again = openSignIn()
        // The day count is shown padded with one space on each side.
        assertEquals(" 1 ", again.findViewById<TextView>(R.id.tv_sign_in_day_count).text)
        assertEquals("再看一次", again.label())
        watchVideo(again)
        toast("恭喜获取100金币奖励")
        assertEquals(210, gold())
        // A third opening, after the watch-again, shows a label ending in the countdown suffix
        // instead of the watch label.
        assertTrue(openSignIn().label().endsWith("后可再看"))

        // the rules screen marks the day signed
        dialog()!!.findViewById<View>(R.id.iv_check_all).performClick()
        // The rules screen opens in page's parent manager, and the wait holds until its view
        // exists so the grid can be read.
        idleUntil { page.parentFragmentManager.fragments.any { it is TaskDailyWatchVideoRuleFragment && it.view != null } }
        val rules = page.parentFragmentManager.fragments.first { it is TaskDailyWatchVideoRuleFragment }
        val grid = rules.requireView().findViewById<MyGridView>(R.id.watch_video_grid_view)
        // The grid holds 30 day cells once loaded; item types are read straight from the adapter,
        // with no cell views bound.
        idleUntil { grid.adapter.count == 30 }
        assertEquals(listOf(2, 0), (0..1).map { (grid.adapter.getItem(it) as WatchVideoAdapter.WatchVideoItem).type })
    }

    @Test
    fun watchAgainWithNoVideosLeftTodaySaysSo() {
        // Signs the day in directly, so the dialog opened below starts from the signed state.
        AdCampApiClientDataManager.watchVideoSignIn().blockingFirst()
        var score = 100
        // Reports scores starting from 100, each time sending the NextScore of the previous
        // answer, until the backend answers 0.
        while (score != 0) {
            // Reset each round so the wait below passes only on this round's answer.
            var rsp: ReportScoreRsp? = null
            AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, score) { rsp = it }
            idleUntil { rsp != null }
            score = rsp!!.NextScore
        }
        // Read before the tap so the last assert shows that the tap paid nothing.
        val gold = gold()
        val dialog = openSignIn()
        // With nothing left, the tap brings no tips dialog; it goes straight to the sold-out
        // toast, and the label changes.
        dialog.findViewById<View>(R.id.ll_watch_video).performClick()
        toast("激励视频已抢光，请明天再来~")
        idleUntil { dialog.label() == "视频已抢光，明天再来吧~" }
        assertEquals(gold, gold())
    }

    /**
     * Opens the invitation popup, types the code into its EditText and clicks its last Button.
     * single() throws if the popup has no EditText or several.
     */
    private fun bind(code: String) {
        InvitationCodeDialog.showInvitationDialog()
        val root = page.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // Popups are added as children of the activity's content view, so the last
        // ConfirmPopupView there is the one just opened.
        val popup = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ConfirmPopupView>().last()
        // Lists v and every view under it, depth first, with v itself first.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(popup).filterIsInstance<EditText>().single().setText(code)
        views(popup).filterIsInstance<Button>().last().performClick()
    }

    @Test
    fun anInvitationCodeBindsOnceAndAWrongOneShowsTheServersMessage() {
        // The code of the user signed in by signIn(). Logging in a second user next makes that
        // user current, and that user binds the code.
        val master = AdCampApiClientDataManager.getInitUserBaseInfo()!!.InvitationCode!!
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("task-${users++}", "at").blockingFirst()
        // Binds in turn a code with a letter, an unknown number, the first user's code, and that
        // same code again, each checked by its toast.
        bind("12a")
        toast("邀请码必须为数字")
        bind("999999")
        toast("邀请码不存在")
        bind(master)
        toast("绑定成功！")
        // 500 after the first bind. The second bind leaves it at 500, so a code pays only once.
        assertEquals(500, gold())
        bind(master)
        toast("已绑定过邀请码")
        assertEquals(500, gold())
    }

    @Test
    fun sharingTheInvitationReportsItAndPaysTheFirstInvitation() {
        // loadInvitationShare(1) opens the share dialog; the shareto_qqf target is clicked once it
        // is visible.
        ShareHelper.loadInvitationShare(1)
        idleUntil { dialog()?.findViewById<View>(R.id.shareto_qqf)?.visibility == View.VISIBLE }
        dialog()!!.findViewById<View>(R.id.shareto_qqf).performClick()
        toast("获取分享奖励成功")
        // The share reward brings the new user's balance to 300.
        assertEquals(300, gold())
    }

    @Test
    fun theCalendarReminderTaskAddsADailyEventAndIsPaidOnce() {
        // Registers CalendarProvider under CalendarContract.AUTHORITY, so the app's calendar
        // inserts land in its rows map.
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        // Without this, MixUtil's preference properties would keep the SharedPreferences of the
        // first test that used them.
        freshPreferences(MixUtil)
        val tab = TaskCenterFastFunnyFragment()
        page.startAnotherTopFragment(tab)
        fun cash() = AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!.UserBalance
        val prefs = ActivityStackManager.getApplication().getSharedPreferences("save_canch", Context.MODE_PRIVATE)
        // Removing the key makes the reminder task look not yet done. The wait below holds until
        // the task writes a nonzero value there.
        prefs.edit().remove("open_calendar_reminder").commit()

        idleUntil { tab.view?.findViewById<MyListView>(R.id.lv_more_task)?.adapter?.count ?: 0 > 0 }
        val tasks = tab.requireView().findViewById<MyListView>(R.id.lv_more_task)
        val row = (0 until tasks.count).first { (tasks.adapter.getItem(it) as FastFunnyTaskAdapter.ListViewItem).name == "开启签到提醒" }
        tasks.performItemClick(null, row, row.toLong())
        idleUntil { prefs.getLong("open_calendar_reminder", 0) != 0L }
        // The reminder task pays 0.3 cash.
        assertEquals(0.3, cash(), 1e-9)
        // single() fails if the task inserted no event or several.
        val event = calendar.rows["events"]!!.single()
        assertTrue(event.getAsString(CalendarContract.Events.TITLE).endsWith("您还有签到奖励未领取哦~"))
        assertEquals("FREQ=DAILY;INTERVAL=1", event.getAsString(CalendarContract.Events.RRULE))
        // DTSTART is read in the JVM's default time zone, and the event is expected at 12:30 local
        // time.
        val start = Calendar.getInstance().apply { timeInMillis = event.getAsLong(CalendarContract.Events.DTSTART) }
        assertEquals(listOf(12, 30), listOf(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)))
        assertEquals(1, calendar.rows["reminders"]!!.size)

        // the task's action once more: another event, no second prize asked for
        MixUtil.requestCalendarPermission()
        // The second run inserts another event, but cash stays at 0.3, so the prize is asked for
        // only once.
        idleUntil { calendar.rows["events"]!!.size == 2 }
        assertEquals(0.3, cash(), 1e-9)
    }
}
