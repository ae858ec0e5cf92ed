/*
 * Bottom sheet popup that lists channel items in a grid, with a close button. The adapter is built
 * lazily from the constructor's items and also receives grid clicks. updateItems later swaps the
 * adapter's data and redraws the grid.
 */
package com.obvofen.zqx.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obvofen.fastfunny.R
import com.obvofen.zqx.gridview.ChannelItemAdapter
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import kotlinx.android.synthetic.main.popup_channel2.view.channel_grid_view
import kotlinx.android.synthetic.main.popup_channel2.view.iv_bottom_popup_close

@SuppressLint("ViewConstructor")
class ChannelBottomPopup(ct:Context , items: List<ChannelItemAdapter.GridViewItem>) : BottomPopupView(ct) {

    private val ctx = ct
    private val items = items

    /**
     * Lazy, so it is built on first access in either onCreate or updateItems, from the items given
     * to the constructor.
     */
    private val gridViewAdapter:ChannelItemAdapter by lazy { ChannelItemAdapter(ctx,items,R.layout.item_news_channel2) }

    /**
     * Calling this before onCreate builds the adapter early and sets its data, which the grid
     * shows once onCreate attaches that adapter.
     */
    fun updateItems(data:List<ChannelItemAdapter.GridViewItem>){
        gridViewAdapter.setData(data)
        // Makes the grid rebind every cell for the new list.
        gridViewAdapter.notifyDataSetChanged()
    }
    override fun getImplLayoutId(): Int {

        return R.layout.popup_channel2
    }

    override fun getMaxHeight(): Int {

        // Caps the popup at 70% of the window height, truncated; for example 2000 gives 1400.
        return  (XPopupUtils.getWindowHeight(context)*0.7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        channel_grid_view.adapter = gridViewAdapter

        // The same adapter object handles item clicks, so taps go to it.
        channel_grid_view.onItemClickListener = gridViewAdapter

        // Debounced so rapid taps on close do not call dismiss() repeatedly.
        iv_bottom_popup_close.setOnClickDebounced {

            dismiss()
        }

    }
}
