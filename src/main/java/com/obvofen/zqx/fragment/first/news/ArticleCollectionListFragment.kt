/*
 * Supplies the list shown inside ArticleCollectionFragment by giving the base ListFragment a
 * ListPresenter as its control. The remaining overrides switch off the base class's flag and
 * loading icon.
 */
package com.obvofen.zqx.fragment.first.news

import android.os.Bundle
import com.obvofen.zqx.controller.ListPresenter
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment

class ArticleCollectionListFragment : ListFragment() {
    companion object {
        fun newInstance(): ArticleCollectionListFragment {
            val bundle = Bundle()
            val fragment = ArticleCollectionListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createControl(): ListControl {
        // The presenter receives this fragment, so a new presenter is built for each instance.
        return ListPresenter(this)
    }

    override fun shouldAddFlag(): Boolean = false
    override fun enableLoadingIcon(): Boolean {
        return false
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
