/*
 * Binds a ShortVideoRowBean to a grid cell and opens its detail page on click. bind filters the
 * data down to that bean type and hands it to bindItem. bindItem loads the cover through Glide and
 * then attaches a click handler. That handler posts the bean on a LiveEventBus channel before
 * navigating, so listeners hear of the click even when no navigation happens. The per-instance
 * dynamic flag, changed only by setDynamicLayout, is read by getLayoutRes to choose between the
 * dynamic and static grid layouts.
 */
package com.miroto.appshare.grid.item

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.appshare.R
import com.miroto.appshare.fragment.wallpaper.ShortVideoDetailFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.utils.GlideRoundTransform
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

class ShortVideoGridItem : ComplexItem {

    private var dynamic = false // 为 true 时使用动态网格布局

    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>) = if (dynamic) R.layout.item_video_dynamic_grid else R.layout.item_video_static_grid

    override fun getItemId(data: Any?): Long {
        // A bean supplies its own id; other data falls back to its hashCode, and null data gives
        // 0, since Kotlin's hashCode on null is 0.
        return (data as? ShortVideoRowBean)?.id ?: data.hashCode().toLong()
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int, source: List<ComplexItem>, payloads: List<Any?>) {
        // Null data returns before anything is set; non-bean data only marks the item view
        // clickable and then stops.
        if (data == null) return
        holder.itemView.isClickable = true
        when (data) {
            is ShortVideoRowBean -> bindItem(adapter, holder, data, position)
            else -> return
        }
    }

    private fun bindItem(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, bean: ShortVideoRowBean, position: Int) {
        loadCover(bean, holder)         //显示封面
        bindClick(adapter, holder, bean, position)  //处理事件
    }

    private fun loadCover(bean: ShortVideoRowBean, holder: CommonViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let {
            // With memory caching skipped, every bind is served from the disk cache or the
            // network, and the ALL strategy keeps both source and transformed data on disk;
            // override fixes the decode size at 165.5 by 250 dp converted to pixels.
            Glide.with(it).asDrawable()
                    .load(bean.coverImg)
                    .apply(RequestOptions()
                            .skipMemoryCache(true)// 禁用内存缓存功能
                            .diskCacheStrategy(DiskCacheStrategy.ALL)// 用来设置硬盘缓存策略
                            .centerCrop()
                            .dontTransform()
                            .dontAnimate()
                            .override(dpToPx(165.5f), dpToPx(250f))
                            .placeholder(R.color.icon_img_loading)
                            .error(R.drawable.icon_img_error)
                            .transform(GlideRoundTransform(5))
                    ).into(it)
        }
    }


    private fun bindClick(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, bean: ShortVideoRowBean, position: Int) {
        // The debounced lambda captures this bind's bean and adapter; the bus post happens on
        // every click, while navigation needs a CommonAdapter, whose fragment starts the detail
        // page with the bean and 1, then mock is called with a fixed key.
        holder.itemView.setOnClickDebounced {
            //发送点击事件
            LiveEventBus.getInstance().getChannel<ShortVideoRowBean>("news_item_click", ShortVideoRowBean::class.java).post(bean)
            //跳转
            if (adapter is CommonAdapter) {
                adapter.fragment.startAnotherTopFragment(ShortVideoDetailFragment.newInstance(bean, 1))
                mock("wallpaper_detail")
            }
        }
    }

    /**
     * Only getLayoutRes reads this flag, so the change applies to layouts chosen after the call.
     */
    fun setDynamicLayout(isDynamic: Boolean) {
        dynamic = isDynamic
    }

}
