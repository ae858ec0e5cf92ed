/*
 * Loads short-video wallpaper rows for a list fragment and hands them over as wrapped list items,
 * either from the network through ShortVideoModel or from local database tables, depending on
 * storageType. Each request goes through createRequest and createListObservable, which turns
 * errors into an empty list and stores non-empty responses as JSON. A flatMap then saves the rows
 * to the cache tables and wraps them with one of four adapter items. After a ten-second timeout
 * and a switch to the main thread, the result reaches the fragment's refresh or load-more
 * callbacks. refresh and load-more share page and sortSeed, and all instances share the
 * companion's per-type first-load flags.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.R
import com.miroto.appshare.data.ShortVideoModel
import com.miroto.appshare.data.db.shortvideo.ShortVideoCache
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCache
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.appshare.grid.item.LocalShortVideoGridItem
import com.miroto.appshare.grid.item.MyWorkUploadItem
import com.miroto.appshare.grid.item.ShortVideoGridItem
import com.miroto.appshare.grid.item.ShortVideoGridItem2
import com.miroto.appshare.grid.item.StorageShortVideoGridItem
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.newArrayMap
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.subscribeIO
import com.miroto.mumulibrary.extentions.toObservable
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.waterfall.NativeAdStrategy
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * A detailTypeId of -1 selects the optimization feed, and any other id selects that category; a
 * null storageType means rows come from the network rather than a local table.
 */
class WallpaperDetailController(private val detailType: WallpaperType, private val detailTypeId: Int, override val fragment: IListFragment, private val storageType: StorageType?) : ListControl {

    /**
     * The flags live in the companion, so every controller of the same wallpaper type shares them;
     * cached JSON is shown only until one refresh of that type succeeds.
     */
    companion object {
        // Whether the first refresh of each wallpaper type is still pending (absent means true)
        private val firstLoadFlags = newArrayMap<WallpaperType, Boolean>()

        private fun isFirstLoad(type: WallpaperType): Boolean {
            return firstLoadFlags[type] ?: true
        }

        private fun markLoaded(type: WallpaperType) {
            firstLoadFlags[type] = false
        }
    }


    /**
     * Becomes true after this instance's first successful refresh and gates the refreshed-header
     * animation in handleRefresh.
     */
    private var hasLoaded = false
    private val shortVideoModel: ShortVideoModel = ShortVideoModel()
    /**
     * The page that the next load-more asks for; createRequest advances it after building a
     * load-more request, and a failed load-more steps it back.
     */
    private var page = 1
    private val pageSize = 40

    private val timeoutSeconds = 10L


    /**
     * Each refresh sends the current value and then increments it, while load-more sends it
     * unchanged; for example, with 42 a refresh sends 42, and the next load-more sends 43.
     */
    private var sortSeed = (0..100).random()


    /**
     * Combines the string form of detailType with the id, so each type and category pair keeps its
     * own stored response.
     */
    private val cacheKey: String =  "cache_grid_list" +  detailType + "" + detailTypeId

    // Last response as JSON, shown before the first network refresh completes
    private var cache: String by SharedPreferenceProperty(CacheKeyProvider(cacheKey), String::class.java, "")
    /**
     * A function object that returns the fixed key, in the form SharedPreferenceProperty takes for
     * its key.
     */
    private class CacheKeyProvider(private val key: String) : () -> String {
        override fun invoke(): String {
            return key
        }
    }

    /**
     * Wraps network or cached rows when detailTypeId is -1; Dynamic wallpapers switch it to its
     * dynamic mode.
     */
    private val listAdapter:ShortVideoGridItem2 by lazy {
        ShortVideoGridItem2().apply {
            val adapterGridItem = this
            if (detailType == WallpaperType.Dynamic){
                adapterGridItem.setDynamic(true)
            }

        }
    }

    /**
     * Wraps network or cached rows for a specific category id.
     */
    private val gridAdapter: ShortVideoGridItem by lazy {
        ShortVideoGridItem().apply {
            val adapterGridItem = this
            if (detailType == WallpaperType.Dynamic){
                adapterGridItem.setDynamicLayout(true)
            }

        }
    }

    /**
     * Wraps rows read for StorageType.LocalWallpaper.
     */
    private val linearAdapter: LocalShortVideoGridItem by lazy {
        LocalShortVideoGridItem().apply {
            val adapterGridItem = this
            if (detailType == WallpaperType.Dynamic){
                adapterGridItem.setDynamic(true)
            }

        }
    }

