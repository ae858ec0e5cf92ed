/*
 * Serves short-video row lists from a remote API while staying one batch ahead. Each call either
 * hands back stored rows or issues a request, then schedules a delayed background fetch of the
 * following page or refresh round and keeps any non-empty result. Stored batches live in an
 * in-memory list keyed by page, refresh count and category. The public fetchers supply only the
 * request lambda, which puts screen size, bitrate and capacity into every API request.
 */
package com.miroto.appshare.data

import com.miroto.appshare.controller.ShortVideoCache2
import com.miroto.appshare.data.manager.ShortVideoDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.subscribeIO
import com.miroto.mumulibrary.extentions.toObservable
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataByCategoryTypeIdReq
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataReq
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ShortVideoModel {

    companion object {
        const val CAPACITY: Double = 10.0
    }
    //timeOutTime:表示observable超时持续时间
    internal val timeOutTime: Long = 10

    /**
     * One stored batch; matching looks only at page, refreshTime and category, never at size.
     */
    data class RowCacheItem<C,R>(var page: Int, var size: Int, var refreshTime: Int, var category: C, var rows: ArrayList<R>)
    private val rowsCacheList = ArrayList<RowCacheItem<Int, ShortVideoRowBean>>()

    internal fun addRowCacheItem(item: ShortVideoModel.RowCacheItem<Int, ShortVideoRowBean>) {
        for (i in rowsCacheList) {
            // Same key rule as the lookup in getCachedRows: page 1 matches on refreshTime and
            // category, other pages on page number alone; a match gets its rows replaced, so no
            // key is stored twice.
            if ((item.page!=1 && i.page == item.page) || (item.page==1 && item.refreshTime == i.refreshTime && i.category == item.category)) {
                i.rows = item.rows
                return
            }
        }
        rowsCacheList.add(item)
    }




    val HEIGHT = ActivityStackManager.getApplication().resources.displayMetrics.heightPixels
    val WIDTH = ActivityStackManager.getApplication().resources.displayMetrics.widthPixels
    val BITRATE = 40566690

    /**
     * Example with no stored batch for page 1, refreshTime 3: rows come from getRows(1, 3) and
     * nextRefreshTime becomes 4. After 1000 ms a prefetch of (1, 4) is stored, so a following call
     * with refreshTime 4 is served from memory and prefetches (1, 5) after 100 ms.
     */
    private fun getCachedRows(page: Int, size: Int, refreshTime: Int, category: Int, getRows: (Int, Int) -> Observable<ArrayList<ShortVideoRowBean>>): Observable<ArrayList<ShortVideoRowBean>> {

        var nextRefreshTime = refreshTime
        var nextPage = page

        var item = rowsCacheList.find {
            (page!=1 && it.page == page) || (page==1 && nextRefreshTime == it.refreshTime && it.category == category)
        }



        item?.let {
            // Advance past the batch being returned so the prefetch below asks for the next one.
            if (page==1) nextRefreshTime++ else nextPage++
        }
        // prefetch runs sooner when the rows came from the cache
        var delay = 100L
        val observable = if (item != null) {
            val observable = item!!.rows.toObservable()
            // A stored batch is served once, then dropped.
            rowsCacheList.remove(item!!)
            observable
        } else {
            val observable = getRows(nextPage, nextRefreshTime)
            delay = 100L * 10
            if (page==1) nextRefreshTime++ else nextPage++
            observable
        }
        (this).postDelayed(delay) {

            val prefetchPage = nextPage
            val prefetchRefreshTime = nextRefreshTime
            // Capture the key now; a timeout or error yields an empty list, which is not stored.
            getRows(prefetchPage,prefetchRefreshTime).observeIO()
                    .timeout(timeOutTime, TimeUnit.SECONDS, ArrayList<ShortVideoRowBean>().toObservable())
                    .doOnError { Log.e(it) }
                    .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
                    .subscribeIO()
                    .subscribe {
                        if (it.size != 0) {
                            addRowCacheItem(RowCacheItem(prefetchPage , size, prefetchRefreshTime , category, it))
                        }
                    }
        }
        return observable
    }



    /**
     * Takes whatever videos ShortVideoCache2 holds, else issues a request for refreshTime, then
     * prefetches a batch for ShortVideoCache2.downloadVideos. When served from ShortVideoCache2,
     * the prefetch reuses refreshTime itself, because it is advanced only after a request.
     */
    private fun getShortVideoCachedRows(refreshTime: Int, getRows: (Int) -> Observable<ArrayList<ShortVideoRowBean>>): ShortVideoModel.ShortVideoRsp {
        var nextRefreshTime = refreshTime

        var videos = ShortVideoCache2.takeCachedVideos()

        val isCached = !videos.isEmpty()

        var delay = 100L
        val observable = if (isCached) {
            val observable = videos.toObservable()
            observable
        } else {
            val observable = getRows(nextRefreshTime)
            delay = 100L * 10
            nextRefreshTime++
            observable
        }
        (this).postDelayed(delay) {

            val prefetchRefreshTime = nextRefreshTime
            getRows(prefetchRefreshTime).observeIO()
                    .timeout(timeOutTime, TimeUnit.SECONDS, ArrayList<ShortVideoRowBean>().toObservable())
                    .doOnError { Log.e(it) }
                    .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
                    .subscribeIO()
                    .subscribe {
                        if (it.size != 0) {
                            ShortVideoCache2.downloadVideos(it) {

                            }
                        }
                    }
        }
        // isCached tells the caller the rows came from ShortVideoCache2 rather than the network.
        return ShortVideoRsp(observable, isCached)
    }


    data class ShortVideoRsp(val observable: Observable<ArrayList<ShortVideoRowBean>>, val isCached: Boolean)



    fun getNewestDataByCategoryType(page: Int, size: Int, typeId: Int, refreshTime: Int): Observable<ArrayList<ShortVideoRowBean>> {
        return getCachedRows(page,size,refreshTime,typeId){ page , refreshTime ->
            ShortVideoDataManager.apiService.getNewestDataByCategoryType(ShortVideoDataByCategoryTypeIdReq(page, size, HEIGHT, WIDTH, BITRATE, CAPACITY,refreshTime, typeId))
        }
    }

    fun getOptimization(page: Int, size: Int, refreshTime: Int): Observable<ArrayList<ShortVideoRowBean>> {
        // The optimization feed is stored under category -1.
        return getCachedRows(page,size,refreshTime,-1){ page , refreshTime ->
            ShortVideoDataManager.apiService.getOptimizationData(ShortVideoDataReq(page, size, HEIGHT, WIDTH, BITRATE, CAPACITY, refreshTime))
        }
    }

    fun getShortVideo(refreshTime: Int, size: Int): ShortVideoRsp {
        // Goes straight to the API for page 1 with no lookup or prefetch, so isCached is always
        // false.
        val observable = ShortVideoDataManager.apiService.getShortVideoData(ShortVideoDataReq(1, size, HEIGHT, WIDTH, BITRATE, CAPACITY, refreshTime))
        return ShortVideoRsp(observable, false)
    }
}
