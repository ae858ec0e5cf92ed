/*
 * Adds a back-to-top button to an activity's content view and shows it once the linked fragment's
 * RecyclerView has scrolled a set number of its own heights. getOrCreate keeps one linker per
 * activity while enabled, and init registers the linker for global layouts and lifecycle events.
 * attachFragment stores the fragment and forces onGlobalLayout, which moves the scroll listener
 * onto the fragment's current recycler and recomputes visibility. onScrolled keeps a running
 * offset, the button is built lazily on first need, and onDestroy drops the fragment and recycler
 * references.
 */
package com.miroto.mumulibrary.recyclerview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import io.reactivex.functions.Predicate
import java.util.WeakHashMap

/**
 * 连接[Fragment]的[RecyclerView]可以在创建时控制开启或禁用此功能
 * @property scrollOffset 滚动偏移量
 * @property contentView 内容试图 [FrameLayout]于此
 * @property button 置顶按钮
 * @property enabled 开启状态
 * @property smoothScroll 置顶按钮平滑滚动,禁用以提高性能
 * @property topReachedListener 滚动到顶部时回调函数
 * @property fragment 关联的[Fragment]
 * @property activity 所在[FragmentActivity]
 * @property recyclerView 关联的[RecyclerView]
 */
class RecyclerButtonLinker constructor(private val activity: FragmentActivity) : RecyclerView.OnScrollListener(),
    ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    private var fragment: IListFragment? = null

    private var recyclerView: RecyclerView? = null

    private lateinit var button: View

    private lateinit var contentView: ViewGroup

    /**
     * Running vertical offset in pixels, built from each dy; -1 means unknown and makes the next
     * visibility check read computeVerticalScrollOffset instead.
     */
    private var scrollOffset: Int = 0

    /**
     * When set, a button click calls this instead of the default scroll to position 0.
     */
    private var scrollCallback: ((RecyclerView) -> Unit)? =
        null
    /**
     * The default object keeps the interface's no-op onTopReached, so reaching the top needs no
     * null check.
     */
    private var topReachedListener: TopReachedListener = object : TopReachedListener {}

    private var buttonCreated = false ///是否已创建按钮
    /**
     * Threshold in recycler heights, so with 4 and a 1000 px tall recycler the button appears once
     * the offset reaches 4000.
     */
    private var screensBeforeButton =
        4 //开始显示按钮的屏幕数, 0 为一滚动就显示, 4 为滚动了四个 RecyclerView 视图高度
    private var buttonIconRes = R.drawable.icon_back_to_top
    private val buttonSizeDp: Float =
        45.0f //按钮大小, dp
    private val bottomMarginDp: Float =
        217.0f //按钮距底部间距, dp
    private val rightMarginDp: Float =
        17.0f //按钮距右侧间距, dp

    /**
     * Builds the button once and adds it to contentView, which must already be set by
     * attachToContentView; later calls do nothing.
     */
    private fun ensureScrollButton() {
        if (!enabled)
            return
        if (!buttonCreated) {
            button =
                AppCompatButton(activity).apply {
                    visibility = View.GONE
                    background = getDrawable(buttonIconRes)
                    layoutParams = FrameLayout.LayoutParams(dpToPx(buttonSizeDp), dpToPx(buttonSizeDp))
                        .apply {
                            gravity = Gravity.END or Gravity.BOTTOM
                            rightMargin = dpToPx(rightMarginDp)
                            bottomMargin = dpToPx(bottomMarginDp)
                        }
                }
            contentView.addView(button)
            button.setOnClickListener {
                if (!enabled)
                    return@setOnClickListener
                recyclerView?.run {
                    // invoke yields null only when no callback is set, so any set callback
                    // replaces the default scroll.
                    if (scrollCallback?.invoke(this) == null) {
                        if (smoothScroll) {
                            smoothScrollToPosition(0)
                        } else {
                            scrollToPosition(0)
                        }
                    }
                }
            }
            buttonCreated = true
        }
    }

    private fun attachToContentView() {
        if (!enabled)
            return
        contentView = activity.findViewById(android.R.id.content)
        contentView.viewTreeObserver.run {
            // Removing before adding keeps repeated calls from registering this listener twice.
            removeOnGlobalLayoutListener(this@RecyclerButtonLinker)
            addOnGlobalLayoutListener(this@RecyclerButtonLinker)
        }
    }

    /**
     * 关联列表 Fragment, page 为开始显示按钮的屏幕数
     */
    fun <T : IListFragment> attachFragment(fragment: T, filter: Predicate<T> = Predicate { true }, page: Int = 4) {
        if (!enabled)
            return
        // A rejected fragment leaves the previously linked fragment and recycler in place.
        if (!filter.test(fragment))
            return
        this.fragment = fragment
        screensBeforeButton = page
        // Marks the offset unknown so it is read fresh from the new recycler.
        scrollOffset = -1
        // Runs the link and visibility check now rather than waiting for the next layout pass.
        onGlobalLayout()
    }

    private fun updateButtonVisibility(recyclerView: RecyclerView?) {
        if (!enabled)
            return
        if (recyclerView == null) {
            // The lateinit button may only be touched after it has been created.
            if (buttonCreated)
                button.visibility = View.GONE
            return
        }
        if (scrollOffset == -1)
            scrollOffset = recyclerView.computeVerticalScrollOffset()
        // The non-zero check keeps the button hidden at the top even when screensBeforeButton is
        // 0, since 0 >= 0 would otherwise pass.
        if (scrollOffset != 0 && scrollOffset >= screensBeforeButton * recyclerView.measuredHeight) {
            ensureScrollButton()
            button.visibility = View.VISIBLE
        } else if (buttonCreated)
            button.visibility = View.GONE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment = null
        recyclerView = null
    }

    override fun onGlobalLayout() {
        if (!enabled)
            return
        val fragment = fragment
        if (fragment != null) {
            // A failing getRecycler is treated like no recycler, so the previously linked one
            // stays.
            val listener = runCatching { fragment.getRecycler() }.getOrNull()
            if (listener != recyclerView && listener != null) {
                listener.removeOnScrollListener(this)
                listener.addOnScrollListener(this)
                recyclerView = listener
            }
            // A fragment that is not visible hides the button without unlinking its recycler.
            if (fragment.isSupportVisible)
                updateButtonVisibility(recyclerView)
            else
                updateButtonVisibility(null)
        } else {
            updateButtonVisibility(null)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!enabled)
            return
        // Idle with an adapter and unable to scroll further up means the list rests at the top, so
        // the offset is reset and the listener told.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter != null && recyclerView.canScrollVertically(-1).not()) {
            scrollOffset = 0
            topReachedListener.onTopReached()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled)
            return
        // dy is positive when scrolling down, so the sum rises as the list moves away from the
        // top.
        scrollOffset += dy
        this.recyclerView?.let { rc ->
            when {
                // Resets any accumulated drift once the list truly cannot scroll up.
                rc.canScrollVertically(-1).not() -> scrollOffset = 0
            }
            updateButtonVisibility(rc)
        }
    }

    init {
        // enabled is shared by all instances, so a linker made while disabled never attaches.
        if (enabled) {
            attachToContentView()
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * 滚动到顶部回调接口
     */
    interface TopReachedListener {

        /**
         * 当到达顶部时回调
         */
        fun onTopReached() {
        }

    }

    companion object {
        /**
         * One linker per activity key.
         */
        private val linkers =
            WeakHashMap<FragmentActivity, RecyclerButtonLinker>()
        private var enabled = true
        private var smoothScroll = true

        /**
         * 获取或创建链接
         * @param activity 活动
         * @return 连接对象
         */
        fun getOrCreate(activity: FragmentActivity): RecyclerButtonLinker {
            return linkers.getOrElse(activity) {
                val r = RecyclerButtonLinker(activity)
                // While disabled, each call builds a fresh, uncached linker.
                if (enabled) {
                    linkers.put(activity, r)
                }
                r
            }
        }


    }
}
