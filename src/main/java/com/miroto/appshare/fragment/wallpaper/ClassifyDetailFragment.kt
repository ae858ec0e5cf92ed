/*
 * Opens one wallpaper category. It reads the type, type id and title from its arguments and hosts
 * a GridListFragment for that type in the container layout. It also sets the title on the top bar,
 * whose left button pops back.
 */
package com.miroto.appshare.fragment.wallpaper

import android.view.View
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar

class ClassifyDetailFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_common_container

    override fun initView(view: View) {
        val typeKey = requireArguments().getInt("detail_type")
        val typeIdKey = requireArguments().getInt("detail_type_id")
        val nameKey = requireArguments().getString("detail_name") ?: ""
        // If the stored type value matches no WallpaperType, this is null and the grid falls back
        // to Dynamic. Missing keys read as 0 from getInt.
        val wallpaperType = WallpaperType.values().find { it.value == typeKey }
        val fragment = GridListFragment(
            GridListFragment.GridListTypeData(
                wallpaperType ?: WallpaperType.Dynamic,
                typeIdKey,
                null
            )
        )
        loadRootFragment(R.id.llContainer, fragment)
        initTopBar(nameKey)
    }

    private fun initTopBar(name: String) {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(name)
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(v: View?) {

            }

            override fun onLeftClick(v: View?) {
                pop()
            }

            override fun onRightClick(v: View?) {

            }
        })
    }
}
