/*
 * Shows an ad banner above a grid of category cells, and turns a tap on a cell into that cell's
 * callback. The wallpaper type comes from the one-argument constructor or, after recreation, from
 * the saved "detailType" int. Only the Dynamic type requests banners and renders the grid.
 * renderGrid writes each cell's view id back into its bean, and onClick uses that id to find the
 * tapped bean. Banner auto-play resumes when the fragment is shown, pauses on pause and is cleared
 * on destroy.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import com.miroto.appshare.R
import com.miroto.appshare.controller.GridCells
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.appshare.widget.AdBanner
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.pxToDp
import com.miroto.mumulibrary.extentions.screenWidth
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName

open class ClassifyFragment : BaseFragment, View.OnClickListener{
    /**
     * Null until the constructor or onCreate sets it. onClick and onSaveInstanceState dereference
     * it with !!, so it must be set by then.
     */
    private var wallpaperType : WallpaperType? = null;
    private var gridBeans : ArrayList<GridCells.GridBean2> = ArrayList();
    private var banner : AdBanner? = null

    override fun initView(view: View) {
        initBanner()
        if (wallpaperType == WallpaperType.Dynamic) {
            renderGrid(gridBeans);
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {}
        val id = v?.id // 分组id
        when (wallpaperType!!) {
            WallpaperType.Dynamic -> {
                // Matches the clicked view id against the ids renderGrid stored in the beans. When
                // nothing matches, no callback runs.
                val find = gridBeans.find {
                    it.id == id
                }
                find?.callback?.invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getLayoutId(): Int  = R.layout.fragment_classify;

    private fun initBanner() {
        banner = AdBanner(ActivityStackManager.getTopActivity()!!,
            requireView().findViewById<ViewGroup>(R.id.fl_banner), AdveringSpaceName.ClassifyDynamicPageBanner,
            150f, pxToDp(requireContext(), screenWidth.toFloat()).toFloat())
        if (wallpaperType == WallpaperType.Dynamic) {
            banner?.requestBanners()
        }
    }

    /**
     * 渲染grid视图
     */
    private fun renderGrid(list: ArrayList<GridCells.GridBean2>) {
        // 清空
        requireView().findViewById<GridLayout>(R.id.classify_grid_layout).removeAllViews();
        // Up to three items share one row, one column each. From four items on, the grid is four
        // columns wide with size / 4 + 1 rows, so 8 items give 3 rows.
        if (list.size < 4) {
            requireView().findViewById<GridLayout>(R.id.classify_grid_layout).rowCount = 1;
            requireView().findViewById<GridLayout>(R.id.classify_grid_layout).columnCount = list.size;
        } else {
            requireView().findViewById<GridLayout>(R.id.classify_grid_layout).rowCount = list.size / 4 + 1;
            requireView().findViewById<GridLayout>(R.id.classify_grid_layout).columnCount = 4;
        }
        var number = 0;
        for (i in 0..list.size-1) {
            val item = list[i]
            // Placement is row-major: with 4 columns, index 5 lands at row 1, column 1.
            val row = i / requireView().findViewById<GridLayout>(R.id.classify_grid_layout).columnCount;
            val column = i - row * requireView().findViewById<GridLayout>(R.id.classify_grid_layout).columnCount;
            number++;
            val ll = GridCells.createGridCell(requireActivity(), requireView().findViewById<GridLayout>(R.id.classify_grid_layout),
                item.name, item.sourceUrl,
                row, column, 5f, 10f, 75f, 75f, 5f, "#000000", 15f);
            ll.setOnClickListener(this);
            // number starts at 1, so cells look up ids named grid_layout_item1, grid_layout_item2
            // and so on from the app resources.
            ll.id = resources.getIdentifier("grid_layout_item" + number, "id", requireActivity().packageName);
            item.id = ll.id;
        }
    }

    /**
     * The framework recreates fragments through this no-arg constructor, which is why onCreate
     * restores the type.
     */
    constructor() : super() {}

    /**
     * 构造
     * @param detailType WallpaperType
     */
    constructor(detailType: WallpaperType) : this() {
        wallpaperType = detailType;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // If the saved int matches no type, wallpaperType becomes null.
            val type = WallpaperType.values().find {
                it.value == savedInstanceState.getInt("detailType")
            }
            wallpaperType = type
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("detailType", wallpaperType!!.value)
        super.onSaveInstanceState(outState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        banner?.resumeAutoPlay()
    }

    override fun onPause() {
        super.onPause()
        banner?.pauseAutoPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        banner?.clearAndHide()
    }
}
