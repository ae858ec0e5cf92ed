/*
 * Shows the step counter screen, with live and stored step counts, a progress ring, a help dialog
 * and a statistics chart. On lazy init it asks for the activity-recognition permission. Once
 * granted, it checks that the device can count steps, loads stored records, shows the selected
 * date, binds StepService and polls it every 500 ms through a Messenger. Replies come back on a
 * main-looper Handler and refresh the views only while today is the selected date. The calendar
 * changes selectedDate and reloads from StepDao, while the statistic dialog stores the chosen
 * range, type and month or week position.
 */
package com.miroto.stepcounter.fragment.first

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dinuscxj.progressbar.CircleProgressBar
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.permission.PermissionTips
import com.miroto.stepcounter.R
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.model.StatisticRange
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.service.StepService
import com.miroto.stepcounter.util.DateFormatter
import com.miroto.stepcounter.util.DateUtils
import com.miroto.stepcounter.util.StatisticTypeDialog
import com.miroto.stepcounter.util.StepSupportChecker
import com.miroto.stepcounter.util.axis.DateAxisFormatter
import com.miroto.stepcounter.util.axis.DayAxisFormatter
import com.miroto.stepcounter.view.BeforeOrAfterCalendarView
import com.miroto.stepcounter.walk.WalkTarget
import com.miroto.utillibrary.widget.TopToolBar

import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Implementing Handler.Callback lets replyMessenger's Handler send service replies straight to
 * handleMessage.
 */
class WalkToEarnFragment : BaseFragment(), Handler.Callback {
    private var calendarView: BeforeOrAfterCalendarView? = null
    private var recordHelper: StepDao? = null
    private var isBound = false
    /**
     * Wraps the binder received in onServiceConnected; the poll task is built after this is
     * assigned, so its non-null assertion holds when the task runs.
     */
    private var serviceMessenger: Messenger? = null
    /**
     * Created on every service connection and scheduled on pollTimer; onDestroy cancels the timer,
     * which stops further polls.
     */
    private var pollTask: TimerTask? = null
    private var pollTimer: Timer? = null
    /**
     * 0 is the default last-7-days range; onSelected also stores the dialog index in monthPosition
     * for type 1 and weekPosition for type 2.
     */
    private var statisticType = 0
    private var currentStatistic: StatisticRange? = null
    /**
     * Compared with DateUtils.getToday() in handleMessage, so live updates apply only while it
     * holds today's value in the same format.
     */
    private var selectedDate: String = ""
    /**
     * Filled by initRecordHelper, which clears it first so repeated support checks don't duplicate
     * rows.
     */
    private val records = ArrayList<StepEntity>()
    /**
     * Bound to the main looper so handleMessage can touch views, even though the polls are sent
     * from the Timer's background thread.
     */
    private val replyMessenger = Messenger(Handler(Looper.getMainLooper(), this))
    /**
     * Ranges are read as (minStep, maxStep], ascending and non-overlapping; updateProgress picks
     * the one containing the step count and falls back to the last one above 10000.
     */
    private val stepLevels = arrayListOf(
        WalkTarget(0, 5400, "当前目标：5400步"),
        WalkTarget(5400, 6000, "当前目标：6000步"),
        WalkTarget(6000, 7900, "当前目标：7900步"),
        WalkTarget(7900, 10000, "当前目标：10000步+")
    )

