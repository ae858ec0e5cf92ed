/*
 * Fills the rows of the withdrawal-condition popup list, one row per ActivityWithdrawalRuleRsp
 * task, with its progress, an action icon and label, and a click action while the task is
 * unfinished. onCreateViewHolder runs first for each row view. It drops a timer cache in
 * WithdrawTimerManager that was not updated today, then registers the holder with the shared
 * CountDownCenter and starts it. onBindViewHolder builds or reuses a CountDownState for each
 * position of an interval-video task, then paints the row. Each ViewHolder is a
 * java.util.Observer, so countdown ticks reach it through update. A click dismisses the popup and
 * moves on to a download, the news tab, an ad-reward flow or the lucky wheel.
 */
package com.miroto.appshare.recyclerview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.controller.WithdrawTimerManager
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.popup.WithdrawConditionPopup
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.installApk
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenter
import com.miroto.mumulibrary.recyclerview.countdown.CountDownState
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenterImpl
import com.miroto.utillibrary.data.DownloadBean
import com.miroto.utillibrary.download.ImageOptions
import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import java.io.File
import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * taskList is only read by index and never changed here, so getItemCount and every position lookup
 * rely on it staying the same list. popupWindow is dismissed before each action that leaves the
 * list. fragment supplies the Rx lifecycle and the navigation calls.
 */
