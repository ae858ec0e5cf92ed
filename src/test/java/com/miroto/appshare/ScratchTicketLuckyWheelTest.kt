/*
 * Drives ScratchTicketActivity and LuckyWheelActivity against the backend, signing in a new user
 * under a fresh name before each test. Robolectric doesn't launch the activities the app starts,
 * so next builds the last one started, from its intent. dialog returns the latest dialog only
 * while it is showing, and firstRow waits for a list's first row. Results are checked both on
 * screen and through the account service's gold balance.
 */
package com.miroto.appshare

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.activity.luckywheel.LuckyWheelActivity
import com.miroto.appshare.activity.scratchticket.ScratchTicketActivity
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.sdk.reward.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Scratch tickets and the lucky wheel, from their activities against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScratchTicketLuckyWheelTest {
    companion object {
        val standIn get() = BackendStandIn.forApp
        /**
         * Counts sign-ins across tests, so each test signs in under a different name.
         */
        var users = 0
    }

    @Before
    fun signIn() {
        standIn
        signInNewUser("wheel-${users++}")
    }

    /** Builds the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity = shadowOf(from).nextStartedActivity.let { intent ->
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * takeIf drops a dialog that has already been dismissed, so a closed reward dialog counts as
     * none.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun firstRow(activity: Activity): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_list)
        // Rows are bound only after layout and loading, so this waits until position 0 has a view
        // holder.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun gold() = AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!.UserGoldCoinBalance

    @Test
    fun scratchingATicketOpensItOnceAndPaysItsPrize() {
        val list = Robolectric.buildActivity(ScratchTicketActivity::class.java).setup().get()
        firstRow(list).performClick()
        val detail = next(list)
        val type = detail.findViewById<TextView>(R.id.tv_scratch_item_type)
        idleUntil { type.text.isNotEmpty() }
        // The first run of digits in the type text is the prize amount, which is checked against
        // the dialog and the balance below.
        val amount = Regex("\\d+").find(type.text)!!.value

        // the finger goes over the coating, then the board is drawn again
        val board = detail.findViewById<View>(R.id.scratch_view)
        val t = SystemClock.uptimeMillis()
        // A down at 5,5, a move to 300,300 and an up at the same point sweep diagonally across the
        // board.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f).forEach { (action, at) ->
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        }
        val canvas = Canvas(Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888))
        // Robolectric doesn't render views, so the board is drawn by hand into a bitmap of its
        // size, again and again, until the prize dialog appears.
        idleUntil { board.draw(canvas); dialog() != null }
        assertEquals(amount, dialog()!!.text(R.id.tv_gold_num))
        // A new user starts with no gold, so after the prize the balance equals the amount.
        assertEquals(amount.toInt(), gold())

        detail.findViewById<View>(R.id.btn_scratch_ticket_log).performClick()
        assertEquals("+${amount}金币", firstRow(next(detail)).findViewById<TextView>(R.id.reward_item).text)

        // the ticket was used: opening it again is refused and pays nothing
        var again: Boolean? = null
        // Opening the ticket again through the data manager reports failure, and the balance stays
        // at the amount.
        AdCampApiClientDataManager.openScratchTicket(1, 0, "") { again = it.isSuccess }
        idleUntil { again != null }
        assertFalse(again!!)
        assertEquals(amount.toInt(), gold())
    }

    @Test
    fun spinsUseChancesAndAVideoAddsOneWhenNoneAreLeft() {
        // AdManager is set up first, because the last part of the test watches a video to earn a
        // chance.
        AdManager.init(RuntimeEnvironment.getApplication()) {}
        val wheel = Robolectric.buildActivity(LuckyWheelActivity::class.java).setup().get()
        val chances = wheel.findViewById<TextView>(R.id.tv_lottery_num)
        // A new user starts with five chances, and the text is matched in full.
        idleUntil { chances.text == "剩余抽奖次数：5" }
        val won = ArrayList<String>()
        // Each spin lowers the count by one, so five spins take it from 5 to 0; the count is
        // checked after each reward dialog is closed.
        for (left in 4 downTo 0) {
            wheel.findViewById<View>(R.id.go).performClick()
            // idleFor moves the paused main looper's clock on by four seconds on each check, so
            // delayed work after a spin gets to run.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); dialog() != null }
            won.add(dialog()!!.text(R.id.tv_lucky_wheel_reward_num))
            dialog()!!.findViewById<View>(R.id.iv_lucky_wheel_reward_delete).performClick()
            assertEquals("剩余抽奖次数：$left", chances.text)
        }
        wheel.findViewById<View>(R.id.ib_rewards_log).performClick()
        val record = firstRow(next(wheel)).findViewById<TextView>(R.id.reward_item).text.toString()
        // The newest record matches the last win; both are parsed as numbers, so 0.5 and 0.50
        // compare as equal.
        assertEquals(won.last().toDouble(), Regex("[\\d.]+").find(record)!!.value.toDouble(), 0.0)

        // no chance left: the wheel offers the video, whose reward adds a chance
        wheel.findViewById<View>(R.id.go).performClick()
        idleUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.tv_watch_video_get_one).performClick()
        idleUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        // Watching the video and confirming the reward raises the chances from 0 to 1.
        idleUntil { chances.text == "剩余抽奖次数：1" }
    }
}
