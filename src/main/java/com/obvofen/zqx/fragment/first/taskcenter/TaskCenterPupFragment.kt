/*
 * Runs a task-center screen. It builds one grid adapter and two list adapters, wires the click
 * handlers, and asks TaskCenterPresenter and WelcomePacketManager for data. The results come back
 * through onChanged, which sends each one by its runtime type to the view it fills. The
 * watch-video button works as a small state machine whose state is the text in tv_watch_video_txt:
 * updateSignInState picks the sign-in, watch-again, come-tomorrow or countdown text, and the click
 * handler branches on that same text. Two timestamps kept through SharedPreferenceProperty let the
 * countdown and the daily exhaustion outlast the fragment, and a finished countdown posts on
 * "refresh_current" to reload everything.
 */
package com.obvofen.zqx.fragment.first.taskcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.obvofen.fastfunny.R as FastFunnyR
import com.obvofen.zqx.gridview.WatchVideoGridAdapter
import com.obvofen.zqx.dailytask.DailyTaskPupAdapter
import com.obvofen.zqx.dailytask.MoreTaskPupListViewAdapter as MoreTaskPupAdapter
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.fragment.TaskDailyWatchVideoRuleFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.home.TaskCenterPresenter
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.util.MixUtil
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.FutureSignInInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Comparator
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_task_center_pup.*

@Suppress("MoveLambdaOutsideParentheses", "MemberVisibilityCanBePrivate", "SpellCheckingInspection")
class TaskCenterPupFragment : BaseFragment(), Observer<Any> {
    // Filled from TodayWatchVideoSignInDTO in onChanged; it stays null until initWatchVideoGrid
    // runs, which is why onChanged reaches it through ?. calls.
    private var watchVideoGridAdapter: WatchVideoGridAdapter? = null
    // Replaced wholesale by each List result in onChanged, with one row per daily task.
    private var dailyTaskAdapter: DailyTaskPupAdapter? = null
    // Replaced by each GetNewGuyTaskDTO result unless all of its tasks are already completed.
    private var moreTaskAdapter: MoreTaskPupAdapter? = null

    // Created in initPresenter, which initView calls first; loadWatchVideoData uses it, so any
    // call before initView would throw UninitializedPropertyAccessException.
    private lateinit var presenter: TaskCenterPresenter

    // Holds the running countdown subscription. Non-null means a countdown is active, so
    // startCountdown returns early. It is reset to null on completion or error so that the next
    // countdown can start.
    var timerDisposable: Disposable? = null
    override fun getLayoutId(): Int {
        // This layout provides the synthetic view references used throughout, such as
        // tv_watch_video_txt, lv_daily_task and watch_video_grid_view.
        return FastFunnyR.layout.fragment_task_center_pup
    }

    // Epoch milliseconds when the last extra video was fully watched, stored under a fixed
    // preference key. The default 0 makes the elapsed time huge, so a fresh install goes straight
    // to the watch-again label.
    private var watchVideoAgainTimer by SharedPreferenceProperty<Long>(
        keyProvider = { "WATCH_VIDEO_AGAIN_TIMER" },
        clazz = Long::class.java,
        defaultValue = 0L
    )
    // Epoch milliseconds when reportScore last returned NextScore 0. updateSignInState compares
    // its local calendar day with today and shows the come-tomorrow label for the rest of that
    // day.
    private var watchVideoRunOutOfTimer by SharedPreferenceProperty<Long>(
        keyProvider = { "WATCH_VIDEO_RUN_OUT_OF_TIMER" },
        clazz = Long::class.java,
        defaultValue = 0L
    )

    // Order matters here: observers are registered and adapters and click handlers are in place
    // before the loads start, so results reaching onChanged find non-null adapters instead of
    // being dropped by the ?. calls.
    override fun initView(view: View) {
        initPresenter()
        initWatchVideoGrid()
        initTaskLists()
        bindClickListeners()

        loadWatchVideoData()
        observeRefreshEvent()
    }

