/*
 * Loads saved short videos from the local database and shows them as a list in the fragment. When
 * the storage type is LocalWallpaper it reads every row; otherwise it reads the collection. The
 * rows become ShortVideoRowBean objects, each one is wrapped in a ShortVideoItem, and the list
 * passes through FeedStrategy.query. refresh runs this as one Rx chain. On success the list
 * scrolls to startBean, a play event is posted and a header is shown for a short time.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.grid.item.ShortVideoItem
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.subscribeIO
import com.miroto.mumulibrary.extentions.toObservable
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.feed2.FeedStrategy
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

class TabRowsLoader(
    override val fragment: IListFragment,
    private val startBean: ShortVideoRowBean,
    private val storageType: StorageType
) : ListControl {

    private val timeoutSeconds = 10L
    /**
     * Lazy, so the query runs on the first refresh and the result is kept for this loader's
     * lifetime; later refreshes reuse the same list. The !! throws if no database instance exists.
     */
    private val allRows by lazy { MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAll(true).toRowBeans() }
    private val collectionRows by lazy { MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAllCollection(true).toRowBeans() }

    private fun List<ShortVideo>.toRowBeans(): ArrayList<ShortVideoRowBean> {
        // The id is widened to Long and capacity converted to Float; the list is sized to the
        // input.
        return map { ShortVideoRowBean(it.id.toLong(), it.title, it.coverImg, it.url, it.height, it.width, it.bitRate, it.duration, it.capacity.toFloat()) }.toCollection(ArrayList(size))
    }

    @SuppressLint("CheckResult")
    override fun loadFirstPage() {
    }

    override fun isLoadingMore(): Boolean = true

    @SuppressLint("CheckResult")
    override fun refresh() {
        val rowsSource = if (storageType == StorageType.LocalWallpaper) allRows else collectionRows
        // A read error is logged and replaced by an empty list; if no items arrive within
        // timeoutSeconds (10), an empty list is emitted instead. Both cases reach showLoadedRows
        // and end in onRefreshFailure.
        rowsSource
            .toObservable()
            .observeIO()
            .doOnError { throwable -> throwable.logError() }
            .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
            .bindToLifecycle(fragment)
            .subscribeIO()
            .flatMap { buildRowItems(it) }
            .timeout(timeoutSeconds, TimeUnit.SECONDS, ArrayList<ComplexItem>().toObservable())
            .iOToMain()
            .doOnNext { releaseMemoryOnLoad(it) }
            .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
            .subscribe({ showLoadedRows(it) }) { showLoadError(it) }
        // These run right after subscribing and do not wait for the load to finish.
        setRefreshing(false)
        setAutoLoadMore(false)
    }

    private fun buildRowItems(data: ArrayList<ShortVideoRowBean>): ObservableSource<List<ComplexItem>> {
        return toRowObservable(data, false)
    }

    private fun releaseMemoryOnLoad(items: List<ComplexItem>) {
        releaseMemory()
    }

    private fun showLoadedRows(items: List<ComplexItem>) {
        // An empty result, whether from the error fallback or the timeout, is reported as a
        // failure.
        if (items.isEmpty()) {
            fragment.onRefreshFailure()
            return
        }
        val safeFragment = fragment
        safeFragment.onRefreshSuccess(items)
        // Scroll to the video the list was opened from
        for ((index, item) in items.withIndex()) {
            val data = item.data
            // Rows are matched by id only and the first match wins; with no match the scroll
            // position is left unchanged.
            if (data is ShortVideoRowBean && data.id == startBean.id) {
                safeFragment.getRecycler().scrollToPosition(index)
                break
            }
        }
        // After 500 ms this posts true on the "play_current_video" channel, which other
        // subscribers can act on.
        postDelayed(500) {
            LiveEventBus.getInstance().getChannel("play_current_video", Boolean::class.javaObjectType).post(true)
        }
        // Briefly show the appending header while the list is visible
        if (items.isNotEmpty() && safeFragment.isSupportVisible()) {
            // The header appears after 700 ms and is hidden again 1200 ms later. Each lookup uses
            // ?., so a missing view is skipped.
            safeFragment.postDelayed(700) {
                safeFragment.getAppendingHeaderView()?.visibility = View.VISIBLE
                safeFragment.postDelayed(1200) {
                    safeFragment.getAppendingHeaderView()?.visibility = View.GONE
                }
            }
        }
    }

    private fun showLoadError(throwable: Throwable) {
        fragment.onRefreshFailure()
        throwable.logError()
    }

    private fun releaseMemory() {
        // Runs for each loaded emission through releaseMemoryOnLoad and clears Glide's in-memory
        // cache through the application context.
        System.gc()
        Glide.get(ActivityStackManager.getApplicationContext()).clearMemory()
    }

    fun toRowObservable(list: List<Any>, isRot: Boolean): Observable<List<ComplexItem>> {
        // Each element gets its own new ShortVideoItem, passed in all four wrapper slots.
        val rowItems = list.mapTo(ArrayList<ComplexItem>(list.size)) {
            val shortVideoItem = ShortVideoItem()
            ItemWrapper.wrapWith(it, shortVideoItem, shortVideoItem, shortVideoItem, shortVideoItem)
        }
        return (if (isRot) FeedStrategy.query(rowItems) else FeedStrategy.query(rowItems)).toObservable()
    }
}