class WithdrawConditionAdapter(
    private val popupWindow: WithdrawConditionPopup,
    val fragment: BaseFragment,
    private val taskList: List<ActivityWithdrawalRuleRsp>,
    private val countDownCenter: CountDownCenter,
) : RecyclerView.Adapter<WithdrawConditionAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder; reading it before the first holder is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Countdown state keyed by adapter position. An entry is created once and then reused on every
     * later bind of that position for the adapter's life, so a recycled holder picks up the same
     * running countdown.
     */
    private val countDownStates = mutableMapOf<Int, CountDownState>()

    /**
     * Paints one row from taskList[position] and attaches its click action. Holders are recycled,
     * so every view property that any branch changes must be reset or set again here.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = taskList[position].FinshTaskName
        // Stored so that update can tell whether this holder's row falls inside a ticked countdown
        // range.
        holder.bindPosition = position
        val finshTaskType = taskList[position].FinshTaskType
        val finshedTaskCount = taskList[position].FinshedTaskCount
        val finshTaskCount = taskList[position].FinshTaskCount
        // A countdown is built only for an interval-video task that has no state yet, has a
        // recorded watch time under its Id in the timer cache, and is part-way done (at least one
        // watch, fewer than the total). A first watch or a finished task gets no countdown.
        if (!countDownStates.containsKey(position)
            && finshTaskType == FinshTaskType.IntervalIncentiveVideo
            && WithdrawTimerManager.cachedTimerData != null
            && WithdrawTimerManager.cachedTimerData!!.maps[taskList[position].Id] != null
            && finshedTaskCount > 0
            && finshedTaskCount < finshTaskCount
        ) {
            // 视频间隔时间
            val videoDurationSecs =
                AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime
            // 当前观看视频时间
            val currentTimeMillis = System.currentTimeMillis()
            // 最近观看时间
            val recentWatchTimeMillis =
                WithdrawTimerManager.cachedTimerData!!.maps[taskList[position].Id]!!
            // 剩余的视屏时间
            val remainingSecs = videoDurationSecs - ((currentTimeMillis - recentWatchTimeMillis) / 1000)
            // Example: interval 60 s and last watch 25,900 ms ago give 60 - 25,900 / 1000 = 60 -
            // 25 = 35 s, because the integer division truncates. If the interval has already
            // passed, the value is zero or negative.
            val countDownState = CountDownState(remainingSecs)
            countDownStates[position] = countDownState
        }
        // Null for every row that never met the condition above. updateCounterView receives that
        // null as it is.
        holder.countDown = countDownStates[position]
        WithdrawTimerManager.updateCounterView(
            holder.iconView,
            holder.buttonNameView,
            holder.countDown
        )
        // onCreateViewHolder already registers each new holder. This check keeps a rebound holder
        // from being registered a second time.
        if (!countDownCenter.isRegistered(holder)) {
            countDownCenter.register(holder)
        }
        // Resets the layout that the CPC branch below changes. Without it, a holder recycled from
        // a download row would keep the app icon and hide the title and counter.
        holder.taskCounterLayout.visibility = View.VISIBLE
        holder.titleView.visibility = View.VISIBLE
        holder.appIconView.visibility = View.GONE
        holder.appTitleView.visibility = View.GONE
        // The count and the total are written as separate views inside the counter layout.
        holder.finishedCountView.text = "$finshedTaskCount"// 总共完成了多少任务
        holder.totalCountView.text = "/$finshTaskCount)"// 任务总共多少个
        // The listener captures position, type and counts as they are at this bind. It is attached
        // only at the end of this method, and only while the task is unfinished.
        val onClickListener = View.OnClickListener {
            when (finshTaskType) {
                // 下载应用任务
                FinshTaskType.CPC -> { // 下载应用
                    // Only a link ending in ".apk" starts a download. Any other link, or a null
                    // one, makes the click do nothing.
                    val downloadAppLink = taskList[position].DownloadAppLink
                    if (downloadAppLink != null && downloadAppLink.endsWith(".apk")) {
                        val downloadBean = DownloadBean("", "", downloadAppLink)
                        // The download is tied to the activity on top of the stack at click time,
                        // not to the popup's context.
                        downloadBean.context = ActivityStackManager.getTopActivity()
                        downloadBean.isQuickProgress = true
                        downloadBean.isForceDownload = true
                        downloadBean.downloadListenerAdapter = object : DownloadListenerAdapter() {
                            // Installs the file only when the download finished without an error
                            // and the Uri has a file path. The result of the parent adapter is
                            // always returned.
                            override fun onResult(throwable: Throwable?, path: Uri, url: String, extra: Extra?): Boolean {
                                val apkPath = path.path
                                if (throwable == null && apkPath != null) {
                                    // Falls back to the application context when no activity is on
                                    // top by the time the download ends.
                                    installApk(ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext(), File(apkPath))
                                }
                                return super.onResult(throwable, path, url, extra)
                            }
                        }
                        DownloadImpl.getInstance().enqueue(downloadBean)
                        // This toast appears as soon as the download is queued, not when it
                        // completes.
                        ToastUtils.showText("正在下载，请耐心等待")
                    }
                }

                // 看新闻
                FinshTaskType.ReadArticle -> {
                    // Both reading tasks take the same route to the news tab.
                    switchToNewsTab()
                }

                FinshTaskType.DailyReadDuration -> {
                    switchToNewsTab()
                }

                // 间隔激励视频
                FinshTaskType.IntervalIncentiveVideo -> {
                    // A watch time is checked only when at least one video has been watched and
                    // the timer cache exists. Otherwise the click goes straight to a new watch.
                    if (finshedTaskCount > 0 && WithdrawTimerManager.cachedTimerData != null) {
                        // 当前观看广告时间
                        val currentTimeMillis = System.currentTimeMillis()
                        // 最近观看时间
                        val recentWatchTimeMillis =
                            WithdrawTimerManager.cachedTimerData!!.maps[taskList[position].Id]
                        // The wait is compared in whole seconds. With an interval of 60, an
                        // elapsed 59,999 ms gives 59 < 60 and the row stays blocked with a toast.
                        // 60,000 ms gives 60, and the next video is let through.
                        if (recentWatchTimeMillis != null && (currentTimeMillis - recentWatchTimeMillis) / 1000 < AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime) {
                            ToastUtils.showText("倒计时结束，即可播放")
                        } else {
                            // A task Id with no stored watch time falls here as well, so a missing
                            // entry never blocks the click.
                            popupWindow.dismiss()
                            WithdrawTimerManager.recordVideoWatch(taskList[position].Id)// 设置上次观看广告的时间
                        }
                    } else {
                        popupWindow.dismiss()
                        WithdrawTimerManager.recordVideoWatch(taskList[position].Id)// 设置上次观看广告的时间
                    }

                }

                // 是否看视频签到
                FinshTaskType.IsWatchVideoSignIn -> {
                    popupWindow.dismiss()
                    // The popup is closed before the reward prompt appears. Only a completed video
                    // (isCompleted) leads to the sign-in request; isClick is not used.
                    AdRewardController.showRewardTips("看广告视频获得签到奖励", "看视频签到") { isCompleted, isClick ->
                        if (isCompleted) {
                            // 签到
                            AdCampApiClientDataManager.watchVideoSignIn()
                                .observeIO()
                                .bindToLifecycle(fragment)
                                .iOToMain()
                                .subscribe({
                                    // There are three outcomes. Success with a non-null busParam
                                    // shows the reward toast and posts true on
                                    // "refresh_withdraw_list" for whoever observes it. A failure
                                    // shows the server's own msg. Success with a null busParam
                                    // gets the generic error toast.
                                    if (it.isSuccess && it.busParam != null) {
                                        ToastUtils.showText("签到成功，奖励已入账")
                                        // 通知刷新列表
                                        LiveEventBus.get()
                                            .getChannel("refresh_withdraw_list", Boolean::class.java)
                                            .post(true)
                                    } else if (!it.isSuccess) {
                                        ToastUtils.showText(it.msg)
                                    } else {
                                        ToastUtils.showText("请求异常，请稍后重试！")
                                    }
                                }, {
                                    // Network or stream errors are logged and shown with the same
                                    // generic toast. The chain is bound to the fragment's
                                    // lifecycle, so a destroyed fragment stops getting results.
                                    Log.error(it)
                                    ToastUtils.showText("请求异常，请稍后重试！")
                                })
                        } else {
                            ToastUtils.showText("看完视频后获得奖励！")
                        }
                    }
                }

                // 提现券数量
                FinshTaskType.WithdrawCardNum -> {
                    popupWindow.dismiss()// 关闭弹框
                    // Opens the lucky wheel screen on top after the popup is closed.
                    fragment.startAnotherTopFragment(
                        LuckyWheelFragment.newInstance()
                    )
                }

                else -> {
                }

            }
        }
        // Runs after updateCounterView, so right after a bind the icon and label set here are what
        // show. Later countdown ticks call updateCounterView again through update. Each branch
        // picks a pending or completed style by comparing the finished count with the total.
        when (finshTaskType) {
            // 下载应用任务
            FinshTaskType.CPC -> {
                // A download row swaps the title and counter for the app icon and name in both
                // states. Only the action icon, label and colour differ between pending and
                // completed.
                if (finshedTaskCount < finshTaskCount) {
                    holder.titleView.visibility = View.GONE
                    holder.taskCounterLayout.visibility = View.GONE
                    holder.appIconView.visibility = View.VISIBLE
                    val downloadAppIconLink = taskList[position].DownloadAppIconLink
                    // With no icon link, appIconView is shown but loads nothing new, so a recycled
                    // view keeps whatever image it had.
                    if (downloadAppIconLink != null) {
                        Glide.with(holder.appIconView).load(downloadAppIconLink)
                            .apply(ImageOptions.defaultOptions()).into(holder.appIconView)
                    }
                    holder.appTitleView.visibility = View.VISIBLE
                    holder.appTitleView.text = taskList[position].FinshTaskName
                    holder.iconView.setImageResource(R.mipmap.icon_download_uncompleted)
                    holder.buttonNameView.text = "点击下载"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.titleView.visibility = View.GONE
                    holder.taskCounterLayout.visibility = View.GONE
                    holder.appIconView.visibility = View.VISIBLE
                    val downloadAppIconLink = taskList[position].DownloadAppIconLink
                    if (downloadAppIconLink != null) {
                        Glide.with(holder.appIconView).load(downloadAppIconLink)
                            .apply(ImageOptions.defaultOptions()).into(holder.appIconView)
                    }
                    holder.appTitleView.visibility = View.VISIBLE
                    holder.appTitleView.text = taskList[position].FinshTaskName
                    holder.iconView.setImageResource(R.mipmap.icon_download_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 邀请好友任务
            FinshTaskType.Invite -> {
                // Pending rows get the "go to" icon, an action verb and the pending colour.
                // Completed rows get the completed icon, "已完成" and the completed colour. The
                // branches below follow the same pattern with other labels.
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去邀请"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 阅读新闻指定篇数文章
            FinshTaskType.ReadArticle -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去阅读"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 每日阅读指定时长
            FinshTaskType.DailyReadDuration -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去阅读"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 间隔激励视频
            FinshTaskType.IntervalIncentiveVideo -> {
                // Regular and interval videos share the same video icons and label. The countdown
                // shown for interval videos comes only from updateCounterView.
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonNameView.text = "点击播放"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_video_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }
            // 激励视频
            FinshTaskType.IncentiveVideo -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonNameView.text = "点击播放"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_video_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 新人任务
            FinshTaskType.NewbieTask -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 是否打开系统通知
            FinshTaskType.IsOpenSystemNotice -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去开启"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }
            // 是否完善个人信息
            FinshTaskType.IsImprovingPersonal -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去完善"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }
            // 是否绑定手机
            FinshTaskType.IsBandingPhone -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去绑定"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }
            // 连续登录天数
            FinshTaskType.ContinuousLoginDays -> {
                // The login-days and sign-in-days rows only make the button container visible.
                // They set no icon or label, so those views show what updateCounterView or an
                // earlier bind left in them.
                holder.buttonContainer.visibility = View.VISIBLE
            }

            // 邀请好友指定数量
            FinshTaskType.InviteFriendNumber -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去邀请"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 连续签到天数
            FinshTaskType.ContinuousSignInDays -> {
                holder.buttonContainer.visibility = View.VISIBLE
            }

            // 每日观看指定时间
            FinshTaskType.DailyWatchDuration -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去看看"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 提现券数量
            FinshTaskType.WithdrawCardNum -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonNameView.text = "去抽奖"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            // 是否看视频签到
            FinshTaskType.IsWatchVideoSignIn -> {
                if (finshedTaskCount < finshTaskCount) {
                    holder.iconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonNameView.text = "点击播放"
                    holder.buttonNameView.setTextColor(Color.parseColor("#494949"))
                } else {
                    holder.iconView.setImageResource(R.mipmap.icon_video_completed)
                    holder.buttonNameView.text = "已完成"
                    holder.buttonNameView.setTextColor(Color.parseColor("#4CC475"))
                }
            }

            else -> {
            }

        }
        // 只有未完成的任务可点击
        if (finshedTaskCount < finshTaskCount) {
            // Setting null on completed rows removes a listener left by an earlier bind of a
            // recycled holder.
            holder.itemView.setOnClickListener(onClickListener)
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Row count follows the list given at construction.
     */
    override fun getItemCount(): Int {
        return taskList.size
    }

    /**
     * Besides inflating the row, this clears a timer cache from another day and starts the shared
     * countdown center for each new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 判断是否是在同一天
        val timerData = WithdrawTimerManager.cachedTimerData
        if (timerData != null) {
            val dateTime = Date()
            // The cache counts as stale when its update time falls on a different calendar day
            // from now. Year, month and day of month are compared using the same Date getters on
            // both sides.
            if (dateTime.year != timerData.updateTime.year
                || dateTime.month != timerData.updateTime.month
                || dateTime.date != timerData.updateTime.date
            ) {
                // Clearing the cache means later binds build no countdowns and clicks on interval
                // videos skip the wait check.
                WithdrawTimerManager.cachedTimerData = null
            }
        }
        context = parent.context
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_withdraw_condition2, parent, false)
        val viewHolder = ViewHolder(rootView)
        // Every new holder joins the shared center as an observer. start is called on each
        // creation, not only for the first holder.
        countDownCenter.register(viewHolder)
        countDownCenter.start()
        return viewHolder
    }

    /**
     * Holds the row's views and listens to CountDownCenter ticks as a java.util.Observer.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Observer {
        /**
         * Set on every bind from the adapter's position map. Null when the bound row has no
         * countdown.
         */
        var countDown: CountDownState? = null
        val taskCounterLayout: LinearLayout = itemView.findViewById(R.id.ll_task_counter)
        val finishedCountView: TextView = itemView.findViewById(R.id.tv_finished_count)
        val totalCountView: TextView = itemView.findViewById(R.id.tv_total_count)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val buttonContainer: LinearLayout = itemView.findViewById(R.id.ll_btn_container)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon_task)
        val buttonNameView: TextView = itemView.findViewById(R.id.tv_btn_name)
        val appIconView: ImageView = itemView.findViewById(R.id.iv_app_icon)
        val appTitleView: TextView = itemView.findViewById(R.id.tv_app_title)

        /**
         * Stays at -1 until the first bind, which lies outside any range that starts at zero or
         * above, so an unbound holder ignores ticks.
         */
        var bindPosition: Int = -1

        /**
         * Any notification that is not a CountDownRange is ignored.
         */
        override fun update(o: Observable?, data: Any?) {
            // 只刷新倒计时范围内的条目
            if (data is CountDownCenterImpl.CountDownRange) {
                // The range bounds are inclusive. With start 2 and end 5, only holders bound to
                // positions 2 through 5 repaint.
                if (bindPosition >= data.start && bindPosition <= data.end) {
                    WithdrawTimerManager.updateCounterView(iconView, buttonNameView, countDown)
                }
            }
        }
    }

    /**
     * Closes the popup, pops the current fragment, then posts "news" on the "change_radio" channel
     * for whoever observes it. The popup and fragment are closed before the tab switch is
     * requested.
     */
    private fun switchToNewsTab() {
        popupWindow.dismiss()// 关闭弹框
        fragment.pop()
        LiveEventBus.get()
            .getChannel("change_radio", String::class.java)
            .post("news")
    }
}
