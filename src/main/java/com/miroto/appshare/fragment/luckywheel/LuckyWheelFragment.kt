/*
 * Runs a lucky-wheel screen. On view setup it starts two requests at once through
 * AdCampApiClientDataManager: one for marquee text and one for user info. Each request resolves a
 * SingleSubject, and the two are zipped into the isReady flag. Tapping go checks isReady and the
 * remaining draw count, then either offers a video or limit dialog or requests a spin. A spin
 * stores its result in luckyWheelRsp and rotates the wheel to the won item's position in
 * rewardItemNames. When the animation ends, onWheelAnimationEnd shows the reward dialog from that
 * stored result, updates the count and clears the result.
 */
package com.miroto.appshare.fragment.luckywheel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.activity.luckywheel.LuckyWheelRecordActivity
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.LuckyWheelDialogs
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallback
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.widget.LuckPan.LuckPanLayout
import com.miroto.utillibrary.widget.LuckPan.RotatePan
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit

class LuckyWheelFragment : BaseFragment() {
    companion object {
        /**
         * The flag is stored under "is_activity", and initTopBar reads it back into isActivity.
         */
        fun newInstance(isActivity: Boolean = false): LuckyWheelFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_activity", isActivity)
            val fragment = LuckyWheelFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only by initTopBar; the record button uses it to choose between launching
     * LuckyWheelRecordActivity and pushing LuckyWheelRecordFragment.
     */
    private var isActivity = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky_wheel
    }

