/*
 * Shows an advertising slot inside a caller-supplied container, sized from the given dp width and
 * height. requestBanners fetches the slot's ad list and either builds an auto-playing image
 * carousel through BannerImageLoader or switches to a rendered express ad when a template entry is
 * present. The express ad path goes loadExpressAd, then setupAdListeners, then render, and only a
 * successful render replaces the container's content. showBanners sets up the carousel once per
 * instance; pauseAutoPlay and resumeAutoPlay only act after that has happened.
 */
package com.miroto.appshare.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoaderInterface
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.download.FileDownloader
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.glideOptions
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.reward.AdHelper
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName
import com.melnerex.apiclient.apis.adcamp.enums.PopupWindowType
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import java.util.ArrayList
import java.util.Collections

/**
 * 广告位
 */
class AdBanner(private var activity: Activity,
               private var container: ViewGroup,
               private val position: AdveringSpaceName,
               private val expressHeight: Float,
               private val expressWidth: Float) {

    /**
     * Builds the carousel pages: createImageView gives each page an empty full-size
     * RelativeLayout, and displayImage fills it from the page's BannerData.
     */
    class BannerImageLoader(view: AdBanner) : ImageLoaderInterface<RelativeLayout> {

        private val adView: AdBanner = view

        /**
         * The -1 layout values are MATCH_PARENT, so every page fills the carousel; any exception
         * is logged and null is returned.
         */
        override fun createImageView(context: Context?): RelativeLayout? {
            try {
                val view = RelativeLayout(context)
                val cardLayout = LinearLayout.LayoutParams(-1, -1)
                cardLayout.gravity = Gravity.CENTER
                view.layoutParams = cardLayout
                view.visibility = View.VISIBLE
                return view
            } catch (e: Exception) {
                Log.print(e)
            }
            return null
        }

        override fun displayImage(context: Context?, wrapper: Any?, container: RelativeLayout?) {
            try {
                // The wrapper must be a BannerData, or the cast throws and is logged. Only
                // GetH5AdRsp payloads draw anything; any other payload leaves the page empty.
                val bannerData = wrapper as BannerData<*>
                val data = bannerData.data
                when (data) {
                    is GetH5AdRsp -> {
                        val view = ImageView(context)
                        view.layoutParams = LinearLayout.LayoutParams(-1, -1)
                        Glide.with(context!!)
                            .load(data.ImageUrl)
                            .apply(glideOptions())
                            .into(view)
                        view.setOnClickListener {
                            Log.print("image_click")
                            try {
                                // The link category picks the URL. ProupH5 uses AdUrl and Native
                                // uses LinkUrl; any other category leaves it null, so the click
                                // does nothing. For example, a Native ad whose LinkUrl ends in
                                // ".apk" starts an APK download.
                                var adUrl: String?
                                if (data.LinkCategory == PopupWindowType.ProupH5) {
                                    adUrl = data.AdUrl
                                } else if (data.LinkCategory == PopupWindowType.Native) {
                                    adUrl = data.LinkUrl
                                } else {
                                    adUrl = null
                                }

                                // only APK links are handled: download them
                                if (!adUrl.isNullOrEmpty() && adUrl.endsWith(".apk")) {
                                    FileDownloader.getInstance().downloadApk(adUrl)
                                }
                            } catch (e: Exception) {
                                Log.print(e)
                            }
                        }
                        container!!.addView(view)
                    }
                }
            } catch (e: Exception) {
                Log.print(e)
            }
        }
    }

    private var banner: Banner? = null

    /**
     * The list is synchronized because requestBanners appends to it from the API callback, while
     * clearAndHide may clear it from elsewhere.
     */
    private var bannerList: MutableList<BannerData<Any>> = Collections.synchronizedList(ArrayList())

    private var expressAd: TTNativeExpressAd? = null

    private var downloadActive: Boolean = false

    /**
     * Converts the dp size to pixels and writes it back to the container. The container must
     * already have layout params, or this throws.
     */
    init {
        val layoutParams = container.layoutParams
        layoutParams.width = dpToPx(expressWidth)
        layoutParams.height = dpToPx(expressHeight)
        container.layoutParams = layoutParams
    }

    /**
     * Becomes true on the first non-empty showBanners call, so the carousel is built at most once
     * per instance.
     */
    private var bannerInited = false

    private var lastRenderTime = 0L

    /**
     * The interaction listener is attached for every ad, but the download listener is attached
     * only when the ad's interaction type is a download.
     */
    private fun setupAdListeners(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) { }

            override fun onAdShow(view: View, type: Int) { }

            override fun onRenderFail(view: View, msg: String, code: Int) { }

            // A successful render replaces whatever the container held, including an existing
            // carousel, with the express ad view.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
            }
        })

        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() { }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) { }

            override fun onInstalled(fileName: String, appName: String) { }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) { }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) { }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!downloadActive) downloadActive = true
            }
        })
    }

    /**
     * Clears the data list at once but hides the container only 500 ms later, on a posted
     * callback.
     */
    fun clearAndHide() {
        bannerList.clear()
        postDelayed(500) {
            container.visibility = View.GONE
        }
    }

    /**
     * Empty input or a second call returns early. Autoplay advances every 2600 ms. The data update
     * and the visibility change are posted 10 ms later, after the banner has been added to the
     * container.
     */
    fun showBanners(list: List<BannerData<Any>>) {
        if (list.isEmpty() || bannerInited) return
        banner = Banner(activity)
        banner!!.setImageLoader(BannerImageLoader(this@AdBanner))
        banner!!.setDelayTime(2600)
        banner!!.isAutoPlay(true)
        bannerInited = true
        container.removeAllViews()
        container.addView(banner)
        postDelayed(10) {
            banner?.update(list)
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Failed, null or empty responses are ignored silently.
     */
    fun requestBanners() {
        val req = GetH5AdReq(position)
        AdCampApiClientDataManager.getH5AdV2(req) {
            if (it == null || !it.isSuccess) {
                return@getH5AdV2
            }
            val list = it!!.busParam
            if (list.isNullOrEmpty()) {
                return@getH5AdV2
            }
            var template : GetH5AdRsp? = null
            // The loop looks for an item whose title and company both equal the fixed template
            // marker. Such an item makes the rest of the list unused, and the slot loads an
            // express ad instead.
            for (item in list) {
                if (item.AdTitle == "穿山甲Banner模板"
                    && item.AdCompany == "穿山甲Banner模板") {
                    template = item
                    break
                }
            }
            if (template != null) {
                loadExpressAd()
                return@getH5AdV2
            }

            // Items are inserted at indexes 0, 1, 2 and so on. This keeps the response order and
            // puts the new items ahead of any entries already in the list.
            var idx = 0
            for (item in list) {
                val element :BannerData<Any> = BannerData()
                element.data = item
                bannerList.add(idx, element)
                idx++
            }
            showBanners(bannerList)
        }
    }

    /**
     * The code id comes from a string resource chosen by position, and any unlisted position uses
     * the mine-page id. Up to 3 ads are requested at the express size, but only the first is used.
     */
    fun loadExpressAd() {
        val codeId = when (position) {
            AdveringSpaceName.WithdrawDetailPageBanner -> getString(R.string.csj_withdraw_banner_codeid)
            AdveringSpaceName.ClassifyDynamicPageBanner -> getString(R.string.csj_classify_banner_codeid)
            AdveringSpaceName.MinePageBanner -> getString(R.string.csj_mine_banner_codeid)
            else -> getString(R.string.csj_mine_banner_codeid)
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setNativeAdType(AdSlot.TYPE_BANNER)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(expressWidth, expressHeight)
            .setAdCount(3)
            .build()
        // Returns without loading if the ad manager or the native loader is unavailable. The
        // loader is created for the topmost activity on the stack, not for the activity passed to
        // the constructor.
        val ttAdManager = AdHelper.adManager ?: return
        val ttAdNative = ttAdManager.createAdNative(ActivityStackManager.getTopActivity()) ?: return
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, desc: String?) {
                Log.print("code:$code desc:$desc")
            }

            // The first ad gets a 300 slide interval and its listeners before render is called, so
            // the render callbacks reach the listener that inserts the view.
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) return
                expressAd = ads[0]
                expressAd?.setSlideIntervalTime(300)
                setupAdListeners(expressAd!!)
                lastRenderTime = System.currentTimeMillis()
                expressAd?.render()
            }
        })
    }

    /**
     * Has no effect until the carousel has been built, so calls made before showBanners are
     * ignored.
     */
    fun pauseAutoPlay() {
        if (bannerInited) banner?.stopAutoPlay()
    }

    fun resumeAutoPlay() {
        if (bannerInited) banner?.startAutoPlay()
    }

    /**
     * A mutable wrapper for one carousel page. Its data may be null, and then displayImage draws
     * nothing for that page.
     */
    class BannerData<DataType> {
        var data : DataType? = null
    }
}
