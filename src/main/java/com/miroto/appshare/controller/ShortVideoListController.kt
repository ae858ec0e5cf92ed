/*
 * Drives a list fragment that shows short videos, feeding it rows from a local database cache,
 * from the network and from further pages. The first refresh converts the cached rows into list
 * items and scrolls to the video the screen was opened with. Later refreshes fetch page 1 again
 * with a fresh seed, and load-more requests go through the same paging counter. Each chain wraps
 * rows as items, falls back to an empty list after a 10 second timeout, clears memory caches and
 * reports to the fragment. Results are dropped once the fragment is destroyed.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.ShortVideoModel
import com.miroto.appshare.data.db.shortvideo.ShortVideoCache
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCache
import com.miroto.appshare.grid.item.ShortVideoItem
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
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
import java.util.concurrent.TimeUnit

/**
 * type 0 uses the general short-video cache and request; any other value uses the classify cache
 * and the category request.
 */
class ShortVideoListController(override val fragment: IListFragment, private val startBean: ShortVideoRowBean, private val type: Int) : ListControl {
    /**
     * Next page for load-more. It is restored from the cache's highest page, incremented after
     * each load-more request and decremented when that request fails or comes back empty.
     */
    private var page = 0
    /**
     * Stays -1 until a classify cache is read on the first refresh, and is then sent with every
     * category request.
     */
    private var categoryType = -1
    private val model = ShortVideoModel()
    /**
     * A random value from 0 to 100 inclusive. Refreshes send the current value and then increment
     * it, while load-more reuses the current value.
     */
    private var requestSeed = (0..100).random()

    /**
     * Only the first refresh reads the database cache; every later refresh goes to the network.
     */
    private var firstLoad = true

    private val timeoutSeconds: Long = 10
    private val pageSize = 40

    /**
     * Always reports true, whatever state the requests are in.
     */
    override fun isLoadingMore(): Boolean {
        return true
    }