    /**
     * Only chooses the value text size in drawChartData: 10f up to 10 points, 8f above that.
     */
    private var dataPointCount = 7
    /**
     * Both stay -1 until the user picks a month or week range; they are passed back to the dialog
     * so it can preselect the last choice.
     */
    private var monthPosition = -1
    private var weekPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.walk_to_earn_fragment
    }

    /**
     * Acts only on what == 1; the view != null check skips replies that arrive after the view is
     * gone, and the bundle keys must match what the service puts in its reply.
     */
    override fun handleMessage(msg: Message): Boolean {
        //只有当选中列表"今日"时，才接收消息，实时刷新步数
        if (msg.what == 1 && view != null && selectedDate == DateUtils.getToday()) {
            updateStepViews(msg.data.getInt("steps"), msg.data.getInt("step_time"))
            updatePerMinute(
                msg.data.getInt("steps_per_minute"),
                msg.data.getInt("steps_count_time")
            )
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing for
        // a plain Handler.
        return false
    }

    /**
     * selectedDate is set before anything reads it. setupStatisticType must run before
     * drawChartData, which dereferences currentStatistic with !!.
     */
    override fun initView(view: View) {
        this.selectedDate = DateUtils.getToday()
        this.calendarView = BeforeOrAfterCalendarView(this.requireContext())
        requireView().findViewById<LinearLayout>(R.id.movement_records_calender_ll)
            .addView(this.calendarView)
        this.setupCalendar()
        this.setupToolbar()
        this.setupStatisticType()

        // Configuring first matters: drawChartData later replaces the default DayAxisFormatter
        // according to the statistic type.
        this.configureChart(requireView().findViewById(R.id.line_chart))
        this.drawChartData()

        // The click only constructs a StepDao and keeps nothing from it.
        requireView().findViewById<TextView>(R.id.tv_green).setOnClickDebounced {
            StepDao(requireContext())
        }

        // Logs only the records between the two fixed dates; the queryAll result is not kept.
        requireView().findViewById<TextView>(R.id.tv_test).setOnClickDebounced {
            val dao = StepDao(requireContext())
            val data = dao.queryBetween("2021年09月01日", "2021年09月16日")
            dao.queryAll()
            Log.print(data)
        }
    }

    /**
     * Cancelling the timer stops the 500 ms polls. Unbinding only when bindService returned true
     * avoids the IllegalArgumentException Android throws for a connection that was never
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        pollTimer?.cancel()
        if (isBound) {
            requireActivity().unbindService(stepServiceConnection)
        }
    }

    /**
     * The permission flow starts here rather than in initView, so counting begins only after lazy
     * init.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        requestActivityPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            //当Activity运行权限被允许
            1 -> {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        checkStepSupport()
                    } else {
                        ToastUtils.showText("请允许获取健身运动信息，不然不能为你计步哦~")
                    }
                }
            }
        }
    }

    //region event
    private fun setupCalendar() {
        // The index is ignored. Choosing any day other than today makes handleMessage drop live
        // updates, leaving the stored record on screen.
        this.calendarView!!.setOnBoaCalenderClickListener(object :
            BeforeOrAfterCalendarView.OnBoaCalenderClickListener {
            override fun onDateSelected(index: Int, curDate: String) {
                selectedDate = curDate
                refreshStepViews()
            }
        })

        // The dialog text uses <br/> and colored spans rendered by html(), and fastStepStandard is
        // read from preferences each time the dialog is built.
        requireView().findViewById<ImageView>(R.id.iv_helper).setOnClickDebounced {
            MaterialDialog(requireActivity()).show {
                cancelable(false)
                cancelOnTouchOutside(false)
                title(text = "走路攻略")
                message(
                    text = """
                       1. 最低强度：5400步<br/>
                       2. 中等强度：6000步<br/>
                       3. 增进健康：7900步<br/>
                       4. 高强度：10000步+<br/>
                       快步健康标准：高于${this@WalkToEarnFragment.fastStepStandard}步/分钟<br/><br/>
以我国健康指南为标准，人每天行走<span style="color:#E53333;">5400步</span>到<span style="color:#E53333;">7900步</span>最佳，不仅可以增加运动量，还可以降低行走对关节的磨损。<br/>
成年人每天应达到相当于步行<span style="color:#E53333;">6000步</span>的中等强度运动，这对成年人来说很轻松，但是并不够。<br/>
对于身体状况较好的人，则需要更多的步数，步行<span style="color:#E53333;">7900步</span>就可以达到增进健康的目的。<br/>
运动量要和身体情况匹配，对于偏胖的，体能较差的，有慢性疾病的<span style="color:#E53333;">5400步</span>就可以达到增进健康的目的。<br/> 
每天适当走走可以促进消化，特别是在饭后散步行走，能够促进全身血液循环，加强肠胃道蠕动能力，从而帮助消化食物。<br/>
有消化不良，积食，腹胀症状的人，适合在每天饭后散散步，对身体健康好处颇多。<br/>
在走路锻炼时，应该保持快步走的状态，如果身体条件允许，多走一些也是没有问题的，关于走路的配速，一般控制在<span style="color:#E53333;">8~10分钟一公里</span>，还是比较合理的，当然也要根据具体的身体情况，对于一些老年朋友，这个速度跟不上的，也可以适当的放宽。<br/> 
但要起到的锻炼的效果，必须要做到走路运动的过程中，会感觉到心率的加快，通常走路运动，保持心率在<span style="color:#E53333;">140</span>左右（对于老年朋友，还可以更低一些）就是可以的，这样每天走上<span style="color:#E53333;">四五十分钟</span>，<span style="color:#E53333;">6000步</span>是没有问题的。<br/> 
而对于身体也会是有效的锻炼，然后逐渐放缓速度，慢慢的让心率降下来，这样一种锻炼方式，对于高血压的控制，就是很好的一种走路锻炼方式。<br/>
                    """.trimIndent()
                ) {
                    html { dismiss() }
                    lineSpacing(1.4f)
                }
                // Ties the dialog to the fragment's lifecycle so it is dismissed when the fragment
                // is destroyed.
                lifecycleOwner(this@WalkToEarnFragment)
                positiveButton(text = "确定") {
                    dismiss()
                }
            }
        }
    }

    private fun setupToolbar() {
        // Missing arguments give null, and "== true" turns that into false.
        val isFirst = arguments?.getBoolean("is_first_fragment", false) == true
        if (isFirst) {
            val toolbar = requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            toolbar.applyStatusBar()
            toolbar.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    /**
     * 统计类型
     */
    private fun setupStatisticType() {
        // Default range is type 0. Going back 6 days gives seven inclusive days; for example, a
        // 16th today yields a start on the 10th and an end on the 16th.
        this.setCurrentStatistic(StatisticRange().apply {
            this.type = 0
            this.label = "最近7天"
        })
        val to = Calendar.getInstance()
        val begin = Calendar.getInstance()
        begin.add(Calendar.DATE, -6)
        this.currentStatistic!!.startDate = DateFormatter.format(begin.time)
        this.currentStatistic!!.endDate = DateFormatter.format(to.time)

        // The !! throws if the view is absent; it is present here because this runs from initView.
        view?.findViewById<TextView>(R.id.tv_statistictype)!!.text = this.currentStatistic!!.label
        // The shared dialog instance is populated once, before any show call.
        val sectionDialog = StatisticTypeDialog.instance
        sectionDialog.populate()
        view?.findViewById<TextView>(R.id.tv_statistictype)!!.setOnClickDebounced {
            // Current type and positions are passed in so the dialog opens on the previous choice.
            // Picking a range does not redraw the chart.
            StatisticTypeDialog.instance.show(
                requireContext(),
                statisticType,
                monthPosition,
                weekPosition,
                object :
                    StatisticTypeDialog.OnStatisticSelectedListener {
                    override fun onSelected(typeBean: StatisticRange) {
                        this@WalkToEarnFragment.setCurrentStatistic(typeBean)
                        statisticType = typeBean.type
                        // Only month (1) and week (2) remember their index; a type 0 choice leaves
                        // both positions unchanged.
                        if (typeBean.type == 1) {
                            monthPosition = typeBean.index
                        } else if (typeBean.type == 2) {
                            weekPosition = typeBean.index
                        }
                        view?.findViewById<TextView>(R.id.tv_statistictype)!!.text = typeBean.label
                        Log.print("currentStatisticType:${this@WalkToEarnFragment.statisticType} currentMonthPosition:${monthPosition} currentWeekPosition:${weekPosition}")
                        Log.print(typeBean)
                    }
                }
            )
        }
    }

    /**
     * 申请活动权限
     */
    private fun requestActivityPermission() {
        // The first lambda runs when the permission is granted and starts the support check; the
        // second shows the same toast as the denied path in onRequestPermissionsResult.
        PermissionTips.checkPermission(
            this.requireActivity(),
            Manifest.permission.ACTIVITY_RECOGNITION,
            {
                checkStepSupport()
            },
            { ToastUtils.showText("请允许获取健身运动信息，不然不能为你计步哦~") }
        )
    }

    /**
     * 步数检测
     */
    private fun checkStepSupport() {
        // recordHelper must exist before refreshStepViews, or the stored record would show as
        // zero. Unsupported devices show zeros plus the notice.
        if (StepSupportChecker.isSupported(this.requireContext())) {
            initRecordHelper()
            requireView().findViewById<TextView>(R.id.is_support_tv).visibility = View.GONE
            refreshStepViews()
            bindStepService()
        } else {
            updateStepViews(0, 0)
            requireView().findViewById<TextView>(R.id.is_support_tv).visibility = View.VISIBLE
        }
    }

    /**
     * 绑定步数service
     */
    private fun bindStepService() {
        val intent = Intent(this.requireContext(), StepService::class.java)
        // BIND_AUTO_CREATE creates the service if needed, and the returned flag decides whether
        // onDestroy unbinds.
        isBound = this.requireContext().bindService(
            intent, stepServiceConnection, Context.BIND_AUTO_CREATE
        )
        StepService.startServiceIfNotRunning(this.requireContext(), intent)
    }

    /**
     * 刷新步数数据
     */
    private fun refreshStepViews() {
        // recordHelper is set only once step support has been confirmed; until then zero steps
        // are shown.
        val record = recordHelper?.queryByDate(selectedDate)
        // Both fields must parse to Integers, or nothing is updated and the previous values stay;
        // a non-numeric string makes parseInt throw NumberFormatException.
        if (record != null) {
            val totalSteps = record.totalSteps?.let { Integer.parseInt(it) }
            val stepTime = record.stepTime?.let { Integer.parseInt(it) }
            if (totalSteps != null && stepTime != null) {
                updateStepViews(totalSteps, stepTime)
            }
        } else {
            updateStepViews(0,0)
        }
        // The same relative-day label heads both the distance and steps sections.
        val dateId = DateUtils.getRelativeDayLabel(selectedDate)
        requireView().findViewById<TextView>(R.id.movement_total_km_time_tv).text = dateId
        requireView().findViewById<TextView>(R.id.movement_total_steps_time_tv).text = dateId
    }

    /**
     * 步数连接
     */
    private val stepServiceConnection: ServiceConnection = object : ServiceConnection {
        // Each run sends what = 0 with replyTo set, starting at once and repeating every 500 ms on
        // the Timer thread; only replies with what = 1 change the screen.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceMessenger = Messenger(service)
            pollTask = object : TimerTask() {
                override fun run() {
                    try {
                        val msg = Message.obtain(null, 0)
                        msg.replyTo = replyMessenger
                        // A failed send is caught and printed, so the timer keeps polling.
                        serviceMessenger!!.send(msg)
                    } catch (e1: RemoteException) {
                        e1.printStackTrace()
                    }
                }
            }
            pollTimer = Timer()
            pollTimer!!.schedule(pollTask, 0, 500)
        }

        // Nothing is cleared on disconnect, so the timer keeps sending to the stale messenger and
        // each RemoteException is just printed.
        override fun onServiceDisconnected(name: ComponentName) {}
    }
    //endregion


    //region logic
    /**
     * 初始化保存步数数据
     */
    private fun initRecordHelper() {
        // Also called each time the support check passes, replacing any earlier DAO.
        recordHelper = StepDao(this.requireContext())
        records.clear()
        records.addAll(recordHelper!!.queryAll())
    }

    /**
     * 更新步数显示
     */
    private fun updateStepViews(steps: Int, stepTime: Int) {
        // Zero steps shows the tip about counting starting after ten steps in a row; any other
        // count hides it.
        if (steps == 0) {
            requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_tips).text = "注意：当连续运动十步后开始计步"
        } else {
            requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.movement_total_steps_tv).text = steps.toString()
        // Distance and calories are both derived only from steps.
        requireView().findViewById<TextView>(R.id.movement_total_km_tv).text =
            formatDistanceKm(steps)
        requireView().findViewById<TextView>(R.id.tv_total_km).text = formatDistanceKm(steps)
        requireView().findViewById<TextView>(R.id.tv_total_cal).text = calculateCalories(steps)
        requireView().findViewById<TextView>(R.id.tv_steps).text = steps.toString()
        updateProgress(steps)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePerMinute(steps: Int, countTime: Int) {
        requireView().findViewById<TextView>(R.id.tv_steps_per_minute).text = steps.toString()
        // Pads values under 10 to two digits, so 5 becomes "05" and 12 stays "12".
        val sec = if (countTime < 10) "0$countTime" else countTime.toString()
        requireView().findViewById<TextView>(R.id.tv_count_time).text = "打表计步 ${sec}秒"
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(steps: Int) {
        // For example, 5400 falls in (0,5400] with max 5400; 5401 falls in (5400,6000] with max
        // 6000; 12000 matches none and takes the last level, max 10000, so progress exceeds max.
        // Zero uses the first level.
        var max: Int
        var desc: String
        if (steps != 0) {
            var target: WalkTarget? = null
            stepLevels.forEach {
                if (it.minStep < steps && steps <= it.maxStep) {
                    target = it
                }
            }
            if (target == null) {
                val last = stepLevels[stepLevels.size - 1]
                max = last.maxStep
                desc = last.desc
            } else {
                max = target!!.maxStep
                desc = target!!.desc
            }
        } else {
            max = stepLevels[0].maxStep
            desc = stepLevels[0].desc
        }
        // Progress is set before max, so for a moment progress may be compared with the old max.
        requireView().findViewById<CircleProgressBar>(R.id.walk_step_progress).setProgress(steps)
        requireView().findViewById<CircleProgressBar>(R.id.walk_step_progress).setMax(max)
        // Each description is plain text, so fromHtml shows it unchanged.
        requireView().findViewById<TextView>(R.id.tv_desc).text = Html.fromHtml(desc)
    }

    /**
     * Only stores the range; drawChartData reads its type when it next runs.
     */
    fun setCurrentStatistic(statistic: StatisticRange?) {
        currentStatistic = statistic
    }
    //endregion


    //region 画图表
    private fun drawChartData() {
        // Seven entries with x from 1 to 7, matching the default dataPointCount.
        val yVals1 = ArrayList<Entry>()
        yVals1.add(Entry(1f, 10f))
        yVals1.add(Entry(2f, 20f))
        yVals1.add(Entry(3f, 20f))
        yVals1.add(Entry(4f, 20f))
        yVals1.add(Entry(5f, 20f))
        yVals1.add(Entry(6f, 20f))
        yVals1.add(Entry(7f, 20f))
        val set1: LineDataSet
        set1 = LineDataSet(yVals1, "表格名字")
        //设置线条的宽度
        set1.setLineWidth(1f)
        //设置小圆圈的半径
        set1.setCircleRadius(3f)
        set1.setCircleHoleRadius(2f)
        //设置线条的颜色
        set1.setColor(Color.BLACK)
        //设置小圆点的颜色
        set1.setCircleColor(Color.BLACK)
        //设置颜色高光，就是被选中时候虚线的颜色
        set1.setHighLightColor(Color.parseColor("#E02020"))
        //设置折线点字体的颜色值
        set1.setValueTextColor(Color.BLACK)

        if (dataPointCount <= 10) {
            set1.setValueTextSize(10f)
        } else {
            set1.setValueTextSize(8f)
        }
        //这里不需要添加折线集合，直接添加set1就行了
        val data = LineData(set1)
        // Truncates point labels to integers, so 20.7 shows as "20".
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })
        set1.setDrawValues(true)
        val xAxis = requireView().findViewById<LineChart>(R.id.line_chart).xAxis
        // Types 0 and 2 label the x axis with DayAxisFormatter; any other type uses
        // DateAxisFormatter.
        if (currentStatistic!!.type == 0 || currentStatistic!!.type == 2) {
            xAxis.valueFormatter = DayAxisFormatter()
        } else {
            xAxis.valueFormatter = DateAxisFormatter()
        }
        val yAxis = requireView().findViewById<LineChart>(R.id.line_chart).axisLeft
        //将Y轴的格式，转换为所制定的格式
        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return ""
            }
        }
        //填充数据
        requireView().findViewById<LineChart>(R.id.line_chart).data = data
        requireView().findViewById<LineChart>(R.id.line_chart).invalidate()
    }

    private fun configureChart(chart: LineChart) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Tapping a point toasts its integer value only when that value is positive.
                if (e.y.toInt() > 0) {
                    ToastUtils.showText(e.y.toInt().toString())
                }
            }

            override fun onNothingSelected() {

            }
        })
        chart.setDrawGridBackground(false)