    /**
     * zipWith emits true only after both loads emit true. The timeout substitutes false after 5
     * seconds, so on a slow network isReady stays false and startDraw refuses to spin.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // 处理返回按钮
        initTopBar()
        // 加载拉马灯信息
        val loadHorseRaceLampsIo = loadHorseRaceLamps()
        // 加载用户信息
        val loadUserInfoIo = loadUserInfo()
        // 在两者都完成时, 开启界面
        loadHorseRaceLampsIo.zipWith(loadUserInfoIo, { b1, b2 -> b1 && b2 })
            .timeout(5, TimeUnit.SECONDS, Observable.just(false))
            .bindToLifecycle(this)
            .doOnCallback { isReady = it }

        // 抽奖
        this.view?.findViewById<ImageView>(R.id.go)?.setOnClickDebounced { startDraw() }
        // 奖品纪录
        this.view?.findViewById<ImageButton>(R.id.ib_rewards_log)?.setOnClickDebounced {
            if (isActivity) {
                ActivityStackManager.startActivity(LuckyWheelRecordActivity::class.java)
            } else {
                startAnotherTopFragment(LuckyWheelRecordFragment.newInstance())
            }
        }

        // 设置动画完成后回调
        this.view?.findViewById<LuckPanLayout>(R.id.luckpan_layout)!!
            .setAnimationEndListener { onWheelAnimationEnd(it) }

        // MOCK
        mock("lucky_wheel")
    }

    /**
     * With no arguments bundle, isActivity stays false and the toolbar is left as inflated. True
     * hides the toolbar; false blanks its title and makes its back button call pop().
     */
    private fun initTopBar() {
        val fromNotification = arguments?.getBoolean("is_activity")
        if (fromNotification != null) {
            isActivity = fromNotification
            if (fromNotification) {
                view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.visibility = View.GONE
            } else {
                view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.title = ""
                view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!
                    .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                        override fun onTitleClick(view: View?) {

                        }

                        override fun onBackClick(view: View?) {
                            pop()
                        }

                        override fun onRightClick(view: View?) {

                        }
                    })
            }
        }
    }

    /**
     * true 为初始化成功, 可以进行抽奖
     *
     * false: 网络超时
     */
    private var isReady: Boolean = false

    /**
     * 当前抽奖次数
     */
    private var lotteryNum: Int = 0

    private var rewardItemNames: List<String>? = null

    /**
     * Maps reward type codes from RewardItemTypes to drawable names. Any code other than 0, 1 or 2
     * gives null in the icon list passed to RotatePan.setItems.
     */
    private val iconMap = mapOf(
        Pair(0, "icon_lucky_wheel_gold"),
        Pair(1, "icon_lucky_wheel_red_packet"),
        Pair(2, "icon_lucky_wheel_withdraw_card")
    )

    /**
     * The index from the listener is not used; the result comes from luckyWheelRsp stored by
     * startDraw, and while it is null no dialog appears.
     */
    private fun onWheelAnimationEnd(i: Int) {
        luckyWheelRsp?.let {
            LuckyWheelDialogs.showRewardDialog(
                requireActivity(),
                it.WinItemType,
                it.WinItemAmount,
                it.CanWatchVideo,
                lotteryNum
            ) { num ->
                lotteryNum = num
                runBlockOnMainThread {
                    view?.findViewById<TextView>(R.id.tv_lottery_num)?.text =
                        "剩余抽奖次数：$lotteryNum"
                }
                // Clearing the result means a later animation end without a new draw shows
                // nothing.
                luckyWheelRsp = null
            }
        }
    }

    /**
     * 当前抽奖结果
     */
    private var luckyWheelRsp: LuckyWheel2Rsp? = null
    /**
     * Refreshed by loadUserInfo and by each draw result, and consulted only when no draws remain.
     */
    private var canWatchVideo = false

    /**
     * 点击抽奖按钮
     */
    @SuppressLint("SetTextI18n")
    private fun startDraw() {
        // Blocks drawing until both loads have succeeded within the timeout.
        if (!isReady) {
            ToastUtils.showText("未开始，请稍后再试")
            return
        }

        // 当前抽奖数为0
        if (lotteryNum == 0) {
            // 如果可以看广告
            if (canWatchVideo && AdEntryConfig.shouldShowEntryAd(MaskPosition.LuckWheelIncentiveVideoShow)) {
                // The dialog's callback supplies the new draw count, which replaces lotteryNum and
                // refreshes the label on the main thread.
                LuckyWheelDialogs.showWatchVideoDialog(requireActivity()) {
                    lotteryNum = it
                    runBlockOnMainThread {
                        view?.findViewById<TextView>(R.id.tv_lottery_num)?.text =
                            "剩余抽奖次数：$lotteryNum"
                    }
                }
            } else {
                // Shown when no draws remain and a video cannot be offered, either because
                // CanWatchVideo was false or the ad config declines.
                LuckyWheelDialogs.showLimitReachedDialog(requireActivity())
            }
            return
        }

        // 否则, 进行抽奖
        AdCampApiClientDataManager.runLuckyWheel {
            // The result is kept for onWheelAnimationEnd. The wheel turns to indexOf(WinItemName)
            // in rewardItemNames, so it needs the names loaded by loadUserInfo; for example, a win
            // named like the third entry rotates to index 2.
            luckyWheelRsp = it
            canWatchVideo = it.CanWatchVideo
            // 展开结果
            view?.findViewById<LuckPanLayout>(R.id.luckpan_layout)
                ?.rotate(rewardItemNames!!.indexOf(it.WinItemName), 100)

        }
    }

    /**
     * 加载拉马灯(通知栏)
     */
    private fun loadHorseRaceLamps(): Observable<Boolean> {
        // The SingleSubject emits one true once the marquee call returns. Nothing here signals an
        // error, so a call that never answers ends only through the zip's timeout.
        val subject = SingleSubject.create<Boolean>()
        AdCampApiClientDataManager.getLuckyWheelPrizeHorseraceLamps {
            runBlockOnMainThread {
                view?.findViewById<com.marquee.dingrui.marqueeviewlib.MarqueeView>(R.id.lucky_wheel_marquee)
                    ?.setTextSpeed(1f)
                view?.findViewById<com.marquee.dingrui.marqueeviewlib.MarqueeView>(R.id.lucky_wheel_marquee)
                    ?.setContent(it.PrizeMarquee)
            }
            subject.onSuccess(true)
        }
        return subject.toObservable()
    }

    /**
     * 加载用户数据
     */
    @SuppressLint("SetTextI18n")
    private fun loadUserInfo(): Observable<Boolean> {
        val subject = SingleSubject.create<Boolean>()
        AdCampApiClientDataManager.getLuckyWheelUserInfo(true) {
            // Reads the cached info after the refresh call with true; the non-null assertion
            // assumes the refresh filled it.
            val info = AdCampApiClientDataManager.getLuckyWheelUserInfo()!!
            // 设置次数
            lotteryNum = info.LotteryNum
            canWatchVideo = info.CanWatchVideo
            runBlockOnMainThread {
                view?.findViewById<TextView>(R.id.tv_lottery_num)?.text =
                    "剩余抽奖次数：$lotteryNum"

                // 设置luckyWheel的奖励项
                rewardItemNames = info.RewardItemNames
                view?.findViewById<RotatePan>(R.id.rotatePan)
                    ?.setItems(rewardItemNames, info.RewardItemTypes.map { iconMap[it.toInt()] })

            }
            subject.onSuccess(true)
        }
        return subject.toObservable()
    }
}
