/*
 * Renders one news article row in a RecyclerView list. The layout is picked from the number of
 * cover images, and the row is filled with publish time, title, read count and up to three rounded
 * covers. A debounced click opens the article detail screen. bind is the entry point: it ignores
 * null and non-article data and passes each article to bindContent, which runs the smaller
 * binders. getLayoutRes and loadCoverImages split on the same image counts, so each image slot is
 * filled only in the layout chosen for that count.
 */
package com.obvofen.zqx.listitem

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.first.news.NewsDetailFragment
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.launchDefault
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.utils.GlideRoundTransform
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsItemDelegate : ComplexItem{

    @SuppressLint("SetTextI18n")
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        // Null data returns at once and leaves the recycled row as it was.
        data?:return
        holder.itemView.isClickable = true
        if(data is NewsArticleRowDTO){
            bindContent(adapter, holder, data, position)
        }

    }

    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>): Int {
        // Unlike bind, this cast throws ClassCastException for anything that is not a
        // NewsArticleRowDTO.
        data as NewsArticleRowDTO
        // For example, 0 or 1 images give item_news_1, 2 give item_news_2, and 3 or more give
        // item_news_3.
        if(data.CoverImgs.size < 2){
            return R.layout.item_news_1
        }
        if(data.CoverImgs.size < 3){
            return R.layout.item_news_2
        }
        return R.layout.item_news_3
    }

    /**
     * The article Id keeps the item id stable across rebinds; other data falls back to its hash,
     * and null gives 0.
     */
    override fun getItemId(data: Any?): Long {
        return if(data is NewsArticleRowDTO){
            data.Id
        } else {
            data.hashCode().toLong()
        }
    }

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean {
        return super.filter(item, source)
    }

    private fun bindContent(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        record: NewsArticleRowDTO,
        position: Int
    ){
        holder.findViewCached<TextView>(R.id.sj)?.apply {
            text = record.PublishTimeStr
        }
        bindTitle(holder, record)
        bindReadCount(record, holder)

        loadCoverImages(record, holder)
        bindClick(adapter, holder, record, position)
    }

    @SuppressLint("SetTextI18n")
    private fun loadCoverImages(record: NewsArticleRowDTO, holder: CommonViewHolder) {

        // Empty covers hide img_1; the row then uses item_news_1.
        if (record.CoverImgs.isEmpty()) {
            holder.findViewCached<ImageView>(R.id.img_1)?.visibility = View.GONE
            return
        }

        //图片
        if (record.CoverImgs.size == 1) {
            // Visibility is set back to VISIBLE here because a recycled row may have been hidden
            // by the empty case.
            holder.findViewCached<ImageView>(R.id.img_1)?.apply {
                this.visibility = View.VISIBLE
                loadImage(holder, record.CoverImgs[0],this)
            }
        } else if (record.CoverImgs.size == 2) {
            holder.findViewCached<ImageView>(R.id.img_1)?.apply {
                loadImage(holder, record.CoverImgs[0], this)
            }
            holder.findViewCached<ImageView>(R.id.img_2)?.apply {
                loadImage(holder, record.CoverImgs[1], this)
            }

        } else if (record.CoverImgs.size >= 3) {
            // Covers after the third are ignored.
            holder.findViewCached<ImageView>(R.id.img_1)?.apply {
                loadImage(holder, record.CoverImgs[0], this)
            }
            holder.findViewCached<ImageView>(R.id.img_2)?.apply {
                loadImage(holder, record.CoverImgs[1], this)
            }
            holder.findViewCached<ImageView>(R.id.img_3)?.apply {
                loadImage(holder, record.CoverImgs[2], this)
            }
        }
    }

    /**
     * Skips the memory cache but stores both source and transformed images on disk. It decodes at
     * 108x72 dp converted to pixels and shows the placeholder colour while loading and the error
     * image on failure.
     */
    private fun loadImage(holder: CommonViewHolder, image: String, imageView: ImageView){
        Glide.with(holder.context).asDrawable().load(
            image
        )
            .apply(
                RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontTransform()
                    .dontAnimate()
                    .override(dpToPx(108f), dpToPx(72f))
                    .placeholder(R.color.icon_img_loading)
                    .error(R.mipmap.icon_img_error)
                    .transform(
                        GlideRoundTransform(6)
                    )
            )
            .into(imageView)

    }

    private fun bindClick(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        record: NewsArticleRowDTO,
        position: Int
    ) {
        // Navigation only happens when the adapter is a CommonAdapter; with any other adapter the
        // click does nothing. The article Id and its type as a string are passed to the detail
        // screen.
        holder.itemView.setOnClickDebounced {
            if(adapter is CommonAdapter) {
                adapter.fragment.startAnotherTopFragment(
                    NewsDetailFragment.newInstanceWithCategory(
                        record.Id,
                        record.type.toString()
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindReadCount(record: NewsArticleRowDTO, holder: CommonViewHolder) {

        // Zero or negative counts hide the view; 1200 shows "1200阅读". Both branches set visibility
        // because rows are reused.
        if(record.ReadCount > 0) {

            holder.findViewCached<TextView>(R.id.readcount)?.apply {
                text = String.format(Locale.getDefault(), "%s阅读", record.ReadCount.toString())
                visibility = View.VISIBLE
            }

        }else{
            //不显示浏览量
            holder.findViewCached<TextView>(R.id.readcount)?.visibility = View.GONE
        }
    }

    private fun bindTitle(
        holder: CommonViewHolder,
        record: NewsArticleRowDTO
    ) {
        // The title and its colour are applied on the main thread before bind returns.
        holder.findViewCached<TextView>(R.id.art_title)?.apply {
            text = record.Title
            // The colour is set on every bind, so a reused view always gets text_black.
            setTextColor(getColor(R.color.text_black))
        }

    }

    /**
     * Returns the delegate itself as its data; the value of super.data is read and discarded.
     */
    override val data: Any get() {
        super.data
        return this
    }
}
