/*
 * Binds a ShortVideoRowBean into a grid cell whose click opens the stored-video detail page. bind
 * accepts only that bean type and delegates to bindItem. bindItem first loads the cover with Glide
 * and then installs the click handler. The click posts the bean on the same LiveEventBus channel
 * name as the other short-video grid item. It then opens StorageShortVideoDetailFragment with the
 * MyCollections storage value. setDynamicLayout flips the per-instance dynamic flag, which
 * getLayoutRes uses to pick between the dynamic and static grid layouts.
 */
package com.miroto.appshare.grid.item

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.fragment.wallpaper.StorageShortVideoDetailFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.utils.GlideRoundTransform
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

class StorageShortVideoGridItem : ComplexItem {

    private var dynamic = false // 为 true 时使用动态网格布局

    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>) = if (dynamic) R.layout.item_video_dynamic_grid else R.layout.item_video_static_grid

    override fun getItemId(data: Any?): Long {
        // The stable id comes from the bean's id; non-bean data uses its hashCode, and null data
        // yields 0 because Kotlin's hashCode on null is 0.
        return (data as? ShortVideoRowBean)?.id ?: data.hashCode().toLong()
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int, source: List<ComplexItem>, payloads: List<Any?>) {
        // Null data exits before any view is changed, while non-bean data is marked clickable and
        // then left unbound.
        if (data == null) return
        holder.itemView.isClickable = true
        when (data) {
            is ShortVideoRowBean -> bindItem(adapter, holder, data, position)
            else -> return
        }
    }

    private fun bindItem(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, bean: ShortVideoRowBean, position: Int) {
        loadCover(bean, holder)  // 显示封面
        bindClick(adapter, holder, bean, position) // 处理事件
    }

    private fun loadCover(bean: ShortVideoRowBean, holder: CommonViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let {
            // Memory caching is skipped, so every bind reads from the disk cache or the network,
            // and the ALL strategy stores both source and transformed data; decoding is fixed at
            // 165.5 by 250 dp, converted to pixels by dpToPx.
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
        // The debounced handler captures this bind's bean and adapter; the bus post always runs,
        // and navigation runs only for a CommonAdapter, passing the bean with
        // StorageType.MyCollections.value to the detail fragment.
        holder.itemView.setOnClickDebounced {
            //发送点击事件
            LiveEventBus.getInstance().getChannel<ShortVideoRowBean>("news_item_click", ShortVideoRowBean::class.java).post(bean)
            //跳转
            if (adapter is CommonAdapter) {
                adapter.fragment.startAnotherTopFragment(StorageShortVideoDetailFragment.newInstance(bean, StorageType.MyCollections.value))
            }
        }
    }

    /**
     * The flag matters only when getLayoutRes is next called for this instance.
     */
    fun setDynamicLayout(isDynamic: Boolean) {
        dynamic = isDynamic
    }

}
