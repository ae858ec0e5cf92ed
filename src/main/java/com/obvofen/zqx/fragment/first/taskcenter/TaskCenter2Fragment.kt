/*
 * Shows the task center screen: a grid of daily tasks, a list of one-off "more tasks", and an
 * optional watch-video sign-in panel with a day-by-day reward grid. A TaskCenterPresenter loads
 * the data and sends each result back through onChanged, which picks the target list by the
 * result's runtime type. The adapters are created in initView before loadData runs, because
 * onChanged skips any adapter that is still null. The sign-in button is driven by its own label
 * text, two persisted timestamps and a one-second Rx countdown. When the countdown ends it posts
 * "refresh_current", which reloads the data and re-renders the button.
 */
package com.obvofen.zqx.fragment.first.taskcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.obvofen.fastfunny.R
import com.obvofen.zqx.dailytask.MoreTaskAdapter
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.gridview.DailyTaskGridAdapter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.adapter.WatchVideoAdapter
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.fragment.TaskDailyWatchVideoRuleFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.home.TaskCenterPresenter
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
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.NewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_task_center2.*
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements Observer<Any> so the presenter can push daily-task lists, new-user task bundles and
 * sign-in info into one onChanged entry point.
 */
class TaskCenter2Fragment : BaseFragment(), Observer<Any> {

    private val pendingList: ArrayList<Any> by lazy { arrayListOf<Any>() }
    private val signInList: ArrayList<Any> by lazy { arrayListOf<Any>() }

