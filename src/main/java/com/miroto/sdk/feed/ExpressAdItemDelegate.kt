/*
 * Binds a Pangle (CSJ) express template ad into a RecyclerView row and handles what happens when
 * the user dislikes it. For ad data, bind registers dislike handling, a download listener for
 * download-type ads and an interaction listener, then calls render(); a successful render moves
 * the ad's view into the row's FrameLayout container. A dislike choice removes the row through the
 * CommonAdapter. Then setupDislikeForAll walks the shared source list and re-registers dislike
 * handling on every remaining ad with its current index, so each handler's captured position
 * follows the shifted list. Any data that is not an express ad gets a space layout and no binding.
 */
package com.miroto.sdk.feed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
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
 * 模板广告 Item 委托类
 * 负责处理模板广告的渲染和交互逻辑
 */
class ExpressAdItemDelegate : ComplexItem {
    /**
     * Always passes true for showFilterDialog, so rows bound through bind use the filter-dialog
     * mode; the download listener is attached only when the ad's interaction type is download.
     */
    private fun bindAdItem(
        ad: TTNativeExpressAd,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        source: List<ComplexItem>
    ) {
        // 设置不喜欢回调
        setupDislike(ad, true, adapter, position, source)

        // 设置下载监听（如果是下载类型广告）
        if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            setupDownloadListener(ad)
        }
    }

    /**
     * With showFilterDialog true, a FilterDialog is installed only when the ad's dislike info has
     * a non-empty filter-word list; if the list is null or empty, nothing is registered. With
     * false, the SDK's own dislike callback is set instead.
     */
    private fun setupDislike(
        ad: TTNativeExpressAd,
        showFilterDialog: Boolean,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        source: List<ComplexItem>
    ) {
        if (showFilterDialog) {
            // 模式：使用筛选查看模式
            val dislikeInfo = ad.dislikeInfo
            val filterWords = dislikeInfo.filterWords

            if (filterWords != null && !filterWords.isEmpty()) {
                // Requires an activity on the ActivityStackManager stack; the !! throws a
                // NullPointerException when there is none.
                val topActivity = ActivityStackManager.getTopActivity()!!
                val filterDialog = FilterDialog(topActivity, filterWords)

                filterDialog.setFilterDialogListener(object : FilterDialog.FilterDialogListener {
                    override fun onFilterSelected(word: FilterWord) {
                        // `position` is the index captured when this dialog was set up; the row
                        // is notified at its current index in the adapter.
                        if (adapter is CommonAdapter) {
                            // The row is looked up by the captured position and removed only if it
                            // is a wrapper around an express ad.
                            val adapterItem = source[position]
                            if (adapterItem is ItemWrapper && adapterItem.data is TTNativeExpressAd) {
                                // The index is read before remove, because after removal
                                // indexOfItem can no longer locate the wrapper. For example, a
                                // wrapper at index 4 is removed and index 4 is notified.
                                val index = adapter.indexOfItem(adapterItem)
                                adapter.remove(adapterItem)
                                adapter.notifyItemRemoved(index)

                                // After 800 ms, dislike handling is re-registered on every
                                // remaining ad so each handler captures its shifted index. For
                                // example, an ad that was at index 5 now gets 4.
                                this@ExpressAdItemDelegate.postDelayed(800L) { setupDislikeForAll(source, adapter, showFilterDialog) }
                            } else {
                                // The row at that index is not an express-ad wrapper, so nothing
                                // is removed; the toast suggests refreshing, and the handlers are
                                // still re-registered.
                                ToastUtils.showText("如果不喜欢，试试刷新呢")

                                this@ExpressAdItemDelegate.postDelayed(800L) { setupDislikeForAll(source, adapter, showFilterDialog) }
                            }
                        }
                    }
                })
                // The custom dialog is given to the ad as its dislike dialog, taking the place of
                // the SDK callback path used in the else branch.
                ad.setDislikeDialog(filterDialog)
                return
            }
        } else {
            // 模式：使用原始模式
            ad.setDislikeCallback(
                ActivityStackManager.getTopActivity(),
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}
                    // This position parameter shadows the row index captured by setupDislike, so
                    // the item removed from source is chosen by the value the SDK passes here.
                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        if (adapter is CommonAdapter) {
                            adapter.remove(source[position])
                            // Here re-registration runs at once, without the 800 ms delay of the
                            // filter-dialog path, and before notifyItemRemoved.
                            setupDislikeForAll(source, adapter, showFilterDialog)
                            adapter.notifyItemRemoved(position)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * 设置下载监听
     */
    private fun setupDownloadListener(ad: TTNativeExpressAd) {
        // Each call creates a fresh listener, so downloadStarted is tracked per ad binding and
        // flips to true on the first onDownloadActive; the remaining callbacks take no action.
        ad.setDownloadListener(object : TTAppDownloadListener {
            private var downloadStarted = false

            @SuppressLint("SetTextI18n")
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!downloadStarted) {
                    downloadStarted = true
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onDownloadPaused(
                totalBytes: Long, currBytes: Long, fileName: String, appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long, fileName: String, appName: String
            ) {
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onInstalled(fileName: String, appName: String) {}
            override fun onIdle() {

            }
        })
    }

    /**
     * The item exposes the delegate itself as its data.
     */
    override val data: Any get() {
        super.data
        return this
    }

    /**
     * Only express-ad data gets the layout holding fl_news_common_container, which onRenderSuccess
     * fills; any other value, including null, gets the space layout.
     */
    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>): Int {
        return if (data is TTNativeExpressAd) {
            R.layout.item_news_common_express_ad
        } else {
            LayoutProvider.getSpaceLayout()
        }
    }

    override fun getItemId(data: Any?): Long {
        return super.getItemId(data)
    }

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean {
        return super.filter(item, source)
    }

    /**
     * The listener is set before render() so the render result is delivered to it; non-ad data
     * leaves the holder untouched.
     */
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        if (data is TTNativeExpressAd) {
            // 绑定广告数据和交互回调
            bindAdItem(data, adapter, position, source)

            // 设置模板广告交互监听器
            data.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

                /**
                 * 广告点击回调
                 */
                override fun onAdClicked(view: View, type: Int) {
                }

                /**
                 * 广告展示回调
                 */
                override fun onAdShow(view: View, type: Int) {
                }

                /**
                 * 广告渲染成功回调
                 * 这里将广告视图添加到容器中
                 */
                override fun onRenderSuccess(view: View, width: Float, height: Float) {

                    // 将模板广告 View 添加到页面上
                    holder.findViewCached<FrameLayout>(R.id.fl_news_common_container)
                        ?.removeAllViews()
                    (data.expressAdView.parent as? ViewGroup)?.removeView(data.expressAdView)
                    // Before this add, the container is emptied and the ad view is detached from
                    // any old parent, since addView throws IllegalStateException for a view that
                    // already has a parent. A recycled holder therefore shows only this ad.
                    holder.findViewCached<FrameLayout>(R.id.fl_news_common_container)
                        ?.addView(data.expressAdView)
                }

                // A failed render leaves the container as it was.
                override fun onRenderFail(view: View, msg: String, code: Int) {

                }
            })
            // Render results arrive through the onRenderSuccess and onRenderFail callbacks set
            // above.
            data.render()
        }
    }

    /**
     * 对给定的资源中的所有广告项重新设置不喜欢对话框
     */
    private fun setupDislikeForAll(
        source: List<ComplexItem>,
        adapter: RecyclerView.Adapter<*>,
        showFilterDialog: Boolean
    ) {
        // Each ad wrapper is passed its current index i as its captured position. After the item
        // at index 2 is removed, for example, the ad that was at index 5 is registered with 4.
        for (i in source.indices) {
            val adapterItem = source[i]
            if (adapterItem is ItemWrapper) {
                val ad = adapterItem.data
                if (ad is TTNativeExpressAd) {
                    setupDislike(ad, showFilterDialog, adapter, i, source)
                }
            }
        }
    }
}
