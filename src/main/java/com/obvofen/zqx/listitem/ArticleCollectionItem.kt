/*
 * Binds one saved-article row in a RecyclerView list. getLayoutRes picks one of three layouts by
 * cover count, and bind fills the title, read count, author, publish time and covers before it
 * wires the click handlers. All views are looked up through the holder's cached lookup. The author
 * and read-count views are set visible or gone on every bind, because holders are reused across
 * rows. A row tap opens the article detail page. The cancel button drops the article from
 * ArticleCollectionHelper, removes the row from the CommonAdapter and shows the fragment's no-data
 * state once the list is empty.
 */
package com.obvofen.zqx.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.first.news.NewsDetailFragment
import com.miroto.appshare.data.ArticleCollectionRowDTO
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import java.util.Locale

class ArticleCollectionItem : ComplexItem {
    /**
     * Returns this item object itself as the row data.
     */
    override val data: Any get() {
        super.data
        return this
    }

    /**
     * Collected rows use their Id, so a row keeps the same id across reloads. Any other object
     * falls back to its hash code, and null gives 0.
     */
    override fun getItemId(item: Any?): Long = when (item) {
        is ArticleCollectionRowDTO -> item.Id
        else -> item?.hashCode()?.toLong() ?: 0L
    }

    /**
     * The cast is unchecked, so item must be an ArticleCollectionRowDTO. Zero or one cover picks
     * item_my_collection_1, exactly two picks item_my_collection_2, and three or more, for example
     * five, picks item_my_collection_3.
     */
    override fun getLayoutRes(position: Int, item: Any?, source: List<ComplexItem>): Int {
        val info = item as ArticleCollectionRowDTO

        if (info.CoverImgs.size < 2) {
            return R.layout.item_my_collection_1
        } else if (info.CoverImgs.size < 3) {
            return R.layout.item_my_collection_2
        } else {
            return R.layout.item_my_collection_3
        }
    }

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean =
        super.filter(item, source)

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>,
    ) {
        // A null item binds nothing. A non-null item of another type only gets its root marked
        // clickable, since the when below handles only ArticleCollectionRowDTO.
        val data = item ?: return
        val root = holder.itemView
        root.isClickable = true
        when (data) {
            is ArticleCollectionRowDTO -> bindItem(
                holder = holder,
                info = data,
                position = position,
                adapter = adapter,
                source = source
            )
        }
    }

    private fun bindItem(
        holder: CommonViewHolder,
        info: ArticleCollectionRowDTO,
        position: Int,
        adapter: RecyclerView.Adapter<*>,
        source: List<ComplexItem>,
    ) {
        bindTitle(holder, info)
        bindReadCount(info, holder)
        bindAuthor(info, holder)

        // The publish time string is shown exactly as the DTO holds it, with no parsing or
        // formatting.
        val timeV: TextView? = holder.findViewCached(R.id.sj)
        timeV?.text = info.PublishTimeStr

        bindCovers(info, holder)

        bindClicks(holder, info, position, adapter, source)
    }

    private fun bindClicks(
        holder: CommonViewHolder,
        info: ArticleCollectionRowDTO,
        position: Int,
        adapter: RecyclerView.Adapter<*>,
        source: List<ComplexItem>,
    ) {
        // Opening the detail page needs the adapter's host fragment, so the tap does nothing
        // unless the adapter is a CommonAdapter.
        holder.itemView.setOnClickDebounced {
            if (adapter is CommonAdapter) {
                (adapter.fragment).startAnotherTopFragment(NewsDetailFragment.newInstance(info.Id))
            }
        }
        // The findViewById result is not null-checked, so each of the three layouts must contain
        // tv_cancel_collection. The cast on the next lines throws if the adapter is not a
        // CommonAdapter.
        holder.itemView.findViewById<TextView>(R.id.tv_cancel_collection).setOnClickDebounced {
            ArticleCollectionHelper.remove(info.Id)
            val commonAdapter = adapter as CommonAdapter
            // position was captured when this row was bound. The full refresh that follows rebinds
            // every row, so each remaining handler then captures its new position after the
            // removal.
            commonAdapter.removeAt(position)
            adapter.notifyDataSetChanged()

            // When the last row is removed, the host fragment shows its no-data state, but only if
            // it implements IListFragment.
            if (commonAdapter.isEmpty) {
                val fragment = commonAdapter.fragment
                if (fragment is IListFragment)
                    fragment.setNoData()
            }
        }

    }


    private fun bindAuthor(info: ArticleCollectionRowDTO, holder: CommonViewHolder) {
        // Both branches set visibility because a reused holder may still carry the previous row's
        // state. A null or empty name hides gj, and any other name is written into gj and shown.
        if (info.AuthorName.isNullOrEmpty()) {
            val authorNameText: TextView? = holder.findViewCached(R.id.gj)
            authorNameText?.visibility = View.GONE
        } else {
            val authorNameText: TextView? = holder.findViewCached(R.id.gj)
            authorNameText?.text = info.AuthorName
            val t2: TextView? = holder.findViewCached(R.id.gj)
            t2?.visibility = View.VISIBLE
        }
    }

    private fun bindCovers(info: ArticleCollectionRowDTO, holder: CommonViewHolder) {
        // Covers skip Glide's memory cache, decode as RGB_565 at two bytes per pixel instead of
        // four, load without a fade, and show white until the image arrives.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .centerCrop()
            .format(DecodeFormat.PREFER_RGB_565)
            .dontAnimate()
            .dontTransform()
            .placeholder(R.color.white)

        // No cover hides img_1, one cover fills img_1 and two fill img_1 and img_2. Any other
        // count fills the first three views, and covers past the third are not shown.
        when (info.CoverImgs.size) {
            0 -> {
                val imgHolder1: ImageView? = holder.findViewCached(R.id.img_1)
                imgHolder1?.visibility = View.GONE
            }
            1 -> {
                val imgHolder1: ImageView? = holder.findViewCached(R.id.img_1)
                imgHolder1?.visibility = View.VISIBLE
                // Double-quote characters are stripped from each cover string before loading, so a
                // value stored as "abc" with its quotes loads as abc. A null entry or a view
                // absent from the layout throws on !!.
                Glide.with(imgHolder1!!).load(info.CoverImgs[0]!!.replace("\"", "")).apply(options).into(imgHolder1)
            }
            2 -> {
                val imgHolder1: ImageView? = holder.findViewCached(R.id.img_1)
                val imgHolder2: ImageView? = holder.findViewCached(R.id.img_2)
                Glide.with(imgHolder1!!).load(info.CoverImgs[0]!!.replace("\"", "")).apply(options).into(imgHolder1)

                Glide.with(imgHolder2!!).load(info.CoverImgs[1]!!.replace("\"", "")).apply(options).into(imgHolder2)

            }
            else -> {
                val imgHolder1: ImageView? = holder.findViewCached(R.id.img_1)
                val imgHolder2: ImageView? = holder.findViewCached(R.id.img_2)
                val imgHolder3: ImageView? = holder.findViewCached(R.id.img_3)

                Glide.with(imgHolder1!!).load(info.CoverImgs[0]!!.replace("\"", "")).apply(options).into(imgHolder1)

                Glide.with(imgHolder2!!).load(info.CoverImgs[1]!!.replace("\"", "")).apply(options).into(imgHolder2)


                Glide.with(imgHolder3!!).load(info.CoverImgs[2]!!.replace("\"", "")).apply(options).into(imgHolder3)

            }
        }
    }

    private fun bindReadCount(info: ArticleCollectionRowDTO, holder: CommonViewHolder) {
        val readCount = info.ReadCount
        // A count above zero is shown as its digits followed by the fixed suffix, so 1200 gives
        // 1200 plus the suffix. Zero or a negative count hides the view.
        if (readCount > 0L) {
            val readV: TextView? = holder.findViewCached(R.id.readcount)
            readV?.text = String.format(Locale.getDefault(), "%s阅读", readCount.toString())
            readV?.visibility = View.VISIBLE
        } else {

            val readV: TextView? = holder.findViewCached(R.id.readcount)
            readV?.visibility = View.GONE
        }
    }

    private fun bindTitle(holder: CommonViewHolder, info: ArticleCollectionRowDTO) {
        val artTitle: TextView? = holder.findViewCached(R.id.art_title)
        artTitle?.text = info.Title
        // 0xFF333333 is larger than Int.MAX_VALUE, so Kotlin types it as a Long. toInt keeps the
        // low 32 bits, which gives the opaque dark grey ARGB int that setTextColor expects.
        artTitle?.setTextColor(0xFF333333.toInt())

    }

}
