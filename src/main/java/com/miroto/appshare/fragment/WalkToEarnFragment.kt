/*
 * Shows one selected day's step count, distance, walking time and goal ring, a line chart of steps
 * or walking minutes over a chosen range, and up to five coin pendants that can be claimed. Setup
 * runs in initView, and the step source starts in onLazyInitView: depending on API level, login
 * and permission, it ends in checkStepSupport, which reads the stored record through StepDao and
 * binds StepService. Once the service connects, a Timer sends it a request every 500 ms with
 * replyMessenger as the reply address. handleMessage then applies the replies on the main thread,
 * but only while today is selected. Chart data is built on an IO thread into the shared fields
 * lineData, totalSteps and dayCount, and onNext applies it on the main thread. The coin balance
 * arrives through onChanged after this fragment registers with WelcomePacketManager, and onDestroy
 * stops the timer, unbinds the service and disposes pending chart loads.
 */
package com.miroto.appshare.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaychan.viewlib.NumberRunningTextView
import com.dinuscxj.progressbar.CircleProgressBar
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.permission.PermissionTips
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.model.StatisticRange
import com.miroto.stepcounter.provider.SingleCheckAdapter
import com.miroto.stepcounter.service.StepService
import com.miroto.stepcounter.util.DateConverter
import com.miroto.stepcounter.util.DateDiff
import com.miroto.stepcounter.util.DateUtils
import com.miroto.stepcounter.util.LabelFormatter
import com.miroto.stepcounter.util.StatisticTypeDialog
import com.miroto.stepcounter.util.StepSupport
import com.miroto.stepcounter.util.axis.DateAxisFormatter
import com.miroto.stepcounter.util.axis.WeekdayAxisFormatter
import com.miroto.stepcounter.walk.WalkDataType
import com.miroto.stepcounter.walk.WalkTarget
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Handler.Callback receives the service's replies, OnDateSetListener receives picker results, and
 * Observer<Any> receives account info pushed by WelcomePacketManager.
 */
class WalkToEarnFragment : BaseFragment(), Handler.Callback, DatePickerDialog.OnDateSetListener, Observer<Any> {
    /**
     * Holds the result of bindService, so onDestroy unbinds only when the bind call succeeded.
     */
    private var serviceBound = false
    /**
     * The selected day in DateUtils' date format. Comparing it with DateUtils.getToday() decides
     * whether live service counts and the zero-steps tip apply.
     */
    private var statisticDate: String = ""
    private var remoteMessenger: Messenger? = null//用于接收服务端返回的messenger
    /**
     * The task and timer poll the bound service; onServiceConnected replaces them and onDestroy
     * cancels the timer.
     */
    private var statusTimerTask: TimerTask? = null
    private var statusTimer: Timer? = null
    private var adapter: MultiTypeAdapter? = null
    private var walkItems: Items? = null
    private var statisticType = 0  // 走路统计类型
    /**
     * Stays null until initStatistics runs. buildChartData and onNext dereference it with !!, so
     * loadChartData must not run before initStatistics.
     */
    var statisticTypeBean: StatisticRange? = null // 存放统计项的数据bean
    /**
     * typeId 1 plots total steps and typeId 2 plots walking minutes. cPosition indexes this list
     * for the chart series, its colour and unitLabel.
     */
    private val walkDataTypeList = arrayListOf(
        WalkDataType(1, "步数", Color.parseColor("#FF16A5D7")),
        WalkDataType(2, "时间", Color.parseColor("#ff726d"))
    )//数据统计项
    private var walkTypeProvider: SingleCheckAdapter? = null
    private var walkDataValue = 0  // 当前统计项类型
    /**
     * Index into walkDataTypeList of the series chosen in the horizontal selector.
     */
    private var cPosition: Int = 0
    /**
     * Selected and today's months are 1-based (Calendar.MONTH + 1); showDatePicker subtracts 1
     * again for the picker.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0

    //折线图
    private var dayCount = 7
    /**
     * Written on an IO thread by buildChartData and read on the main thread in onNext after the
     * emission.
     */
    private var lineData: LineData? = null //统计图表数据
    /**
     * Sum of the plotted values, so with the time series it holds total minutes rather than steps.
     */
    private var totalSteps = 0

