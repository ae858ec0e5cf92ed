/*
 * Shows one locally stored short video as a grid cell in a ComplexItem-based RecyclerView list and
 * opens its detail page on tap. The adapter asks getLayoutRes for the cell layout, which follows
 * the isDynamic flag set through setDynamic. It then calls bind, which passes a ShortVideoRowBean
 * to bindItem. bindItem loads the cover and then attaches the click handler. The handler posts the
 * bean on the "news_item_click" bus channel and then pushes a StorageShortVideoDetailFragment
 * tagged with the local wallpaper storage type.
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

class LocalShortVideoGridItem : ComplexItem {

    /**
     * Picks the dynamic or static grid layout; it starts false, so cells use the static layout
     * until setDynamic(true) is called.
     */
    private var isDynamic: Boolean = false


    private fun loadCover(bean: ShortVideoRowBean, holder: CommonViewHolder) {
        // The lookup is nullable, so a layout without iv_cover gets no image instead of failing.
        val img = holder.itemView.findViewById<ImageView?>(R.id.iv_cover)
        img?.let {
            // This skips the memory cache, keeps both source and processed images in the disk
            // cache, and decodes at 165.5 by 250 dp converted to pixels.
            Glide.with(it).asDrawable().load(bean.coverImg).apply(
                RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontTransform()
                    .dontAnimate().override(dpToPx(165.5f), dpToPx(250f))
                    .placeholder(R.color.icon_img_loading).error(R.drawable.icon_img_error)
                    .transform(GlideRoundTransform(5))
            ).into(it)

        }
    }

    private fun bindItem(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        bean: ShortVideoRowBean,
        position: Int
    ) {
        loadCover(bean, holder)
        bindItemClick(adapter, holder, bean, position)
    }

    /**
     * item点击事件
     */
    private fun bindItemClick(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        bean: ShortVideoRowBean,
        position: Int
    ) {
        holder.itemView.setOnClickDebounced {
            if (bean != null) {
                // Bus subscribers are told about the tap before navigation starts.
                LiveEventBus.getBus().getChannel("news_item_click",ShortVideoRowBean::class.java).post(bean)
            }

            (adapter as? CommonAdapter)?.fragment?.startAnotherTopFragment(
                StorageShortVideoDetailFragment.newInstance(bean,StorageType.LocalWallpaper.value))
        }

    }

    /**
     * The item serves as its own data object rather than handing out the bean.
     */
    override val data: Any get() = this

    override fun getLayoutRes(
        position: Int,
        item: Any?,
        source: List<ComplexItem>
    ): Int {
        // The flag is read each time the adapter asks, so a later setDynamic call only affects
        // layouts requested after it.
        return if (isDynamic) R.layout.item_video_dynamic_grid else R.layout.item_video_static_grid
    }

    override fun getItemId(item: Any?): Long {
        // For example, a bean with id 42 gives 42, any other non-null item gives its hash code
        // widened to Long, and null gives 0.
        return if (item is ShortVideoRowBean) (item as ShortVideoRowBean).id else item?.hashCode()?.toLong() ?: 0L
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        // A null item returns here, before the cell is made clickable.
        item ?: return
        holder.itemView.isClickable = true

        // Only beans are bound; any other item is made clickable but gets no cover and no click
        // handler.
        when (item) {
            is ShortVideoRowBean -> bindItem(adapter, holder, item, position)
        }
    }

    fun setDynamic(isDynamic: Boolean) {
        this.isDynamic = isDynamic
    }
}
