/*
 * Loads pages of short-video rows for a list fragment, wraps each row as a list item, passes the
 * items through FeedStrategy.query and delivers them on the main thread. loadFirstPage and refresh
 * both fetch the next page through nextShortVideoRsp, log network errors and turn them into an
 * empty list, save non-empty raw rows as JSON in a shared-preference cache, and fall back to an
 * empty list if ten seconds pass with nothing emitted. refresh first shows the cached rows while
 * the shared firstLoad flag is still set, then replaces them with the network result. An empty
 * result is reported to the fragment as a refresh failure in both paths.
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
import com.miroto.appshare.data.ShortVideoModel
import com.miroto.appshare.grid.item.ShortVideoItem
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ShortVideoListController2(override val fragment: IListFragment) : ListControl {

    private var hasLoaded = false
    private val videoModel: ShortVideoModel = ShortVideoModel()

    private var pageSize = 20

    private val timeoutSeconds = 10L

    /**
     * The start page is random in 0..100 inclusive, and every request advances it by one, so a
     * start of 37 fetches pages 37, 38 and so on, whether the call is a first load or a refresh.
     */
    private var pageIndex = (0..100).random()

    companion object {
        // Held in the companion object, so it is shared by every instance and survives each
        // controller; the cache is shown only until the first non-empty network refresh in the
        // process.
        private var firstLoad = true
    }

    @SuppressLint("CheckResult")
    override fun loadFirstPage() {
        nextShortVideoRsp()
            .observable
            .observeIO()
            .doOnError {
                it.logError()
            }
            .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
            .doOnNext { list ->
                if (list.isNotEmpty()) {
                    // Only non-empty pages overwrite the cache, so an empty or failed fetch keeps
                    // the last snapshot.
                    cache = Gson().toJson(list)
                }
            }
            .bindToLifecycle(fragment)
            .subscribeIO()
            .flatMap {
                buildItemObservable(it, true)
            }
            .timeout(timeoutSeconds, TimeUnit.SECONDS, mutableListOf<ComplexItem>().toObservable())
            .iOToMain()
            .doOnNext {
                clearMemory()
            }
            .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                if (it.isEmpty()) {
                    fragment.onRefreshFailure()
                } else {
                    fragment.onLoadMoreSuccess(it, true)
                }
            }, {
                fragment.onRefreshFailure()
                it.logError()
            })
    }

    @SuppressLint("CheckResult")
    override fun refresh() {
        try {
            if (firstLoad && cache.isNotEmpty()) {
                // The TypeToken subclass keeps the generic element type, which a plain class
                // literal would lose to erasure.
                val cachedList = Gson().fromJson<List<ShortVideoRowBean>>(cache, object : TypeToken<List<ShortVideoRowBean>>() {}.type)
                fragment.onRefreshSuccess(ItemWrapper.wrapAll(cachedList, ShortVideoItem()))
            }
        } catch (e: Throwable) {
            // an unreadable cache is skipped, the network result follows anyway
        }
        nextShortVideoRsp()
            .observable
            .observeIO()
            .doOnError {
                it.logError()
            }
            .onErrorResumeNext(ArrayList<ShortVideoRowBean>().toObservable())
            .doOnNext {
                if (it.isNotEmpty()) {
                    cache = Gson().toJson(it)
                }
            }
            .bindToLifecycle(fragment)
            .subscribeIO()
            .flatMap {
                buildItemObservable(it, false)
            }
            .timeout(timeoutSeconds, TimeUnit.SECONDS, mutableListOf<ComplexItem>().toObservable())
            .iOToMain()
            .doOnNext {
                clearMemory()
            }
            .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                if (it.isEmpty()) {
                    fragment.onRefreshFailure()
                } else {
                    if (firstLoad) {
                        if (it.isNotEmpty()) {
                            // On the first network result after the cached list, the adapter is
                            // emptied so the fresh rows replace the cached ones instead of sitting
                            // beside them.
                            fragment.getAdapter().clear()
                            fragment.getAdapter().notifyDataSetChanged()
                        }
                    }
                    firstLoad = false
                    fragment.onRefreshSuccess(it)
                    with(fragment) {
                        // The hint appears 700 ms after a later refresh and hides 1200 ms after
                        // that, only while the fragment is visible.
                        if (it.isNotEmpty() && hasLoaded && isSupportVisible) {
                            // briefly show the header hint after a refresh
                            postDelayed(700) {
                                getAppendingHeaderView()?.visibility = View.VISIBLE
                                postDelayed(1200) {
                                    getAppendingHeaderView()?.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // Set only after the check above, so the first successful refresh never shows
                    // the hint.
                    hasLoaded = true
                }
            }, {
                fragment.onRefreshFailure()
                it.logError()
            })
    }

    /**
     * The key is passed as a lambda because cacheKey is initialized on the next line, after this
     * delegate is created.
     */
    private var cache by SharedPreferenceProperty<String>({ cacheKey }, String::class.java, "")
    private val cacheKey = "cache_short_video_list"

    override fun isLoadingMore(): Boolean {
        return true
    }

    fun buildItemObservable(list: List<Any>, freshType: Boolean): Observable<List<ComplexItem>> {
        val items = ArrayList<ComplexItem>()
        for (row in list) {
            val shortVideoItem = ShortVideoItem()
            // One ShortVideoItem instance fills all four roles for its row.
            items.add(ItemWrapper.wrapWith(row, shortVideoItem, shortVideoItem, shortVideoItem, shortVideoItem))
        }
        // Both branches make the same call, so freshType does not change the result.
        return (if (freshType) {
            FeedStrategy.query(items)
        } else {
            FeedStrategy.query(items)
        }).toObservable()
    }

    private fun clearMemory() {
        // Runs after every delivered result, requesting garbage collection and clearing Glide's
        // memory cache.
        System.gc()
        val applicationContext = ActivityStackManager.getApplicationContext()
        Glide.get(applicationContext).clearMemory()
    }

    private fun nextShortVideoRsp(): ShortVideoModel.ShortVideoRsp {
        // Post-increment sends the current page and then advances it for the next call.
        return videoModel.getShortVideo(pageIndex++, pageSize)
    }

}
