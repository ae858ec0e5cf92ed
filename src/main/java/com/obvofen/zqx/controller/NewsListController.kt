/*
 * Shows one news article's detail followed by a feed of recommended articles from the same
 * category. refresh fetches the detail, posts it on the event bus, shows it as the first item and
 * stores its category. It then fetches recommendations and releases them only once the detail
 * progress is hidden or a timeout passes. loadFirstPage fetches further recommendation pages, but
 * only after refresh has set the category. Both paths share nextPage, drop articles that
 * RewardHelper reports as rewarded, and wrap the rest through a column rule.
 */
package com.obvofen.zqx.controller

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.obvofen.zqx.listitem.NewsItemDelegate
import com.obvofen.zqx.widget.SingleRecyclerSpace
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.appshare.grid.item.NewsDetailItem
import com.miroto.appshare.util.RewardHelper
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.toObservable
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.feed.FirstColumnRule
import com.miroto.sdk.feed.SecondColumnRule
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class NewsListController(private val newsId: Long, override val fragment: IListFragment) : ListControl {

    override fun isRefreshing(): Boolean = true

    override fun isLoadingMore(): Boolean = true

    /**
     * Returns the list unchanged and ignores the tick, so zipping with it only delays the list
     * until the tick arrives.
     */
    class ListZipper : BiFunction<List<NewsArticleRowDTO>, Long, List<NewsArticleRowDTO>> {

        companion object {
            val combiner = ListZipper()
        }

        override fun apply(t1: List<NewsArticleRowDTO>, t2: Long): List<NewsArticleRowDTO> {
            return t1
        }
    }

    // Emits once, as soon as the detail progress is hidden or after about five seconds
    private fun observeDelayedTick(): Observable<Long> {
        // Ticks every 100 ms starting at once; without the event, tick 51 is the first to pass the
        // filter, at about 5100 ms, and take(1) then completes the stream.
        return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .filter { detailProgressHidden || it > 50 }
            .take(1)
            .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Math.random() lies in [0, 1), so 10 times it truncates to 0..9, and the first page is 1..10.
     */
    private var nextPage = (10 * Math.random()).toInt() + 1
    private val detailHelper by lazy { NewsDetailItem() }
    private val converter by lazy { NewsItemDelegate() }
    private val spaceDecoration by lazy { SingleRecyclerSpace(dpToPx(12f), Color.parseColor("#F6F6F6")) }
    /**
     * Stays null until refresh's detail response arrives; loadFirstPage does nothing before then.
     */
    private var category: NewsCategoryType? = null

    fun convertToItems(list: List<Any>, hasMore: Boolean): Observable<List<ComplexItem>> {
        // loadFirstPage passes true and gets FirstColumnRule; refresh passes false and gets
        // SecondColumnRule.
        return if (hasMore) {
            ItemWrapper.wrapAll(list, converter).run { FirstColumnRule.loadFeed(this).toObservable() }
        } else {
            ItemWrapper.wrapAll(list, converter).run { SecondColumnRule.loadFeed(this).toObservable() }
        }
    }

    private var detailProgressHidden = false

    init {
        LiveEventBus
            .get()
            .getChannel("hide_detail_progress", Boolean::class.javaObjectType)
            .observe(fragment) {
                // Any non-null value, including false, sets the flag, and nothing clears it again.
                if (it != null) {
                    detailProgressHidden = true
                }
            }
    }

    override fun setRecycler(recycler: RecyclerView) {
        super.setRecycler(recycler)
        // Adds the single lazily created 12 dp spacing decoration to the recycler.
        recycler.addItemDecoration(spaceDecoration)
    }

    @SuppressLint("CheckResult")
    override fun loadFirstPage() {
        category?.also {
            // Post-increment: requests the current page, then advances it for the next call.
            NewsApiDataManager.getNewsRecommend(nextPage++, 20, it)
                .observeIO()
                .flatMap {
                    // Articles whose Id RewardHelper reports as rewarded are dropped before
                    // wrapping.
                    it.filter { !RewardHelper.isRewarded(it.Id) }.toList().run { convertToItems(this, true) }
                }
                .bindToLifecycle(fragment)
                .iOToMain()
                .subscribe({
                    // Always reports more data, so load-more stays enabled.
                    fragment.onLoadMoreSuccess(it, true)
                }, {
                    // Errors on the load-more path are still reported as a refresh failure.
                    fragment.onRefreshFailure()
                    it.logError()
                })
        }
    }

    @SuppressLint("CheckResult")
    override fun refresh() {
        NewsApiDataManager.getNewsDetail(newsId)
            .observeIO()
            .flatMap {
                // The detail is posted on the "update_detail_data" channel before it is shown.
                LiveEventBus
                    .get()
                    .getChannel("update_detail_data", NewsArticleDetailsDTO::class.java)
                    .post(it)
                // This flatMap runs on the IO chain, so the UI update is moved to the main thread.
                runBlockOnMainThread {
                    fragment.onRefreshSuccess(ItemWrapper.wrapAll(arrayListOf(it), detailHelper))
                }
                // Stored so that later loadFirstPage calls can request the same category.
                category = it.NewsCategory
                return@flatMap Observable.just(it.NewsCategory)
            }.flatMap { NewsApiDataManager.getNewsRecommend(nextPage++, 20, it) }
            .zipWith(observeDelayedTick(), ListZipper.combiner)
            .flatMap {
                // false selects SecondColumnRule for this first batch.
                it.filter { !RewardHelper.isRewarded(it.Id) }.toList().run { convertToItems(this, false) }
            }
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe({
                // An empty filtered list turns off load-more.
                fragment.onLoadMoreSuccess(it, it.isNotEmpty())
                // After the first successful load, pull-to-refresh is disabled.
                fragment.setRefreshEnable(false)
            }, {
                fragment.onRefreshFailure()
                it.logError()
            })
    }
}
