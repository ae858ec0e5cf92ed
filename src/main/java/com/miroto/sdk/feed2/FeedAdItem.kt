/*
 * Shows a TTFeedAd as a news-style row, using a one-big-image layout when imageMode is 3 and a
 * three-image layout otherwise; other data gets a space layout and is not bound. bind tests
 * imageMode the same way getLayoutRes does, so the views it looks up exist in the inflated layout.
 * Binding sets the title and images, wires the delete button, and registers the whole row with the
 * ad for clicks. Delete calls AdManager.delete and removes the row from the adapter. A click sends
 * a local broadcast.
 */
package com.miroto.sdk.feed2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.miroto.mumulibrary.extentions.sendLocalBroadcast
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.LayoutProvider
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdManager

class FeedAdItem : ComplexItem {
    /**
     * Title size applied to art_title in both layouts; TextView.textSize is in sp.
     */
    private var titleTextSize = 18f
    override fun getLayoutRes(position: Int, ad: Any?, source: List<ComplexItem>): Int {
        if (ad is TTFeedAd) {
            // image mode 3: a single large image
            return if (ad.imageMode == 3) {
                R.layout.layout_news_ad_1_big
            } else {
                R.layout.layout_news_ad_3
            }
        }
        return LayoutProvider.getSpaceLayout()
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, ad: Any?, position: Int, source: List<ComplexItem>, payloads: List<Any?>) {
        if (ad == null) return
        if (ad is TTFeedAd) {
            if (ad.imageMode == 3) {
                bindBigImage(holder, ad)
            } else {
                bindThreeImages(holder, ad)
            }
            holder.findViewCached<ImageButton>(R.id.btnDelete)?.setOnClickListener(DeleteClickListener(ad, adapter, source, position))
            // The item view serves both as the ad container and as the clickable view, so a tap
            // anywhere on the row counts as an ad click.
            ad.registerViewForInteraction(holder.itemView as ViewGroup, holder.itemView, AdClickListener())
        }
    }

    private fun bindBigImage(holder: CommonViewHolder, bigPicTTFeedAd: TTFeedAd) {
        holder.findViewCached<TextView>(R.id.art_title)?.text = bigPicTTFeedAd.description
        holder.findViewCached<TextView>(R.id.art_title)?.textSize = titleTextSize
        // Big-image mode expects at least one entry in imageList, since [0] throws
        // IndexOutOfBoundsException on an empty list; the !! needs img_1 in the layout.
        Glide.with(holder.context).load((bigPicTTFeedAd.imageList[0] as TTImage).imageUrl).into(holder.findViewCached<ImageView>(R.id.img_1)!!)
    }

    private fun bindThreeImages(holder: CommonViewHolder, threePicsTTFeedAd: TTFeedAd) {
        holder.findViewCached<TextView>(R.id.art_title)?.text = threePicsTTFeedAd.description
        holder.findViewCached<TextView>(R.id.art_title)?.textSize = titleTextSize
        // Loads only the entries that imageList actually has, up to three.
        threePicsTTFeedAd.imageList.getOrNull(0)?.let { Glide.with(holder.context).load((it as TTImage).imageUrl).into(holder.findViewCached<ImageView>(R.id.img_1)!!) }
        threePicsTTFeedAd.imageList.getOrNull(1)?.let { Glide.with(holder.context).load((it as TTImage).imageUrl).into(holder.findViewCached<ImageView>(R.id.img_2)!!) }
        threePicsTTFeedAd.imageList.getOrNull(2)?.let { Glide.with(holder.context).load((it as TTImage).imageUrl).into(holder.findViewCached<ImageView>(R.id.img_3)!!) }
    }

    /**
     * Holds the source index captured at bind time and removes source[position] when tapped.
     */
    private class DeleteClickListener constructor(private val ad: Any, private val adapter: RecyclerView.Adapter<*>, private val source: List<ComplexItem>, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The ad is passed to AdManager.delete before the row is taken out of the adapter.
            AdManager.delete(ad)
            if (adapter is CommonAdapter) {
                // Uses the row's current index in the adapter.
                val index = adapter.indexOfItem(source[position])
                adapter.remove(source[position])
                adapter.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Only onAdClicked acts, sending a local broadcast; creative clicks and impressions are
     * ignored.
     */
    class AdClickListener : TTNativeAd.AdInteractionListener {
        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {

        }

        override fun onAdShow(ad: TTNativeAd?) {

        }

        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
            sendLocalBroadcast("ON_CSJ_MODEL_AD_CLICKED")
        }
    }

}
