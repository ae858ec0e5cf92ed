/*
 * Feeds one news category, page by page, into a list fragment through the ListControl contract.
 * Both refresh and loadFirstPage go through loadNews. That method requests rows from
 * NewsApiDataManager, binds the stream to the fragment's lifecycle, and drops rows RewardHelper
 * reports as rewarded. It then wraps the rest with the shared NewsItemDelegate2 and passes them
 * through ThirdColumnRule.loadFeed. The seed, start time and user sex are fixed per controller, so
 * every page from one controller is requested with the same values.
 */
package com.obvofen.zqx.controller

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.obvofen.zqx.listitem.NewsItemDelegate2
import com.obvofen.zqx.widget.SingleRecyclerSpace
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.appshare.util.RewardHelper
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.feed.ThirdColumnRule
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType
import java.util.Date

class NewsListController2(var page: Int, private val type: NewsCategoryType, override val fragment: IListFragment):ListControl {
    /**
     * Drawn once per controller from 0 to 100 inclusive. Refresh keeps it, so a refreshed page 1
     * uses the same seed as before.
     */
    private var randomSeed = (0..100).random()


    /**
     * The page the next load-more asks for; it is increased after each such request. A refresh
     * asks for page 1 and resets it to 2.
     */
    private var nextPage = 2

    private var pageSize = 20
    private val startTime = Date()

    private val userSex by lazy {
        AdCampApiClientDataManager
            .getInitUserBaseInfo()?.UserSex?.value ?: UserSexType.Unknown.value
    }

    private val adapterHolder by lazy { NewsItemDelegate2() }

    private val itemSpaceHolder by lazy {
        SingleRecyclerSpace(
            dpToPx(12.toFloat()),
            Color.parseColor("#F6F6F6")
        )

    }

    override fun setRecycler(recycler: RecyclerView) {
        super.setRecycler(recycler)
        recycler.addItemDecoration(getItemSpace())
    }

    override fun refresh() {
        nextPage = 2
        loadNews(false)
    }

    override fun loadFirstPage() {
        // The next page goes through the load-more branch. Its request uses nextPage, and its
        // result goes to onLoadMoreSuccess.
        loadNews(true)
    }

    @SuppressLint("CheckResult")
    fun loadNews(loadMore: Boolean) {
        // Postfix ++ sends the current value and then steps it: the first load-more asks for page
        // 2 and leaves 3. The step happens when the request is built, before any response arrives.
        NewsApiDataManager.getNewsRows(if (loadMore) nextPage++ else 1, pageSize, type, startTime, randomSeed, UserSexType.valueOf(this.userSex))
            .observeIO()
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe(
                { rsp ->

                    if (rsp.IsSuccess && rsp.Rows != null) {

                        // Filtering comes before wrapping, so a page can hold fewer than pageSize
                        // items, even none, while HasNext still reports more.
                        val list = rsp.Rows!!.toList()
                            .filter { !RewardHelper.isRewarded(it.Id) }
                            .run {
                                wrapItems(this)
                            }


                        if (loadMore) {
                            fragment.onLoadMoreSuccess(list, rsp.HasNext == true)
                        } else {
                            // Only a controller built with page 0 posts this event, and only after
                            // a successful refresh.
                            if (page == 0){
                                LiveEventBus
                                    .get()
                                    .with("hide_news_home_loading_icon", Boolean::class.javaObjectType)
                                    .post(true)
                            }

                            fragment.onRefreshSuccess(list)

                            // A missing HasNext counts as no more data.
                            fragment.setNoMoreData(rsp.HasNext != true)
                        }
                    } else {
                        // Failed refreshes and failed load-mores both end in onRefreshFailure, as
                        // does an error raised by the stream below.
                        fragment.onRefreshFailure()
                    }
                },
                {

                    fragment.onRefreshFailure()

                    Log.e(it)

                }
            )
    }


    fun <T : Any> wrapItems(data: List<T>): List<ComplexItem> {
        return ItemWrapper.wrapAll(data, getAdapter()).run {
            ThirdColumnRule.loadFeed(this)
        }
    }


    private fun getAdapter()= adapterHolder

    private fun getItemSpace() = itemSpaceHolder

}
