/*
 * Lists wallpapers in a grid for one type, type id and optional storage type, driven by a
 * WallpaperDetailController that the base ListFragment obtains from createControl. The secondary
 * constructor mirrors GridListTypeData into the arguments. onSaveInstanceState also parks the data
 * in a fragment-scoped view model that onCreate reads back. After the view exists, recycled cells
 * drop their cover image from Glide, and every data change renumbers the wrapper items.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miroto.appshare.R
import com.miroto.appshare.controller.WallpaperDetailController
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.appshare.data.viewmodel.GridListViewModel
import com.miroto.appshare.util.MixUtil
import com.miroto.appshare.widget.SpaceItemDecoration
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.miroto.mumulibrary.recyclerview.complex.adapter.BaseCommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper

/**
 * The no-arg constructor leaves data null. After recreation, data comes back from the arguments
 * in createControl, or through the view model in onCreate.
 */
open class GridListFragment() : ListFragment() {
    private lateinit var recyclerView: RecyclerView

    /**
     * Scoped to this fragment, so typeData outlives a configuration change and can be read back in
     * onCreate.
     */
    private val gridListViewModel by lazy {
        ViewModelProvider(this).get(GridListViewModel::class.java);
    }

    @Keep
    data class GridListTypeData (
        var detailType: WallpaperType, // 详情的类型
        var detailTypeId: Int, // 类型的ID
        var storageType: StorageType? // 存储类型
    );

    private var data: GridListTypeData? = null

    /**
     * Copies each field into the arguments so a recreated instance, built with the no-arg
     * constructor, can rebuild data in createControl. Both enums go in as Serializable.
     */
    constructor(data: GridListTypeData) : this() {
        this.data = data;
        arguments = Bundle().apply {
            putSerializable("detailType", data.detailType)
            putInt("detailTypeId", data.detailTypeId)
            putSerializable("storageType", data.storageType)
        }
    }

    override fun shouldAddFlag(): Boolean = false

    override fun createControl(): ListControl? {
        // onAttach asks for the control before onCreate, so after recreation data is rebuilt here
        // from the arguments.
        if (data == null) {
            (arguments?.getSerializable("detailType") as? WallpaperType)?.also {
                data = GridListTypeData(it, requireArguments().getInt("detailTypeId"), requireArguments().getSerializable("storageType") as? StorageType)
            }
        }
        // data!! throws if neither this instance nor its arguments supplied a detailType.
        return WallpaperDetailController(data!!.detailType, data!!.detailTypeId, this, data?.storageType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        init();
    }

    /**
     * init
     */
    private fun init() {
        setupView();
        addListener();
    }

    /**
     * listener
     */
    private fun addListener() {
        // Clearing the Glide request on a recycled cell's cover releases its image before the
        // holder is reused. clearMemory then flushes Glide's memory cache.
        recyclerView.setRecyclerListener { holder ->
            if (holder is CommonViewHolder) {
                val iv = holder.findViewCached<ImageView>(R.id.iv_cover)
                iv?.also {
                    Glide.with(requireContext()).clear(iv)
                    clearMemory()
                }
            }
        }
        adapter.addDataSourceListener(object : BaseCommonAdapter.DataSourceChangeListener<CommonViewHolder>{
            override fun onDataSourceChanged(
                adapterBase: BaseCommonAdapter<CommonViewHolder>,
                last: List<ComplexItem>,
                current: List<ComplexItem>
            ) {
                refreshIndex(current)
            }
        })
    }

    /**
     * clear memory
     */
    private fun clearMemory() {
        // System.gc is only a hint to the VM. Glide requires clearMemory to run on the main
        // thread, where the recycler listener is called.
        System.gc();
        Glide.get(ActivityStackManager.getApplicationContext()).clearMemory();
    }

    /**
     * refresh index
     * @param baseItems List<ComplexItem>
     */
    private fun refreshIndex(baseItems: List<com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem>) {
        // Only ItemWrapper entries are numbered, and other ComplexItem kinds are skipped. For
        // [other, W, W, other, W] the wrappers get 0, 1 and 2. An empty list gives the empty range
        // 0..-1.
        var index = 0
        for (i in 0.. baseItems.size-1) {
            if (baseItems[i] is ItemWrapper) {
                (baseItems[i] as ItemWrapper).setPosition(index)
                index++
            }
        }
    }

    /**
     * Only LocalWallpaper and MyCollections get their own tip text, the collection image and a
     * hidden reload button. A null or other storage type keeps the base empty view. The base
     * method runs afterwards in every case.
     */
    override fun setNoData() {
        data?.storageType?.also {
            when (it) {
                StorageType.LocalWallpaper -> {
                    view?.findViewById<TextView>(R.id.tv_no_data_tips)?.text = "你还没有浏览历史"
                    setNoDataView()
                }
                StorageType.MyCollections -> {
                    view?.findViewById<TextView>(R.id.tv_no_data_tips)?.text = "你还没有收藏壁纸"
                    setNoDataView()
                }
                else -> {

                }
            }
        }
        super.setNoData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        data?.also {
            gridListViewModel.typeData.value = it;
        };
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is already built by the time this runs. A value restored here replaces
        // data for later readers such as setNoData.
        gridListViewModel.typeData.value?.also {
            data = it;
        }
    }

    /**
     * set no data view
     */
    private fun setNoDataView() {
        view?.findViewById<ImageView>(R.id.iv_no_data)?.setImageResource(R.drawable.collection_nodata);
        view?.findViewById<TextView>(R.id.tv_reload)?.visibility = View.GONE;
    }

    /**
     * setup view
     */
    private fun setupView() {
        // The layout manager and item spacing are set before the base ListFragment's adapter is
        // attached.
        recyclerView.layoutManager = MixUtil.getShortVideoGridLayoutManager(recyclerView);
        recyclerView.addItemDecoration(SpaceItemDecoration(2, dpToPx(10f), true));
        recyclerView.adapter = adapter;
    }
}
