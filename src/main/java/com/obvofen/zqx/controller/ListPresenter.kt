/*
 * Shows the article collections held by ArticleCollectionHelper as one non-paged list of
 * ArticleCollectionItem entries, with a 12 dp spacing decoration on the recycler. All data arrives
 * in refresh, which also turns load-more off, so loadFirstPage has nothing to do.
 */
package com.obvofen.zqx.controller

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.obvofen.zqx.listitem.ArticleCollectionItem
import com.obvofen.zqx.widget.SingleRecyclerSpace
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper

class ListPresenter(override val fragment: IListFragment) : ListControl {
    /**
     * Lazy, so the presenter builds one decoration, on the first setRecycler call, and reuses it
     * afterwards.
     */
    private val spaceDecoration by lazy {
        SingleRecyclerSpace(dpToPx(12f), Color.parseColor("#F6F6F6"))
    }

    override fun setRecycler(recycler: RecyclerView) {
        super.setRecycler(recycler)
        recycler.addItemDecoration(spaceDecoration)
    }

    override fun isLoadingMore(): Boolean
        = true

    override fun loadFirstPage() {
        // the whole list is delivered by refresh()
    }

    override fun refresh() {
        fragment.onRefreshSuccess(ArticleCollectionHelper.collections
               .convertData())
        // The whole list is already shown, so paging is switched off after every refresh.
        fragment.setLoadMoreEnable(false)
    }

    fun <T : Any> List<T>.convertData(): List<ComplexItem> {
        return ItemWrapper.wrapAll(this, ArticleCollectionItem())
    }
}
