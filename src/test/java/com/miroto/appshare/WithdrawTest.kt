/*
 * Exercises the withdraw page under Robolectric: withdrawing a chosen amount through the captcha
 * and account dialog, refusal when cash is short, the captcha lock-out after wrong answers, a tile
 * with tasks left, and exchanging gold for cash. signIn() logs in a new user and builds Host. Each
 * test sets the balance straight on that user's record through me() and opens the page with
 * openWithdraw. It then drives the grid, buttons and dialogs, and checks the screen, the latest
 * dialog and toast, and blocking AccountApi calls.
 */
package com.miroto.appshare

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.luozm.captcha.Captcha
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.adapter.WithdrawChooseNum2Adapter.WithdrawChooseNum2Item
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.CaptchaVerifier
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Withdrawal, its captcha and the gold exchange, from the withdraw page against the backend stand-in. */
// The captcha lock-out lasts five minutes of wall time, so its test runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    companion object {
        val standIn get() = BackendStandIn.forApp
        /**
         * Counts up so each test logs in its own user: payee-0, payee-1 and so on.
         */
        var users = 0
    }

    /** The app's fragment-hosting activity, with the theme the start gives its activities. */
    class Host : BaseFragmentAttachActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the views built there get AppCompat
            // attributes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var host: Host

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        // Evaluated only to touch BackendStandIn.forApp; the value is dropped.
        standIn
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("payee-${users++}", "at").blockingFirst()
        AdEntryConfig.areaEnable = 1
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Bound to this test's Host before any page is opened.
        WelcomePacketManager.bindOwnerView(host)
    }

    /**
     * The backend's record for the signed-in user, found by its auth token. Tests set cash or gold
     * on it before the page reads them.
     */
    private fun me() = BackendStandIn.forApp.users.byToken(AdCampApiClientDataManager.getUserBaseInfo()!!.AuthToken!!)!!

    /**
     * Null when no view with that id is present.
     */
    private fun text(id: Int) = host.findViewById<TextView>(id)?.text?.toString()

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Opens the withdraw page once the balance shows [cash] and the amount tiles are in. */
    private fun openWithdraw(cash: String): GridView {
        host.loadRootFragment(R.id.fl_container, Withdraw2Fragment.newInstance(true))
        // The balance text has two decimal places, so cash 1.5 shows as 1.50. The wait also needs
        // the tile grid filled.
        idleUntil { text(R.id.tv_withdraw_num) == cash && host.findViewById<GridView>(R.id.withdraw_choose_num_grid_view).count > 0 }
        return host.findViewById(R.id.withdraw_choose_num_grid_view)
    }

    /** Slides the captcha of the shown dialog to the gap, or [off] beside it. */
    private fun slide(off: Int = 0) {
        // Child 0 is a ProgressBar whose progress is taken as the gap, and child 1 is the SeekBar
        // that is dragged.
        val captcha = dialog()!!.findViewById<Captcha>(R.id.captCha)
        val slider = captcha.getChildAt(1) as SeekBar
        // % 101 keeps the value in 0..100: with the gap at 70, off 50 gives 120 % 101 = 19, while
        // off 0 lands on the gap.
        slider.progress = ((captcha.getChildAt(0) as ProgressBar).progress + off) % 101
        // Setting progress ends no drag, so onStopTrackingTouch is called by hand to submit the
        // answer.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
    }

    private fun account() = AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!

    @Test
    fun anAmountWithCaptchaAndAlipayIsWithdrawnShownAndRecorded() {
        me().cash = 1.5
        val grid = openWithdraw("1.50")
        val position = (0 until grid.count).first { (grid.adapter.getItem(it) as WithdrawChooseNum2Item).withdrawSill == 1.0 }
        // The tile is found by its withdrawSill of 1.0 and clicked with a real item view from
        // getView rather than null.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())
        host.findViewById<View>(R.id.iv_withdraw_alipay).performClick()
        assertEquals("提现到支付宝", text(R.id.iv_apply_withdraw))

        host.findViewById<View>(R.id.iv_apply_withdraw).performClick()
        // The first dialog is the captcha; after a right slide it gives way to the MaterialDialog
        // that asks for the account.
        idleUntil { dialog() != null }
        slide()
        idleUntil { dialog() is MaterialDialog }
        val bind = dialog() as MaterialDialog
        bind.findViewById<EditText>(R.id.et_alipay_real_name).setText("张三")
        bind.findViewById<EditText>(R.id.et_alipay_account).setText("zs@example.com")
        bind.getActionButton(WhichButton.POSITIVE).performClick()

        idleUntil { text(R.id.tv_header) == "当前状态：已到账" }
        assertEquals("张三", text(R.id.tv_realName))
        // 1.5 cash less the 1.0 withdrawn leaves 0.5.
        assertEquals(0.5, account().UserBalance, 1e-9)

        // Back returns to the withdraw page, whose ll_withdraw opens the record list.
        host.onBackPressed()
        idleUntil { host.findViewById<View>(R.id.ll_withdraw)?.isShown == true }
        host.findViewById<View>(R.id.ll_withdraw).performClick()
        idleUntil { host.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(0) != null }
        val row = host.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
        // A single record, showing the 1.0 amount with two decimal places.
        assertEquals("1.00元", row.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(1, host.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun tooLittleCashIsRefused() {
        me().cash = 0.2
        openWithdraw("0.20")
        host.findViewById<View>(R.id.iv_withdraw_alipay).performClick()
        assertEquals("余额不足", text(R.id.iv_apply_withdraw))
        host.findViewById<View>(R.id.iv_apply_withdraw).performClick()
        // The looper is run once after the tap: no dialog opens, and the balance stays at 0.2.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, dialog())
        assertEquals(0.2, account().UserBalance, 1e-9)
    }

    /**
     * Named to sort last under NAME_ASCENDING, so a test whose name sorts after it would start
     * under the five-minute lock-out.
     */
    @Test
    fun wrongCaptchaAnswersLockItForFiveMinutesAfterThree() {
        var passed = false
        var failed = false
        CaptchaVerifier.showCaptchaDialog(host, { passed = true }, { failed = true })
        // Each slide(50) stops 50 past the gap, modulo 101, and is refused; after two misses the
        // toast reports one try left.
        repeat(2) { slide(50) }
        assertEquals("验证失败，您还有1次机会", ShadowToast.getTextOfLatestToast())
        // The third miss calls the failure callback and closes the dialog.
        slide(50)
        assertTrue(failed)
        assertEquals(null, dialog())

        // Opening again during the lock-out shows no dialog, only the lock-out toast, and never
        // calls the pass callback.
        CaptchaVerifier.showCaptchaDialog(host, { passed = true }, {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, dialog())
        assertEquals("验证超过次数，5分钟后再试", ShadowToast.getTextOfLatestToast())
        assertFalse(passed)
    }

    @Test
    fun anActivityTileWithTasksLeftShowsThemAndAsksToFinishThem() {
        me().cash = 1.0
        val grid = openWithdraw("1.00")
        // The 0.5 tile is found by withdrawSill; once it is picked, its condition list fills in.
        val position = (0 until grid.count).first { (grid.adapter.getItem(it) as WithdrawChooseNum2Item).withdrawSill == 0.5 }
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())
        val tasks = host.findViewById<RecyclerView>(R.id.recycler_withdraw_condition)
        idleUntil { tasks.findViewHolderForAdapterPosition(0) != null }
        val row = tasks.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("看间隔激励视频", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // The first task shows none of its count done, and the apply button asks for the tasks
        // first.
        assertEquals("0", row.findViewById<TextView>(R.id.tv_finished_count).text.toString())
        assertEquals("请先完成提现任务", text(R.id.iv_apply_withdraw))
    }

    @Test
    fun goldIsExchangedForCashByTheRate() {
        // With 25500 gold, the asserts expect 500 left and 2.5 cash, so 25000 gold went for 2.5:
        // 10000 gold per cash unit at this rate.
        me().gold = 25500
        openWithdraw("0.00")
        idleUntil { text(R.id.tv_gold_coin_num) == "25500" }
        host.findViewById<View>(R.id.ll_exchange).performClick()
        // The exchange ends in a MaterialDialog, and balances are read only after it shows.
        idleUntil { dialog() is MaterialDialog }
        assertEquals(500, account().UserGoldCoinBalance)
        assertEquals(2.5, account().UserBalance, 1e-9)
    }
}
