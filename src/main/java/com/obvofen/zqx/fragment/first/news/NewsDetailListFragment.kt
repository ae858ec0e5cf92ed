/*
 * Hosts the list that renders one news article, passing the article id from its arguments to a
 * NewsListController and turning off the loading icon and the flag.
 */
package com.obvofen.zqx.fragment.first.news

import android.os.Bundle
import com.obvofen.zqx.controller.NewsListController
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment

internal class NewsDetailListFragment : ListFragment() {

    companion object {
        fun newInstance(articleId: Long): NewsDetailListFragment {
            val args = Bundle().apply {
                putLong("article_id", articleId)
            }
            return NewsDetailListFragment().apply { arguments = args }
        }
    }

    override fun enableLoadingIcon(): Boolean {
        return false
    }

    override fun shouldAddFlag(): Boolean {
        return false
    }

    override fun createControl(): ListControl {
        // requireArguments throws if the fragment was created without the bundle built by
        // newInstance.
        return NewsListController(requireArguments().getLong("article_id"), this)
    }
}