    /**
     * Set only by createPresenter, which initView calls first; loadData and the sign-in click path
     * would throw UninitializedPropertyAccessException if they ran before it.
     */
    private lateinit var presenter: TaskCenterPresenter
    /**
     * Null until initSignInGrid runs; while null, onChanged ignores daily-task lists.
     */
    private var dailyTaskAdapter: DailyTaskGridAdapter? = null
    private var moreTaskAdapter: MoreTaskAdapter? = null
    private var watchVideoAdapter: WatchVideoAdapter? = null
    /**
     * Non-null exactly while a countdown subscription is alive; startCountdown refuses to start a
     * second one, and onComplete/onError reset it to null.
     */
    var timerDisposable: Disposable? = null
    /**
     * Epoch millis of the last earned "watch again" reward, stored in SharedPreferences and read
     * back on later launches. With the default 0 the elapsed time counts from 1970, so
     * updateCountdownState goes straight to the watch-again state.
     */
    private var watchVideoAgainTimer: Long by SharedPreferenceProperty(
        { "WATCH_VIDEO_AGAIN_TIMER" },
        Long::class.javaObjectType,
        0L
    )
    /**
     * Epoch millis of when the server last reported no rewards left (NextScore == 0); 0 means
     * never. updateSignInState compares only its calendar day with today.
     */
    private var watchVideoRunOutOfTimer: Long by SharedPreferenceProperty(
        { "WATCH_VIDEO_RUN_OUT_OF_TIMER" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * The order matters: the presenter must exist before the adapters are wired, and both must
     * exist before loadData, so the first results are not dropped by the null checks in onChanged.
     */
    override fun initView(view: View) {
        createPresenter()
        initTopToolBar()

        initBannerClicks()
        initSignInGrid()
        initMoreTaskList()
        observeLiveEvents()
        loadData()
    }

    private fun initTopToolBar() {
        // Uses view!!, so this must run only after the fragment's view is created, as it does from
        // initView.
        val topToolBar = view!!.findViewById<TopToolBar>(R.id.top_tool_bar)
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onBackClick(v: View?) {
                pop()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }
        })
        // With no arguments neither flag applies, so the toolbar keeps its back button and
        // background.
        arguments?.let {
            if (it.getBoolean("is_first_fragment")) {
                topToolBar.hideBackButton()
                // The transparent background applies only above API 23; at API 23 and below the
                // first-fragment toolbar keeps its own background.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    topToolBar.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // This flag is checked on its own, so it hides the toolbar whatever is_first_fragment
            // says.
            if (it.getBoolean("isOnlyFragment")) {
                topToolBar.visibility = View.GONE
            }
        }
    }

    /**
     * Called at start-up and again on each true "refresh_current" event, so both requests may
     * repeat many times.
     */
    private fun loadData() {
        presenter.loadJobCenterList()
        // Uses the same entry check as initSignInGrid, the only place watchVideoAdapter is
        // created, so sign-in info is requested only when its panel was built.
        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.SignInGetCashShow)) {
            presenter.loadWatchVideoSignInInfo()
        }
    }

    private fun observeLiveEvents() {
        LiveEventBus
            .getInstance()
            .getChannel("refresh_current", Boolean::class.javaObjectType)
            .observe(this@TaskCenter2Fragment, object : Observer<Boolean> {
                // A false value is ignored; only true triggers a reload. startCountdown posts true
                // here when its countdown finishes.
                override fun onChanged(t: Boolean) {
                    if (t == true) {
                        loadData()
                    }
                }
            })
        LiveEventBus
            .getInstance()
            .getChannel("refresh_task_center_integral_wall", Boolean::class.javaObjectType)
            .observe(this@TaskCenter2Fragment, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t == true) {

                    }
                }
            })
    }

    /**
     * Dispatches on the runtime type: a List updates the daily grid, GetNewGuyTaskDTO updates the
     * more-task list, and TodayWatchVideoSignInDTO updates the sign-in panel. Any other type is
     * ignored. Each branch catches every Exception, so a failure leaves that list as it was.
     */
    override fun onChanged(data: Any) {
        if (data is List<*>) {
            try {
                // The cast is unchecked. If an element is not a GetDailyTaskDTO, the
                // ClassCastException is thrown when it is read in forEach and is caught below, so
                // the grid stays unchanged.
                val dailyTasks = data as List<GetDailyTaskDTO>
                dailyTaskAdapter?.let { adapter ->
                    val newItems = ArrayList<DailyTaskGridAdapter.GridViewItem>(dailyTasks.size)
                    dailyTasks.forEach {
                        val icon: Int
                        val clickCallback: () -> Unit
                        // UrlType picks the icon and the tap action. Both reading types switch the
                        // main tab with "news", the video type with "yilan", and both share types
                        // open the invitation share. Any other type only toasts the task name and
                        // reuses the reading icon.
                        when (it.UrlType) {
                            SameDayTaskActivityType.SameDayReadArticleNumber,
                            SameDayTaskActivityType.SameDayReadNewsTime -> {
                                clickCallback = {
                                    LiveEventBus.getInstance()
                                        .getChannel("change_radio", String::class.java)
                                        .post("news")
                                }
                                icon = R.mipmap.icon_read_article
                            }
                            SameDayTaskActivityType.LookVideoTimeNumber -> {
                                clickCallback =  {
                                    LiveEventBus.getInstance()
                                        .getChannel("change_radio", String::class.java)
                                        .post("yilan")
                                }
                                icon = R.mipmap.icon_watch_video
                            }
                            SameDayTaskActivityType.ShareInvitationLink,
                            SameDayTaskActivityType.ShareInvitationLinkWechat -> {
                                clickCallback = {
                                    ShareHelper.loadInvitationShare(1)
                                }
                                icon = R.mipmap.icon_share_to_friend
                            }
                            else -> {
                                clickCallback =  {
                                    ToastUtils.showText(it.Name)
                                }
                                icon = R.mipmap.icon_read_article
                            }
                        }
                        // The first argument is 0 for Gold-priced rewards and 1 for every other
                        // unit; a null Name becomes an empty title.
                        newItems.add(
                            DailyTaskGridAdapter.GridViewItem(
                                if (it.PriceUnit === NoviceUserPriceUnit.Gold) 0 else 1,
                                it.Name ?: "", it.RewardPrice, icon, clickCallback
                            )
                        )
                    }
                    // setData replaces the whole item list, so tasks from earlier results do not
                    // pile up.
                    adapter.setData(newItems)
                    adapter.notifyDataSetChanged()
                }
            } catch (igone: Exception) {
            }
        } else if (data is GetNewGuyTaskDTO) {
            try {
                // When IsAllTasksCompleted is true the adapter is not touched, so it keeps
                // whatever items it showed before.
                moreTaskAdapter?.let { adapter ->
                    if (!data.IsAllTasksCompleted) {
                        val newGuyTasks = data.NewGuyTasks
                        val games = arrayListOf<NewGuyTaskDTO>()
                        newGuyTasks.forEach {
                            // A SearchTask entry is dropped only when the global
                            // AppMarketCommentEnable switch is off; every other task type always
                            // passes.
                            val isCommentTask =
                                !AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.AppMarketCommentEnable
                                        && it.UrlType === SameDayTaskActivityType.SearchTask
                            if (!isCommentTask) {
                                games.add(it)
                            }
                        }
                        // Each kept task becomes one row with its RewardExplain (empty when null),
                        // a unit code of 0 for Gold or 1 otherwise, and a tap callback that
                        // switches on the task's UrlType.
                        val newItems = ArrayList<MoreTaskAdapter.ListViewItem>(games.size)
                        games.forEach {
                            newItems.add(
                                MoreTaskAdapter.ListViewItem(
                                    it.RewardExplain ?: "",
                                    if (it.PriceUnit === NoviceUserPriceUnit.Gold) 0 else 1,
                                    it.RewardPrice, callback = {
                                        when (it.UrlType) {
                                            // Inside this callback, it is the captured
                                            // NewGuyTaskDTO, so each row acts on its own task's
                                            // type.
                                            SameDayTaskActivityType.SearchTask -> {
                                                mock("more_task_comment")
                                                MixUtil.rateApp()
                                            }
                                            // Opens the Tutorial static page only if the data
                                            // manager has it cached; the toast below is shown in
                                            // either case.
                                            SameDayTaskActivityType.BrowseStrategy -> {
                                                mock("more_task_browse_strategy")
                                                val key = StaticPageKey.Tutorial
                                                val staticPage =
                                                    AdCampApiClientDataManager.getStaticPage(key.value)
                                                // In this let block, it refers to the static page,
                                                // not the task.
                                                staticPage?.let {
                                                    startAnotherTopFragment(
                                                        TbsWebViewFragment.newInstanceWithPageKey(
                                                            it.PageName,
                                                            it.DataUrl,
                                                            key
                                                        )
                                                    )
                                                }
                                                // Runs even when no static page was found, so the
                                                // user may get the toast with no page opened.
                                                ToastUtils.showText("认真读完才有奖励哦~")
                                            }
                                            SameDayTaskActivityType.JxwTask -> {
                                                mock("more_task_open_calendar_reminder")
                                                MixUtil.requestCalendarPermission()
                                            }
                                            SameDayTaskActivityType.HowMuchMoney -> {
                                                mock("more_task_lucky_wheel")
                                                startAnotherTopFragment(
                                                    LuckyWheelFragment.newInstance()
                                                )
                                            }
                                            SameDayTaskActivityType.CpcSameDayFristPRize -> {
                                                mock("more_task_scratch_ticket")
                                                startAnotherTopFragment(
                                                    ScratchTicketFragment.newInstance()
                                                )
                                            }
                                            SameDayTaskActivityType.ImprovingPersonal -> {
                                                mock("more_task_edit_profile")
                                                startAnotherTopFragment(UserInfoModifyFragment.newInstance())
                                            }
                                            SameDayTaskActivityType.BandingInvicationCode -> {
                                                mock("more_task_binding_invitation_code")
                                                InvitationCodeDialog.showInvitationDialog()
                                            }
                                            SameDayTaskActivityType.FirstInvication -> {
                                                mock("more_task_first_invication")
                                                ShareHelper.loadInvitationShare(1)
                                            }
                                            else -> {
                                                // Fallback for any other type: opens the task's Url
                                                // in the web view only when it is non-blank and
                                                // starts with "http", which also covers https. A
                                                // null or non-http Url makes the tap do nothing.
                                                it.Url?.let { url ->
                                                    if (url.isNotBlank() && url.startsWith("http")) {
                                                        startAnotherTopFragment(
                                                            TbsWebViewFragment.newInstance(
                                                                it.Name, url
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            )
                        }
                        // setItems replaces the rows with the filtered list, so a task filtered
                        // out on this pass disappears from the screen.
                        adapter.setItems(newItems)
                        adapter.notifyDataSetChanged()
                    }
                }
            } catch (ignore: Exception) {
            }
        } else if (data is TodayWatchVideoSignInDTO) {
            try {
                // Runs before the adapter check, so the button state and day count update even if
                // the grid adapter is null.
                updateSignInState(data.TodayIsSignIn)
                tv_sign_in_day_count.text = data.SignInDayCount.toString()
                // The sign-in entries are sorted by DayOrder before labelling, so the labels
                // follow DayOrder, not the order the server sent.
                watchVideoAdapter?.let { adapter ->
                    val futureSignInInfos = data.FutureSignInInfos.sortedBy { it.DayOrder }
                    // Counts up from 1 per entry; the when below uses the 0-based position
                    // dayOrder - 1.
                    var dayOrder = 0
                    // Example: not signed in, five entries, gives today, tomorrow, day after
                    // tomorrow, then day-4 and day-5 labels. Signed in, three entries, gives
                    // tomorrow, day after tomorrow, then a day-3 label, so every label is shifted
                    // one day ahead.
                    val newItems = futureSignInInfos.mapTo(arrayListOf()) { signInInfo ->
                        dayOrder++
                        val title = when (dayOrder - 1) {
                            // Position 0 is today's reward, or tomorrow's once today's sign-in is
                            // done.
                            0 -> if (data.TodayIsSignIn) {
                                "明天"
                            } else {
                                "今天"
                            }
                            // Position 1 is tomorrow, or the day after tomorrow once today's
                            // sign-in is done.
                            1 -> if (data.TodayIsSignIn) {
                                "后天"
                            } else {
                                "明天"
                            }
                            // Position 2 gets a numbered-day label once today is signed in,
                            // because "day after tomorrow" was already used at position 1.
                            2 -> {
                                if (data.TodayIsSignIn) {
                                    "第${dayOrder}天"
                                } else {
                                    "后天"
                                }
                            }
                            else -> {
                                "第${dayOrder}天"
                            }
                        }
                        // Day entries get an empty callback; only the trailing "view all" item
                        // does something on tap.
                        WatchVideoAdapter.WatchVideoItem(
                            if (signInInfo.PriceUnit === NoviceUserPriceUnit.Gold) 0 else 1,
                            title, signInInfo.RewardPrice,
                            callback = {}
                        )
                    }
                    // Appends a type-3 item with a 0.0 price after the days; tapping it opens the
                    // rules page with the current SignInDayCount.
                    newItems.add(
                        WatchVideoAdapter.WatchVideoItem(
                            3,
                            "查看全部",
                            0.0,
                            callback = {
                                startAnotherTopFragment(TaskDailyWatchVideoRuleFragment.newInstance(data.SignInDayCount))
                            }
                        )
                    )
                    // setItems replaces the previous grid, so each sign-in info load re-renders
                    // all days plus the trailing item.
                    adapter.setItems(newItems)
                    adapter.notifyDataSetChanged()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Picks one of three button states. Not signed in shows the sign-in label. Signed in, with
     * rewards marked run out earlier today, shows the come-back-tomorrow label. Signed in
     * otherwise shows the countdown or watch-again state.
     */
    private fun updateSignInState(isSignIn: Boolean) {
        if (isSignIn) {
            // A run-out mark from an earlier day no longer blocks. For example, a mark from
            // yesterday falls through to updateCountdownState today.
            if (watchVideoRunOutOfTimer != 0L) {
                val runOutOfTimerDate = Date(watchVideoRunOutOfTimer)
                val currentDate = Date()
                // Compares year, month and day of month from java.util.Date in the device's local
                // time zone, so the block ends at local midnight.
                if (currentDate.year == runOutOfTimerDate.year
                    && currentDate.month == runOutOfTimerDate.month
                    && currentDate.date == runOutOfTimerDate.date
                ) {
                    showTomorrowVideoState()
                } else {
                    updateCountdownState()
                }
            } else {
                updateCountdownState()
            }
        } else {
            showSignInState()
        }
    }

    private fun updateCountdownState() {
        // Converts the server's IntervalIncentiveVideoTime to minutes, which are turned back into
        // seconds below.
        val intervalMinutes =
            AdCampApiClientDataManager.globalInitSetting.IntervalIncentiveVideoTime / 60
        // Seconds since the last earned "watch again" reward.
        val lastTimer = (System.currentTimeMillis() - watchVideoAgainTimer) / 1000
        // Allows 10 seconds of slack. With a 300-second interval the threshold is 290, so 295 s
        // elapsed shows watch-again at once, while 100 s elapsed starts a countdown.
        if (lastTimer > intervalMinutes * 60 - 10) {
            showWatchAgainState()
        } else {
            // Uses the same grey styling as showTomorrowVideoState; the label is then set by
            // startCountdown.
            iv_watch_video_icon.setImageResource(R.mipmap.icon_video_gray2)
            tv_watch_video_txt.textSize = 12f
            tv_watch_video_txt.setTextColor(Color.parseColor("#7A7A7A"))
            // Recomputed with a fresh clock reading. In the 300-second example with 100 s elapsed,
            // this gives 200 s to count down.
            val seconds =
                intervalMinutes * 60 - (System.currentTimeMillis() - watchVideoAgainTimer) / 1000
            // A remaining time that is zero or negative falls back to a 10-second countdown, so
            // the button still refreshes itself.
            if (seconds > 0) {
                startCountdown(seconds)
            } else {
                startCountdown(10)
            }
        }
    }

    /**
     * The label set here is exactly the text initSignInGrid's click handler compares against, so
     * changing either string breaks that branch.
     */
    private fun showWatchAgainState() {
        iv_watch_video_icon.setImageResource(R.mipmap.icon_video_black)
        tv_watch_video_txt.textSize = 14f
        tv_watch_video_txt.setTextColor(Color.parseColor("#292929"))
        tv_watch_video_txt.text = "再看一次"
    }

    /**
     * The label set here is the text the click handler matches to start the sign-in flow; it must
     * stay identical in both places.
     */
    private fun showSignInState() {
        iv_watch_video_icon.setImageResource(R.mipmap.icon_video_black)
        tv_watch_video_txt.textSize = 14f
        tv_watch_video_txt.setTextColor(Color.parseColor("#292929"))
        tv_watch_video_txt.text = "点击签到"
    }

    /**
     * This label matches neither click branch, so taps do nothing until a reload on a later day
     * changes the state.
     */
    private fun showTomorrowVideoState() {
        iv_watch_video_icon.setImageResource(R.mipmap.icon_video_gray2)
        tv_watch_video_txt.textSize = 12f
        tv_watch_video_txt.setTextColor(Color.parseColor("#7A7A7A"))
        tv_watch_video_txt.text = "明天再来吧~"
    }

    /**
     * Must run before any other presenter use, since presenter is lateinit.
     */
    private fun createPresenter() {
        presenter = TaskCenterPresenter(this)
        // Registers this fragment as the presenter's observer, which routes results into
        // onChanged.
        presenter.observeTasks(this)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(i: Long) {
        // Only one countdown runs at a time. A second call while one is active returns without
        // changing the text, so the first countdown's time stays on screen.
        if (timerDisposable != null) return
        // Shows the full time right away, because interval emits its first value only after one
        // second.
        tv_watch_video_txt.text = "${MixUtil.formatClock(i)}后再看"
        // take(i) ends the stream after i ticks. For i = 3 the label shows 3 at start, 3 again at
        // 1 s (t = 0), 2 at 2 s and 1 at 3 s, then completes.
        Observable.interval(1, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .take(i)
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                // t counts up from 0, so i - t runs down from i to 1 and never shows zero.
                override fun onNext(t: Long) {
                    tv_watch_video_txt.text = "${MixUtil.formatClock(i - t)}后再看"
                }

                // Clears the reference so a later updateCountdownState can start a fresh
                // countdown.
                override fun onError(e: Throwable) {
                    Log.printError(e)
                    timerDisposable?.dispose()
                    timerDisposable = null
                }

                // Posting true on "refresh_current" makes observeLiveEvents call loadData. The
                // reloaded sign-in info then passes through updateSignInState, which by now
                // normally picks the watch-again state.
                override fun onComplete() {
                    LiveEventBus
                        .getInstance()
                        .getChannel("refresh_current", Boolean::class.javaObjectType)
                        .post(true)
                    timerDisposable?.dispose()
                    timerDisposable = null
                }
            })
    }

    /**
     * Each banner uses a debounced click, so quick repeated taps do not launch the target twice.
     */
    private fun initBannerClicks() {
        iv_banner_invited_friend.setOnClickDebounced {
            MixUtil.launchWechatMiniProgram()
        }
        iv_banner_scratch_ticket.setOnClickDebounced {
            startAnotherTopFragment(ScratchTicketFragment.newInstance())
        }
        iv_banner_lucky_wheel.setOnClickDebounced {
            startAnotherTopFragment(LuckyWheelFragment.newInstance())
        }
    }

    @SuppressLint("CheckResult")
    private fun initSignInGrid() {
        // When the entry check fails the whole panel is hidden and watchVideoAdapter stays null,
        // so sign-in data would be ignored by onChanged.
        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.SignInGetCashShow)) {
            ll_watch_video_sign_in_container.visibility = View.VISIBLE
            // The adapter starts empty; the grid fills only when onChanged receives a
            // TodayWatchVideoSignInDTO.
            watchVideoAdapter =
                WatchVideoAdapter(requireContext(), arrayListOf(), R.layout.item_watch_video_grid)
            watch_video_grid_view.adapter = watchVideoAdapter
            // The adapter also serves as the grid's item-click listener, so it receives grid taps
            // itself.
            watch_video_grid_view.setOnItemClickListener(watchVideoAdapter)
            // The button's current label is its state: the sign-in label starts the sign-in flow,
            // the watch-again label starts the extra-reward flow, and any other text (a countdown
            // or come-back-tomorrow) makes the tap do nothing.
            ll_watch_video_sign_in.setOnClickDebounced {
                // Looks up the label through the container view; if it is missing, text is null
                // and neither branch runs.
                val text = ll_watch_video_sign_in.findViewById<TextView>(R.id.tv_watch_video_txt)
                        ?.text
                if (text == "点击签到") {
                    AdRewardController.showRewardTips(
                        "看广告视频获得签到奖励",
                        "看视频签到",
                        callback = { isEarned, reward ->
                            if (isEarned) {
                                // Sign-in is requested only after the reward ad reports it was
                                // earned; the response is delivered on the main thread and tied to
                                // this fragment's lifecycle.
                                AdCampApiClientDataManager.watchVideoSignIn()
                                    .observeIO()
                                    .bindToLifecycle(this@TaskCenter2Fragment)
                                    .iOToMain()
                                    .subscribe(Consumer<BaseRsp<SignInRsp?>> {
                                        // Success with a body reloads sign-in info, which flips
                                        // the button through updateSignInState once the new data
                                        // arrives.
                                        if (it.isSuccess && it.busParam != null) {
                                            presenter.loadWatchVideoSignInInfo()
                                            ToastUtils.showText("签到成功，奖励已入账")
                                        } else if (!it.isSuccess) {
                                            // A failed response shows the server's own message.
                                            ToastUtils.showText(it.msg)
                                        } else {
                                            // Success with a null busParam is treated as an error
                                            // and shows a generic retry message.
                                            ToastUtils.showText("请求异常，请稍后重试！")
                                        }
                                    }, RequestErrorConsumer.instance)
                            } else {
                                // If the ad was not watched to the end, no sign-in request is
                                // sent.
                                ToastUtils.showText("看完视频后获得奖励！")
                            }
                        })
                } else if (text == "再看一次") {
                    // Reports a score of 0 first to learn NextScore before showing any ad; a reply
                    // of 0 means no more rewards today.
                    AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0) {
                        // Writing watchVideoRunOutOfTimer makes updateSignInState keep the
                        // come-back-tomorrow label for the rest of this calendar day, even after a
                        // reload.
                        if (it.NextScore == 0) {
                            watchVideoRunOutOfTimer = System.currentTimeMillis()
                            showTomorrowVideoState()
                            ToastUtils.showText("激励视频已抢光，请明天再来~")
                        } else {
                            // Inside this callback, it.NextScore still refers to the first
                            // reportScore reply and is the value reported after the ad.
                            AdRewardController.showRewardTips(
                                "再看一次广告视频获得额外奖励",
                                "通用激励视频",
                                callback = { isEarned, reward ->
                                    if (isEarned) {
                                        // Saving the time first makes updateCountdownState see
                                        // about 0 s elapsed and start a full-interval countdown.
                                        watchVideoAgainTimer = System.currentTimeMillis()
                                        updateCountdownState()
                                        // Reports the score learned from the first reply; if this
                                        // second reply returns NextScore 0, rewards are marked as
                                        // run out for today.
                                        AdCampApiClientDataManager.reportScore(
                                            IncentiveVideoType.Pangolin,
                                            it.NextScore
                                        ) { report ->
                                            if (report.NextScore == 0) {
                                                watchVideoRunOutOfTimer = System.currentTimeMillis()
                                                showTomorrowVideoState()
                                                ToastUtils.showText("激励视频已抢光，请明天再来~")
                                            }
                                        }
                                    } else {
                                        ToastUtils.showText("看完视频后获得奖励！")
                                    }
                                })
                        }
                    }
                }
            }
        } else {
            // The daily-task grid below is still set up either way; only the sign-in panel depends
            // on the entry check.
            ll_watch_video_sign_in_container.visibility = View.GONE
        }
        // Created empty; onChanged fills it when a daily-task list arrives, and the adapter also
        // handles item taps.
        dailyTaskAdapter =
            DailyTaskGridAdapter(requireContext(), arrayListOf(), R.layout.item_daily_task2_grid)
        gv_today_task_to_earn.adapter = dailyTaskAdapter
        gv_today_task_to_earn.setOnItemClickListener(dailyTaskAdapter)
    }

    /**
     * The more-task adapter starts empty and acts as its own item-click listener; onChanged
     * replaces its rows when a GetNewGuyTaskDTO arrives.
     */
    private fun initMoreTaskList() {
        moreTaskAdapter =
            MoreTaskAdapter(requireContext(), arrayListOf(), R.layout.item_more_task2)
        lv_more_task.adapter = moreTaskAdapter
        lv_more_task.setOnItemClickListener(moreTaskAdapter)
    }

    /**
     * The synthetic view properties used throughout, such as tv_watch_video_txt and lv_more_task,
     * come from this layout, so it must be the one inflated.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_task_center2
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
