/*
 * Anchored popup that shows channel items in a grid, where one adapter both supplies the cells and
 * handles item clicks.
 */
package com.obvofen.zqx.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.obvofen.fastfunny.R
import com.obvofen.zqx.gridview.ChannelGridViewAdapter
import com.miroto.mumulibrary.base.BaseActivity
import kotlinx.android.synthetic.main.popup_channel.view.channel_grid_view

@SuppressLint("ViewConstructor")
class ChannelAttachPopup(ct: Context, private val items: List<ChannelGridViewAdapter.GridViewItem>) : AttachPopupView(ct) {

    /**
     * Built lazily on first use in onCreate. It casts context to BaseActivity, so the popup must
     * be created with a BaseActivity context or the cast throws.
     */
    private val gridViewAdapter:ChannelGridViewAdapter by lazy { ChannelGridViewAdapter(context as BaseActivity, items, R.layout.item_news_channel2) }

    override fun getImplLayoutId(): Int {

        return R.layout.popup_channel
    }


    override fun onCreate() {
        super.onCreate()

        channel_grid_view.adapter = gridViewAdapter

        // The same adapter object is the click listener, so grid taps go to it.
        channel_grid_view.onItemClickListener = gridViewAdapter

    }
}
