/*
 * Runs a two-panel scratch-card screen for one ticket. initView reads the ticket id and mode from
 * the arguments, starts both panels with setScratchTicketViewIsWork(false) and requests the ticket
 * result. On success the main panel is enabled, the prize caption, winning icon, count and
 * nine-cell grid are filled, and over-callbacks are attached to both panels. Finishing the main
 * panel enables the second panel and reports a first opening with a winning code, which leads to a
 * reward dialog. Finishing the second panel reports a second opening that can add coins. Two
 * timestamp guards throttle repeated touches on each panel.
 */
package com.miroto.appshare.fragment.scratchticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.miroto.appshare.R
import com.miroto.appshare.activity.scratchticket.ScratchTicketRecordActivity
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.ScratchTicketDialogs
import com.miroto.appshare.recyclerview.old.ScratchTicketGridViewAdapter
import com.miroto.appshare.recyclerview.old.ScratchTicketGridViewAdapter.GridViewItem
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.widget.ScratchTicketView
import com.miroto.utillibrary.widget.TopToolBar
import java.util.Collections

/**
 * Create it through newInstance so that the "id" and "is_activity" arguments exist, because
 * initView calls requireArguments(), which throws when none are set.
 */
class ScratchTicketDetailFragment : BaseFragment() {

    // 是否以 Activity 方式打开
    private var isActivityMode = false

