/*
 * Shows one short video as a grid cell in a ComplexItem-based RecyclerView list and opens its
 * detail page on tap. getLayoutRes picks the dynamic or static layout from the flag set by
 * setDynamic. The adapter's bind passes a ShortVideoRowBean to bindItem, which loads the cover and
 * then attaches the click handler. On a tap the bean is posted on the "news_item_click" bus
 * channel. Then, only when the adapter is a CommonAdapter, a ShortVideoDetailFragment is pushed
 * and mock is called.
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
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.utils.GlideRoundTransform
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

class ShortVideoGridItem2 : ComplexItem {

    /**
     * This starts false, so cells use the static layout until setDynamic(true) is called.
     */
    private var isDynamic: Boolean = false


    private fun loadCover(bean: ShortVideoRowBean, holder: CommonViewHolder) {
        // The lookup is nullable, so a layout without iv_cover gets no image instead of failing.
        val img = holder.itemView.findViewById<ImageView?>(R.id.iv_cover)
        img?.let {
            // The memory cache is skipped while the disk cache keeps source and processed images,
            // and the decode is sized from 165.5 by 250 dp converted to pixels.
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
                // Subscribers hear about the tap even when the adapter is not a CommonAdapter and
                // no page opens.
                LiveEventBus.getBus().getChannel("news_item_click",ShortVideoRowBean::class.java).post(bean)
            }

            // With any other adapter type, navigation and the mock call are both skipped.
            if (adapter is CommonAdapter) {
                adapter.fragment.startAnotherTopFragment(
                    ShortVideoDetailFragment.newInstance(bean,0))
                // This runs only after the detail fragment has been started.
                mock("wallpaper_detail")
            }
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
        return if (isDynamic) R.layout.item_video_dynamic_grid else R.layout.item_video_static_grid
    }

    override fun getItemId(item: Any?): Long {
        // For example, a bean with id 42 gives 42, any other non-null item gives its hash code as
        // Long, and null gives 0.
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

        // Only beans get a cover and click handler, even though every non-null item is made
        // clickable.
        when (item) {
            is ShortVideoRowBean -> bindItem(adapter, holder, item, position)
        }
    }

    fun setDynamic(isDynamic: Boolean) {
        // This affects only layouts requested after the call.
        this.isDynamic = isDynamic
    }
}
