/*
 * Binds one news article row in a RecyclerView list: it picks one of three layouts by cover image
 * count, then fills publish time, title, read count and covers, and sets a click that opens the
 * article detail. getLayoutRes and bindCoverImages both branch on CoverImgs size, so the chosen
 * layout matches the image views the binder fills. bind passes NewsArticleRowDTO items to
 * bindItemViews, which calls the title, read count, cover and click binders in turn. The title is
 * set from a coroutine, and a view tag holding the article Id lets it drop writes once the holder
 * shows another article.
 */
package com.obvofen.zqx.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.first.news.NewsDetailFragment
import com.miroto.appshare.util.RewardHelper
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.CoroutineUtils.launchWithMainDispatcher
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.utils.GlideRoundTransform
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class NewsItemDelegate2 : ComplexItem {

    /**
     * Assumes every item is a NewsArticleRowDTO; any other type makes this cast throw.
     */
    override fun getLayoutRes(position: Int, item: Any?, source: List<ComplexItem>): Int {
        val dto = item as NewsArticleRowDTO
        // Zero or one cover uses item_news_1, exactly two uses item_news_2, and three or more uses
        // item_news_3; for example five covers gives item_news_3.
        return when {
            dto.CoverImgs.size < 2 -> R.layout.item_news_1
            dto.CoverImgs.size < 3 -> R.layout.item_news_2
            else -> R.layout.item_news_3
        }
    }

    /**
     * Articles are keyed by their Id; other items fall back to their hash code, and null gives 0.
     */
    override fun getItemId(item: Any?): Long {
        return when (item) {
            is NewsArticleRowDTO -> item.Id
            else -> item?.hashCode()?.toLong() ?: 0L
        }
    }

    override val data: Any
        get() = super.data

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean {
        return super.filter(item, source)
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>,
    ) {
        // Null items are skipped entirely, so the view keeps whatever it showed before.
        if (item == null) return
        val itemView = holder.itemView
        itemView.isClickable = true
        // Only NewsArticleRowDTO items are bound; any other type leaves the view as it is apart
        // from being clickable.
        when (item) {
            is NewsArticleRowDTO -> bindItemViews(adapter, holder, item, position)
        }
    }

    /**
     * 绑定 Item 视图
     * @param adapter 适配器
     * @param holder 视图持有者
     * @param item 新闻文章数据
     * @param position 位置
     */
    private fun bindItemViews(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: NewsArticleRowDTO,
        position: Int,
    ) {
        // 设置发布时间
        holder.findViewCached<TextView>(R.id.sj)?.let {
            it.text = item.PublishTimeStr
        }
        // 设置标题
        bindTitle(holder, item)
        // 设置阅读量
        bindReadCount(item, holder)
        // 设置封面图片
        bindCoverImages(item, holder)
        // 绑定点击事件
        bindItemClick(adapter, holder, item, position)
    }

    /**
     * 绑定点击事件
     * @param adapter 适配器
     * @param holder 视图持有者
     * @param item 新闻文章数据
     * @param position 位置
     */
    private fun bindItemClick(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: NewsArticleRowDTO,
        position: Int,
    ) {
        // Clicks are debounced, so rapid repeated taps do not open the detail screen more than
        // once.
        holder.itemView.setOnClickDebounced {
                    val commonAdapter = adapter
                    // Navigation needs the hosting fragment, which is only reachable through
                    // CommonAdapter; with any other adapter the click does nothing.
                    if (commonAdapter is CommonAdapter) {
                        // Passes the article Id and its type as a string, so the detail screen
                        // knows which article and category to show.
                        commonAdapter.fragment.startAnotherTopFragment(
                            NewsDetailFragment.newInstanceWithCategory(item.Id, item.type.toString())
                        )
                    }
                }
    }

    /**
     * 绑定阅读量
     * @param item 新闻文章数据
     * @param holder 视图持有者
     */
    private fun bindReadCount(
        item: NewsArticleRowDTO,
        holder: CommonViewHolder,
    ) {
        // A read count of zero or below hides the label instead of showing "0阅读"; a count of 1200
        // shows "1200阅读".
        if (item.ReadCount > 0) {
            holder.findViewCached<TextView>(R.id.readcount)?.let {
                it.text = String.format(Locale.getDefault(), "%s阅读", item.ReadCount.toString())
                it.visibility = View.VISIBLE
            }
        } else {
            holder.findViewCached<TextView>(R.id.readcount)?.visibility = View.GONE
        }
    }

    /**
     * 绑定封面图片
     * @param item 新闻文章数据
     * @param holder 视图持有者
     */
    private fun bindCoverImages(
        item: NewsArticleRowDTO,
        holder: CommonViewHolder,
    ) {

        // With no covers, nothing is loaded and img_1 is hidden.
        if (item.CoverImgs.isEmpty()) {
            holder.findViewCached<ImageView>(R.id.img_1)?.visibility = View.GONE
            // Returning here skips every load, so no Glide request starts for an article without
            // covers.
            return
        } else if (item.CoverImgs.size == 1) { // 只有一张图片
            // In the single-cover layout img_1 is made visible again, since an earlier empty-cover
            // bind may have hidden it.
            holder.findViewCached<ImageView>(R.id.img_1)?.let {
                it.visibility = View.VISIBLE
                loadCoverImage(holder, item.CoverImgs[0], it)
            }
        } else if (item.CoverImgs.size == 2) { // 有两张图片
            holder.findViewCached<ImageView>(R.id.img_1)?.let {
                loadCoverImage(holder, item.CoverImgs[0], it)
            }
            holder.findViewCached<ImageView>(R.id.img_2)?.let {
                loadCoverImage(holder, item.CoverImgs[1], it)
            }
        } else if (item.CoverImgs.size >= 3) { // 三张及以上图片，取前三张
            holder.findViewCached<ImageView>(R.id.img_1)?.let {
                loadCoverImage(holder, item.CoverImgs[0], it)
            }
            holder.findViewCached<ImageView>(R.id.img_2)?.let {
                loadCoverImage(holder, item.CoverImgs[1], it)
            }
            holder.findViewCached<ImageView>(R.id.img_3)?.let {
                loadCoverImage(holder, item.CoverImgs[2], it)
            }
        }
    }

    /**
     * 加载封面图
     * @param holder 视图持有者
     * @param coverImgUrl 封面图片URL
     * @param imageView ImageView
     */
    private fun loadCoverImage(
        holder: CommonViewHolder,
        coverImgUrl: String,
        imageView: ImageView,
    ) {

        // Each cover is decoded at 106 by 70 dp, shows a loading drawable until ready and an error
        // icon on failure, and GlideRoundTransform(2) rounds it; the memory cache is skipped while
        // the disk cache keeps both source and result.
        Glide.with(holder.context)
            .asDrawable()
            .load(coverImgUrl)
            .apply(
                RequestOptions()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontTransform()
                    .dontAnimate()
                    .override(dpToPx(106f), dpToPx(70f))
                    .placeholder(R.drawable.news_img_loading)
                    .error(R.mipmap.icon_img_error)
                    .transform(GlideRoundTransform(2))
            ).into(imageView)
    }

    /**
     * 绑定标题（带是否阅读的判断）
     * @param holder 视图持有者
     * @param item 新闻文章数据
     */
    private fun bindTitle(
        holder: CommonViewHolder,
        item: NewsArticleRowDTO,
    ) {
        // The view lookup and the rewarded check run under the Dispatchers.IO context, but the title text
        // and color are applied back on the main dispatcher. The title is shown first, and its
        // color follows once the check returns.
        holder.itemView.setTag(R.id.art_title, item.Id)
        // The article Id was stored as a tag on the item view just before this launch, so the
        // coroutine can later tell whether the holder is still showing this article.
        launchWithMainDispatcher {
            withContext(Dispatchers.IO) {
                holder.findViewCached<TextView>(R.id.art_title)
            }?.let {
                // When a recycled holder has been rebound to another article during the lookup,
                // the tag no longer matches and this stale title write is dropped.
                if (holder.itemView.getTag(R.id.art_title) != item.Id) return@let
                it.text = item.Title
                withContext(Dispatchers.IO) {
                    // Articles for which RewardHelper reports a reward get gray text; all others
                    // get black.
                    if (RewardHelper.isRewarded(item.Id)) {
                        getColor(R.color.text_gray)
                    } else {
                        getColor(R.color.text_black)
                    }
                }.let { color ->
                    if (holder.itemView.getTag(R.id.art_title) == item.Id) {
                        it.setTextColor(color)
                    }
                }
            }
        }

    }

}
