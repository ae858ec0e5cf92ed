/*
 * Opens each screen reached from the Mine tab, either hosted alone through hostFragment or inside
 * MainActivity by onMineTab, and checks what it shows and what it changes on the standIn backend.
 * The before-method wires ActivityStackManager to this test's Application, loads the global
 * settings and logs in a new user, so every screen starts with cached settings and a stored token.
 * Tests seed data on the server side through the standIn's users and settings JSON, then poll with
 * idleUntil until the screen shows it. Anything that edits the shared settings JSON restores it
 * and refetches in a finally, because later tests read the same objects.
 */
package com.obvofen.zqx

import android.Manifest
import android.app.Activity
import android.app.ActivityThread
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.allowClicks
import com.miroto.appshare.freshFileProvider
import com.miroto.appshare.hostFragment
import com.miroto.appshare.idleUntil
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.reward.AdManager
import com.miroto.utillibrary.widget.MarqueeView
import com.obvofen.fastfunny.R
import com.obvofen.zqx.activity.MainActivity
import com.obvofen.zqx.activity.RewardActivity
import com.obvofen.zqx.dailytask.CommonListAdapter
import com.obvofen.zqx.fragment.first.mine.MineFastFunnyFragment
import com.obvofen.zqx.fragment.first.mine.PureMineFragment
import com.obvofen.zqx.fragment.second.SettingFragment
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.fragment.second.balancerecord.BalanceRecordFragment
import com.obvofen.zqx.fragment.second.feedback.FeedbackFragment
import com.obvofen.zqx.fragment.second.feedback.FeedbackLogListFragment
import com.obvofen.zqx.fragment.second.message.MessageFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.net.URL
import java.security.MessageDigest

