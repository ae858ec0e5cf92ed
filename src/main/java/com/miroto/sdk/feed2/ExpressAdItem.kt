/*
 * Shows a TTNativeExpressAd as a list row, or an empty space row when the item holds anything
 * else. Binding attaches a filter-word dislike dialog and, for download ads, a download listener,
 * then sets an ExpressAdListener and calls render(). When render succeeds, that listener moves the
 * ad's view into the row's container. Choosing a word in the dialog removes the row from the
 * adapter. After 800 ms, dislike dialogs are re-attached to every express ad left in source, each
 * with its current index.
 */
package com.miroto.sdk.feed2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.mumulibrary.recyclerview.complex.item.LayoutProvider
import com.miroto.sdk.R
import com.miroto.sdk.dialog.FilterDialog

/**
 * ComplexItem for rows whose data may be a TTNativeExpressAd; getLayoutRes and bind test the same
 * type, so only ad rows get the ad layout and any binding.
 */
class ExpressAdItem : ComplexItem {
    override fun getLayoutRes(position: Int, any: Any?, source: List<ComplexItem>): Int {
        return if (any is TTNativeExpressAd) {
            R.layout.item_express_ad
        } else {
            LayoutProvider.getSpaceLayout()
        }
    }

    /**
     * Dislike and download handling are wired before render(), and the listener is set before
     * render() so that onRenderSuccess is delivered to this holder.
     */
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        any: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        if (any is TTNativeExpressAd) {
            bindExpressAd(any, adapter, position, source)
            any.setExpressInteractionListener(ExpressAdListener(holder, any))
            any.render()
        }
    }

    private fun bindExpressAd(ad: TTNativeExpressAd, adapter: RecyclerView.Adapter<*>, position: Int, source: List<ComplexItem>) {
        bindDislikeCallback(ad, true, adapter, position, source)
        // interaction type 4: the ad downloads an app
        if (ad.interactionType == 4) {
            bindDownloadListener(ad)
        }
    }

    /**
     * Only the dislikeAll branch is taken from bindExpressAd and from FilterSelectListener. When
     * the ad has no filter words, no dialog is attached.
     */
    private fun bindDislikeCallback(ad: TTNativeExpressAd, dislikeAll: Boolean, adapter: RecyclerView.Adapter<*>, position: Int, source: List<ComplexItem>) {
        if (dislikeAll) {
            val dislikeInfo = ad.dislikeInfo
            val filterWords = dislikeInfo.filterWords
            if (filterWords != null && !filterWords.isEmpty()) {
                // Needs a top activity to host the dialog; the !! throws NullPointerException when
                // ActivityStackManager returns none.
                val topActivity = ActivityStackManager.getTopActivity()!!
                val dialog = FilterDialog(topActivity, filterWords)
                dialog.setFilterDialogListener(FilterSelectListener(this, adapter, source, position, true))
                ad.setDislikeDialog(dialog)
            }
        } else {
            ad.setDislikeCallback(UMSLEnvelopeBuild.mContext as Activity?, object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    if (adapter is CommonAdapter) {
                        adapter.remove(source[position])
                        this@ExpressAdItem.bindDislikeAll(source, adapter, dislikeAll)
                        adapter.notifyItemRemoved(position)
                    }
                }

                override fun onCancel() {

                }

                override fun onShow() {

                }

            })
        }
    }

    private fun bindDownloadListener(ad: TTNativeExpressAd) {
        ad.setDownloadListener(DownloadStatusListener())
    }

    /**
     * Walks all of source and re-binds each ItemWrapper holding an express ad, using the index i
     * where it sits now. For example, an ad found at index 4 gets a listener that later reads
     * source[4].
     */
    private fun bindDislikeAll(source: List<ComplexItem>, adapter: RecyclerView.Adapter<*>, dislikeAll: Boolean) {
        val size = source.size
        for (i in 0 until size) {
            val item = source[i]
            if (item is ItemWrapper) {
                val data = item.data
                if (data is TTNativeExpressAd) {
                    bindDislikeCallback(data, dislikeAll, adapter, i, source)
                }
            }
        }
    }

    /**
     * Bridges render results into the RecyclerView holder; only onRenderSuccess acts, and the
     * other callbacks are empty.
     */
    class ExpressAdListener(private val holder: CommonViewHolder, private val any: Any?) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View, type: Int) {

        }

        override fun onAdShow(view: View, type: Int) {


        }

        override fun onRenderFail(view: View, msg: String, code: Int) {


        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            holder.findViewCached<FrameLayout>(R.id.fl_container)?.removeAllViews()
            // The ad view is detached from any earlier parent first, because Android's addView
            // throws when the child already has one, as when this ad was shown in another holder.
            val adView = (any as TTNativeExpressAd).expressAdView
            (adView.parent as? ViewGroup)?.removeView(adView)
            holder.findViewCached<FrameLayout>(R.id.fl_container)?.addView(adView)
        }
    }

    /**
     * Handles a word picked in the FilterDialog; position is the index captured when the dialog
     * was bound and is resolved against source only at selection time.
     */
    private class FilterSelectListener internal constructor(private val expressAd: ExpressAdItem, private val adapter: RecyclerView.Adapter<*>, private val source: List<ComplexItem>, private val position: Int, private val dislikeAll: Boolean) : FilterDialog.FilterDialogListener {
        override fun onFilterSelected(word: FilterWord) {
            if (adapter is CommonAdapter) {
                val item = source[position]
                if (item is ItemWrapper && item.data is TTNativeExpressAd) {
                    // The index is read before remove, while the adapter can still find the item,
                    // so notifyItemRemoved gets the row's slot.
                    val index = adapter.indexOfItem(item)
                    adapter.remove(item)
                    adapter.notifyItemRemoved(index)
                    expressAd.postDelayed(800) {
                        expressAd.bindDislikeAll(source, adapter, dislikeAll)
                    }
                } else {
                    // When source[position] no longer holds an express ad, the row is kept and a
                    // toast is shown instead; dialogs are still re-bound after the same delay.
                    ToastUtils.showText("如果不喜欢，试试刷新呢")
                    expressAd.postDelayed(800) {
                        expressAd.bindDislikeAll(source, adapter, dislikeAll)
                    }
                }
            }
        }
    }

    /**
     * Download progress listener attached only to ads whose interactionType is 4.
     */
    class DownloadStatusListener : TTAppDownloadListener {
        private var hasStarted = false
        override fun onIdle() {

        }

        @SuppressLint("SetTextI18n")
        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            // hasStarted turns true on the first progress callback and is never reset inside this
            // class.
            if (!hasStarted) {
                hasStarted = true
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

        }

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

        }

        override fun onInstalled(fileName: String, appName: String) {

        }
    }
}