    /**
     * Wraps rows for MyWorks and MyCollections.
     */
    private val staggeredAdapter:StorageShortVideoGridItem by lazy {
        StorageShortVideoGridItem().apply {
            val adapterGridItem = this
            if (detailType == WallpaperType.Dynamic){
                adapterGridItem.setDynamicLayout(true)
            }

        }
    }



    override fun setStartPage(startPage: Int) {
        page = startPage
    }

    /**
     * Stores the argument as sortSeed; pageSize stays at 40.
     */
    override fun setPageSize(seed: Int) {
        sortSeed = seed
    }

    /**
     * true advances page by one, and false resets it to 1.
     */
    override fun setAutoLoadMore(isRefresh: Boolean) {
        page = if (isRefresh) page + 1 else 1
    }

    fun getSortSeed(): Int {
        return sortSeed
    }

    /**
     * Returns the layout resource id R.layout.item_content_refrehed.
     */
    override fun getTotalCount(): Int {
        return R.layout.item_content_refrehed
    }


    /**
     * Shows the cached JSON at once when that applies, then requests page 1 and replaces the list
     * with the result.
     */
    @SuppressLint("CheckResult")
    override fun refresh() {

        kotlin.runCatching {
            // The cache is used only for network lists, only before the type's first successful
            // refresh, and only when it is non-empty; runCatching swallows a JSON parse failure so
            // the request below still starts.
            if (this.storageType == null && isFirstLoad(detailType) && this.cache.isNotEmpty()){
                val list:List<ShortVideoRowBean> = Gson().fromJson(this.cache, object : TypeToken<List<ShortVideoRowBean>>() {}.type)
                val adapterCache = if (this.detailTypeId == -1) listAdapter else gridAdapter
                val data = ItemWrapper.wrapAll(list, adapterCache)
                fragment.onRefreshSuccess(data)
            }
        }

        // If nothing is emitted within ten seconds, the timeout switches to an empty list, which
        // handleRefresh reports as a refresh failure.
        createListObservable(isRefresh = true)
                .flatMap{ adapter ->
                    val resultFlow = when {
                        // createRequest always yields an empty list for MyWorks, so that type
                        // always ends here: two upload placeholder items, with refresh and
                        // load-more both turned off.
                        storageType == StorageType.MyWorks && adapter.size == 0 -> {
                            fragment.setRefreshEnable(false)
                            fragment.setLoadMoreEnable(false)
                            arrayListOf(
                                    MyWorkUploadItem(0),
                                    MyWorkUploadItem(1)
                            ).toObservable()
                        }
                        // Storage tables are read whole in one emission, so there is nothing
                        // further to load.
                        storageType != null && adapter.size != 0 -> {
                            fragment.setLoadMoreEnable(false)
                            createItemObservable(adapter, false)
                        }
                        else -> {
                            // For storage types saveToDatabase returns at once; for network rows,
                            // false makes it clear the cache table before inserting, so a refresh
                            // replaces the saved rows.
                            saveToDatabase(adapter, false)
                            createItemObservable(adapter, false)
                        }
                    }

                    resultFlow
                }
                .timeout(timeoutSeconds, TimeUnit.SECONDS, arrayListOf<ComplexItem>().toObservable())
                .iOToMain()
                .doOnNext{
                    // Asks for garbage collection and clears Glide's memory cache each time a
                    // result arrives, before the fragment receives it.
                    clearMemory()
                }
                .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
                .subscribe(
                        ::handleRefresh,
                        ::handleRefreshError
                )
    }

    /**
     * Requests the page held in page, not page 1. With page at 2, it asks for page 2 and leaves
     * page at 3; an empty result or an error brings it back to 2.
     */
    @SuppressLint("CheckResult")
    override fun loadFirstPage() {

        createListObservable(isRefresh = false)
                .flatMap(::saveAndLoadMore)
                .timeout(timeoutSeconds, TimeUnit.SECONDS, arrayListOf<ComplexItem>().toObservable())
                .iOToMain()
                .doOnNext(::releaseMemoryAfterLoadMore)
                .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
                .subscribe(
                        ::handleLoadMore,
                        ::handleLoadMoreError
                )
    }

    override fun getPageCount(): Int {
        return page
    }

    /**
     * Returns true exactly when storageType is set.
     */
    override fun isLoadingMore(): Boolean {
        when {
            storageType != null -> return true
        }
        return false
    }


