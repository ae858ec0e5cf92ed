/*
 * Shows withdrawal-rule tasks as RecyclerView rows with a done/total count, a completed or
 * uncompleted icon and background, and, for interval incentive video tasks, a countdown label.
 * Every view holder is registered with the shared CountDownCenter and acts as a
 * java.util.Observer. When the center notifies a position range, holders inside it redraw their
 * counter text from the CountDownState bound to them. Countdown states are built lazily per
 * position from WithdrawTimerManager's cached watch timestamps and kept in countDownMap until
 * updateData swaps the list and clears them. Taps on unfinished rows go to onTaskClick, which
 * navigates, records a video watch or runs a reward-ad sign-in request tied to the fragment's
 * lifecycle.
 */
package com.miroto.appshare.recyclerview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.controller.WithdrawTimerManager
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenter
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenterImpl
import com.miroto.mumulibrary.recyclerview.countdown.CountDownState
import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * ruleList is replaced only through updateData; countDownCenter is shared with the holders, which
 * observe it for tick ranges.
 */
class ActivityWithdrawAdapter(private val fragment: BaseFragment, private var ruleList: List<ActivityWithdrawalRuleRsp>, private val countDownCenter: CountDownCenter) :
    RecyclerView.Adapter<ActivityWithdrawAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * Keyed by adapter position, not rule id, so entries describe whatever rule sits at that
     * index; an entry is created once and reused on every rebind until updateData clears the map.
     */
    private val countDownMap = mutableMapOf<Int, CountDownState>()
    /**
     * Written only in updateData, so it stays false for the list passed to the constructor until
     * updateData is first called.
     */
    private var hasIntervalVideoTask = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // 缓存的计时数据不是今天的则清除
        val cachedTimerData = WithdrawTimerManager.cachedTimerData
        // Compares year, month and day of month in local time, so a timestamp from yesterday 23:59
        // is dropped when a holder is created at 00:01 today; the check repeats on every holder
        // creation.
        cachedTimerData?.let {
            val today = Date()
            if (today.year != it.updateTime.year || today.month != it.updateTime.month || today.date != it.updateTime.date) {
                WithdrawTimerManager.cachedTimerData = null
            }
        }

        context = parent.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_condition, parent, false)
        // Each new holder is registered before the center is started, so the first notification
        // can already reach it.
        return ViewHolder(itemView).apply {
            countDownCenter.register(this)
        }.also {
            countDownCenter.start()
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The flag is adapter-wide: when any rule is an interval video task, every row shows the
        // counter view, not only that task's row.
        if (hasIntervalVideoTask) {
            holder.getCounterView().visibility = View.VISIBLE
        } else {
            holder.getCounterView().visibility = View.GONE
        }

        // Title, icon and counts are all read from ruleList at the bound position, so position
        // must be a valid index into the current list.
        holder.getTitleView().text = ruleList[position].FinshTaskName

        //绑定时带上position
        holder.setPosition(position)

        val finshTaskType = ruleList[position].FinshTaskType
        val finshedTaskCount = ruleList[position].FinshedTaskCount //完成任务的次数
        val finshTaskCount = ruleList[position].FinshTaskCount //总的任务次数
        // The countdown is rebuilt only when no state exists yet for this position; later binds
        // reuse the stored state instead of recomputing from the cache.
        if (finshTaskType == FinshTaskType.IntervalIncentiveVideo) {
            //间隔看视频的特殊处理
            if (!countDownMap.containsKey(position)) {

                //read last timer
                WithdrawTimerManager.cachedTimerData?.let {
                    // Needs a cached timestamp for this rule and a partly finished task; map
                    // values are millisecond timestamps while IntervalIncentiveVideoTime is
                    // compared in seconds.
                    if (it.maps[ruleList[position].Id] != null && finshedTaskCount > 0 && finshedTaskCount < finshTaskCount) {
                        val intervalVideoTime = AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime
                        val duration = (System.currentTimeMillis() - it.maps[ruleList[position].Id]!!) / 1000
                        // Example: interval 300, last watch 120000 ms ago gives duration 120 and
                        // leftDuration 180; a watch older than the interval gives a negative
                        // value.
                        val leftDuration = intervalVideoTime - duration
                        countDownMap[position] = CountDownState(leftDuration)
                    }
                }
            }
        }
        // For rows without a map entry this sets null, which also clears any countdown a recycled
        // holder carried from its previous position.
        holder.setCountDown(countDownMap[position])
        WithdrawTimerManager.updateCounterText(holder.getCounterView(), holder.getCountDown())
        // Re-registers a holder that the center no longer tracks, so rebinding never adds a second
        // registration.
        if (!countDownCenter.isRegistered(holder)) {
            countDownCenter.register(holder)
        }
        // A task counts as unfinished while done is below total, e.g. 2 of 3 shows "2/3" and gets
        // a click listener; types without an icon case keep the holder's previous image.
        if (finshedTaskCount < finshTaskCount) {
            //未完成
            when (finshTaskType) {
                FinshTaskType.Invite -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_invite_uncompleted)
                }
                FinshTaskType.ReadArticle -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_read_uncompleted)
                }
                FinshTaskType.ContinuousLoginDays -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_uncompleted)
                }
                FinshTaskType.DailyReadDuration -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_read_uncompleted)
                }
                FinshTaskType.InviteFriendNumber -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_invite_uncompleted)
                }
                FinshTaskType.ContinuousSignInDays -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_uncompleted)
                }
                FinshTaskType.DailyWatchDuration -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_uncompleted)
                }
                FinshTaskType.IncentiveVideo -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_uncompleted)
                }
                FinshTaskType.IntervalIncentiveVideo -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_uncompleted)
                }
                FinshTaskType.IsBandingPhone -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_uncompleted)
                }
                FinshTaskType.IsImprovingPersonal -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_uncompleted)
                }
                FinshTaskType.IsOpenSystemNotice -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_uncompleted)
                }
                FinshTaskType.NewbieTask -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_uncompleted)
                }
                FinshTaskType.IsWatchVideoSignIn -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_uncompleted)
                }
                FinshTaskType.WithdrawCardNum -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_withdraw_card_uncompleted)
                }
                else -> {
                }
            }
            holder.getBackground().setBackgroundResource(R.drawable.shape_bg_withdraw_condition_uncompleted)
            holder.getCompletedView().visibility = View.GONE
            holder.getUncompletedView().visibility = View.VISIBLE
            holder.getUncompletedView().text = "${finshedTaskCount}/${finshTaskCount}"
            holder.itemView.setOnClickListener {
                // The lambda captures the task type, done count and position from this bind, so a
                // tap acts on the values shown at bind time.
                onTaskClick(finshTaskType, this, finshedTaskCount, position, it)
            }
        } else {
            //已完成
            when (finshTaskType) {
                FinshTaskType.Invite -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_invite_completed)
                }
                FinshTaskType.ReadArticle -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_read_completed)
                }
                FinshTaskType.ContinuousLoginDays -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_completed)
                }
                FinshTaskType.DailyReadDuration -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_read_completed)
                }
                FinshTaskType.InviteFriendNumber -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_invite_completed)
                }
                FinshTaskType.ContinuousSignInDays -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_completed)
                }
                FinshTaskType.DailyWatchDuration -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_completed)
                }
                FinshTaskType.IncentiveVideo -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_completed)
                }
                FinshTaskType.IntervalIncentiveVideo -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_completed)
                }
                FinshTaskType.IsBandingPhone -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_completed)
                }
                FinshTaskType.IsImprovingPersonal -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_completed)
                }
                FinshTaskType.IsOpenSystemNotice -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_user_info_completed)
                }
                FinshTaskType.NewbieTask -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_login_completed)
                }
                FinshTaskType.IsWatchVideoSignIn -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_video_completed)
                }
                FinshTaskType.WithdrawCardNum -> {
                    holder.getIconView().setImageResource(R.mipmap.btn_withdraw_card_completed)
                }
                else -> {
                }
            }
            // Finished rows swap to the completed background and badge and hide the count text; no
            // new click listener is set here.
            holder.getBackground().setBackgroundResource(R.drawable.shape_bg_withdraw_condition)
            holder.getCompletedView().visibility = View.VISIBLE
            holder.getUncompletedView().visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return ruleList.size
    }

    /**
     * Holders are inner so they can reach the adapter; each one listens to the CountDownCenter for
     * tick notifications.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Observer {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        private val completedView = itemView.findViewById<TextView>(R.id.tv_completed)
        private val uncompletedView = itemView.findViewById<TextView>(R.id.tv_uncompleted)
        private val background = itemView.findViewById<FrameLayout>(R.id.fl_bg)
        private val iconView = itemView.findViewById<ImageView>(R.id.iv_icon_task)

        private val counterView = itemView.findViewById<TextView>(R.id.tv_counter)
        /**
         * Stays -1 until setPosition is called in onBindViewHolder, and is the index checked in
         * update.
         */
        private var position = -1
        private var countDown: CountDownState? = null

        fun getBackground() = background

        fun getCompletedView() = completedView

        fun getCounterView() = counterView

        fun getIconView() = iconView

        fun getCountDown() = countDown

        fun getTitleView() = titleView

        fun getUncompletedView() = uncompletedView

        fun setPosition(position: Int) {
            this.position = position
        }

        fun setCountDown(countDown: CountDownState?) {
            this.countDown = countDown
        }

        /**
         * Ignores null and any argument other than a CountDownRange; otherwise redraws only when
         * the holder's position lies in the inclusive range, e.g. position 3 updates for a 2..5
         * range but not for 4..5.
         */
        override fun update(o: Observable?, arg: Any?) {
            if (arg == null) return
            if (arg is CountDownCenterImpl.CountDownRange) {
                if (position >= arg.start && position <= arg.end) {
                    WithdrawTimerManager.updateCounterText(counterView, countDown)
                }
            }
        }
    }

    /**
     * Recomputes the adapter-wide interval flag, replaces the list and drops all countdown states
     * so the next binds rebuild them from the timer cache; the adapter is not notified of the
     * change here.
     */
    fun updateData(data: List<ActivityWithdrawalRuleRsp>) {
        hasIntervalVideoTask = data.find { it.FinshTaskType == FinshTaskType.IntervalIncentiveVideo } != null
        ruleList = data
        countDownMap.clear()
    }

    /**
     * Reached only from unfinished rows; adapter is the instance that bound the row and is used to
     * reach its fragment.
     */
    private fun onTaskClick(finshTaskType: FinshTaskType, adapter: ActivityWithdrawAdapter, finshedTaskCount: Int, position: Int, it: View) {
        when (finshTaskType) {
            FinshTaskType.ReadArticle -> {
                backToNewsTab()
            }
            FinshTaskType.DailyReadDuration -> {
                backToNewsTab()
            }
            FinshTaskType.IntervalIncentiveVideo -> {
                val cachedTimerData = WithdrawTimerManager.cachedTimerData
                // The interval applies only after at least one watch and only when today's cache
                // holds a timestamp for this rule id.
                if (finshedTaskCount > 0 && cachedTimerData != null && cachedTimerData.maps[ruleList[position].Id] != null) {
                    val timeNow = System.currentTimeMillis()
                    // Durations are in whole seconds. This branch runs only when the cached map
                    // has an entry for this rule id.
                    val duration = (timeNow - cachedTimerData.maps[ruleList[position].Id]!!) / 1000
                    val intervalIncentiveVideoTime = AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime
                    // Example: with an interval of 300 seconds, a duration of 299 shows the wait
                    // toast, while 300 or more records a new watch for this rule.
                    if (duration < intervalIncentiveVideoTime) {
                        showToast("倒计时结束，即可播放")
                    } else {
                        WithdrawTimerManager.recordVideoWatch(ruleList[position].Id)
                    }
                } else {
                    // The first watch, or a day with no cached timer data for this rule, is
                    // recorded without any interval check.
                    WithdrawTimerManager.recordVideoWatch(ruleList[position].Id)
                }
            }
            // First shows the reward ad prompt; the sign-in request is sent only when the callback
            // reports success.
            FinshTaskType.IsWatchVideoSignIn -> {

                //看视频获得签到奖励
                AdRewardController.showRewardTips("看广告视频获得签到奖励") { isSuccess, _ ->
                    if (isSuccess) {
                        // The request runs on an IO thread, delivers its result on the main thread
                        // and is bound to the fragment's lifecycle.
                        AdCampApiClientDataManager.watchVideoSignIn().observeIO().bindToLifecycle(getFragment()).iOToMain().subscribe({
                            // Success needs both isSuccess and a non-null busParam; a successful
                            // response without busParam falls through to the generic retry
                            // message.
                            if (it.isSuccess && it.busParam != null) {
                                showToast("签到成功，奖励已入账")
                            } else {
                                if (!it.isSuccess) {
                                    showToast(it.msg)
                                } else {
                                    showToast("请求异常，请稍后重试！")
                                }
                            }
                        }, {
                            // Network or parsing errors are logged and shown as the same generic
                            // retry message.
                            it.logError()
                            showToast("请求异常，请稍后重试！")
                        })
                    } else {
                        showToast("看完视频后获得奖励！")
                    }
                }
            }
            FinshTaskType.WithdrawCardNum -> {
                // Opens the lucky wheel screen on top of the current fragment.
                adapter.getFragment().startAnotherTopFragment(LuckyWheelFragment.newInstance())
            }
            else -> {
            }
        }
    }

    fun getFragment() = fragment

    /**
     * Pops the current fragment first, then posts "news" on the "change_radio" bus channel so the
     * home screen can switch tabs.
     */
    private fun backToNewsTab() {
        //返回首页
        fragment.pop()
        //切换到新闻tab
        LiveEventBus.get().with("change_radio", String::class.java).post("news")
    }
}