    private fun onLoadMoreSuccess(list: List<ComplexItem>) {
        if (list.isEmpty()) {
            // An empty page undoes the page++ from createRequest, so the next load more asks for
            // the same page again.
            page--
            fragment.onLoadMoreFailure("没有更多数据了", false)
        } else {
            fragment.onLoadMoreSuccess(list, true)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadFirstPage() {
        // A request for the current page increments page. If the request takes longer than 10
        // seconds, the empty fallback list reaches onLoadMoreSuccess, which undoes the increment
        // and reports no more data.
        val loadFirstPage = createRequest(isAppend = false)
            .flatMap { list -> loadMoreItems(list) }
            .timeout(timeoutSeconds, TimeUnit.SECONDS, ArrayList<ComplexItem>().toObservable())
            .iOToMain()
            .doOnNext { list -> clearMemoryAfterMore(list) }

        // Results that arrive after ON_DESTROY are dropped, so the callbacks never touch a
        // destroyed fragment.
        loadFirstPage.bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
            .subscribe({ list -> onLoadMoreSuccess(list) }, { error -> onLoadMoreError(error) })
    }

    private fun onLoadMoreError(e: Throwable) {
        // Rolls back the increment made by createRequest, so retrying the load asks for the same
        // page. For example, a failed request for page 2 leaves page at 2.
        page--
        fragment.onLoadMoreFailure("加载失败", true)
        Log.error(e)
    }

    private fun onRefreshNewestSuccess(list: List<ComplexItem>) {
        if (list.isEmpty()) {
            fragment.onRefreshFailure()
        } else {
            fragment.onRefreshSuccess(list)

            // The 500 ms delay gives the fragment time to bind the new list before playback is
            // requested on this bus channel.
            postDelayed(500) {
                LiveEventBus.instance.getChannel("play_current_video", Boolean::class.javaObjectType).post(true)
            }

            fragment.apply {
                // Only when the fragment is visible, the appending header is shown 700 ms after
                // the refresh and hidden 1200 ms after that.
                if (list.isNotEmpty() && isSupportVisible()) {
                    postDelayed(700) {
                        getAppendingHeaderView()?.visibility = View.VISIBLE
                        postDelayed(1200) {
                            getAppendingHeaderView()?.visibility = View.GONE
                        }
                    }
                }
            }


        }
    }

    private fun onRefreshNewestError(e: Throwable) {
        fragment.onRefreshFailure()
        Log.error(e)
    }

    @SuppressLint("CheckResult")
    override fun refresh() {
        if (firstLoad) {
            firstLoad = false
            val cacheData = if (type == 0) {
                // selectAll and the conversion run on the thread that calls refresh, before the
                // observable is built, so no scheduler applies to this read.
                val cacheData = MuMuAppDataBase.getInstance()!!.shortVideoCacheDao.selectAll()
                convertShortVideoCache(cacheData)
            } else {
                val cacheData = MuMuAppDataBase.getInstance()!!.shortVideoClassifyCacheDao.selectAll()
                convertClassifyCache(cacheData)
            }
            // An error is logged and then replaced by an empty list, which ends in
            // onRefreshFailure instead of the error callback.
            val refresh = cacheData
                .toObservable()
                .observeIO()
                .doOnError { error -> logNewestError(error) }
                .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
                .bindToLifecycle(fragment)
                .subscribeIO()
                .flatMap { list -> loadCachedItems(list) }
                .timeout(timeoutSeconds, TimeUnit.SECONDS, ArrayList<ComplexItem>().toObservable())
                .iOToMain()
                .doOnNext { list -> clearMemoryAfterCache(list) }

            refresh.bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
                .subscribe({ list -> onRefreshCacheSuccess(list) }, { error -> onRefreshCacheError(error) })
        } else {
            // Refresh always asks for page 1 and moves the seed on, but it leaves the load-more
            // page counter unchanged.
            val refresh = createRequest(true)
                .observeIO()
                .doOnError { error -> logCacheError(error) }
                .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
                .bindToLifecycle(fragment)
                .subscribeIO()
                .flatMap { list -> loadNewestItems(list) }
                .timeout(timeoutSeconds, TimeUnit.SECONDS, ArrayList<ComplexItem>().toObservable())
                .iOToMain()
                .doOnNext { list -> clearMemoryAfterRefresh(list) }
            refresh.bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
                .subscribe({ list -> onRefreshNewestSuccess(list) }, { error -> onRefreshNewestError(error) })
        }
    }

    private fun logNewestError(e: Throwable) {
        Log.error(e)
    }

    private fun onRefreshCacheSuccess(list: List<ComplexItem>) {
        if (list.isEmpty()) {
            fragment.onRefreshFailure()
        } else {
            fragment.onRefreshSuccess(list)
            var index = 0
            // index tracks the adapter position. If no item has startBean's id, the list stays at
            // the top.
            for (complexItem in list) {
                if (complexItem.data is ShortVideoRowBean && (complexItem.data as ShortVideoRowBean).id == startBean.id) {
                    fragment.getRecycler().scrollToPosition(index)
                    break
                }
                index++
            }

            postDelayed(500) {
                LiveEventBus.instance.getChannel("play_current_video", Boolean::class.javaObjectType).post(true)
            }

            fragment.apply {
                if (list.isNotEmpty() && isSupportVisible()) {
                    postDelayed(700) {
                        getAppendingHeaderView()?.visibility = View.VISIBLE
                        postDelayed(1200) {
                            getAppendingHeaderView()?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onRefreshCacheError(e: Throwable) {
        fragment.onRefreshFailure()
        Log.error(e)
    }

    private fun logCacheError(e: Throwable) {
        Log.error(e)
    }

    //加载更多 解析bean
    private fun loadMoreItems(list: List<ShortVideoRowBean>): Observable<List<ComplexItem>> {
        return toItemObservable(list,true)
    }

    //加载更多之后清理内存
    private fun clearMemoryAfterMore(list: List<ComplexItem>) {
        clearMemory()
    }

    private fun loadCachedItems(list: List<ShortVideoRowBean>): Observable<List<ComplexItem>> {
        return toItemObservable(list,false)
    }

    private fun clearMemoryAfterCache(list: List<ComplexItem>) {
        clearMemory()
    }

    private fun clearMemoryAfterRefresh(list: List<ComplexItem>) {
        clearMemory()
    }

    /**
     * Glide's clearMemory must run on the main thread, which is why every caller sits in doOnNext
     * after iOToMain.
     */
    private fun clearMemory() {
        System.gc()
        Glide.get(ActivityStackManager.getApplicationContext()).clearMemory()

    }

    private fun loadNewestItems(list: List<ShortVideoRowBean>): Observable<List<ComplexItem>> {
        return toItemObservable(list, false)
    }

    private fun convertShortVideoCache(list: List<ShortVideoCache>): ArrayList<ShortVideoRowBean> {
        if (list.size == 0) {
            return ArrayList()
        }

        // Ordering by page and then sort rebuilds the feed order. For example, (page 1, sort 2)
        // comes before (page 2, sort 0).
        val sortedList = list.sortedWith(compareBy({ it.page }, { it.sort }))
        // The last row after sorting holds the highest page, which becomes the page that load-more
        // continues from.
        val sortedItem = sortedList[sortedList.size - 1]
        page = sortedItem.page
        categoryType = sortedItem.typeId
        val dataList = ArrayList<ShortVideoRowBean>(sortedList.size)

        for (cache in sortedList) {
            dataList.add(ShortVideoRowBean(cache.id.toLong(), cache.title, cache.coverImg, cache.url, cache.height, cache.width, cache.bitRate, cache.duration, cache.capacity.toFloat()))
        }
        return dataList
    }

    private fun convertClassifyCache(list: List<ShortVideoClassifyCache>): ArrayList<ShortVideoRowBean> {
        if (list.size == 0) {
            return ArrayList()
        }
        val cacheDataList = list
        val sortedList = cacheDataList.sortedWith(compareBy({ it.page }, { it.sort }))
        val sortedItem = sortedList[sortedList.size - 1]
        page = sortedItem.page
        categoryType = sortedItem.typeId
        val dataList = ArrayList<ShortVideoRowBean>(sortedList.size)

        for (cache in sortedList) {
            dataList.add(ShortVideoRowBean(cache.id.toLong(), cache.title, cache.coverImg, cache.url, cache.height, cache.width, cache.bitRate, cache.duration, cache.capacity.toFloat()))
        }
        return dataList
    }

    /**
     * @param isAppend 为 true 时请求第一页并更换 seed，为 false 时按当前页码请求并将页码加一
     */

    private fun createRequest(isAppend: Boolean): Observable<ArrayList<ShortVideoRowBean>> {
        return if (type == 0) {
            // Because page++ is postfix, a load with page at 3 requests page 3 and leaves page at
            // 4.
            model.getOptimization(if (isAppend) 1 else page++, pageSize, if (isAppend) requestSeed++ else requestSeed)
        } else {
            model.getNewestDataByCategoryType(if (isAppend) 1 else page++, pageSize, categoryType, if (isAppend) requestSeed++ else requestSeed)
        }
    }

    fun toItemObservable(list: List<Any>, isAppend: Boolean): Observable<List<ComplexItem>> {
        val holanList = ArrayList<ComplexItem>()
        for (item in list) {
            val controller = ShortVideoItem()
            // One new ShortVideoItem per row fills all four controller slots of its wrapper.
            holanList.add(ItemWrapper.wrapWith(item, controller, controller, controller, controller))
        }
        return (if (isAppend) {
            // The wrapped list is passed to FeedStrategy.query, and that call's result is what the
            // chain emits.
            FeedStrategy.query(holanList)
        } else {
            FeedStrategy.query(holanList)
        }).toObservable()
    }
}
