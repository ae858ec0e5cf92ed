/*
 * Shows a grid of daily watch-video sign-in rewards and marks the days already signed in.
 * newInstance stores the signed-in day count in the arguments, and initView reads it back.
 * initView then builds the presenter, toolbar and grid, and starts loading behind a progress
 * dialog. The presenter posts the fetched list to a ViewModel LiveData that this fragment
 * observes. The list therefore arrives in onChanged, which turns each entry into a grid item and
 * dismisses the dialog.
 */
package com.miroto.appshare.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.miroto.appshare.R
import com.miroto.appshare.adapter.WatchVideoAdapter
import com.miroto.appshare.home.DailyWatchVideoRulePresenter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO

class TaskDailyWatchVideoRuleFragment : BaseFragment() , Observer<Any?>{

    companion object Factory {
        /**
         * Stores the count under the same key that initView reads, so create the fragment through
         * this method rather than the bare constructor.
         */
        fun newInstance(signInDayCount: Int) : TaskDailyWatchVideoRuleFragment {
            val args = Bundle()
            args.putInt("sign_in_day_count", signInDayCount)
            val myFragment = TaskDailyWatchVideoRuleFragment()
            myFragment.setArguments(args)
            return myFragment
        }
    }


    /**
     * Number of leading days drawn as already signed in; it stays 0 until initView reads the
     * argument.
     */
    private var signInDayCount: Int = 0
    private var adapter: WatchVideoAdapter? = null
    private lateinit var presenter: DailyWatchVideoRulePresenter
    /**
     * The dialog is created on first access, which happens when loadData shows it.
     */
    private val loadDialogLazy = lazy{ LoadDialogView() }
    private val loadDialog: LoadDialogView get() = loadDialogLazy.value


    override fun getLayoutId(): Int {
        return R.layout.fragment_task_daily_watch_video_rule
    }

    override fun initView(view: View) {
        // The value is null only when no arguments Bundle is attached; a Bundle without the key
        // yields 0.
        arguments?.getInt("sign_in_day_count").let {
            if (it == null) {
                showText("参数为空")
                pop()
            } else {
                signInDayCount = it
            }
        }

        // 初始化所有数据
        initPresenter()
        initToolBar()
        adapter = WatchVideoAdapter(requireContext(), mutableListOf(), R.layout.item_watch_video_grid)
        requireView().findViewById<MyGridView>(R.id.watch_video_grid_view).let {
            it.adapter = adapter
            // The same adapter object also handles taps on grid cells.
            it.onItemClickListener = adapter
        }

        // initPresenter has already registered this fragment as the observer, so the response
        // posted by this request reaches onChanged.
        loadData()
    }

    private fun initToolBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).let {
            it.setTitle("签到详情")
            it.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
                override fun onBackClick(v: View?) = pop()
                override fun onLeftClick(v: View?) {}
                override fun onRightClick(v: View?) {}
            })
        }
    }

    private fun initPresenter() {
        presenter = DailyWatchVideoRulePresenter(this)
        presenter.observeDailyChecks(this)
    }

    private fun loadData() {
        loadDialog.show(cancelable = true)
        presenter.loadDailyChecks()
    }

    override fun onChanged(t: Any?) {
        try {
            if (t is List<*>) {
                @Suppress("UNCHECKED_CAST")
                val dailyCheckList = t as List<DailyCheckDTO>
                adapter?.let { adapter ->
                    adapter.setItems(dailyCheckList.mapIndexed { index, dailyCheck ->
                        // 2: day already signed in, 0: gold reward, 1: other reward
                        val state =
                                if (index + 1 <= signInDayCount) 2
                                else if (dailyCheck.PriceUnit == NoviceUserPriceUnit.Gold) 0
                                else 1
                        // The label is DayOrder followed by 天. The signed-in check uses list
                        // position, not DayOrder. For example, with signInDayCount 3 the first
                        // three entries get state 2, and the fourth gets 0 if paid in Gold,
                        // otherwise 1.
                        WatchVideoAdapter.WatchVideoItem(state, "${dailyCheck.DayOrder}天", dailyCheck.RewardPrice) {}
                    })
                    adapter.notifyDataSetChanged()
                    loadDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            // Cast or mapping failures are logged here instead of being thrown out of the observer
            // callback.
            Log.error(e)
        }
    }
}