/** The screens the Mine tab opens, hosted as the app hosts a single fragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    /**
     * Shared by all tests of the class: standIn is read through BackendStandIn.forApp on each
     * access, and users only ever grows.
     */
    companion object {
        val standIn get() = BackendStandIn.forApp
        /**
         * Counts sign-ins so each test logs in with a new openid, mine-1, mine-2 and so on, and so
         * gets a new user; profileEdit reuses the current value to log the same user in again.
         */
        var users = 0
    }

    @Before
    fun signIn() {
        // Evaluated only so BackendStandIn.forApp is reached before any client call.
        standIn
        val app = RuntimeEnvironment.getApplication()
        // The manager is pointed at this test's Application and its lifecycle listener registered,
        // so it tracks the activities the test builds.
        ActivityStackManager.init(app)
        app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        AdCampApiClientDataManager.init()
        // blockingFirst waits for each answer, so the settings are cached before the login and the
        // token is stored before the test body runs.
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("mine-${++users}", "at").blockingFirst()
        allowClicks()
    }

    /**
     * Returns the item views of rows 0 to count-1 in order.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Waits for the item count and for a bound view holder at the last wanted row, since an
        // adapter can report items before they are laid out; elvis binds tighter than >=, so a
        // missing adapter counts as 0 items.
        idleUntil { list.adapter?.itemCount ?: 0 >= count && list.findViewHolderForAdapterPosition(count - 1) != null }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Reads a TextView inside this view as a plain String so it compares with string literals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens MainActivity's Mine tab for [check]; then, as later test classes share them, the tab stops refreshing and the welcome packet stays unarmed. */
    private fun onMineTab(check: (main: MainActivity, mine: () -> View) -> Unit) {
        // The whole activity lifecycle runs through resume so the bottom bar exists before a tab
        // is selected.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Picks the tab by its label, not by position.
        StartTest.select(controller.get(), "我的")
        try {
            // mine is handed over as a lambda, so every call finds the tab's current view again
            // after a refresh.
            check(controller.get()) { StartTest.tabView<MineFastFunnyFragment>(controller.get())!! }
        } finally {
            controller.pause()
            WelcomePacketManager.loginCallerWelcomeRedPackageOn = false
        }
    }

    @Test
    fun theMineTabShowsTheUsersNameInvitationCodeCashAndGold() {
        // Cash, gold and a message are put on the server before the tab opens, so its first load
        // already shows them.
        val user = standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!.apply {
            addCash(1.5, "测试"); addGold(12345, "测试"); postMessage("提现失败，点击查看原因-余额不足")
        }
        onMineTab { _, mine ->
            val marquee = { mine().findViewById<MarqueeView>(R.id.marquee_view) }
            // Waits for all three together because they fill in at different times.
            idleUntil { mine().text(R.id.tv_coin) == "12345" && mine().text(R.id.tv_user_name) == user.nickName && marquee().childCount > 0 }
            assertEquals("邀请码：${user.invitationCode} ", mine().text(R.id.tv_invitation_code))
            // The 1.5 cash is shown with two decimals.
            assertEquals("1.50", mine().text(R.id.tv_account))
            // The rate line is gold divided by the GoldToRmb setting, shown to two decimals; were
            // GoldToRmb 10000, 12345 gold would read as 1.23.
            val rate = 12345.0 / AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb
            assertEquals("约%.2f元".format(rate), mine().text(R.id.tv_change_rate))
            // the reason after "点击查看原因-" stays out of the marquee
            assertEquals("提现失败，点击查看原因", (marquee().getChildAt(0) as TextView).text)
        }
    }

    @Test
    fun withNoMessagesTheMineTabShowsTheImportantAdAndItsNoticeBarOpensTheAdsPage() {
        onMineTab { main, mine ->
            val marquee = { mine().findViewById<MarqueeView>(R.id.marquee_view) }
            // With no messages on the server the marquee falls back to the important ad.
            idleUntil { marquee().childCount > 0 }
            assertEquals("新人提现攻略", (marquee().getChildAt(0) as TextView).text)
            // The notice bar pushes a TbsWebViewFragment whose title argument and loaded URL are
            // the ad's, both checked below.
            mine().findViewById<View>(R.id.ll_msg_notice).performClick()
            idleUntil { main.supportFragmentManager.fragments.lastOrNull() is TbsWebViewFragment }
            val page = main.supportFragmentManager.fragments.last()
            assertEquals("新人提现攻略", page.requireArguments().getString("title"))
            assertEquals(standIn.baseUrl + "/v/notice.html", shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun balanceRecordTabsListTheFlowsThatEarlierRewardsWrote() {
        // Earlier rewards are produced here: five lucky-wheel spins write the flows both tabs
        // list.
        val wins = ArrayList<LuckyWheel2Rsp>()
        // Each spin waits for its own result before the next starts, so wins stays in spin order.
        repeat(5) { AdCampApiClientDataManager.runLuckyWheel { wins.add(it) }; idleUntil { wins.size > it } }
        val activity = hostFragment(BalanceRecordFragment.newInstance())
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Each pair is a WinItemType and how its row shows it, and the list index is the tab: tab
        // 0 lists type 1 as cash with two decimals, tab 1 lists type 0 as whole gold.
        listOf(1 to { w: LuckyWheel2Rsp -> "+%.2f元".format(w.WinItemAmount) }, 0 to { w: LuckyWheel2Rsp -> "+${w.WinItemAmount.toInt()}" }).forEachIndexed { tab, (type, shown) ->
            pager.currentItem = tab
            // Rows run newest first, hence the reversal, and only the top two are compared; with
            // spin types 1, 0, 1, tab 0 expects the third spin's amount, then the first's.
            val expected = wins.filter { it.WinItemType == type }.reversed().map(shown).take(2)
            // A tab with no win of its type is skipped, since its list would stay empty and rows()
            // would wait for rows that never come.
            if (expected.isEmpty()) return@forEachIndexed
            // instantiateItem hands back the page's fragment, whose view exists only once the
            // pager has attached it.
            idleUntil { pager.adapter!!.instantiateItem(pager, tab).let { it is Fragment && it.view != null } }
            val list = (pager.adapter!!.instantiateItem(pager, tab) as Fragment).requireView().findViewById<RecyclerView>(R.id.recycler)
            assertEquals(expected, rows(list, expected.size).map { it.text(R.id.tv_num) })
            // Every lucky-wheel flow carries the same reason text, so the first row is enough.
            assertEquals("幸运抽奖", rows(list, 1)[0].text(R.id.tv_reason))
        }
    }

    @Test
    fun feedbackWithTextAndAnImageUploadsTheImageAndShowsInMyFeedback() {
        val fragment = FeedbackFragment.newInstance()
        val activity = hostFragment(fragment)
        // A five-byte file in the cache dir is enough; it is compared byte for byte after the
        // upload.
        val image = File(activity.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val media = LocalMedia().apply { path = image.path; realPath = image.path; mimeType = "image/png" }
        // The picker's result is fed straight in with request code 188 and PictureSelector's own
        // result intent, as if the user had chosen the file.
        fragment.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        activity.findViewById<EditText>(R.id.content).setText("提现申请三天了还没有到账")
        // The text is longer than the one the refusal test rejects, so the send goes through.
        activity.findViewById<View>(R.id.send_suggestion).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功，可在反馈记录查看!" }

        (activity as BaseFragmentAttachActivity).start(FeedbackLogListFragment.newInstance())
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView) != null }
        val row = rows(activity.findViewById(R.id.recyclerView), 1)[0]
        assertEquals("我的反馈：提现申请三天了还没有到账", row.text(R.id.suggestion_title))
        // The row shows one image, and the URL the server stored for it serves the bytes written
        // to shot.png, so the upload carried the file unchanged.
        val shown = row.findViewById<RecyclerView>(R.id.lin_sugImg)
        assertEquals(1, shown.adapter!!.itemCount)
        var uploaded: String? = null
        // Read through the client rather than the screen to get the stored image URL.
        AdCampApiClientDataManager.getSuggestionList(1, 20) { uploaded = it.Rows!![0].TopicImg1 }
        idleUntil { uploaded != null }
        assertArrayEquals(image.readBytes(), URL(uploaded).readBytes())
    }

    @Test
    fun aMessageTheServerSentShowsInTheMessageList() {
        var sent = false
        // Sending feedback through the API makes the server post a reply message, which the list
        // below then shows.
        AdCampApiClientDataManager.addFeelBack(FeelBackTopicType.Other, "消息列表里应当出现回执", listOf()) { sent = true }
        idleUntil { sent }
        val activity = hostFragment(MessageFragment.newInstance())
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler) != null }
        // The reply is the first row of the message list.
        assertEquals("您的反馈已收到，我们会尽快处理", rows(activity.findViewById(R.id.recycler), 1)[0].text(R.id.tv_msg_content))
    }

    @Test
    fun feedbackIsRefusedWithoutTextOrImageAndWithTooShortText() {
        val activity = hostFragment(FeedbackFragment.newInstance())
        val send = activity.findViewById<View>(R.id.send_suggestion)
        send.performClick()
        assertEquals("请输入文字或提交图片", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.content).setText("太短了")
        send.performClick()
        assertEquals("请输入超过10个字", ShadowToast.getTextOfLatestToast())
        // Starts at -1 so the wait can tell no answer yet from a total of 0.
        var stored = -1
        AdCampApiClientDataManager.getSuggestionList(1, 20) { stored = it.Total }
        idleUntil { stored >= 0 }
        // Neither refused send reached the server.
        assertEquals(0, stored)
    }

    @Test
    fun profileEditSavesTheNewHobbyThroughEditProfile() {
        // Seeds a profile with one hobby, then logs in again so the cached user info holds it
        // before the screen reads it.
        AdCampApiClientDataManager.modifyUserInfo("公司职员", "本科", "电影", "2000-10-01", UserSexType.Male).blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("mine-$users", "at").blockingFirst()
        val fragment = UserInfoModifyFragment.newInstance()
        val activity = hostFragment(fragment)
        // Opens the hobby picker directly by its row id; the view argument can be null here.
        fragment.onItemClick(R.id.user_hobby, null)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // One more hobby is ticked and confirmed; the submit then sends both, the old one first,
        // joined by a comma.
        dialog.getCustomView().findViewById<View>(R.id.game).performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        activity.findViewById<View>(R.id.iv_user_info_submit).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "用户信息修改成功！" }
        // Logs in again to refetch the stored profile, since the cached copy predates the edit.
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("mine-$users", "at").blockingFirst()
        assertEquals("电影,游戏", AdCampApiClientDataManager.getInitUserBaseInfo()!!.UserHobby)
    }

    @Test
    fun settingsLogoutLogsOutAndSendsHomeToTheDefaultTab() {
        var tab: String? = null
        // Observed before the logout so the event it posts on change_radio is not missed.
        LiveEventBus.get().with("change_radio", String::class.java).observeForever { tab = it }
        val activity = hostFragment(SettingFragment.newInstance())
        activity.findViewById<View>(R.id.ll_log_out_container).performClick()
        idleUntil { tab == "default" }
        // The client no longer holds a login after the tap.
        assertTrue(!AdCampApiClientDataManager.isLogin())
    }

    @Test
    fun logoutInTheSettingsTheMineTabOpenedLeavesItShowingLogInAndNoBalance() {
        standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!.addCash(1.5, "测试")
        onMineTab { main, mine ->
            idleUntil { mine().text(R.id.tv_account) == "1.50" }
            mine().findViewById<View>(R.id.iv_setting).performClick()
            idleUntil { main.supportFragmentManager.fragments.any { it is SettingFragment && it.view != null } }
            // the tab's balance requests still on their way land before the logout, not after it
            repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            allowClicks()
            main.findViewById<View>(R.id.ll_log_out_container).performClick()
            // The tab must reach the log-in state and stay there, which the settling above
            // ensures.
            idleUntil { mine().text(R.id.tv_user_name) == "点击登录" }
            // Code, gold and cash read as empty, 0 and 0.0; the cash loses its second decimal once
            // logged out.
            assertEquals(listOf("", "0", "0.0"), listOf(R.id.tv_invitation_code, R.id.tv_coin, R.id.tv_account).map { mine().text(it) })
        }
    }

    /** Runs [block] while the stand-in's settings announce a newer version, its APK served by the stand-in. */
    private fun withNewerVersion(block: (upGrande: JsonObject, link: String) -> Unit) {
        val upGrande = standIn.data.getAsJsonObject("Settings").getAsJsonObject("UpGrande")
        // A deep copy, so the finally can put back every original field even if the block changed
        // it.
        val old = upGrande.deepCopy()
        val link = standIn.baseUrl + "/v/fastfunny.apk"
        // Int.MAX_VALUE lies above any installed version number, so the app always sees an update.
        upGrande.addProperty("NewVersionNo", Int.MAX_VALUE)
        upGrande.addProperty("DownloadLink", link)
        try {
            // Refetched inside the try so the app caches the changed settings before the block
            // runs; the finally refetches again after restoring.
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
            allowClicks()
            block(upGrande, link)
        } finally {
            old.entrySet().forEach { (name, value) -> upGrande.add(name, value) }
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        }
    }

    @Test
    fun settingsUpdateReportsTheVersionOrOffersANewerOne() {
        val activity = hostFragment(SettingFragment.newInstance())
        // With the original settings the version is current, so the answer is a toast rather than
        // a dialog.
        activity.findViewById<View>(R.id.ll_update_container).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("已是最新版本") == true }

        withNewerVersion { upGrande, _ ->
            activity.findViewById<View>(R.id.ll_update_container).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The dialog's content view shows NewVersionDesc taken from the same settings object.
            assertEquals(upGrande.get("NewVersionDesc").asString,
                ShadowDialog.getLatestDialog().findViewById<TextView>(com.miroto.appshare.R.id.content).text.toString())
        }
    }

    @Test
    fun tappingUpdateDownloadsTheApkAndOpensTheInstallerThroughTheFileProvider() = withNewerVersion { _, link ->
        freshFileProvider()
        val app = RuntimeEnvironment.getApplication()
        // Write permission is granted so the download can go to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // The file is expected in the public Downloads directory, named by the MD5 of the link in
        // lowercase hex plus .apk; digest bytes 0x0a, 0xff would give 0aff.
        val apk = File(downloads, MessageDigest.getInstance("MD5").digest(link.toByteArray()).joinToString("") { "%02x".format(it) } + ".apk")
        val activity = hostFragment(SettingFragment.newInstance())
        activity.findViewById<View>(R.id.ll_update_container).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.miroto.appshare.R.id.enter).performClick()
        // the app keeps the first Application it was given, and so the instrumentation of that one's test
        val kept = ReflectionHelpers.getField<ActivityThread>(ActivityStackManager.getApplication().baseContext, "mMainThread")
        // Started activities are recorded on that kept instrumentation's shadow, not this test's,
        // so they are read there through reflection.
        val started = Shadow.extract<ShadowInstrumentation>(kept.instrumentation)
        idleUntil { ReflectionHelpers.callInstanceMethod<Intent?>(started, "peekNextStartedActivity") != null }
        val install = ReflectionHelpers.callInstanceMethod<Intent>(started, "getNextStartedActivity")
        // The installer gets a content URI from the fileProvider authority for that same file, and
        // the saved bytes equal what the link serves.
        assertEquals(FileProvider.getUriForFile(app, "com.obvofen.fastfunny.fileProvider", apk), install.data)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(URL(link).readBytes(), apk.readBytes())
    }

    @Test
    fun thePureMineTabShowsTheUsersNameAndInvitationCodeCopiesTheCodeAndLogsOut() {
        val user = standIn.users.byToken(AdCampApiClientDataManager.getAppAuthToken())!!
        // Renaming the mine menu entry to pure_mine in the served settings makes MainActivity
        // build the tab with PureMineFragment; the finally renames it back and refetches.
        val menu = standIn.data.getAsJsonObject("Settings").getAsJsonArray("MenuSetting").map { it.asJsonObject }
            .first { it.get("IdName").asString == "mine" }.apply { addProperty("IdName", "pure_mine") }
        // Refetched before the activity is built, so the menu it reads is already the renamed one.
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        try {
            StartTest.select(main, "我的")
            val mine = { StartTest.tabView<PureMineFragment>(main)!! }
            idleUntil { mine().text(R.id.tv_header_name) == user.nickName }
            assertEquals(user.invitationCode, mine().text(R.id.tv_invitation_code))
            // Tapping the code copies it to the clipboard of the Application ActivityStackManager
            // keeps, which is where it is read back.
            mine().findViewById<View>(R.id.ll_invite_code).performClick()
            assertEquals("您的邀请码已复制到剪切板", ShadowToast.getTextOfLatestToast())
            val clipboard = ActivityStackManager.getApplication().getSystemService(ClipboardManager::class.java)
            assertEquals(user.invitationCode, clipboard.primaryClip!!.getItemAt(0).text)
            allowClicks()
            mine().findViewById<View>(R.id.ll_log_out).performClick()
            idleUntil { !AdCampApiClientDataManager.isLogin() }
        } finally {
            // Undone in order: menu name back and refetched, activity paused, welcome packet
            // unarmed, as onMineTab's finally does.
            menu.addProperty("IdName", "mine")
            AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
            controller.pause()
            WelcomePacketManager.loginCallerWelcomeRedPackageOn = false
        }
    }

    @Test
    fun theHiddenDebugMenuOpensTheRewardTestWhoseRequestThenShowEndInTheReward() {
        // AdManager is initialized on the Application so the reward screen can request ads.
        AdManager.init(RuntimeEnvironment.getApplication()) {}
        val activity = hostFragment(SettingFragment.newInstance())
        // Tapping the version text 21 times and idling two seconds brings the debug entries into
        // lv_setting.
        repeat(21) { activity.findViewById<View>(R.id.tv_app_version).performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = activity.findViewById<ListView>(R.id.lv_setting)
        // The entry is found by its name, not by position.
        val item = (0 until list.count).first { (list.adapter.getItem(it) as CommonListAdapter.ListViewItem).name == "激励视频拉取页面" }
        list.performItemClick(null, item, item.toLong())
        // The item click only records the RewardActivity intent; that intent is replayed here to
        // build the activity for real.
        val reward = Robolectric.buildActivity(RewardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        fun log() = reward.findViewById<TextView>(R.id.log).text.toString()

        reward.findViewById<View>(R.id.btnRequest).performClick()
        idleUntil { log().contains("请求到了: ") }
        // The provider is read from the log's request line up to its newline, so the final check
        // needs no fixed provider name.
        val provider = log().substringAfter("请求到了: ").substringBefore("\n")
        reward.findViewById<View>(R.id.btnShow).performClick()
        idleUntil { log().contains("关闭了") }
        // The log must end with the verify line and then the close line for that same provider;
        // the whole log is the failure message.
        assertTrue(log(), log().endsWith("激励验证，$provider\n关闭了: $provider\n"))
    }
}
