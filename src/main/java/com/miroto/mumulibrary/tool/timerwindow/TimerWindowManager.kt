/*
 * Runs one floating timer window per id. bind stores the host lifecycle, view and fan-out
 * listener, builds a draggable window through FloatWindowManager, and starts a TimerFloatPresenter
 * that reports back through the ITimer.TimerListener callbacks. Per-id state sits in parallel maps
 * that removeWindow clears together. One saved position pair, held through sp, is shared by every
 * window. Progress reaches the CircleProgressBar only while the window is showing, and onStop or
 * dismissLast tears the window down.
 */
package com.miroto.mumulibrary.tool.timerwindow

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.collection.LruCache
import androidx.lifecycle.Lifecycle
import com.dinuscxj.progressbar.CircleProgressBar
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getScreenHeight
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.sp
import com.miroto.mumulibrary.extentions.statusBarHeight
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.floatwindow.FloatView
import com.miroto.mumulibrary.tool.floatwindow.FloatWindow
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowListener
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import java.util.WeakHashMap

/**
 * The constructor is private, so the only instance is the lazy one in the companion, which is also
 * handed to each presenter as its timer listener.
 */
class TimerWindowManager private constructor() : ITimer.TimerListener ,
    FloatCallbacks{

    //保存正在使用中的悬浮窗id
    private val activeIds by lazy { LinkedHashSet<String>() }

    /**
     * Filled by attach and read by createEntry; an id with no lifecycle here gets no presenter.
     */
    private val lifecycles by lazy { WeakHashMap<String, Lifecycle>() }

    /**
     * Holds one fan-out callback per id, replaced on every attach.
     */
    private val listeners by lazy { LinkedHashMap<String, FloatCallbacks.TimerFloatCallback>() }

    /**
     * Each fan-out captures the list stored here for its id when it is created, so a list stored
     * later is not seen by an existing fan-out.
     */
    private val listenerLists by lazy { LinkedHashMap<String, List<FloatCallbacks.TimerFloatCallback>>() }

    private val views by lazy { LinkedHashMap<String, View>() }

    /**
     * A value can be null when createEntry lacked a lifecycle or listener for the id.
     */
    private val entries by lazy { WeakHashMap<String, TimerFloatPresenter?>() }

    /**
     * Keeps the presenter's elapsed value for at most 20 ids, written each time a window is
     * removed.
     */
    private val heightCache by lazy { LruCache<String, Long>(20) }

    /**
     * The gap from the screen edge; positionX equal to margin also marks the left-docked state in
     * bindClickListener.
     */
    private val margin = 3

    private val screenHeight by lazy { getScreenHeight() }

    private val screenWidth by lazy { com.miroto.mumulibrary.extentions.screenWidth }

    //每次显示悬浮窗口需要指定位置
    private var positionX by sp("float_wnd_x", -1)
    private var positionY by sp("float_wnd_y", -1)

    private fun getListener(id: String): FloatCallbacks.TimerFloatCallback? {
        return listeners[id]
    }

    /**
     * Acts only on active ids, so a repeated call does nothing; onFloatEnd fires before the maps
     * are cleared, and the window is destroyed last.
     */
    private fun removeWindow(id: String) {
        if (activeIds.contains(id)) {
            // A failure while caching elapsed must not stop the teardown below.
            runCatching {
                //计算height缓存
                val entry = findEntry(id)
                entry?.let { heightCache.put(id, it.elapsed) }
            }
            getListener(id)?.onFloatEnd(id)
            entries.remove(id)
            lifecycles.remove(id)
            listenerLists.remove(id)
            views.remove(id)
            activeIds.remove(id)
            FloatWindowManager.destroy(id)
        }
    }

    /**
     * A running presenter is left alone; a stopped one whose id matches is restarted. Any other
     * case, including a null entry, builds a new presenter.
     */
    private fun addControl(id: String, implControl: TimerFloatControl) {
        if (entries.containsKey(id)) {
            entries[id]?.let {
                if (it.isRunning)
                    return@addControl
                if (it.id == id) it.start() else entries[id] = createEntry(id, implControl)
            } ?: run {
                entries[id] = createEntry(id, implControl)
            }
        } else {
            entries[id] = createEntry(id, implControl)
        }

    }

    /**
     * Nothing is built unless attach stored a view; the window opens at the current saved
     * position.
     */
    private fun createFloatWindow(id: String) {
        views[id]?.run {
            FloatWindowManager
                .newBuilder().apply {
                    setDesktopShow(false)
                    setTag(id)
                    setX(positionX)
                    setY(positionY)
                    setMoveType(3, margin, margin)
                    setMoveStyle(500L, BounceInterpolator())
                    setView(this@run)
                    setViewStateListener(object : FloatWindowListener {
                        override fun onDismiss() {

                        }

                        override fun onShow() {
                            getListener(id)?.onFloatShow(id)
                        }

                        override fun onHide() {
                            getListener(id)?.onFloatHide(id)
                        }

                        // 更新View位置
                        override fun onPositionUpdate(mFloatView: FloatView) {
                            // Each drag saves the position, so the next window for any id opens
                            // there.
                            positionX = mFloatView.getX()
                            positionY = mFloatView.getY()
                        }
                    })
                }
                .build()

        }

    }

    /**
     * On a tap, Y is aligned to timer_circle's screen top below the status bar. On the right half,
     * X takes the circle's X; otherwise X becomes margin and the window is hidden. Either way the
     * tips view is set GONE and the window is moved.
     */
    private fun bindClickListener(id: String) {
        views[id]?.run {
            val timerTips = findViewById<View?>(R.id.timer_tips)
            //悬浮窗的点击事件放在timer_tips控件上
            timerTips?.setOnClickListener {
                val location = IntArray(2)
                val mList = findViewById<View?>(R.id.timer_circle) ?: return@setOnClickListener
                mList.getLocationOnScreen(location)
                //顶部对齐在父布局顶部
                positionY = location[1] - statusBarHeight
                //靠两边缩进隐藏
                if (positionX > screenWidth / 2) {
                    //右隐藏
                    positionX = location[0]
                } else {
                    //左隐藏
                    positionX = margin
                    //隐藏跳转
                    hideWindow(id)
                }
                it.visibility = View.GONE
                findFloatWindow(id)?.update(positionX, positionY)
                // Only the left-docked branch hid the window, so only that branch shows it again
                // after 300 ms.
                if (positionX == margin) it.postDelayed({ showWindow(id) }, 300)
            }
        }

    }

    /**
     * Needs both the lifecycle and the listener stored by attach, otherwise returns null. A new
     * presenter is attached and started at once.
     */
    private fun createEntry(id: String, implControl: TimerFloatControl): TimerFloatPresenter? {
        //宿主activity
        val lifecycle = getLifecycle(id)
        val callback = getListener(id)
        if (lifecycle != null && callback != null) {
            val entry =
                TimerFloatPresenter(id, lifecycle, implControl, instance, callback)
                    .apply {
                        addTimerListener(instance)
                        attach()
                        start()
                    }
            return entry
        }
        return null
    }

    private fun getLifecycle(id: String): Lifecycle? {
        return lifecycles[id]
    }

    /**
     * Forwards each event to every callback in the list captured at creation; a missing list makes
     * every call a no-op.
     */
    private fun createListenerFanout(id: String): FloatCallbacks.TimerFloatCallback {
        return object : FloatCallbacks.TimerFloatCallback {

            private val list = listenerLists[id]

            override fun onFloatShow(id: String) {
                list?.forEach {
                    it.onFloatShow(id)
                }
            }

            override fun onFloatHide(id: String) {
                list?.forEach {
                    it.onFloatHide(id)
                }
            }

            override fun onFloatClick(id: String) {
                list?.forEach {
                    it.onFloatClick(id)
                }
            }

            override fun onFloatStart(id: String) {
                list?.forEach {
                    it.onFloatStart(id)
                }
            }

            override fun onFloatEnd(id: String) {
                list?.forEach {
                    it.onFloatEnd(id)
                }
            }

            override fun onFloatError(id: String) {
                list?.forEach {
                    it.onFloatError(id)
                }
            }
        }
    }

    private fun findEntry(id: String): TimerFloatPresenter? {
        return entries[id]
    }

    fun findFloatWindow(id: String): FloatWindow? {
        return FloatWindowManager.get(id)
    }

    /**
     * The id attached last: activeIds keeps insertion order.
     */
    private val lastId get() = activeIds.lastOrNull()

    fun getView(id: String): View? {
        return views[id]
    }

    fun isVisible(id: String): Boolean{
        // An id with no window reads as not visible.
        return findFloatWindow(id)?.isShowing()?:return false
    }

    /**
     * 移除计时监听并释放最后一个悬浮窗，然后直接删除
     */
    override fun dismissLast() {
        // The last id is the earliest insertion still active: attaching a, b, then a again leaves
        // b as last, because re-adding does not move an id.
        val id = lastId ?: return
        entries[id]?.run {
            this.removeTimerListener(this@TimerWindowManager)
        }
        //直接dismiss移除
        entries[id]?.release()
        // release runs first, but the entry is still in the map, so removeWindow can still cache
        // its elapsed value.
        removeWindow(id)
    }

    fun showWindow(id: String) {
        runBlockOnMainThread {
            findFloatWindow(id)?.show()
        }
    }

    fun hideWindow(id: String) {
        runBlockOnMainThread {
            findFloatWindow(id)?.hide()
        }
    }

    // 根据控制器的运行状态切换悬浮窗的显示与隐藏
    override fun onFinish(id: String) {
        // Visible and running hides the window; hidden and stopped shows it. The other two
        // combinations change nothing.
        findEntry(id)?.control?.run {
            if (isVisible(id)) {
                if (isRunning) {
                    runBlockOnMainThread {
                        hideWindow(id)
                    }
                }
            } else {
                if (!isRunning) {
                    runBlockOnMainThread {
                        showWindow(id)
                    }
                }
            }
        }
    }

    override fun onStart(total: Float, totalTime: Float, id: String) {
        findFloatWindow(id)?.run {
            val view = views[id]
            //设置View的进度最大值
            if (isShowing() && view != null) {
                view.post {
                    // total is truncated, so 59.9 sets a max of 59; post runs the change on the
                    // view's thread.
                    view.findViewById<CircleProgressBar>(R.id.time_reward_progress)?.max = total.toInt()
                }
            }
        }
    }

    override fun onStop(progress: Float, total: Float, totalTime: Float, id: String) {
        // Stopping removes the whole window and its state, not just the progress.
        removeWindow(id)
    }

    override fun onProgress(progress: Float, total: Float, totalTime: Float, id: String) {
        findFloatWindow(id)?.run {
            val view = views[id]
            //通知View的进度
            if (isShowing() && view != null) {
                view.post {
                    view.findViewById<CircleProgressBar>(R.id.time_reward_progress)?.progress = progress.toInt()
                }
            }
        }
    }

    /**
     * The id, lifecycle and a fresh fan-out are always stored. The view is stored and the window
     * built only when no window with this id exists, so a second attach keeps the old view.
     */
    override fun attach(id: String, lifecycleOwner: Lifecycle, view: View) {
        activeIds.add(id)
        lifecycles[id] = lifecycleOwner
        listeners[id] = createListenerFanout(id)
        if (FloatWindowManager.get(id) == null) {
            views[id] = view
            adjustPosition(id)
            bindClickListener(id)
            createFloatWindow(id)
            getListener(id)?.onFloatError(id)
        }
    }

    /**
     * 校正悬浮窗位置：贴靠左右边缘，并保持在屏幕范围内
     */
    fun adjustPosition(id: String) {
        views[id]?.run {
            // measure(0, 0) asks for an unconstrained size, so measuredWidth and measuredHeight
            // are usable before layout.
            measure(0, 0)
            //居左居右
            if (positionX < screenWidth / 2) {
                //正常左边
                if (positionX != margin) positionX = margin
            } else {
                //靠右边的,根据屏幕宽度-view宽度
                if (positionX != screenWidth  - measuredWidth - margin) positionX = screenWidth  - measuredWidth - margin
            }

            //未设置或越过底部时,根据屏幕高度-view高度重新定位
            when {
                // With screen height 1920 and view height 200, a saved Y of 1800 gives 2000 >
                // 1920, so Y becomes 1720 minus dpToPx(100f).
                positionY == -1 || positionY + measuredHeight > screenHeight  -> {
                    positionY = screenHeight  - measuredHeight - dpToPx(100f)
                }
                // Any other negative Y is moved to 100.
                positionY < 0 -> positionY = 100
                else -> {
                }
            }
        }

    }

    /**
     * Moves the window to the saved position without recomputing it; call adjustPosition first to
     * snap it to an edge.
     */
    fun update(id: String) {
        runBlockOnMainThread {
            findFloatWindow(id)?.update(positionX, positionY)
        }
    }

    companion object {

        private val instance by lazy { TimerWindowManager() }

        /**
         * attach must come before addControl, because the presenter needs the lifecycle and
         * listener that attach stores.
         */
        fun bind(lifecycleOwner: Lifecycle, implControl: TimerFloatControl, view: View): FloatCallbacks {
            instance.attach(implControl.id, lifecycleOwner, view)
            instance.addControl(implControl.id, implControl)
            return instance
        }
    }
}
