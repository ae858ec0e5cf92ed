/*
 * Renders three feed ads in one list row. bind takes a list value, and when its first element is a
 * TTFeedAd it passes elements 0, 1 and 2 to bindAd, each with its own container, image and title
 * views. bindAd registers the container for clicks, loads the ad's first image into the image view
 * and shows the ad's description. Clicks go to AdClickListener, which sends a local broadcast.
 */
package com.miroto.sdk.feed2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.miroto.mumulibrary.extentions.sendLocalBroadcast
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.R

class FeedAdItem2 : ComplexItem {
    override val data: Any get() = this

    override fun getLayoutRes(position: Int, value: Any?, source: List<ComplexItem>): Int {
        return R.layout.layout_news_detail_ad_3_item
    }

    private fun bindAd(container: ViewGroup?, imageView: ImageView?, tvTitle: TextView?, ad: TTFeedAd?) {
        // A missing ad, image view or container skips the whole slot, while a missing title view
        // only skips the text.
        if (ad == null) return
        if (imageView == null) return
        if (container == null) return
        ad.registerViewForInteraction(container, imageView, AdClickListener())
        // An ad with no image list, or an empty one, gives a null URL, which is still passed to
        // Glide.
        val first = ad.imageList?.firstOrNull()
        val urlString = first?.imageUrl
        Glide.with(imageView).load(urlString).into(imageView)
        tvTitle?.text = ad.description
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        value: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>,
    ) {
        if (value !is List<*>) return
        // If the first element is of any other type, the row's views are left unbound.
        when (val first = value[0]) {
            is TTFeedAd -> {
                bindAd(holder.findViewCached(R.id.container1) as ViewGroup?, holder.findViewCached(R.id.image_1) as ImageView?, holder.findViewCached(R.id.tv_1) as TextView?, first)
                bindAd(holder.findViewCached(R.id.container2) as ViewGroup?, holder.findViewCached(R.id.image_2) as ImageView?, holder.findViewCached(R.id.tv_2) as TextView?, value[1] as TTFeedAd?)
                bindAd(holder.findViewCached(R.id.container3) as ViewGroup?, holder.findViewCached(R.id.image_3) as ImageView?, holder.findViewCached(R.id.tv_3) as TextView?, value[2] as TTFeedAd?)
            }

            else -> {}
        }
    }

    class AdClickListener : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
            sendLocalBroadcast("ON_CSJ_MODEL_AD_CLICKED")
        }

        override fun onAdShow(ad: TTNativeAd?) {}

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {}
    }
}
