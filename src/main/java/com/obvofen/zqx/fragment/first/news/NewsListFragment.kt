/*
 * Shows a news list for one category by handing the list base class a NewsListController2 from
 * createControl. newInstance stores the category and the position in the arguments bundle, and the
 * members below read them back, so arguments must be set before the base class calls them.
 */
package com.obvofen.zqx.fragment.first.news

import android.os.Bundle
import com.obvofen.zqx.controller.NewsListController2
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import java.io.Serializable

class NewsListFragment : ListFragment() {
    /**
     * Read once on first use; falls back to NewsCategoryType.Youlike when there are no arguments
     * or the stored value is null.
     */
    private val type by lazy { arguments?.getSerializable("KEY_TYPE") as NewsCategoryType? ?: NewsCategoryType.Youlike }
    /**
     * requireArguments throws if no bundle was set, and getInt gives 0 when "position" is missing.
     */
    override fun createControl(): ListControl = NewsListController2(requireArguments().getInt("position"),type, this)

    /**
     * The first page, position 0, shows no loading icon; position 2, for example, gives true.
     */
    override fun enableLoadingIcon(): Boolean = requireArguments().getInt("position") != 0
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun shouldAddFlag() = true
    companion object NewsListFactory {
        fun newInstance(type: Serializable, position: Int): NewsListFragment {
            val fragment = NewsListFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_TYPE", type)
            bundle.putInt("position",position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
