/*
 * Builds a task-center screen with a watch-video sign-in grid, a daily task list and a list of
 * extra tasks, all filled from a TaskCenterPresenter that sends its results back through
 * onChanged. initView creates the presenter, the three adapters and the click handlers, then
 * requests data. onChanged tells the payloads apart by runtime type and rebuilds the matching
 * adapter. One TextView label also acts as the state of the sign-in and repeat-reward flow: the
 * hint methods set its text, its click handler reads that text back, and two stored timestamps
 * plus a one-second countdown decide which text it shows. When a countdown ends it posts
 * "refresh_current", which reloads the data and recomputes the label.
 */
package com.obvofen.zqx.fragment.first.taskcenter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.obvofen.fastfunny.R
import com.obvofen.zqx.dailytask.DailyTaskFastFunnyAdapter
import com.obvofen.zqx.dailytask.FastFunnyTaskAdapter
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.gridview.WatchVideoGridAdapter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.fragment.TaskDailyWatchVideoRuleFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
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
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.MyListView
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.comparisons.compareValues

/**
 * 任务中心
 */
class TaskCenterFastFunnyFragment : BaseFragment(), Observer<Any> {

    /**
     * lateinit, so initPresenter must set it before refreshData or any click handler uses it;
     * initView calls them in that order.
     */
    private lateinit var presenter: TaskCenterPresenter
    /**
     * All three adapters stay null until initView creates them, and onChanged skips any payload
     * whose adapter is still null.
     */
    private var watchVideoAdapter: WatchVideoGridAdapter? = null
    private var dailyTaskAdapter: DailyTaskFastFunnyAdapter? = null
    private var moreTaskAdapter: FastFunnyTaskAdapter? = null