    /**
     * Errors are logged and replaced with an empty list, so later steps see no rows instead of an
     * error. cacheResponse runs for every source, but refresh reads the cache only when
     * storageType is null.
     */
    private fun createListObservable(isRefresh: Boolean) = createRequest(isRefresh)
            .observeIO()
            .doOnError(::logError)
            .onErrorResumeNext(arrayListOf<ShortVideoRowBean>().toObservable())
            .doOnNext(::cacheResponse)
            .bindToLifecycle(fragment)
            .subscribeIO()

    /**
     * An empty list leaves the first-load flag set, so the next refresh may show the cached JSON
     * again.
     */
    private fun handleRefresh(list: List<ComplexItem>){
        if (list.isEmpty()){
            fragment.onRefreshFailure()
            return
        }
        // On the type's first successful load, the adapter is cleared so that rows shown from the
        // cache are dropped before the fresh list arrives.
        if (isFirstLoad(detailType)) {
            if (list.isNotEmpty()) {
                fragment.getAdapter().clear()
                fragment.getAdapter().notifyDataSetChanged()
            }
        }
        markLoaded(detailType)
        fragment.onRefreshSuccess(list)
        val fragment = fragment
        // On later refreshes, briefly show the "content refreshed" header
        if(list.isNotEmpty() && hasLoaded && fragment.isSupportVisible){
            // The header appears 700 ms after the success and hides again 1200 ms later; both use
            // the fragment's postDelayed.
            fragment.postDelayed(700L, {
                fragment.getAppendingHeaderView()?.visibility = View.VISIBLE
                fragment.postDelayed(1200L, {
                    fragment.getAppendingHeaderView()?.visibility  = View.GONE
                })
            })
        }
        hasLoaded = true
    }

    private fun handleRefreshError(throwable: Throwable){
        fragment.onRefreshFailure()
        logError(throwable)
    }

    private fun logError(error: Throwable) {
        Log.e(error)
    }


    /**
     * An empty list here also covers the timeout fallback, so a slow page is retried on the next
     * load-more.
     */
    private fun handleLoadMore(list: List<ComplexItem>){
        if (list.isEmpty()) {
            // createRequest has already advanced page. Stepping it back makes the next load-more
            // ask for the same page again.
            page--
            fragment.onLoadMoreFailure("没有更多数据了", false)
        } else {
            // Storage lists are added with isAddUnique set to true, and network lists use the
            // two-argument call.
            if(storageType != null){
                fragment.onLoadMoreSuccess(list, hasMore = true, isAddUnique = true)
            }else{
                fragment.onLoadMoreSuccess(list, true)
            }

        }
    }

    /**
     * Errors from the request itself are already turned into an empty list, so this handles
     * failures in the later steps, such as the database save or item wrapping.
     */
    private fun handleLoadMoreError(throwable: Throwable) {
        page--
        fragment.onLoadMoreFailure("加载失败", true)
        logError(throwable)
    }

    /**
     * An empty response never overwrites the stored JSON, so the last non-empty response is kept
     * through empty or failed requests.
     */
    private fun cacheResponse(list: ArrayList<ShortVideoRowBean>) {
        if (list.isNotEmpty()){
            val json = Gson().toJson(list)
            cache = json
        }
    }

    /**
     * The emitted list is ignored; this only frees memory for the load-more chain.
     */
    private fun releaseMemoryAfterLoadMore(list: List<ComplexItem>) {
        clearMemory()
    }

    /**
     * The save runs first and its Unit result is dropped by let. Passing true makes saveToDatabase
     * append rows instead of clearing the table.
     */
    private fun saveAndLoadMore(list: ArrayList<ShortVideoRowBean>) = saveToDatabase(list, true)
            .let { createItemObservable(list, true) }