    // 每项最后一次事件时间戳（用于防抖）
    @Volatile private var lastScratchTime = 0L
    /**
     * Both timestamps start at 0, so the first call to either debounce check sees a gap as large
     * as the current epoch time and is never suppressed.
     */
    @Volatile private var lastAgainTime = 0L
    // region 更新数据最后更新时间
    private var updateTime by SharedPreferenceProperty<Long>(
        { "SCRATCH_UPDATE_DATA" },
        Long::class.javaObjectType,
        0L
    )
    // endregion
    // region 伴生对象变量
    companion object Factory {
        // isActivity defaults to false, which makes initToolbar set a back listener that calls
        // pop() instead of turning on activity mode.
        fun newInstance(id: Long, isActivity: Boolean = false): ScratchTicketDetailFragment {
            val fragment = ScratchTicketDetailFragment()
            val args = Bundle()
            args.putLong("id", id)
            args.putBoolean("is_activity", isActivity)
            fragment.arguments = args
            return fragment
        }
    }
    // endregion
    // region 加载刮奖结果并绑定
    var ticketId = -1L
        /**
         * Stays -1 until initView reads the "id" argument, which happens before the first
         * loadScratchResult call.
         */
        private set
    /**
     * On a successful response with a body, the stored time is reset, the main panel is enabled,
     * caption and grid are built on the main thread, and both over-callbacks are set. A failed or
     * empty response changes nothing and leaves the caption empty, so the next main-panel touch
     * retries through handleScratchTouch.
     */
    @SuppressLint("SetTextI18n")
    private fun loadScratchResult() {
        // 获取刮奖结果
        AdCampApiClientDataManager.getScratchTicketResult(ticketId.toInt()) { resultRsp ->
            if (resultRsp.isSuccess && resultRsp.busParam != null) {

                // Writes through the updateTime delegate stored under the SCRATCH_UPDATE_DATA key.
                updateStoredTime(0)
                // 启用主刮板交互
                val root = view ?: return@getScratchTicketResult
                // Reached only while a view exists; the return above skips all panel setup when
                // the response arrives after the view is gone.
                root.findViewById<ScratchTicketView>(R.id.scratch_view).setScratchTicketViewIsWork(true)

                // 在主线程初始化UI（showWinningIcon / showWinningCount 等）
                runBlockOnMainThread {
                    resultRsp.busParam!!.also { result ->
                    val winningType = result.RewardType
                    // A RewardType other than 0, 1 or 2 leaves the caption empty, so a later
                    // main-panel touch sends a new request.
                    when(winningType) {
                        // Coins and vouchers drop the fraction through toInt(), so 12.8 shows as
                        // 12; the cash branch prints RewardAmount unchanged.
                        0 -> {
                            // 金币
                            requireView().findViewById<TextView>(R.id.tv_scratch_item_type)
                                .text =
                                "即可获得${result.RewardAmount.toInt()}金币"
                        }
                        1 -> {
                            // 现金
                            requireView().findViewById<TextView>(R.id.tv_scratch_item_type)
                                .text =
                                "即可获得现金${result.RewardAmount}元"
                        }
                        2 -> {
                            // 提现券
                            requireView().findViewById<TextView>(R.id.tv_scratch_item_type)
                                .text =
                                "即可获得提现券${result.RewardAmount.toInt()}张"
                        }
                    }
                    // 绑定控件并初始化奖励图标
                    setupWinning(result.IsAward)
                    }
                }
                // 主刮板刮完回调
                requireView().findViewById<ScratchTicketView>(R.id.scratch_view).setOnOverCallback {
                    // The second panel only accepts scratching after the main panel is finished.
                    // Until then its touches go to showPleaseScratchFirst.
                    requireView().findViewById<ScratchTicketView>(R.id.scratch_view_again).setScratchTicketViewIsWork(true)
                    // 调用打开第一次刮板接口
                    mock("open_scratch_ticket")
                    // IsAward and WinningCode come from this first result response, not from a new
                    // request.
                    openScratchTicket(resultRsp.busParam!!.IsAward, resultRsp.busParam!!.WinningCode)
                }
                // 再次刮板刮完回调
                requireView().findViewById<ScratchTicketView>(R.id.scratch_view_again).setOnOverCallback {
                    // This second opening sends type 1 with an empty code, while openScratchTicket
                    // sends type 0 with a code.
                    mock("open_scratch_ticket_again")
                    // 调用打开再次刮板接口
                    AdCampApiClientDataManager.openScratchTicket(ticketId.toInt(), 1, "") { openRsp ->
                        if (openRsp.isSuccess && openRsp.busParam != null) {
                            openRsp.busParam!!.also { reward ->
                                if (reward.IsReward) {
                                    // Only coin rewards give feedback here. Other reward types and
                                    // responses with IsReward false show nothing.
                                    if (reward.RewardType == 0) {
                                        runBlockOnMainThread {

                                            // view?. skips the caption update when the view is
                                            // gone. toLong() truncates, so 7.9 is shown as 7
                                            // coins.
                                            view?.findViewById<TextView>(R.id.tv_scratch_ticket_again)?.text =
                                                "${reward.RewardAmount.toLong()}金币"
                                            showText("恭喜获得${reward.RewardAmount.toLong()}金币")
                                        }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion
    // region 再次刮板防护函数
    private fun showPleaseScratchFirst() {
        // 3 秒内重复触摸不重复提示
        if (isAgainDebounced()) return
        // A touch shows the hint only when it passes the 3000 ms guard. Every touch restarts that
        // window, whether the hint shows or not, so steady touching keeps the hint silent.
        showText("请先刮上面")
    }
    // endregion
    // region 设置刮板奖项
    private fun fillGridItems(count: Int, source: Int) {
        // Builds count copies of source plus 9 - count filler icons that never equal source.
        // Callers pass 0 to 4, giving 5 to 9 fillers. For example, a count of 3 gives 3 winning
        // cells and 6 fillers, and then the list is shuffled.
        val gridList = ArrayList<GridViewItem>()
        // 加入奖励图标（0 个也可，不添加任何图标）
        if(count > 0) {
            for (i in 0 until count) {
                gridList.add(GridViewItem(source, null))
            }
        }

        // 剩余格子随机抽取非中奖图标
        val emptySize = 9 - count
        if (emptySize > 0) {
            for (i in 0 until emptySize) {
                var source2: Int? = null
                while (true) {
                    // Draws again whenever the pick equals source; with 36 entries each draw
                    // repeats source with chance 1/36. Fillers may repeat one another.
                    val source3 = items.indices.random() // 随机
                    source2 = items[source3].source      // 随机抽取
                    if (source2 == null || source2 != source) break
                }
                gridList.add(GridViewItem(source2, null))
            }
        }

        // 将列表随机排序
        Collections.shuffle(gridList)

        val gridView = requireView().findViewById<GridView>(R.id.scratch_item_grid_view)
        // Sets a new adapter, so each successful load redraws the whole grid.
        gridView.adapter = ScratchTicketGridViewAdapter(requireContext(), gridList)
    }
    // endregion
    // region 奖品图标列表
    private var items = arrayListOf(
        GridViewItem(R.mipmap.emoji1, null),
        GridViewItem(R.mipmap.emoji2, null),
        GridViewItem(R.mipmap.emoji3, null),
        GridViewItem(R.mipmap.emoji4, null),
        GridViewItem(R.mipmap.emoji5, null),
        GridViewItem(R.mipmap.emoji6, null),
        GridViewItem(R.mipmap.emoji7, null),
        GridViewItem(R.mipmap.emoji8, null),
        GridViewItem(R.mipmap.emoji9, null),
        GridViewItem(R.mipmap.emoji10, null),
        GridViewItem(R.mipmap.emoji11, null),
        GridViewItem(R.mipmap.emoji12, null),
        GridViewItem(R.mipmap.emoji13, null),
        GridViewItem(R.mipmap.emoji14, null),
        GridViewItem(R.mipmap.emoji15, null),
        GridViewItem(R.mipmap.emoji16, null),
        GridViewItem(R.mipmap.emoji17, null),
        GridViewItem(R.mipmap.emoji18, null),
        GridViewItem(R.mipmap.emoji19, null),
        GridViewItem(R.mipmap.emoji20, null),
        GridViewItem(R.mipmap.emoji21, null),
        GridViewItem(R.mipmap.emoji22, null),
        GridViewItem(R.mipmap.emoji23, null),
        GridViewItem(R.mipmap.emoji24, null),
        GridViewItem(R.mipmap.emoji25, null),
        GridViewItem(R.mipmap.emoji26, null),
        GridViewItem(R.mipmap.emoji27, null),
        GridViewItem(R.mipmap.emoji28, null),
        GridViewItem(R.mipmap.emoji29, null),
        GridViewItem(R.mipmap.emoji30, null),
        GridViewItem(R.mipmap.emoji31, null),
        GridViewItem(R.mipmap.emoji32, null),
        GridViewItem(R.mipmap.emoji33, null),
        GridViewItem(R.mipmap.emoji34, null),
        GridViewItem(R.mipmap.emoji35, null),
        GridViewItem(R.mipmap.emoji36, null)
    )
    // endregion
    // region set更新时间 && 设置中奖奖品
    private fun updateStoredTime(u: Long) {
        // loadScratchResult passes 0 on every successful result.
        updateTime = u
    }

    /**
     * The shown count num is in 1..4. An award ticket gets exactly num winning cells and a losing
     * ticket gets fewer. For example, num 3 on a losing ticket draws 1 or 2 cells from 1 until 3,
     * and num 1 gives 0 cells, so a losing grid never reaches the shown count.
     */
    private fun setupWinning(isAward: Boolean): Unit {
        // 随机抽取奖品显示 → 设置数量 → 填充九宫格
        // 从预设图标列表随机选择中奖图标
        val source2 = items.indices.random()
        val item = items[source2]
        // !! holds because every entry in items has a non-null source.
        val source: Int = item.source!!
        // 显示中奖图标
        showWinningIcon(source)
        // 随机生成中奖数量（1-4）并显示
        val num = (1..4).random()
        showWinningCount(num)
        // 填充九宫格（中奖图标 + 随机图标 → 打乱 → 绑定 GridView）
        if(isAward) {
            fillGridItems(num, source)
        } else {
            fillGridItems(if(num == 1) 0 else (1 until num).random(), source)
        }
    }
    // endregion
    // region 显示中奖数量
    @SuppressLint("SetTextI18n")
    private fun showWinningCount(num: Int) {
        val tvName = requireView().findViewById<TextView>(R.id.tv_winningCount)
        tvName.text = "刮到${num}个"
    }
    // endregion
    // region 设置中奖图标样式
    private fun showWinningIcon(imageResId: Int) {
        val ivIcon = requireView().findViewById<ImageView>(R.id.scratch_winning_icon)
        ivIcon.setImageResource(imageResId)
    }
    // endregion
    // region 主刮板触摸处理
    private fun handleScratchTouch() {
        // Touches within 1000 ms of the previous touch are ignored, and each touch restarts that
        // window.
        if (isScratchDebounced()) return
        val currentTxtTouch = requireView().findViewById<TextView>(R.id.tv_scratch_item_type).text
        // 结果尚未加载时重新请求
        if(currentTxtTouch.isEmpty()) {
            // An empty caption means no result has been bound yet: the request failed, is pending,
            // or had an unknown RewardType. So a new request is sent.
            showText("请稍等")
            loadScratchResult()
        }
    }
    // endregion
    // region 初始化TopToolBar
    private fun initToolbar() {
        // Without arguments the toolbar is left as it is and isActivityMode stays false.
        arguments?.let { bundle->
            isActivityMode = bundle.getBoolean("is_activity")
            if(isActivityMode) {
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("刮刮乐")
                // The activity-mode branch sets no click listener, so pop() is only wired in the
                // other branch.
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).enableActivityMode()
            }else {
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("刮刮乐")
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                    override fun onRightClick(v: View?) { }
                    override fun onLeftClick(v: View?) {
                        pop()
                    }
                    override fun onTitleClick(v: View?) { }
                })
            }
        }
    }
    // endregion
    // region openScratchTicket
    private fun openScratchTicket(isAward: Boolean, winningCode: String?) {
        // A non-award ticket or a null code sends "losing_lottery" in place of a real code.
        val winningCodeFinal = if(!isAward || winningCode == null) "losing_lottery" else winningCode

        AdCampApiClientDataManager.openScratchTicket(ticketId.toInt(), 0, winningCodeFinal) { openRsp ->
            val ctx = context ?: return@openScratchTicket
            // The return above drops the response without feedback when the fragment has no
            // context, because the dialogs need one.
            if (openRsp.isSuccess && openRsp.busParam != null) {
                openRsp.busParam!!.also { reward ->
                    if (reward.IsReward) {
                        when(reward.RewardType) {
                            // For gold and vouchers toInt() drops any fraction, so 2.5 is shown as
                            // "2"; cash keeps its fraction.
                            0 -> ScratchTicketDialogs.showGoldCoinRewardDialog(ctx, reward.RewardAmount.toInt().toString())
                            1 -> ScratchTicketDialogs.showRewardDialog(ctx, reward.RewardAmount.toString())
                            2 -> ScratchTicketDialogs.showWithdrawTicketDialog(ctx, reward.RewardAmount.toInt().toString())
                        }
                    } else {
                        // Shown only for a successful response with IsReward false; failed
                        // responses show nothing.
                        showText("很抱歉，您未中奖")
                    }
                }
            }
        }
    }
    // endregion

    override fun getLayoutId() = R.layout.fragment_scratch_ticket_detail

    override fun initView(view: View) {
        // Sets isActivityMode, which the record button's click handler reads below.
        initToolbar()
        // Read before loadScratchResult at the end of this method, which sends it with every
        // request.
        ticketId = requireArguments().getLong("id")
        mock("scratch_ticket_item_detail")
        // 设置 规则按钮监听
        requireView().findViewById<Button>(R.id.btn_scratch_ticket_rule).setOnClickDebounced {
            ScratchTicketDialogs.showRuleDialog(requireContext())
        }

        requireView().findViewById<Button>(R.id.btn_scratch_ticket_log).setOnClickDebounced {
            if (isActivityMode) {
                ActivityStackManager.startActivity(ScratchTicketRecordActivity::class.java)
            } else {
                startAnotherTopFragment(ScratchTicketRecordFragment.newInstance())
            }
        }
        // 再次刮板UI初始化
        requireView().findViewById<ScratchTicketView>(R.id.scratch_view_again).setScratchTicketViewIsWork(false)
        // 再次刮板触摸
        requireView().findViewById<ScratchTicketView>(R.id.scratch_view_again).setOnTouchEvent {
            showPleaseScratchFirst()
        }
        // 主刮板UI初始化
        // 主刮板触摸
        requireView().findViewById<ScratchTicketView>(R.id.scratch_view).setScratchTicketViewIsWork(false)
        requireView().findViewById<ScratchTicketView>(R.id.scratch_view).setOnTouchEvent {
            handleScratchTouch()
        }
        // Called last, so both panels' touch handlers are in place before a result can enable the
        // main panel.
        loadScratchResult()
    }

    // region 两次点击防护
    @Synchronized
    fun isScratchDebounced(): Boolean {
        val now = System.currentTimeMillis()
        // Example: touches at 5000 and 5800 ms are 800 ms apart, which is at most 1000, so the
        // second is debounced. A third touch at 6900 is 1100 ms after the second and passes,
        // because the timestamp moves on every call.
        val wasDebounce = (now - lastScratchTime) <= scratchDebounceMillis
        lastScratchTime = now
        return wasDebounce
    }

    @Synchronized
    fun isAgainDebounced(): Boolean {
        val now = System.currentTimeMillis()
        val wasDebounce = (now - lastAgainTime) <= againDebounceMillis
        lastAgainTime = now
        return wasDebounce
    }

    /**
     * Both windows are in milliseconds. The comparison uses <=, so a gap of exactly the window
     * still counts as a repeat.
     */
    private val scratchDebounceMillis = 1000
    private val againDebounceMillis = 3000
    // endregion
}