    private fun refreshData() {
        // The account fetch runs only while this fragment is registered with WelcomePacketManager,
        // which initPresenter does. The two presenter loads always run, and their results arrive
        // later in onChanged.
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(true)
        }
        presenter.loadJobCenterList()
        presenter.loadWatchVideoSignInInfo()
    }

    /**
     * 刷新通过event bus
     */
    private fun observeRefreshEvent() {
        // The subscription is tied to this fragment's lifecycle. Null and false values are
        // ignored; only true triggers refreshData. startCountdown posts true on this channel when
        // its countdown completes.
        LiveEventBus.get().with("refresh_current", Boolean::class.java)
            .observe(this, {
                if (it == null) return@observe
                if (it) {
                    refreshData()
                }
            })
    }


    /**
     * The text set here matches neither string the label's click handler tests for, so tapping the
     * label while it shows this hint does nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun showTomorrowHint() {

        val tvWatchVideoTxt =
            requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
        tvWatchVideoTxt.textSize = 16f
        tvWatchVideoTxt.text = "明天再来吧~"
    }

    private fun updateCountdownHint() {
        // The setting is divided by 60 and multiplied by 60 again below. Example: if the divided
        // value is 5, the window is 300 s. With 100 s elapsed since the last reward, 100 > 290 is
        // false, so a countdown of 200 s starts. With 295 s elapsed the check passes and the
        // watch-again label shows, so the last 10 s of the window are skipped. A stored timer of 0
        // gives a huge elapsed time, so the first visit shows watch-again.
        val intervalIncentiveVideoTime =
            AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime / 60
        if ((System.currentTimeMillis() - watchVideoAgainTimer) / 1000 > intervalIncentiveVideoTime * 60 - 10) {
            showWatchAgainHint()
        } else {
            val tvWatchVideoTxt =
                requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
            tvWatchVideoTxt.textSize = 16f
            val curDuration = (System.currentTimeMillis() - watchVideoAgainTimer) / 1000
            val countdownDuration = intervalIncentiveVideoTime * 60 - curDuration
            // If the computed remainder is not positive, a fixed 10-second countdown is used
            // instead.
            if (countdownDuration > 0) {
                startCountdown(countdownDuration)
            } else {
                startCountdown(10)
            }
        }
    }

    /**
     * The click handler compares the label against this exact string, so changing the text here
     * requires changing the comparison too.
     */
    @SuppressLint("SetTextI18n")
    private fun showWatchAgainHint() {
        val tvWatchVideoTxt =
            requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
        tvWatchVideoTxt.textSize = 16f
        tvWatchVideoTxt.text = "再看一次"
    }

    /**
     * Like the watch-again text, this exact string is what the click handler matches to start the
     * sign-in video flow.
     */
    @SuppressLint("SetTextI18n")
    private fun showSignInHint() {
        val tvWatchVideoTxt =
            requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
        tvWatchVideoTxt.textSize = 16f
        tvWatchVideoTxt.text = "立即签到"

    }

    /**
     * Holds System.currentTimeMillis() from when the last repeat video was completed.
     * updateCountdownHint measures the waiting window from it; the default 0 behaves as "long
     * ago".
     */
    private var watchVideoAgainTimer: Long by SharedPreferenceProperty(//上一次看完激励视频的时间
        { "WATCH_VIDEO_AGAIN_TIMER" },
        Long::class.java,
        0L
    )

    /**
     * Set whenever a reportScore reply has NextScore 0. updateSignInState compares it by calendar
     * day, and 0 means it has never been set.
     */
    private var watchVideoRunOutOfTimer: Long by SharedPreferenceProperty(//激励视频次数用完的时间
        { "WATCH_VIDEO_RUN_OUT_OF_TIMER" },
        Long::class.java,
        0L
    )

    private fun updateSignInState(isSignIn: Boolean) {
        // Before today's sign-in the label always shows the sign-in text, whatever the two timers
        // hold.
        if (isSignIn) {
            if (watchVideoRunOutOfTimer != 0L) {
                val lastRunOutTime = Date(watchVideoRunOutOfTimer)
                val currentDate = Date()
                // Date's year, month and date are local-time fields, so all three being equal
                // means the same calendar day in the device time zone. Example: a run-out at 23:50
                // and a check at 00:05 the next day differ in date, so the code falls through to
                // the countdown logic.
                if (currentDate.year == lastRunOutTime.year && currentDate.month == lastRunOutTime.month && currentDate.date == lastRunOutTime.date) {
                    showTomorrowHint()//今天用完了，显示明天再来
                } else {
                    updateCountdownHint()
                }
            } else {
                updateCountdownHint()
            }
        } else {
            showSignInHint()
        }
    }

    private fun initPresenter() {
        //tasks
        presenter = TaskCenterPresenter(this)
        // The fragment itself is the Observer passed in, so every presenter result lands in
        // onChanged.
        presenter.observeTasks(this)
        // WelcomePacket
        WelcomePacketManager.addObserver(this)
    }

    /**
     * Holds the running countdown's subscription. Non-null means a countdown is active, which
     * blocks new ones; it is cleared when the countdown completes or fails.
     */
    var disposable: Disposable? = null

    @SuppressLint("SetTextI18n")
    private fun startCountdown(countdownDuration: Long) {
        // Only one countdown runs at a time. A second call while one is active leaves both the
        // label and the timer untouched.
        if (disposable != null) return
        val tvWatchVideoTxt =
            requireView().findViewById<TextView>(R.id.tv_watch_video_txt)
        // The full duration is shown at once because interval's first tick arrives only after one
        // second.
        tvWatchVideoTxt.text = MixUtil.formatClock(countdownDuration) + "后再看"

        // Example with countdownDuration 3: interval emits 0, 1, 2 at seconds 1, 2, 3, and take(3)
        // stops after the third. onNext shows 3, 2, 1 through formatClock, then onComplete runs.
        Observable.interval(1, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .take(countdownDuration)
            .subscribe(object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that the guard at the top of startCountdown can see an active
                    // countdown.
                    disposable = d
                }

                override fun onNext(t: Any) {
                    val tickNumber = t as Long
                    requireView().findViewById<TextView>(R.id.tv_watch_video_txt).text =
                        MixUtil.formatClock(countdownDuration - tickNumber) + "后再看"
                }

                override fun onError(e: Throwable) {
                    // Clearing the field on error lets a later call start a fresh countdown; the
                    // label keeps its last text.
                    Log.a(e)
                    if (disposable != null) {
                        disposable?.dispose()
                        disposable = null
                    }
                }

                override fun onComplete() {
                    // Posting true reaches observeRefreshEvent, which runs refreshData. The
                    // reloaded sign-in info goes through updateSignInState and recomputes the
                    // label now that the window has passed.
                    LiveEventBus.get().with("refresh_current", Boolean::class.java).post(true)
                    if (disposable != null) {
                        disposable?.dispose()
                        disposable = null
                    }
                }

            })
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // InviteFriendClickAction receives the clicked ImageView but does not use it.
        requireView().findViewById<ImageView>(
            R.id.iv_invite_friend
        ).setOnClickDebounced { InviteFriendClickAction(it) }

        requireView().findViewById<ImageView>(R.id.iv_scratch_ticket).setOnClickDebounced {
            startAnotherTopFragment(
                ScratchTicketFragment.newInstance()
            )
        }
        requireView().findViewById<ImageView>(R.id.iv_lucky_wheel).setOnClickDebounced {
            startAnotherTopFragment(
                LuckyWheelFragment.newInstance()
            )
        }

        requireView().findViewById<TextView>(R.id.tv_watch_video_txt).setOnClickDebounced {
            // View.findViewById returns the view itself when its id matches, so txt is the clicked
            // label. Only the exact sign-in and watch-again strings act; countdown or tomorrow
            // text does nothing.
            it.findViewById<TextView>(R.id.tv_watch_video_txt)?.let { txt ->
                val text = txt.text
                if (text == "立即签到") {
                    // Sign-in first plays a reward video. Only a completed view calls
                    // watchVideoSignIn; otherwise the user is told to finish the video.
                    AdRewardController.showRewardTips(
                        SignInAdTitle,
                        SignInAdName,
                        callback = { isCompleted, isReward ->
                            if (isCompleted) {
                                AdCampApiClientDataManager.watchVideoSignIn()
                                    .observeIO()
                                    .bindToLifecycle(this@TaskCenterFastFunnyFragment)
                                    .iOToMain()
                                    .subscribe({ rsp ->
                                        if (rsp.isSuccess && rsp.busParam != null) {
                                            presenter.loadWatchVideoSignInInfo()
                                            ToastUtils.showToast("签到成功，奖励已入账")
                                        } else if (!rsp.isSuccess) {
                                            ToastUtils.showToast(rsp.msg)
                                        } else {
                                            ToastUtils.showToast("请求异常，请稍后重试！")
                                        }
                                    }, RefreshErrorConsumer.instance)
                            } else {
                                ToastUtils.showToast("看完视频后获得奖励！")
                            }
                        }
                    )
                } else if (text == "再看一次") {
                    // Before any video plays, reportScore is called with 0 and its reply's
                    // NextScore decides. A value of 0 stores the run-out time and shows the
                    // tomorrow label without playing a video.
                    AdCampApiClientDataManager.reportScore(
                        IncentiveVideoType.Pangolin,
                        0
                    )
                    { rsp ->
                        if (rsp.NextScore == 0) {
                            watchVideoRunOutOfTimer = System.currentTimeMillis()
                            showTomorrowHint()
                            ToastUtils.showToast("激励视频已抢光，请明天再来~")
                        } else {
                            AdRewardController.showRewardTips(
                                WatchVideoAgainAdTitle,
                                WatchVideoAgainAdName,
                                callback = { isCompleted, isReward ->
                                    if (isCompleted) {
                                        // Stamping the timer before updateCountdownHint makes the
                                        // elapsed time about 0, so the full waiting window is
                                        // counted down.
                                        watchVideoAgainTimer = System.currentTimeMillis()
                                        updateCountdownHint()
                                    }
                                    if (isCompleted) {
                                        // The score from the first reply is then reported. If this
                                        // second reply's NextScore is 0, the run-out time is
                                        // stored and the tomorrow label is set. Example: first
                                        // reply 20, video completed, report 20, second reply 0, so
                                        // today counts as run out.
                                        AdCampApiClientDataManager.reportScore(
                                            IncentiveVideoType.Pangolin,
                                            rsp.NextScore
                                        )
                                        { rsp ->
                                            if (rsp.NextScore == 0) {
                                                watchVideoRunOutOfTimer = System.currentTimeMillis()
                                                showTomorrowHint()
                                                ToastUtils.showToast("激励视频已抢光，请明天再来~")
                                            }
                                        }
                                    } else {
                                        ToastUtils.showToast("看完视频后获得奖励！")
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    private fun initWatchVideoGrid() {
        // The grid starts empty and is filled when a TodayWatchVideoSignInDTO arrives. The adapter
        // also serves as the item click listener.
        watchVideoAdapter =
            WatchVideoGridAdapter(
                requireContext(),
                ArrayList(),
                R.layout.item_watch_video_grid_fast_funny
            )
        requireView().findViewById<MyGridView>(R.id.watch_video_grid_view).let {
            it.adapter = watchVideoAdapter
            it.onItemClickListener = watchVideoAdapter
        }
    }

    private fun initTaskLists() {
        // Both task lists start empty and are filled by onChanged. Each adapter is also its list's
        // item click listener.
        dailyTaskAdapter =
            DailyTaskFastFunnyAdapter(
                requireContext(),
                ArrayList(),
                R.layout.item_daily_task_fast_funny_list_view
            )
        requireView().findViewById<MyListView>(R.id.lv_daily_task).let {
            it.adapter = dailyTaskAdapter
            it.onItemClickListener = dailyTaskAdapter
        }

        moreTaskAdapter =
            FastFunnyTaskAdapter(
                requireContext(),
                ArrayList(),
                R.layout.item_more_task_fast_funny_list_view
            )
        requireView().findViewById<MyListView>(R.id.lv_more_task).let {
            it.adapter = moreTaskAdapter
            it.onItemClickListener = moreTaskAdapter
        }
    }

    /**
     * Order matters. The presenter must exist before refreshData and the click handlers use it,
     * and the adapters must exist before results arrive, or onChanged skips them. The refresh
     * event is observed last.
     */
    override fun initView(root: View) {
        initPresenter()
        initWatchVideoGrid()
        initTaskLists()
        bindClickListeners()
        refreshData()
        observeRefreshEvent()
    }


    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any) {
        // 根据不同的数据，处理不同的事件
        if (data is List<*>) {
            // update daily task
            try {
                // The element type is not checked. A list of another type fails on the first read
                // of an it3 field, and the catch logs it, leaving the adapter's items as they
                // were.
                dailyTaskAdapter?.let {
                    (data as List<GetDailyTaskDTO>).let { it2 ->
                        val adapterList = it2.mapTo(
                            ArrayList(it2.size)
                        ) { it3 ->
                            val (imgRes, clickAction) = when (it3.UrlType) {
                                // Each task type maps to an icon and a click callback. Reading
                                // tasks and video tasks post to the "change_radio" bus through
                                // their action objects.
                                SameDayTaskActivityType.SameDayReadNewsTime, SameDayTaskActivityType.SameDayReadArticleNumber -> {
                                    Pair(R.mipmap.icon_read_fast_funny, NewsRadioAction)
                                }
                                SameDayTaskActivityType.LookVideoTimeNumber -> {
                                    Pair(R.mipmap.icon_video_fast_funny, YilanRadioAction)
                                }
                                SameDayTaskActivityType.ShareInvitationLinkWechat, SameDayTaskActivityType.ShareInvitationLink -> {
                                    Pair(R.mipmap.icon_invite_fast_funny, InviteTaskAction)
                                }
                                else -> {
                                    // Unrecognised task types get the reading icon and a callback
                                    // that only toasts the task name.
                                    Pair(
                                        R.mipmap.icon_read_fast_funny,
                                        fun() {
                                            ToastUtils.showToast(it3.Name)
                                        }
                                    )
                                }
                            }
                            // actionType is 1 for a completed task and 0 otherwise. valueType is 0
                            // for Gold and 1 for any other unit. A null Name becomes an empty
                            // string.
                            DailyTaskFastFunnyAdapter.ListViewItem(
                                icon = imgRes,
                                name = it3.Name ?: "",
                                actionType = if (it3.IsCompleted) 1 else 0,
                                valueType = if (it3.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                                num = it3.RewardPrice,
                                callback = clickAction
                            )
                        }
                        // The adapter's items are replaced as a whole, then the list is told to
                        // redraw.
                        it.setItems(adapterList)
                        it.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                Log.a(e)
            }
        } else if (data is GetNewGuyTaskDTO) {
            // update more task
            try {
                moreTaskAdapter?.let {
                    // When all tasks are complete the list is not rebuilt and keeps showing its
                    // previous items.
                    if (!data.IsAllTasksCompleted) {// 任务全部完成时不更新列表
                        (data.NewGuyTasks
                            .filter {
                                // 未开启应用市场评论时隐藏评论任务
                                if (!AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.AppMarketCommentEnable) {
                                    // With the comment toggle off, SearchTask entries are removed
                                    // before mapping, so their CommentTaskAction never shows up.
                                    it.UrlType != SameDayTaskActivityType.SearchTask
                                } else {
                                    true
                                }
                            }).let { it2 ->
                            val adapterList =
                                it2.mapTo(ArrayList(it2.size))
                                { it3 ->
                                    val (imgRes, clickAction) = when (it3.UrlType) {
                                        SameDayTaskActivityType.SearchTask -> {
                                            Pair(R.mipmap.icon_comment_fast_funny, CommentTaskAction)
                                        }
                                        SameDayTaskActivityType.JxwTask -> {
                                            Pair(
                                                R.mipmap.icon_remind_fast_funny,
                                                CalendarReminderTaskAction
                                            )
                                        }
                                        SameDayTaskActivityType.BandingInvicationCode -> {
                                            Pair(
                                                R.mipmap.icon_binding_code_fast_funny,
                                                BindInvitationCodeAction
                                            )
                                        }
                                        SameDayTaskActivityType.BrowseStrategy -> {
                                            // Opens the tutorial page only if getStaticPage
                                            // returns one, but the reminder toast is shown either
                                            // way.
                                            Pair(R.mipmap.icon_read_fast_funny, fun() {
                                                mock("more_task_browse_strategy")
                                                AdCampApiClientDataManager.getStaticPage(
                                                    StaticPageKey.Tutorial.value
                                                )?.let { staticPage ->
                                                    startAnotherTopFragment(
                                                        TbsWebViewFragment.newInstanceWithPageKey(
                                                            staticPage.PageName,
                                                            staticPage.DataUrl,
                                                            StaticPageKey.Tutorial
                                                        )
                                                    )
                                                }
                                                ToastUtils.showToast("认真读完才有奖励哦~")
                                            })
                                        }
                                        SameDayTaskActivityType.FirstInvication -> {
                                            Pair(
                                                R.mipmap.icon_binding_code_fast_funny,
                                                FirstInvitationAction
                                            )
                                        }
                                        SameDayTaskActivityType.ImprovingPersonal -> {
                                            Pair(R.mipmap.icon_edit_fast_funny, fun() {
                                                mock("more_task_edit_profile")
                                                startAnotherTopFragment(UserInfoModifyFragment.newInstance())
                                            })
                                        }
                                        SameDayTaskActivityType.CpcSameDayFristPRize -> {
                                            Pair(
                                                R.mipmap.icon_prize_game_fast_funny,
                                                fun() {
                                                    mock("more_task_scratch_ticket")
                                                    startAnotherTopFragment(
                                                        ScratchTicketFragment.newInstance()
                                                    )
                                                }
                                            )
                                        }
                                        SameDayTaskActivityType.HowMuchMoney -> {
                                            Pair(
                                                R.mipmap.icon_prize_game_fast_funny,
                                                fun() {
                                                    mock("more_task_lucky_wheel")
                                                    startAnotherTopFragment(
                                                        LuckyWheelFragment.newInstance()
                                                    )
                                                }
                                            )
                                        }
                                        else -> {
                                            // Opens the task Url in a web fragment only when it is
                                            // non-blank and starts with "http" (which also covers
                                            // https). Otherwise the tap does nothing.
                                            Pair(
                                                R.mipmap.icon_web_fast_funny,
                                                fun() {
                                                    // 默认跳转Web
                                                    it3.Url?.let { url ->
                                                        if (url.isNotBlank() && url.startsWith("http")) {
                                                            startAnotherTopFragment(
                                                                TbsWebViewFragment.newInstance(
                                                                    it3.Name,
                                                                    url
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            )
                                        }
                                    }
                                    // desc comes from RewardExplain, or an empty string when it is
                                    // null. valueType follows the same Gold rule as the daily
                                    // list.
                                    FastFunnyTaskAdapter.ListViewItem(
                                        icon = imgRes,
                                        name = it3.Name ?: "",
                                        valueType = if (it3.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                                        desc = it3.RewardExplain ?: "",
                                        num = it3.RewardPrice,
                                        callback = clickAction
                                    )
                                }
                            it.setItems(adapterList)
                            it.notifyDataSetChanged()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else if (data is TodayWatchVideoSignInDTO) {
            //watch video sign in
            try {
                // Any exception in this branch, as in the extra-task branch, is caught without
                // logging, and the views keep their previous state.
                updateSignInState(data.TodayIsSignIn)
                requireView().findViewById<TextView>(R.id.tv_sign_in_count)?.let {
                    it.text = data.SignInDayCount.toString()
                }
                // Entries are sorted by DayOrder ascending so index 0 is the nearest day. Every
                // cell's callback opens the rule page with the current SignInDayCount.
                watchVideoAdapter?.let {
                    (data.FutureSignInInfos.sortedWith(Comparator { a, b ->
                        compareValues(a.DayOrder, b.DayOrder)
                    })).mapIndexedTo(
                        ArrayList(
                            data.FutureSignInInfos.size
                        )
                    ) { index, daySignInfo ->
                        WatchVideoGridAdapter.GridViewItem(
                            type = if (daySignInfo.PriceUnit == NoviceUserPriceUnit.Gold) 0 else 1,
                            isFinished = if (index == 0)
                                data.TodayIsSignIn
                            else
                                false,
                            time = when (index) {
                                // The labels shift by one day after signing in. Unsigned gives
                                // today, tomorrow, day after, then 第4天 and so on; signed gives
                                // tomorrow, day after, 第3天, 第4天. Example: index 2 is "后天" unsigned
                                // and "第3天" signed.
                                0 -> {
                                    if (!data.TodayIsSignIn) "今天"
                                    else "明天"
                                }
                                1 -> {
                                    if (!data.TodayIsSignIn) "明天"
                                    else "后天"
                                }
                                2 -> {
                                    if (!data.TodayIsSignIn) "后天"
                                    else "第${(index + 1).toString()}天"
                                }
                                else -> {
                                    "第${(index + 1).toString()}天"
                                }
                            },
                            num = daySignInfo.RewardPrice,
                            callback = {
                                //累积天数的奖励是多少
                                startAnotherTopFragment(
                                    TaskDailyWatchVideoRuleFragment.newInstance(data.SignInDayCount)
                                )
                            }
                        )
                    }.run {
                        // The mapped list is copied into a mutable list for setData, then the grid
                        // is redrawn.
                        it.setData(this.toMutableList())
                        it.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This layout must contain every id looked up here. A missing id returns null, and the label
     * accesses then throw.
     */
    override fun getLayoutId(): Int = R.layout.fragment_task_center_fast_funny

    /**
     * Titles and names passed to AdRewardController.showRewardTips for the sign-in video and the
     * repeat video.
     */
    companion object {
        private const val SignInAdName = "看视频签到"
        private const val SignInAdTitle = "看广告视频获得签到奖励"
        private const val WatchVideoAgainAdName = "通用激励视频"
        private const val WatchVideoAgainAdTitle = "再看一次广告视频获得额外奖励"
    }

    /**
     * Only the base implementation runs; the countdown subscription is bound to the lifecycle
     * through bindToLifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The click actions are singleton objects that implement function types and capture no
     * fragment state. This one shares its behavior with InviteTaskAction and
     * FirstInvitationAction: each calls ShareHelper.loadInvitationShare(1).
     */
    private object InviteFriendClickAction : (ImageView) -> Unit {
        override fun invoke(ivGuyInviteFriend: ImageView) {
            ShareHelper.loadInvitationShare(1)
        }
    }

    /**
     * Posts "news" on the "change_radio" channel; whatever switches the content listens elsewhere.
     */
    private object NewsRadioAction : () -> Unit {
        override fun invoke() {
            LiveEventBus.get().with("change_radio", String::class.java).post("news")
        }
    }

    /**
     * Same channel as NewsRadioAction, posting "yilan".
     */
    private object YilanRadioAction : () -> Unit {
        override fun invoke() {
            LiveEventBus.get().with("change_radio", String::class.java).post("yilan")
        }
    }

    private object InviteTaskAction : () -> Unit {
        override fun invoke() {
            ShareHelper.loadInvitationShare(1)
        }
    }

    /**
     * Calls mock with its own tag first, as the calendar, binding and first-invitation actions
     * also do, then calls MixUtil.rateApp.
     */
    private object CommentTaskAction : () -> Unit {
        override fun invoke() {
            mock("more_task_comment")
            MixUtil.rateApp()
        }
    }

    private object CalendarReminderTaskAction : () -> Unit {
        override fun invoke() {
            mock("more_task_open_calendar_reminder")
            MixUtil.requestCalendarPermission()
        }
    }

    /**
     * Opens the invitation code dialog after its mock tag; the task appears only for the
     * BandingInvicationCode type.
     */
    private object BindInvitationCodeAction : () -> Unit {
        override fun invoke() {
            mock("more_task_binding_invitation_code")
            InvitationCodeDialog.showInvitationDialog()
        }
    }

    private object FirstInvitationAction : () -> Unit {
        override fun invoke() {
            mock("more_task_first_invication")
            ShareHelper.loadInvitationShare(1)
        }
    }
}