    // Also serves as the refresh path. Account info is fetched only while this fragment is
    // registered with WelcomePacketManager, which initPresenter does; task lists and sign-in info
    // are then requested, and every result arrives in onChanged.
    private fun loadWatchVideoData() {
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(true)
        }
        this.presenter.loadJobCenterList()
        this.presenter.loadWatchVideoSignInInfo()
    }

    private fun observeRefreshEvent() {
        // A post of true on "refresh_current", including the one at the end of a countdown,
        // reloads all data; null or false is ignored.
        LiveEventBus.get().getChannel("refresh_current", Boolean::class.java)
            .observe(this) { b ->
                if (b != null && b) loadWatchVideoData()
            }
    }

    private fun updateWatchVideoButton() {
        // IntervalIncentiveVideoTime is divided by 60 and later multiplied back by 60 in integer
        // arithmetic, so 90 becomes 60 seconds while 300 stays 300.
        val delayTimeMinute = AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime / 60
        // The watch-again label appears once the elapsed seconds exceed the interval minus 10.
        // Example: interval 300 and last video 100 s ago: 100 > 290 is false, so delayTime = 300 -
        // 100 = 200 and a 200-second countdown starts; at 295 s elapsed the label is shown at
        // once.
        if ((System.currentTimeMillis() - watchVideoAgainTimer) / 1000 > ((60 * delayTimeMinute) - 10)
        ) {
            showWatchAgainLabel()
        } else {
            this.tv_watch_video_txt.setTextSize(20f)
            this.tv_watch_video_txt.setTextColor(Color.parseColor("#8A2318"))
            var delayTime =
                ((60 * delayTimeMinute) - (System.currentTimeMillis() - watchVideoAgainTimer) / 1000)
            if (delayTime <= 0) delayTime = 10L
            startCountdown(delayTime)
        }
    }

    private fun initPresenter() {
        // The presenter and WelcomePacketManager both take this fragment as their Observer<Any>,
        // so every result funnels into onChanged.
        this.presenter = TaskCenterPresenter(this)

        this.presenter.observeTasks(this)
        WelcomePacketManager.addObserver(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showSignInLabel() {
        this.tv_watch_video_txt.setTextSize(20f)
        this.tv_watch_video_txt.setTextColor(Color.parseColor("#8A2318"))
        // The click handler's when branch compares against this exact text, so the two must change
        // together or the sign-in tap does nothing.
        this.tv_watch_video_txt.text = "立即签到"
    }

    @SuppressLint("SetTextI18n")
    private fun showWatchAgainLabel() {
        this.tv_watch_video_txt.setTextSize(20f)
        this.tv_watch_video_txt.setTextColor(Color.parseColor("#8A2318"))
        // Also matched literally by the click handler, where it starts the extra-video flow.
        this.tv_watch_video_txt.text = "再看一次"
    }

    @SuppressLint("SetTextI18n")
    private fun showComeTomorrowLabel() {
        this.tv_watch_video_txt.setTextSize(20f)
        this.tv_watch_video_txt.setTextColor(Color.parseColor("#8A2318"))
        // This text matches no click branch, so the button ignores taps until a reload on a later
        // day picks another label.
        this.tv_watch_video_txt.text = "明天再来吧~"
    }

    // Example with b = 200: the clock text appears at once, interval emits 0, 1, 2 and so on each
    // second, and take(b) stops after 200 ticks, so the shown remainder b - long runs from 200
    // down to 1. The countdown text matches no click branch, so taps are ignored while it runs.
    @SuppressLint("SetTextI18n")
    private fun startCountdown(b: Long) {
        // 说明已经初始化了
        if (timerDisposable != null) {
            // The guard works because onSubscribe sets timerDisposable during subscribe(). A
            // second call while a countdown runs keeps the existing clock, even if b differs.
            return
        }

        this.tv_watch_video_txt.text = "${MixUtil.formatClock(b)}后再看"
        Observable.interval(1, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .take(b)
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onNext(long: Long) {
                    this@TaskCenterPupFragment.tv_watch_video_txt.text =
                        "${MixUtil.formatClock(b - long)}后再看"
                }

                override fun onComplete() {
                    // Completion means the wait is over. The refresh reruns loadWatchVideoData so
                    // updateSignInState can choose the watch-again label.
                    LiveEventBus.get().getChannel("refresh_current", Boolean::class.java)
                        .post(true)

                    timerDisposable?.dispose()
                    timerDisposable = null
                }

                // An error ends the countdown without a refresh; the text keeps its last value
                // until something else reloads.
                override fun onError(e: Throwable) {
                    Log.e(e)
                    timerDisposable?.dispose()
                    timerDisposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    // This runs synchronously inside subscribe(), before startCountdown returns,
                    // which is what the early return above relies on.
                    timerDisposable = d
                }
            })
    }

    // Decision order: not signed in today gives the sign-in label. Signed in with an exhaustion
    // timestamp from today gives come-tomorrow. Otherwise, with no timestamp or one from an
    // earlier day, the interval logic in updateWatchVideoButton decides. Example: quota exhausted
    // yesterday at 23:00 gives a different date today, so normal timing resumes.
    private fun updateSignInState(isSignIn: Boolean) {
        if (!isSignIn) {
            showSignInLabel()
        } else if (watchVideoRunOutOfTimer != 0L) {
            val lastDate = Date(watchVideoRunOutOfTimer)
            val currentDate = Date()

            // Year, month and day-of-month are all compared, in local time, because matching the
            // day alone would treat the same date in another month as today.
            if (currentDate.year == lastDate.year && currentDate.month == lastDate.month && currentDate.date == lastDate.date)
                showComeTomorrowLabel()
            else
                updateWatchVideoButton()
        } else {
            updateWatchVideoButton()
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        this.ll_invite_banner.setOnClickDebounced {
            // Both this banner and the FirstInvication task call loadInvitationShare with 1.
            ShareHelper.loadInvitationShare(1)
        }

        this.ll_scratch_banner.setOnClickDebounced {
            startAnotherTopFragment(ScratchTicketFragment.newInstance())
        }

        iv_lucky_wheel.setOnClickDebounced {
            startAnotherTopFragment(LuckyWheelFragment.newInstance())
        }

        // Reads the current label back from the view and branches on it, so the text set by the
        // show*Label methods is the button's state; countdown and come-tomorrow texts fall through
        // with no action.
        this.ll_watch_video_container.setOnClickDebounced { layout ->
            val txt = layout.findViewById<TextView>(FastFunnyR.id.tv_watch_video_txt)
                ?.text

            when (txt) {
                "立即签到" -> {
                    // Sign-in path: the reward video must complete before watchVideoSignIn is
                    // called, so an abandoned video only produces a toast.
                    AdRewardController.showRewardTips(
                        "看广告视频获得签到奖励",
                        "看视频签到"
                    ) { isComplete, _ ->
                        if (isComplete) {
                            AdCampApiClientDataManager.watchVideoSignIn()
                                .observeIO()
                                .bindToLifecycle(this@TaskCenterPupFragment)
                                .iOToMain()
                                .subscribe({
                                    // There are three outcomes: success with a busParam reloads
                                    // sign-in info, which flows through onChanged and
                                    // updateSignInState to replace the label; failure shows the
                                    // server message; success without a busParam shows a generic
                                    // retry toast.
                                    if (it.isSuccess && it.busParam != null) {
                                        this@TaskCenterPupFragment.presenter.loadWatchVideoSignInInfo()
                                        ToastUtils.showText("签到成功，奖励已入账")
                                    } else if (!it.isSuccess) {
                                        ToastUtils.showText(it.msg)
                                    } else {
                                        ToastUtils.showText("请求异常，请稍后重试！")
                                    }
                                }, ActionErrorConsumer.instance)
                        } else {
                            ToastUtils.showText("看完视频后获得奖励！")
                        }
                    }
                }
                "再看一次" -> {
                    // Reports a score of 0 first to learn NextScore before any video is shown.
                    // NextScore 0 means the daily quota is used up, so the timestamp is stored and
                    // the come-tomorrow label stays for the rest of the day.
                    AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0) {
                        if (it.NextScore == 0) {
                            watchVideoRunOutOfTimer = System.currentTimeMillis()
                            showComeTomorrowLabel()
                            ToastUtils.showText("激励视频已抢光，请明天再来~")
                        } else {
                            AdRewardController.showRewardTips(
                                "再看一次广告视频获得额外奖励",
                                "通用激励视频"
                            ) { isComplete, _ ->
                                if (isComplete) {
                                    // The timestamp is stored only after a completed video.
                                    // Elapsed time is then about zero, so updateWatchVideoButton
                                    // starts a full-interval countdown.
                                    watchVideoAgainTimer = System.currentTimeMillis()
                                    updateWatchVideoButton()
                                }

                                if (isComplete) {
                                    // Sends the NextScore from the first response. Inside the
                                    // following callback `it` is the new response, and a NextScore
                                    // of 0 there marks the day as exhausted.
                                    AdCampApiClientDataManager.reportScore(
                                        IncentiveVideoType.Pangolin,
                                        it.NextScore
                                    ) {
                                        if (it.NextScore == 0) {
                                            watchVideoRunOutOfTimer = System.currentTimeMillis()
                                            showComeTomorrowLabel()
                                            ToastUtils.showText("激励视频已抢光，请明天再来~")
                                        }
                                    }
                                } else {
                                    ToastUtils.showText("看完视频后获得奖励！")
                                }
                            }
                        }
                    }
                }
            }
        }

        fl_coin_container.setOnClickDebounced {
            // Tapping the coin area opens the withdraw screen as a new top fragment.
            startAnotherTopFragment(Withdraw2Fragment.newInstance())
        }
    }

    private fun initWatchVideoGrid() {
        // Starts empty; the same instance is also set as the item click listener, so taps go to
        // the adapter rather than to this fragment.
        this.watchVideoGridAdapter = WatchVideoGridAdapter(
            context = this.requireContext(),
            layoutId = FastFunnyR.layout.item_watch_video_grid_pup,
            items = mutableListOf()
        )
        this.watch_video_grid_view.adapter = this.watchVideoGridAdapter
        this.watch_video_grid_view.onItemClickListener = this.watchVideoGridAdapter
    }

    private fun initTaskLists() {
        // Both task lists follow the grid's pattern: the adapter is also the click listener,
        // starts with an empty list and is filled from onChanged.
        this.dailyTaskAdapter = DailyTaskPupAdapter(
            context = this.requireContext(),
            layoutResId = FastFunnyR.layout.item_daily_task_pup_list_view,
            items = mutableListOf()
        )
        this.lv_daily_task.adapter = this.dailyTaskAdapter
        this.lv_daily_task.onItemClickListener = this.dailyTaskAdapter



        this.moreTaskAdapter = MoreTaskPupAdapter(
            context = this.requireContext(),
            layoutResId = FastFunnyR.layout.item_more_task_pup_list_view,
            items = mutableListOf()
        )
        this.lv_more_task.adapter = this.moreTaskAdapter
        this.lv_more_task.onItemClickListener = this.moreTaskAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(obj: Any) {
        if (obj is List<*>) {
            try {
                // Element types are not checked by this cast. A non-GetDailyTaskDTO element throws
                // when map reads its fields, which lands in the catch before setItems, so the
                // previous list stays.
                val list = obj as List<GetDailyTaskDTO>
                this.dailyTaskAdapter?.apply {
                    val result = list.map {
                        // Builds each row's tap action: sharing types open the invitation share,
                        // reading types post "news" and the video-time type posts "yilan" on
                        // "change_radio", and any other type only toasts the task name.
                        val activityTypes = when (it.UrlType) {
                            SameDayTaskActivityType.ShareInvitationLink,
                            SameDayTaskActivityType.ShareInvitationLinkWechat -> {
                                {
                                    ShareHelper.loadInvitationShare(1)
                                }
                            }
                            SameDayTaskActivityType.SameDayReadArticleNumber,
                            SameDayTaskActivityType.SameDayReadNewsTime -> {
                                {
                                    // 跳转头条页面
                                    LiveEventBus.get()
                                        .getChannel("change_radio", String::class.java)
                                        .post("news")
                                }
                            }
                            SameDayTaskActivityType.LookVideoTimeNumber -> {
                                {
                                    // 跳转艺览页面
                                    LiveEventBus.get()
                                        .getChannel("change_radio", String::class.java)
                                        .post("yilan")
                                }
                            }
                            else -> {
                                {
                                    ToastUtils.showText(it.Name)
                                }
                            }
                        }
                        // Adapter encoding: actionType is 1 when completed and 0 otherwise,
                        // valueType is 0 for Gold and 1 for any other unit, and a null name
                        // becomes empty.
                        DailyTaskPupAdapter.ListViewItem(
                            name = it.Name ?: "",
                            actionType = if (it.IsCompleted) 1 else 0,
                            valueType = if (it.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                            num = it.RewardPrice,
                            callback = activityTypes
                        )
                    }
                    setItems(result)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Log.e(e)
            }
        } else if (obj is GetNewGuyTaskDTO) {
            try {
                this.moreTaskAdapter?.apply {
                    // When every new-user task is completed, the adapter is left untouched rather
                    // than cleared, so earlier rows stay visible.
                    if (obj.IsAllTasksCompleted) return@apply

                    val result = obj.NewGuyTasks
                        .filter {
                            // Search tasks are dropped only when AppMarketCommentEnable is off;
                            // every other task passes the filter.
                            if (!AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.AppMarketCommentEnable &&
                                it.UrlType == SameDayTaskActivityType.SearchTask
                            ) {
                                false
                            } else
                                true

                        }.map {
                            val s = it
                            // The callback captures s, so each row's tap acts on its own task;
                            // every named branch first calls mock with a fixed key.
                            MoreTaskPupAdapter.ListViewItem(
                                name = s.Name ?: "",
                                desc = s.RewardExplain ?: "",
                                valueType = if (s.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                                num = s.RewardPrice,
                                callback = {
                                    when (s.UrlType) {
                                        SameDayTaskActivityType.SearchTask -> {
                                            mock("more_task_comment")  // 去评论
                                            MixUtil.rateApp()
                                        }
                                        SameDayTaskActivityType.BrowseStrategy -> { // 浏览攻略
                                            mock("more_task_browse_strategy")

                                            val key = StaticPageKey.Tutorial
                                            val page = AdCampApiClientDataManager.getStaticPage(key.value)
                                            // The tutorial opens only if getStaticPage returns a
                                            // page, but the toast below is shown either way.
                                            if (page != null){
                                                startAnotherTopFragment(
                                                    TbsWebViewFragment.newInstanceWithPageKey(
                                                        page.PageName,
                                                        page.DataUrl,
                                                        key
                                                    )
                                                )
                                            }
                                            ToastUtils.showText("认真读完才有奖励哦~")
                                        }
                                        SameDayTaskActivityType.JxwTask -> {
                                            mock("more_task_open_calendar_reminder") // 打开日历提醒
                                            MixUtil.requestCalendarPermission()
                                        }
                                        SameDayTaskActivityType.HowMuchMoney ->  { // 幸运转盘
                                            mock("more_task_lucky_wheel")
                                            startAnotherTopFragment(LuckyWheelFragment.newInstance())
                                        }
                                        SameDayTaskActivityType.CpcSameDayFristPRize -> { // 刮刮乐
                                            mock("more_task_scratch_ticket")
                                            startAnotherTopFragment(ScratchTicketFragment.newInstance())
                                        }
                                        SameDayTaskActivityType.ImprovingPersonal -> { // 完善头像和昵称
                                            mock("more_task_edit_profile")
                                            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
                                        }
                                        SameDayTaskActivityType.BandingInvicationCode -> { // 绑定邀请码
                                            mock("more_task_binding_invitation_code")
                                            InvitationCodeDialog.showInvitationDialog()
                                        }
                                        SameDayTaskActivityType.FirstInvication -> {
                                            mock("more_task_first_invication") // 发起第一次邀请
                                            ShareHelper.loadInvitationShare(1)
                                        }
                                        else -> {
                                            // Unlisted types open Url in a web view only when it
                                            // is non-blank and starts with "http", which also
                                            // admits "https"; otherwise the tap does nothing.
                                            val url = s.Url
                                            if (!url.isNullOrBlank() && url.startsWith("http"))
                                                startAnotherTopFragment(TbsWebViewFragment.newInstance(s.Name, url))
                                        }
                                    }
                                }
                            )
                        }

                    setItems(result)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Log.e(e)
            }
        } else if (obj is TodayWatchVideoSignInDTO) {
            try {
                // The button state is set before the grid is rebuilt; a failure in either step
                // skips the rest of this branch.
                updateSignInState(obj.TodayIsSignIn)
                this.tv_sign_in_count?.text = "已签到${obj.SignInDayCount}天 "
                this.watchVideoGridAdapter?.apply {
                    setData(
                        obj.FutureSignInInfos
                            .sortedWith(DayOrderComparator())
                            .mapIndexed { index, s ->
                                // 按今天是否已签到确定前几天的标签
                                val dayIndex = when (index) {
                                    // Labels after sorting by DayOrder: when signed in today,
                                    // indexes 0 to 2 read tomorrow, the day after and day 3; when
                                    // not, they read today, tomorrow and the day after. From index
                                    // 3 on the label is day index+1, so index 4 reads day 5. Only
                                    // index 0 is marked finished, and only when signed in today.
                                    0 -> if (obj.TodayIsSignIn) "明天" else "今天"
                                    1 -> if (obj.TodayIsSignIn) "后天" else "明天"
                                    2 -> if (obj.TodayIsSignIn) "第${index + 1}天" else "后天"
                                    else -> "第${index + 1}天"
                                }

                                val isSign =
                                    if (obj.TodayIsSignIn) index == 0 else false

                                // type uses the same Gold-is-0 encoding as the lists. Every cell's
                                // tap opens the rules screen with SignInDayCount, whatever its
                                // position.
                                WatchVideoGridAdapter.GridViewItem(
                                    type = if (s.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                                    isFinished = isSign,
                                    time = dayIndex,
                                    num = s.RewardPrice,
                                    callback = {
                                        startAnotherTopFragment(
                                            TaskDailyWatchVideoRuleFragment.newInstance(
                                                obj.SignInDayCount
                                            )
                                        )
                                    }
                                )
                            }
                            .toMutableList()
                    )
                    // Without this call the grid keeps showing the old cells after setData.
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Log.e(e)
            }

        } else if (obj is UserAccountInfoRsp) {
            try {
                // Shows the raw gold balance from the account info requested in
                // loadWatchVideoData.
                this.tv_coin_num?.text = "${obj.UserGoldCoinBalance}"
            } catch (e: Exception) {
                Log.e(e)
            }

        }
    }

    // Sorts sign-in entries by DayOrder ascending, so the position-based day labels follow day
    // order whatever order the server sends.
    private class DayOrderComparator :
        Comparator<FutureSignInInfo> {
        override fun compare(
            a: FutureSignInInfo,
            b: FutureSignInInfo
        ) = compareValues(a.DayOrder, b.DayOrder)
    }
}
