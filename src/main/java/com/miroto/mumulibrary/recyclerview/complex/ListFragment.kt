/*
 * Abstract list screen that joins a RecyclerView, a SmartRefreshLayout and a ListControl that each
 * subclass supplies through createControl. The control gets the context in onAttach; initView then
 * inflates the loading, header and footer stubs, sets up the recycler, registers listeners and
 * hands the views to the control. onViewStateRestored either restores a snapshot from the shared
 * companion map or starts a refresh. The control reports back through onRefreshSuccess,
 * onLoadMoreSuccess and their failure twins, which update the CommonAdapter, end the refresh
 * layout's animation and call setNoData to switch between the list, the empty view and the loading
 * view.
 */
package com.miroto.mumulibrary.recyclerview.complex

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.recyclerview.RecyclerButtonLinker
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ReadNotifyItem
import java.io.Serializable
import java.util.Collections

abstract class ListFragment : BaseFragment(), Serializable,IListFragment {

    companion object {

        /**
         * Counter shared by every ListFragment in the process; nextIndex returns the current value
         * and then increments it.
         */
        var index = 0

        fun nextIndex(): Int = index++

        /**
         * Makes later [nextIndex] calls give indexes above [used].
         */
        fun updateIndex(used: Int) {
            // Only raises the counter. For example, with index at 3, updateIndex(7) sets it to 8,
            // while updateIndex(1) leaves it at 3.
            index = maxOf(index, used + 1)
        }
        const val KEY_TYPE = "KEY_TYPE"

        /**
         * Snapshots keyed by the control's getId(), shared across all instances and wrapped as
         * synchronized. Entries are written only in onSaveInstanceState and read only in
         * hasInstanceState.
         */
        private val map: MutableMap<Any, ListFragmentInstance> by lazy {
            Collections.synchronizedMap(mutableMapOf<Any, ListFragmentInstance>())
        }
    }

    private fun createDividerItem(): ReadNotifyItem {
        return ReadNotifyItem()
    }

    /**
     * Lazy, so the adapter exists before initView attaches it to the recycler.
     */
    internal val adapter: CommonAdapter by lazy { CommonAdapter(this) }
    /**
     * Lazy and nullable: every call on it is null-guarded, so a subclass returning null gets a
     * list with no data source.
     */
    protected val dataControl: ListControl? by lazy { createControl() }
    private var hasInitData: Boolean = false
    /**
     * Stays at -1 until a refresh finds the divider item in the adapter or a snapshot supplies its
     * position.
     */
    private var itemPosition: Int = -1
    /**
     * Divider item, created on the first non-load-more refresh and kept across later refreshes so
     * it can be moved rather than duplicated.
     */
    private var item: ReadNotifyItem? = null
    override fun getFragment(): BaseFragment {
        return this
    }

    override fun getAdapter(): CommonAdapter {
        return adapter
    }

    override fun getAppendingHeaderView(): View? {
        // Shows the header only when getTotalCount() is non-zero, the same test initView uses
        // before inflating that stub. If dataControl is null, null != 0 holds, so the view lookup
        // still runs.
        return if (dataControl?.getTotalCount() != 0) view?.findViewById<View>(R.id.headerAppendingView) else null
    }

    override fun getAppendingFooterView(): View? {
        return if (dataControl?.getPageSize() != 0) view?.findViewById<View>(R.id.footerAppendingView) else null
    }

    override fun getRecycler(): RecyclerView {
        return requireView().findViewById<RecyclerView>(R.id.recycler)
    }