    /**
     * A refresh always asks for page 1 and does not move page; only a load-more reads page and
     * then advances it.
     */
    private fun createRequest(isRefresh: Boolean): Observable<ArrayList<ShortVideoRowBean>> {
        return when (storageType) {
            StorageType.MyCollections -> {
                // These database queries run synchronously when createRequest is called, on the
                // caller's thread, before observeIO applies. A throw here, including from a null
                // instance, escapes refresh() or loadFirstPage() instead of reaching
                // onErrorResumeNext.
                val list = MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAllCollection(true)
                        .map { video ->
                            ShortVideoRowBean(video.id.toLong(), video.title, video.coverImg, video.url, video.height, video.width, video.bitRate, video.duration, video.capacity.toFloat())
                        }
                // Every collected row is returned in one emission, mapped into ShortVideoRowBean
                // with capacity converted to Float.
                ArrayList(list).toObservable()
            }
            StorageType.LocalWallpaper -> {
                // Reads every local wallpaper row in one query and returns it in one emission.
                val list = MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAll(true)
                        .map { video ->
                            ShortVideoRowBean(video.id.toLong(), video.title, video.coverImg, video.url, video.height, video.width, video.bitRate, video.duration, video.capacity.toFloat())
                        }
                ArrayList<ShortVideoRowBean>(list).toObservable()
            }
            StorageType.MyWorks ->{
                return ArrayList<ShortVideoRowBean>().toObservable()
            }

            else -> {
                // An id of -1 calls getOptimization, and any other id calls
                // getNewestDataByCategoryType with that id.
                val request = if (detailTypeId == -1) {
                    shortVideoModel.getOptimization(if (isRefresh) 1 else page, pageSize, if (isRefresh) sortSeed++ else sortSeed)
                } else {
                    shortVideoModel.getNewestDataByCategoryType(if (isRefresh)  1 else page, pageSize, detailTypeId, if (isRefresh) sortSeed++ else sortSeed)
                }
                if (!isRefresh)
                    page++
                return request
            }
        }
    }

    /**
     * Chooses the adapter item the same way refresh chooses it for cached rows, so cached and
     * fresh network rows are wrapped alike.
     */
    private fun createItemObservable(list: List<Any>, isRefresh: Boolean): Observable<List<ComplexItem>> {
        val item = when (storageType) {
            StorageType.MyWorks, StorageType.MyCollections -> ItemWrapper.wrapAll(list, staggeredAdapter)
            StorageType.LocalWallpaper -> ItemWrapper.wrapAll(list, linearAdapter)
            else -> ItemWrapper.wrapAll(list, if (detailTypeId == -1) listAdapter else gridAdapter)
        }
        // Storage lists are returned without ads; network lists go through
        // NativeAdStrategy.insertAll whatever isRefresh is.
        if (storageType != null) {
            return item.toObservable()
        }
        return (if(isRefresh){
                    NativeAdStrategy.insertAll(item)
                }else{
                    NativeAdStrategy.insertAll(item)
                }).toObservable()
    }

    /**
     * Writes to the general cache table when detailTypeId is -1 and to the classify table
     * otherwise; isRefresh false deletes that table's rows first.
     */
    private fun saveToDatabase(list: ArrayList<ShortVideoRowBean>, isRefresh: Boolean) {
        if (storageType != null) {
            return
        }

        if (detailTypeId == -1) {
            if (!isRefresh) MuMuAppDataBase.getInstance()!!.shortVideoCacheDao.deleteAll()
            MuMuAppDataBase.getInstance()!!.shortVideoCacheDao.insertShortVideos(*list.toShortVideoCaches().toTypedArray())
        } else {
            if (!isRefresh) MuMuAppDataBase.getInstance()!!.shortVideoClassifyCacheDao.deleteAll()
            MuMuAppDataBase.getInstance()!!.shortVideoClassifyCacheDao.insertShortVideos(*list.toClassifyCaches().toTypedArray())
        }
    }

    private fun clearMemory() {
        System.gc()
        Glide.get(ActivityStackManager.getApplicationContext()).clearMemory()
    }

    /**
     * sort is the row's 0-based position in this response, so the third row gets 2; typeId records
     * detailTypeId.
     */
    private fun List<ShortVideoRowBean>.toShortVideoCaches(): List<ShortVideoCache> {
        return mapIndexed{ index, element ->
            ShortVideoCache().apply {
                id = element.id
                title = element.title
                coverImg = element.coverImg
                url = element.url
                height = element.height
                width = element.width
                bitRate = element.bitRate
                duration = element.duration
                capacity = element.capacity
                sort = index
                // page is read when the rows are built. On load-more, createRequest has already
                // advanced it, so rows from requested page 2 record 3.
                page = this@WallpaperDetailController.page
                typeId = detailTypeId
            }
        }
    }

    private fun List<ShortVideoRowBean>.toClassifyCaches(): List<ShortVideoClassifyCache> {
        return mapIndexed{ index, element ->
            ShortVideoClassifyCache().apply {
                id = element.id
                title = element.title
                coverImg = element.coverImg
                url = element.url
                height = element.height
                width = element.width
                bitRate = element.bitRate
                duration = element.duration
                capacity = element.capacity
                sort = index
                // A refresh does not change page, so if page is 3 when a refresh runs, the page-1
                // rows saved here record 3.
                page = this@WallpaperDetailController.page
                typeId = detailTypeId
            }
        }
    }

}