    private var disposables: CompositeDisposable? = null

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val localDataManager by lazy {

        StepDao(requireContext())
    }

    /**
     * The Handler runs on the main looper with this fragment as callback, so replies sent back to
     * this messenger reach handleMessage on the UI thread.
     */
    private val replyMessenger = Messenger(Handler(Looper.getMainLooper(), this))

    /**
     * Both stay -1 until the statistic dialog returns a type 1 or type 2 choice; they are passed
     * back to the dialog so it can show the previous choice.
     */
    private var stepsGoal = -1
    private var walkTimeValue = -1
    private val walkTarget = arrayListOf(
        WalkTarget(0 * 1000, 8 * 1000, "当前目标：8000步"),
        WalkTarget(8000, 12000, "当前目标：12000步"),
        WalkTarget(12000, 20000, "当前目标：20000步"),
        WalkTarget(20000, 30000, "当前目标：30000步")
    )

    private var fastStepStandard by SharedPreferenceProperty({ "fast_step_standard" }, Int::class.javaObjectType, 167)
    override fun getLayoutId(): Int {
        return com.miroto.stepcounter.R.layout.walk_to_earn_fragment
    }

    /**
     * Asks for fresh account info only while this fragment is registered as an observer. The
     * result comes back through onChanged, and forceUpdate is passed through unchanged.
     */
    private fun updateStepMonitor(forceUpdate: Boolean = false) {
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(forceUpdate)
        }
    }

    /**
     * Does nothing when the step service already runs; otherwise it goes straight to
     * checkStepSupport if permission is held, or asks for it.
     */
    private fun checkActivityPermission() {
        if (!isStepServiceRunning()) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                checkStepSupport()
            } else {
                requestActivityPermission()
            }
        }
    }

    private fun requestActivityPermission() {
        // ACTIVITY_RECOGNITION became a runtime permission in Android 10 (Q), so older versions
        // return without prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        PermissionTips.prettyCheck(requireActivity(),
            "为了统计走路步数以及实时显示在通知栏，我们",
            arrayMapOf(
                Manifest.permission.ACTIVITY_RECOGNITION to "健身运动信息以及通知"
            ),
            {
                // 已授权
                if (!isStepServiceRunning()) {
                    checkStepSupport()
                }
            },
            {
                // 拒绝授予权限
                view!!.findViewById<TextView>(R.id.is_support_tv).setText("无健身运动信息权限，点击获取")
                view!!.findViewById<TextView>(R.id.is_support_tv).visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.is_support_tv)?.setOnClickDebounced {
                    requestActivityPermission()
                }
                showText("请允许获取健身运动信息，不然不能为你计步哦~")
            })
    }

    private fun isStepServiceRunning() = StepService.isServiceRunning(requireContext())

    /**
     * Unit suffix for the chart total and the tapped-point toast: the step unit for typeId 1,
     * minutes otherwise.
     */
    val unitLabel: String
        get() = if (walkDataTypeList[cPosition].typeId == 1) "步" else "分钟"

    /**
     * Order matters: disposables must exist before loadChartData subscribes, and initStatistics
     * must set statisticTypeBean before loadChartData reads it. setupChart configures the chart
     * before any data is applied.
     */
    override fun initView(view: View) {
        disposables = CompositeDisposable()
        statisticDate = DateUtils.getToday()
        registerStepObserver()
        initToday()

        bindClickListeners()

        initStatistics()

        setupChart(getView()!!.findViewById(R.id.line_chart))
        loadChartData()
        setupToolBar()
        loadPendantCoins()
        // The bus observers are bound to this fragment's lifecycle. A null or false event is
        // ignored; refresh_login reruns the permission check and reloads the pendants.
        LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).observe(this) { it?.let { shouldRefresh -> if (shouldRefresh) updateStepMonitor(false) } }
        LiveEventBus.get().with("refresh_login", Boolean::class.javaObjectType).observe(this) { it?.let { refresh -> if (refresh) { checkActivityPermission(); loadPendantCoins() } } }

    }

    private fun setupToolBar() {
        // Only when the fragment is opened with is_first_fragment true does the toolbar lose its
        // back button and become transparent.
        if (arguments?.getBoolean("is_first_fragment") == true) {
            view!!.findViewById<TopToolBar>(R.id.top_tool_bar).hideBackButton()
            view!!.findViewById<TopToolBar>(R.id.top_tool_bar).setBackgroundColor(Color.parseColor("#00000000"))
        }

    }

    /**
     * Logged-out users get an early return, so any pendants already shown stay as they were.
     */
    private fun loadPendantCoins() {
        if (!AdCampApiClientDataManager.isLogin() ) {

            return
        }

        AdCampApiClientDataManager.getWalkCoinList()
            .observeIO()
            .bindToLifecycle(this)
            .doOnCallbackIgnoreError { rsp: GetWalkCoinListRsp ->

            for (i in 1..5){
                        val containerId = getResources().getIdentifier("pendant_$i", "id",requireActivity().getPackageName())
                        val container =  view!!.findViewById<FrameLayout>(R.id.fl_container).findViewById<View>(containerId)

                        // A list shorter than five entries makes get throw for the missing
                        // indices; the catch hides those pendants.
                        try{
                            val coinAmount = (rsp.CurrentCoinList.get(i - 1)).toInt()
                            // An amount of zero or less hides the pendant.
                            if (coinAmount > 0){
                                container.visibility = View.VISIBLE
                                val coinCountId = getResources().getIdentifier("tv_pendant_$i", "id", requireActivity().getPackageName())
                                val tv_coinCount: TextView? = container.findViewById<TextView>(coinCountId)
                                tv_coinCount?.setText("${coinAmount}")

                                // The handler captures this load's i and coinAmount. After a
                                // successful claim the list is reloaded, which replaces the
                                // handlers with fresh amounts.
                                container?.setOnClickDebounced {
                                    if (!AdCampApiClientDataManager.isLogin()) {
                                        showText("请先登录")
                                        return@setOnClickDebounced
                                    }
                                    // AdEntryConfig decides whether a reward ad must be watched
                                    // before claiming. Both paths claim through fetchWalkCoin with
                                    // the zero-based index i - 1.
                                    val shouldShowAd = AdEntryConfig.shouldShowEntryAd()
                                    if (shouldShowAd) {
                                        AdRewardController.showRewardTips(
                                            "看广告视频获得走路金币奖励",
                                            "走路随机金币"
                                        ) { isLoadSuccess, extraRewardCia ->
                                            if (isLoadSuccess) {
                                                // On success, a forced account refresh updates the
                                                // balance through onChanged, and the pendants
                                                // reload; a failed claim shows nothing.
                                                fetchWalkCoin(index = i-1) { success ->
                                                    if (success) {
                                                        showText("恭喜获得${coinAmount}金币")
                                                        updateStepMonitor(true)
                                                        loadPendantCoins()
                                                    }
                                                }
                                            } else {
                                                // If the ad did not load or was not finished,
                                                // nothing is claimed.
                                                showText("看完视频后获得奖励！")

                                            }
                                        }
                                    } else {
                                        fetchWalkCoin(index = i-1) { success ->
                                            if (success) {
                                                showText("恭喜获得${coinAmount}金币")
                                                updateStepMonitor(true)
                                                loadPendantCoins()
                                            }
                                        }

                                    }


                                }


                            } else {
                                container.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            container.visibility = View.GONE
                        }

                        // Each pendant gets a random duration between 1000 and 5000 ms. Hidden
                        // pendants return early inside playBounceAnimation.
                        playBounceAnimation(container, (1000..5000).random())
            }
            }

    }

    /**
     * The callback receives only the response's isSuccess flag, and it is bound to this fragment's
     * lifecycle.
     */
    private fun fetchWalkCoin(index: Int,  callback: (Boolean) -> Unit) {
        AdCampApiClientDataManager.getWalkCoin(index)
            .observeIO()
            .bindToLifecycle(this)
            .doOnCallbackIgnoreError { rsp ->
                callback(rsp.isSuccess)
            }
    }

    /**
     * AnimatorSet.setDuration applies its own duration to each child, so when the set starts, the
     * random duration replaces the 3000 ms set on the float animator.
     */
    private fun playBounceAnimation(view: View, duration: Int) {
        if (view.getVisibility() == View.GONE) return
        val animators: MutableList<Animator> = ArrayList()

        // Moves the view from 6 px up to 6 px down and back, with repeatCount -1 (INFINITE) so it
        // keeps looping.
        val translateY = ObjectAnimator.ofFloat(view, "translationY",
            -6f, 6f, -6f).apply {
            setDuration(3000.toLong())
            repeatCount = -1
            repeatMode = -1
            start()}
        animators.add(translateY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.setDuration(duration.toLong())
        animatorSet.start()
    }

    private fun registerStepObserver() {

        // This registration is what updateStepMonitor checks with isObserving before fetching.
        WelcomePacketManager.addObserver(this)
    }

    /**
     * Only UserAccountInfoRsp is handled, and any other value is ignored. When the view is gone,
     * findViewById is skipped through the safe calls.
     */
    override fun onChanged(value: Any) {
        // 这里会接收到 UserAccountInfoRsp
        when (value) {
            is UserAccountInfoRsp -> {
                // 显示金币余额
                try {
                    val tv = view?.findViewById<NumberRunningTextView>(R.id.tv_gold)
                    tv?.let {
                        it.setContent(value.UserGoldCoinBalance.toString())
                    }

                } catch (e: Exception) {
                    Log.error(e)
                }
            }
        }
    }

    /**
     * On a supported device, the stored record for statisticDate is shown before the service
     * binds, so the display is filled before the first live reply. On an unsupported device, zeros
     * and a notice are shown.
     */
    private fun checkStepSupport() {
        val support = StepSupport.isSupported(requireContext())
        if (support) {
            view!!.findViewById<TextView>(R.id.is_support_tv).visibility = View.INVISIBLE
            loadStepRecord()
            bindStepService()
        } else {
            showSteps(0,0)
            view!!.findViewById<TextView>(R.id.is_support_tv).setText("该设备不支持计步")
            view!!.findViewById<TextView>(R.id.is_support_tv).visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.is_support_tv)?.setOnClickDebounced {

            }
        }
    }

    /**
     * No record means zeros are shown. A record whose step count or time is null leaves the
     * current display unchanged.
     */
    private fun loadStepRecord() {
        val stepEntity = localDataManager.queryByDate(statisticDate)
        if (stepEntity != null) {
            val stepCount = stepEntity.totalSteps?.toInt()
            val stepTime = stepEntity.stepTime?.toInt()
            if (stepCount != null && stepTime != null) showSteps(stepCount,stepTime)
        } else {
            showSteps(0,0)
        }
    }

    /**
     * The fragment both binds with BIND_AUTO_CREATE and asks StepService to start if it isn't
     * already running.
     */
    private fun bindStepService() {
        val intent = Intent(requireContext(), StepService::class.java)
        val bound = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        serviceBound = bound
        StepService.startServiceIfNotRunning(requireContext(), intent)
    }

    /**
     * 服务连接回调
     */
    private val serviceConnection = object : ServiceConnection {

        // Each connect cancels any earlier timer before scheduling a new one, so a reconnect never
        // leaves two pollers sending requests.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // 服务已连接
            remoteMessenger = Messenger(service)
            // 定时任务：间隔 500ms 向服务获取一次状态数据
            statusTimerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // Requests use what = 0; handleMessage only acts on replies with what = 1.
                        // The TimerTask runs on the Timer's own thread, not the UI thread.
                        val msg = Message.obtain(null, 0)
                        msg.replyTo = replyMessenger
                        remoteMessenger!!.send(msg)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            statusTimer?.cancel()
            statusTimer = Timer()
            // First request fires at once, then every 500 ms until onDestroy cancels the timer.
            statusTimer!!.schedule(statusTimerTask, 0, 500)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // 服务已断开
        }
    }

    /**
     * Live counts are applied only while a view exists and today is selected, so browsing a past
     * day is not overwritten by the service. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                if (view != null && statisticDate == DateUtils.getToday()) {
                    val steps = msg.data.getInt("steps")
                    val stepTime = msg.data.getInt("step_time")

                    showSteps(steps,stepTime)
                    handleStepUpdate(msg.data.getInt("steps_per_minute"),msg.data.getInt("steps_count_time"))
                }
            }
        }
        return false
    }

    // 步频更新回调，目前不做处理
    @SuppressLint("SetTextI18n")
    private fun handleStepUpdate(stepsPerMinute: Int, stepsCountTime: Int){
    }

    /**
     * The picker takes a 0-based month, hence selectedMonth - 1. The maximum date is today, so
     * future days can't be chosen.
     */
    private fun showDatePicker() {

        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(
            this,
            selectedYear,
            selectedMonth - 1,
            selectedDay
        )
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
        datePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.subject_color))
        datePickerDialog.setTitle("选择日期")
        datePickerDialog.show(requireActivity().supportFragmentManager, "Datepickerdialog")
        val today = Calendar.getInstance()
        datePickerDialog.setMaxDate(today)
    }

    /**
     * The picker's month is already 0-based, so it goes straight into Calendar.MONTH before
     * refreshDate updates the labels and the record.
     */
    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        month: Int,
        day: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        refreshDate()
    }

    /**
     * Runs before any navigation, so the shared calendar still holds the current date; the month
     * gets +1 to match selectedMonth.
     */
    private fun initToday() {
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DATE)
        refreshDate()
    }

    /**
     * One shared Calendar holds the selected day. The day buttons, picker and refreshDate all
     * change it in place.
     */
    private val calendarLazy = lazy {
        Calendar.getInstance()
    }
    private val calendar: Calendar
        get() = calendarLazy.value

    /**
     * When today is selected, the next-day button is disabled, so navigation can't go past today.
     * The week label gets DAY_OF_WEEK - 1, for example Wednesday (4) becomes 3 and Sunday becomes
     * 0.
     */
    private fun refreshDate() {
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DATE)
        if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay) {
            view!!.findViewById<TextView>(R.id.tv_current_day).text = "今天"
            view!!.findViewById<TextView>(R.id.tv_next_day).isEnabled = false
            view!!.findViewById<TextView>(R.id.tv_next_day)
                .setTextColor(ContextCompat.getColor(requireContext(),R.color.light_gray))

        } else {
            view!!.findViewById<TextView>(R.id.tv_current_day).text =
                LabelFormatter.formatMonthDay(selectedMonth, selectedDay)
            view!!.findViewById<TextView>(R.id.tv_next_day).isEnabled = true
            view!!.findViewById<TextView>(R.id.tv_next_day).setTextColor(
                Color.parseColor("#ff666666")
            )
        }
        view!!.findViewById<TextView>(R.id.tv_week_day).text =
            LabelFormatter.weekLabel(calendar.get(Calendar.DAY_OF_WEEK) - 1)
        // The selected day is re-encoded into statisticDate before loadStepRecord queries it, so
        // the stored record always matches the visible date.
        statisticDate = DateUtils.formatChineseDate(calendar.time)
        loadStepRecord()

    }

    @SuppressLint("SetTextI18n")
    private fun showSteps(steps: Int, stepTime: Int) {
        // The tip about counting starting after ten steps appears only for zero steps on today;
        // past days with zero steps hide it.
        if (steps == 0 && statisticDate == DateUtils.getToday()) {
            view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_tips)?.text = "注意：当连续运动十步后开始计步"
        } else {
            view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.INVISIBLE
        }

        view?.findViewById<TextView>(R.id.tv_steps)?.text = steps.toString() + "步"
        // Distance assumes 0.6 m per step: 12345 steps gives 7407 m, shown as 7.41 km.
        // String.format uses the default locale's decimal separator.
        view?.findViewById<TextView>(R.id.tv_distance)?.text = formatDistance(steps) + "公里"
        view?.findViewById<TextView>(R.id.tv_step_time)?.text = formatDuration(stepTime)
        updateProgress(steps)
    }

    /**
     * The goal is fixed at 8000 steps. Only a count strictly above it switches to the reached
     * message, so exactly 8000 still shows the normal goal labels.
     */
    private fun updateProgress(progress:Int) {
        val target:Int = 8000
        val progressBar = view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
        progressBar?.setProgress(progress)
        progressBar?.max = target

        if(progress > target){
            view!!.findViewById<TextView>(R.id.tv_target_1).text = "今日目标已达成"
            view!!.findViewById<TextView>(R.id.tv_target_2).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_target_3).visibility = View.GONE
        }else{
            view!!.findViewById<TextView>(R.id.tv_target_1).text = "今日目标"
            view!!.findViewById<TextView>(R.id.tv_target_2).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_target_3).visibility = View.VISIBLE
        }
    }

    /**
     * Despite its parameter name, this takes minutes (the stepTime value). For example, 45 gives
     * 45分钟 and 135 gives 2小时15分钟.
     */
    private fun formatDuration(steps: Int): String {
        var text = ""

        if (steps < 60){
                text = "${steps}分钟"
        }else if (steps >= 60){
            val hours = steps / 60
            val minutes = steps - hours * 60
            text = "${hours}小时${minutes}分钟"
        }
        return text
    }

    private fun formatDistance(steps: Int): String {
        val distance = steps * 0.6f / 1000
        return String.format("%.2f", distance)
    }

    /**
     * The default range is the last 7 days: start is today minus 6, end is today, with type 0.
     * Choosing a new range in the dialog stores the bean, records the goal index for types 1 and
     * 2, and reloads the chart.
     */
    private fun initStatistics() {
        statisticTypeBean = StatisticRange().apply {
            type = 0
            label = "最近7天"
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        startDate.add(Calendar.DAY_OF_MONTH, -6)
        statisticTypeBean!!.startDate = DateConverter.format(startDate.time)
        statisticTypeBean!!.endDate = DateConverter.format(endDate.time)


        view!!.findViewById<TextView>(R.id.tv_statistictype).text = statisticTypeBean!!.label

        StatisticTypeDialog.instance.populate()

        view?.findViewById<TextView>(R.id.tv_statistictype)?.setOnClickDebounced {
            StatisticTypeDialog.instance.show(
                requireContext(),
                statisticType,stepsGoal,walkTimeValue,
                object : StatisticTypeDialog.OnStatisticSelectedListener {
                    override fun onSelected(typeBean: StatisticRange) {
                        statisticTypeBean = typeBean
                        statisticType = typeBean.type
                        if (statisticType == 1) {
                            stepsGoal = typeBean.index
                        } else if(statisticType == 2) {
                            walkTimeValue = typeBean.index
                        }

                        view!!.findViewById<TextView>(R.id.tv_statistictype).text = typeBean.label
                        loadChartData()
                    }
                })
        }

        // Builds a single-row horizontal selector of the two data types. Picking one updates
        // cPosition, redraws the check marks and reloads the chart with the new series.
        walkItems = Items()
        walkTypeProvider = SingleCheckAdapter(requireContext(), cPosition)
        walkTypeProvider!!.setOnItemSelectListener(object : SingleCheckAdapter.OnItemSelectListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(index: Int) {
                cPosition = index
                walkDataValue = walkDataTypeList[cPosition].typeId
                adapter!!.notifyDataSetChanged()
                loadChartData()
            }
        })


        adapter = MultiTypeAdapter()
        adapter!!.register(WalkDataType::class.java, walkTypeProvider!!)

        adapter!!.setItems(walkItems!!)
        view!!.findViewById<RecyclerView>(R.id.rv_habit_sub_project).layoutManager =
            GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_habit_sub_project).adapter = adapter
        walkItems!!.clear()
        walkItems!!.addAll(walkDataTypeList)
        walkTypeProvider!!.setCurrentPosition(cPosition)
        view!!.findViewById<RecyclerView>(R.id.rv_habit_sub_project).scrollToPosition(cPosition)

    }

    /**
     * Previous and next move the shared calendar one day at a time. refreshDate disables next once
     * today is reached.
     */
    private fun bindClickListeners() {
        view!!.findViewById<TextView>(R.id.tv_pre_day).setOnClickListener {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            refreshDate()
        }
        view!!.findViewById<TextView>(R.id.tv_next_day).setOnClickListener {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            refreshDate()
        }
        view!!.findViewById<LinearLayout>(R.id.ll_change_day).setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * buildChartData runs on an IO thread, and its single true emission is handled on the main
     * thread. The subscription goes into disposables so onDestroy can cancel a pending load.
     */
    private fun loadChartData() {
        Observable.create<Boolean> { emitter -> buildChartData(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(integer: Boolean) {
                    if (integer) {
                        val xAxis = view!!.findViewById<LineChart>(R.id.line_chart).xAxis
                        val type = statisticTypeBean!!.type
                        // The label formatter must match the x offsets chosen in buildChartData:
                        // weekdays for types 0 and 2, days of the month for the rest.
                        if (type == 0 || type == 2) {
                            xAxis.valueFormatter = WeekdayAxisFormatter()
                        } else {
                            xAxis.valueFormatter = DateAxisFormatter()
                        }
                        val yAxis = view!!.findViewById<LineChart>(R.id.line_chart).axisLeft
                        yAxis.valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                return value.toInt().toString()
                            }
                        }
                        view!!.findViewById<LineChart>(R.id.line_chart).data = lineData
                        view!!.findViewById<LineChart>(R.id.line_chart).invalidate()


                            // The average divides by the point count dayCount + 1 with integer
                            // division. For example, 7000 steps over the default range (dayCount
                            // 6) gives 1000.
                            view!!.findViewById<TextView>(R.id.tv_total).text =
                                "共$totalSteps$unitLabel  日均${totalSteps / (dayCount + 1)}$unitLabel"

                    }

                }

                override fun onError(e: Throwable) {
                    Log.error(e)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Runs on an IO thread. It fills the shared lineData, totalSteps and dayCount fields, which
     * onNext reads after the emission. Its own StepDao instance reads every stored day between the
     * range's start and end dates.
     */
    private fun buildChartData(emitter: ObservableEmitter<Boolean>) {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.time =
            DateConverter.parse(statisticTypeBean!!.startDate)
        endCal.time =
            DateConverter.parse(statisticTypeBean!!.endDate)
        val dateFormat = DateDiff.formatter
        dayCount = DateDiff.daysBetween(
            dateFormat.format(endCal.time),
            dateFormat.format(startCal.time)
        )
        val localDataManager = StepDao(requireContext())
        //获取这段时间内的步数数据
        val data = localDataManager.queryBetween(
            DateUtils.toChineseDate(statisticTypeBean!!.startDate),
            DateUtils.toChineseDate(statisticTypeBean!!.endDate)
        )
        // For types 0 and 2, x starts at the start date's weekday (0 for Sunday to 6 for
        // Saturday), moved back by 7 unless that weekday is Monday (1). A Wednesday start gives 3
        // - 7 = -4, so a 7-day range plots x = -4..2; a Monday start plots 1..7. Other types start
        // at x = 1.
        var offset: Int
        if (statisticTypeBean!!.type == 0 || statisticTypeBean!!.type == 2) {
            offset = startCal.get(Calendar.DAY_OF_WEEK) - 1
            if (offset != 1) {
                offset -= 7
            }
        } else {
            offset = 1
        }
        val values: MutableList<Entry> = ArrayList()
        totalSteps = 0
        for (i in 0..dayCount) {
            // Finds the stored day whose curDate matches the loop date; a day with no record plots
            // 0.
            val stepEntity = data.firstOrNull {
                it.curDate == DateUtils.formatChineseDate(startCal.time)
            }
            // Any typeId other than 1 or 2 plots fastStepTime.
            val en: Float = when (walkDataTypeList[cPosition].typeId) {
                1 -> {
                    stepEntity?.totalSteps?.toFloat() ?: 0f
                }
                2->{
                    stepEntity?.stepTime?.toFloat() ?: 0f
                }
                else->{
                    stepEntity?.fastStepTime?.toFloat() ?: 0f
                }
            }
            values.add(Entry((offset + i).toFloat(), en))
            // The total adds each value truncated to Int, matching the whole-number labels.
            totalSteps += en.toInt()

            startCal.add(Calendar.DAY_OF_MONTH, 1)
        }

        val set = LineDataSet(values, walkDataTypeList[cPosition].typeName)
        set.lineWidth = 1f
        set.circleRadius = 3f
        set.circleHoleRadius = 2f
        set.color = Color.BLACK
        set.setCircleColor(Color.BLACK)
        set.highLightColor = walkDataTypeList[cPosition].typeColor
        set.setValueTextColor(Color.BLACK)

        // Ranges with more than 10 day gaps use smaller value text.
        if (dayCount <= 10) {
            set.valueTextSize = 10f
        } else {
            set.valueTextSize = 8f
        }
        set.setDrawValues(true)
        val dataSets = arrayOf<ILineDataSet>(set)
        lineData = LineData(*dataSets)
        // Returning an empty string hides the text above each point even though setDrawValues is
        // true; values appear only through the tap toast in setupChart.
        lineData!!.setValueFormatter(object : ValueFormatter() {
            //格式化数据显示，折线折点上方的值
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })
        // Emits once and completes. An exception thrown while building is passed by
        // Observable.create to onError, which logs it.
        emitter.onNext(true)
        emitter.onComplete()
    }



    /**
     * Tapping a point with a positive value shows it with unitLabel; zero points stay silent. The
     * DateAxisFormatter set here is replaced in onNext according to the statistic type.
     */
    private fun setupChart(chart: LineChart) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                if (entry.y.toInt() > 0) {
                    showText(entry.y.toInt().toString() + unitLabel)
                }
            }

            override fun onNothingSelected() {}
        })
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(true)
        chart.axisLeft.isEnabled = true
        chart.axisRight.isEnabled = false
        chart.axisRight.setDrawAxisLine(true)
        chart.axisRight.setDrawGridLines(true)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawGridLines(true)
        val xAxis = chart.xAxis
        xAxis.valueFormatter = DateAxisFormatter()
        xAxis.granularity = 1f // minimum axis-step (interval) is 1
        val yAxis = chart.axisLeft
        // The y axis starts at 0 with whole-number steps, and only horizontal scaling is allowed,
        // so days can be zoomed without stretching the value axis.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.setDrawTopYLabelEntry(true)
        chart.isTouchEnabled = true
        chart.isDragEnabled = true
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false

    }

    /**
     * Below Q no runtime permission is needed, so support is checked directly. On Q and later, a
     * logged-in user is asked for the permission; a logged-out user sees a notice that opens the
     * login screen when tapped.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!isStepServiceRunning()) {
                checkStepSupport()
            }
        } else if (AdCampApiClientDataManager.isLogin()) {
            requestActivityPermission()
        } else {
            view!!.findViewById<TextView>(R.id.is_support_tv).setText("请登录后使用计步功能，点击登录")
            view!!.findViewById<TextView>(R.id.is_support_tv).visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.is_support_tv)?.setOnClickDebounced {
                startAnotherTopFragment(LoginFragment.newInstance())
            }
        }
    }

    /**
     * Handles request code 1 per permission. Each granted entry starts the support check if the
     * service isn't running, and each denied entry shows the reminder toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (!isStepServiceRunning()) {
                        checkStepSupport()
                    }
                } else {
                    showText("请允许获取健身运动信息，不然不能为你计步哦~")
                }
            }
        }
    }

    /**
     * Refreshes the balance without forcing each time the fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updateStepMonitor()
    }

    /**
     * The timer is cancelled first so no more requests go to the service, then the service is
     * unbound if bindService succeeded, and finally pending chart loads are disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        statusTimer?.cancel()
        statusTimer = null
        if (serviceBound) {
            requireActivity().unbindService(serviceConnection)
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

}