    abstract fun createControl(): ListControl?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (dataControl != null) {
            dataControl?.attachContext(context)
        }
    }

    /**
     * init data and view
     */
    override fun initView(view: View) {
        //初始化loading框
        val loadResId = dataControl?.getStartPage() ?: 0
        // A zero from getStartPage keeps the stub's default layout; the stub is inflated in either
        // case.
        if (loadResId != 0) {
            requireView().findViewById<ViewStub>(R.id.loading).setLayoutResource(loadResId)
        }
        requireView().findViewById<ViewStub>(R.id.loading).inflate()
        if (enableLoadingIcon()) {
            Glide.with(view).asGif().load(R.drawable.on_loading).into(requireView().findViewById<ImageView>(R.id.loadingImageView))
        }

        //初始化头部和尾部
        dataControl?.getTotalCount().takeUnless { it == 0 }?.let {
            // The non-zero value from getTotalCount is used as the header stub's layout resource;
            // getPageSize plays the same role for the footer stub below.
            requireView().findViewById<ViewStub>(R.id.headerAppendingView).setLayoutResource(it)
            requireView().findViewById<ViewStub>(R.id.headerAppendingView).inflate()
        }
        (dataControl?.getPageSize() ?: 0).takeUnless { it == 0 }?.let {
            requireView().findViewById<ViewStub>(R.id.footerAppendingView).setLayoutResource(it)
            requireView().findViewById<ViewStub>(R.id.footerAppendingView).inflate()
        }

        // Resets the control before it is bound to the freshly created views.
        dataControl?.reset()

        // These are static fields, so the texts apply to every ClassicsHeader and ClassicsFooter
        // in the app, not just this screen.
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.srl_header_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srl_footer_loading)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)

        // Must run after the recycler is set up, because registerListener looks up the same views.
        registerListener()
        dataControl?.setRecycler(requireView().findViewById<RecyclerView>(R.id.recycler))
        dataControl?.bindRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.refresh))
        dataControl?.setHeader(requireView().findViewById<ClassicsHeader>(R.id.header))
        dataControl?.setFooter(requireView().findViewById<ClassicsFooter>(R.id.footer))
    }

    private fun registerListener() {
        // A post on the no_network channel ends any running refresh as a failure, which also
        // refreshes the empty-state views.
        LiveEventBus.getInstance().getChannel("no_network", String::class.java).observe(this, createCallback { _: String? -> onRefreshCompleted(success = false) })
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setOnRefreshListener(createCallback { _: RefreshLayout ->
            dataControl?.refresh()
            // Asks SmartRefreshLayout to close the header 2000 ms later, while the control's own
            // callbacks close it at once through onRefreshCompleted.
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(2000)
        })
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setOnLoadMoreListener(createCallback { _: RefreshLayout ->
            dataControl?.loadFirstPage()
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore(2000)
        })
        // Tapping the empty view hides it and shows the loading view before the new refresh
        // starts.
        requireView().findViewById<LinearLayout>(R.id.ll_no_data).setOnClickListener(createCallback { _: View? ->
            requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility=(View.GONE)
            view?.findViewById<View>(R.id.loading)?.visibility=View.VISIBLE
            dataControl?.refresh()
        })
        LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.javaObjectType).observe(this, Observer<Boolean> {
            // A null value or false is ignored. onRefreshCompleted posts false to this same
            // channel, so a true post triggers at most one autoRefresh, and only in a visible
            // fragment.
            if (it ?: return@Observer) {
                if (isSupportVisible) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
                }
            }
        })
        LiveEventBus.getInstance().getChannel("clear_current", Boolean::class.javaObjectType).observe(this, Observer<Boolean> {
            if (it != true) return@Observer
            if (isSupportVisible) {
                // Clears only the list of a visible fragment, so lists kept in the back stack keep
                // their data.
                adapter.clear()
            }
        })
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            GlideRecyclerInterceptor.attach(requireView().findViewById<RecyclerView>(R.id.recycler))
        }
    }

    open fun refreshInViewCreate(): Boolean {
        return true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (dataControl != null) {
            // Refresh is skipped when the control is idle and either subclasses opt out through
            // refreshInViewCreate or a cached snapshot was restored. Because of short-circuiting,
            // hasInstanceState and its side effects run only when the control is idle and
            // refreshInViewCreate is true. A missing control falls through to refreshData, which
            // then does nothing.
            if (!dataControl!!.isRefreshing() && (!refreshInViewCreate() || hasInstanceState())) {
                return
            }
        }
        refreshData()
    }

    /**
     * 检查是否能够获取状态，若能，则直接动用缓存
     */
    private fun hasInstanceState(): Boolean {
        // With no id, or no entry for it, auto load-more is turned off and false is returned so
        // the caller refreshes instead.
        dataControl?.getId()?.let { id ->
            val instance = map[id] ?: run {
                dataControl?.setAutoLoadMore(false)
                return false
            }
            // Page and refresh counts are restored before the items, so the next load-more
            // continues from the cached page.
            dataControl!!.setPageCount(instance.indexPage)
            dataControl!!.setRefreshCount(instance.refreshCount)
            item = instance.item as ReadNotifyItem
            itemPosition = instance.itemPosition
            adapter.items = instance.data
            adapter.notifyDataSetChanged()
            setNoData()
            // Marks the control as refreshing and sets hasInitData, so later completions post on
            // the refresh_current channel.
            dataControl?.setRefreshing(true)
            dataControl?.setAutoLoadMore(true)
            hasInitData = true
            return true
        } ?: return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataControl?.getId()?.let {
            // Empty lists are never cached, so a later restore of an empty list falls back to a
            // network refresh.
            if (adapter.isEmpty) return
            // ArrayList makes a copy, so later changes to the adapter don't alter the saved
            // snapshot.
            map[it] = ListFragmentInstance(this.itemPosition, item, ArrayList(adapter.items), dataControl!!.getRefreshCount(), dataControl!!.getPageCount())
        }
    }

    private fun refreshData() {
        dataControl?.refresh()
    }

    override fun refreshData(animate: Boolean) {
        super.refreshData(animate)
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the control that loading is over, since the views it was bound to are being
        // destroyed.
        dataControl?.onLoadFinished()
    }

    override fun onRefreshFailure(msg: CharSequence?) {
        onRefreshCompleted(msg)
    }

    override fun onRefreshSuccess(data: List<ComplexItem>) {
        // During load-more, the incoming list replaces all adapter items wholesale, without
        // divider handling.
        if (dataControl?.isLoadingMore() == true) {
            adapter.items = data
            adapter.notifyDataSetChanged()
        } else {
            if (item == null) {
                item = createDividerItem()
            }
            val index = adapter.indexOfItem(item!!)
            if (index >= 0) {
                itemPosition = index
            }
            // When the list already has rows and the subclass allows the flag, the divider goes to
            // position 0 before the new data is inserted.
            if (!adapter.isEmpty && shouldAddFlag()) {
                adapter.moveTo(item!!, 0)
            }
            adapter.insertItems(data)
            adapter.notifyDataSetChanged()
        }
        // After either path the list scrolls back to the top.
        view?.findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(0)
        onRefreshCompleted(success = true)
        hasInitData = true
    }

    /**
     * 是否允许头部添加分隔项
     */
    abstract fun shouldAddFlag(): Boolean

    open fun enableLoadingIcon(): Boolean = true

    override fun onLoadMoreFailure(msg: CharSequence?, hasMore: Boolean) {
        onLoadMoreCompleted(msg, isSuccess = false, hasMore = hasMore)
    }

    override fun onLoadMoreSuccess(data: List<ComplexItem>, hasMore: Boolean, isAddUnique: Boolean) {
        if (isAddUnique) {
            adapter.addUnique(data)
            adapter.notifyDataSetChanged()
        } else {
            // Captures the old size so that only the new range is announced. For example, 20
            // existing items plus 10 appended gives notifyItemRangeInserted(20, 10), covering
            // positions 20 to 29.
            val start = adapter.itemCount
            adapter.append(data)
            adapter.notifyItemRangeInserted(start, data.size)
        }
        onLoadMoreCompleted(isSuccess = true, hasMore = hasMore)
    }

    private fun onLoadMoreCompleted(msg: CharSequence? = null, isSuccess: Boolean, hasMore: Boolean) {
        // Returns quietly if the view has been destroyed, so late callbacks do nothing.
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refresh) ?: return
        msg?.showText()
        // Closes load-more at once; hasMore false makes SmartRefreshLayout show its no-more-data
        // footer.
        refreshLayout.finishLoadMore(0, isSuccess, !hasMore)
        setNoData()
    }

    private fun onRefreshCompleted(msg: CharSequence? = null, success: Boolean = true) {
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refresh) ?: return
        msg?.showText()
        // Closes the refresh at once; on failure the third argument also puts the layout in the
        // no-more-data state.
        refreshLayout.finishRefresh(0, success, !success)
        setNoData()
        if (hasInitData) {
            LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.javaObjectType).post(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_abstract_list
    }

    override fun setRefreshEnable(enable: Boolean) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setEnableRefresh(enable)
    }

    override fun setLoadMoreEnable(enable: Boolean) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setEnableLoadMore(enable)
    }

    override fun setNoMoreData(noMoreData: Boolean) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setNoMoreData(noMoreData)
    }

    override fun setNoData() {
        // An empty adapter hides both the list and the loading view in favor of the no-data
        // layout.
        if (adapter.isEmpty) {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.VISIBLE
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.visibility = View.GONE
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        } else {
            // Uses requireView, so this branch throws if it is reached without a view, unlike the
            // null-safe lookups around it.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.GONE
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        }
    }

    val fragmentActivity: FragmentActivity? get() = activity

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The link is attached each time the fragment becomes visible, for as long as
        // setRecyclerButtonLinkerEnable has not turned it off.
        if (isButtonLinkerEnable) {
            activity?.let { RecyclerButtonLinker.getOrCreate(it).attachFragment(this) }
        }
    }

    private var isButtonLinkerEnable = true
    fun setRecyclerButtonLinkerEnable(enable: Boolean) {
        isButtonLinkerEnable = enable
    }

    /**
     * Snapshot of one list used by the companion map: divider position and item, the copied rows,
     * and the control's refresh and page counts.
     */
    data class ListFragmentInstance(val itemPosition: Int, val item: ComplexItem?, var data: ArrayList<ComplexItem>, val refreshCount: Int, val indexPage: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListFragmentInstance) return false
            if (itemPosition != other.itemPosition) return false
            if (item != other.item) return false
            if (data != other.data) return false
            if (refreshCount != other.refreshCount) return false
            if (indexPage != other.indexPage) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with a factor of 31, using 0 for a null item.
            // For example, itemPosition 2 with a null item starts as 31 * 2 + 0 = 62 before data
            // is mixed in.
            var result = itemPosition
            result = 31 * result + (item?.hashCode() ?: 0)
            result = 31 * result + data.hashCode()
            result = 31 * result + refreshCount
            result = 31 * result + indexPage
            return result
        }
    }

}