// no description text
        chart.description.isEnabled = false

// enable touch gestures
        chart.setTouchEnabled(true)
        chart.setDrawBorders(true)

// enable scaling and dragging
        chart.isDragEnabled = true
        // Only horizontal scaling is allowed, so the y range stays fixed while zooming.
        chart.isScaleXEnabled = true
        chart.isScaleYEnabled = false

// if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false)

        chart.axisLeft.isEnabled = true
        //是否展示右边的Y轴
        chart.axisRight.isEnabled = false
        //对应右边的Y轴绘制轴上的网格线
        chart.axisRight.setDrawAxisLine(true)
        chart.axisRight.setDrawGridLines(true)
        //对应X轴绘制轴上的网格
        chart.xAxis.setDrawAxisLine(false)
        //when false, x-axis gridlines are not drawn  开启网格
        chart.xAxis.setDrawGridLines(true)

        val xAxis = chart.xAxis
        xAxis.valueFormatter = DayAxisFormatter()
        // With granularity 1, zooming never produces fractional x labels that would repeat a day.
        xAxis.granularity = 1f // only intervals of 1 day

        val leftAxis = chart.axisLeft

        // The left axis starts at zero, and granularity 1 keeps its steps whole.
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.setDrawTopYLabelEntry(true)

        val l = chart.legend
        l.setEnabled(false)
    }
    //endregion


    //region 辅助
    private fun calculateCalories(steps: Int): String {
        // For example, 10000 steps gives 10000 × 0.6 = 6000, then 6000 × 60 × 1.036 / 1000 =
        // 372.96, which formats as "373.0".
        val cal = steps * 0.6f * 60 * 1.036f / 1000
        // String.format uses the default locale, so the decimal separator follows the device.
        return String.format("%.1f", cal)
    }

    private fun formatDistanceKm(steps: Int): String {
        // For example, 10000 steps gives 10000 × 0.6 / 1000 = 6.0, which formats as "6.00".
        val distance = steps * 0.6f / 1000
        return String.format("%.2f", distance)
    }
    //endregion


    //region 预设变量
    private val fastStepStandardPref = SharedPreferenceProperty(
        { "fast_step_standard" },
        Int::class.javaObjectType,
        167
    )

    /**
     * Delegation reads the preference on every access, so the help dialog always shows the current
     * stored value.
     */
    private val fastStepStandard: Int by fastStepStandardPref
    //endregion
}
