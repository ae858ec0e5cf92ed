/*
 * Shows a stored short-video list screen. newInstance stores a row bean and an int storage type.
 * initView maps that int back to a StorageType by its value, sets the top bar title by whether the
 * type is LocalWallpaper, and loads ShortVideoFragment.createStorageFragment into llContainer. The
 * back button pops this fragment.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.StorageType
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

class StorageShortVideoDetailFragment : BaseFragment() {

    companion object StorageShortVideoDetailFactory {
        fun newInstance(detailData: ShortVideoRowBean, storageType: Int): StorageShortVideoDetailFragment {
            val arguments = Bundle().apply {
                putParcelable("detail_data", detailData)
                putInt("storage_type", storageType)
            }
            val fragment = StorageShortVideoDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_container2
    }

    override fun initView(view: View) {
        val detailData = requireArguments().getParcelable<ShortVideoRowBean>("detail_data")
            ?: error("数据为空")
        val type = requireArguments().getInt("storage_type")
        // find returns null when no StorageType has this value; then no title is set, no child
        // fragment is loaded, and only the top bar listener is set up.
        val storageType = StorageType.values().find {
            it.value == type
        }
        if (storageType != null) {
            // LocalWallpaper gets one title; every other StorageType gets the second title.
            if (storageType == StorageType.LocalWallpaper){
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("历史")
            }else {
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("收藏")
            }
            loadRootFragment(R.id.llContainer, ShortVideoFragment.createStorageFragment(detailData, storageType))
        }
        setupTopBar()
    }

    private fun setupTopBar() {
        val topBar = requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
        topBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(v: View?) {
            }
            override fun onBackClick(v: View?) {
                // Back pops this fragment; the title and right clicks do nothing.
                pop()
            }
            override fun onRightClick(v: View?) {

            }
        })
    }
}
