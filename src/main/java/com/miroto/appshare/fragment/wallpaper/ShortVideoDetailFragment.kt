/*
 * Shows a short-video grid screen. newInstance packs a row bean and an int type into the
 * arguments, and initView reads them back. initView then loads the fragment from
 * ShortVideoFragment.createGridFragment into llContainer and sets up the top bar so that back pops
 * this fragment.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import com.miroto.appshare.R
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

class ShortVideoDetailFragment : BaseFragment() {

    companion object ShortVideoDetailFactory {
        /**
         * The keys "detail_data" and "type" must match the keys initView reads, or the bean lookup
         * fails.
         */
        fun newInstance(shortVideoRowBean: ShortVideoRowBean, type: Int): ShortVideoDetailFragment {
            val arguments = Bundle().apply {
                putParcelable("detail_data", shortVideoRowBean)
                putInt("type", type)
            }
            val fragment = ShortVideoDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_container2
    }

    override fun initView(view: View) {
        // error() throws IllegalStateException when no bean was stored, for example when the
        // fragment was made without newInstance.
        val detailData = requireArguments().getParcelable<ShortVideoRowBean>("detail_data")
            ?: error("数据为空")
        val type = requireArguments().getInt("type")
        loadRootFragment(R.id.llContainer, ShortVideoFragment.createGridFragment(detailData, type))
        setupTopBar()
    }

    private fun setupTopBar() {
        val topBar = requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
        topBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(v: View?) {
            }

            override fun onBackClick(v: View?) {
                // Only the back button acts; the title and right clicks are ignored.
                pop()
            }

            override fun onRightClick(v: View?) {
            }
        })
    }
}
