/*
 * Gathers a WebView page's image URLs and opens tapped images in a full-screen viewer.
 * attachToWebView registers two JavaScript bridges. requestHtmlSource makes the page send its HTML
 * to local_obj, whose parsing rebuilds the shared imageUrls list. hookImageClicks makes each img
 * call imageListener with its src. A tap passes the URL and the list to imageClickCallback when it
 * is non-null; otherwise it opens an XPopup viewer. requestHtmlSource should run before taps, or
 * the list is empty or stale.
 */
package com.miroto.appshare.webimage

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.miroto.mumulibrary.extentions.runBlockOnMainThread

import java.io.File
import java.util.regex.Pattern

class ProgressTracker {

    /**
     * This list is cleared and refilled on each showSource call, and clicks hand the same list
     * object onward.
     */
    private val imageUrls = ArrayList<String>()
    private var imageClickCallback: ((String, ArrayList<String>) -> Unit)? = null

    // ---- WebView 接入 ----

    /** 设置 WebView：添加 JS 接口 */
    fun attachToWebView(webView: WebView) {
        setupWebView(webView)
    }

    private fun setupWebView(webView: WebView) {
        addJsInterfaces(webView)
    }

    @SuppressLint("AddJavascriptInterface")
    private fun addJsInterfaces(webView: WebView) {
        val context = webView.context
        webView.addJavascriptInterface(ImageClickBridge(context), "imageListener")
        webView.addJavascriptInterface(HtmlSourceBridge(), "local_obj")
    }

    // ---- HTML 源码解析 ----

    /** 获取页面 HTML 源码，交给 local_obj.showSource 解析 */
    fun requestHtmlSource(webView: WebView) {
        // The html element's inner HTML is wrapped in head tags and passed as one string to
        // HtmlSourceBridge.showSource.
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
    }

    /** 为页面所有图片注册点击事件（JS） */
    fun hookImageClicks(webView: WebView) {
        // Only img elements present when this script runs get an onclick handler, so images added
        // to the page later get none.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  {" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imageListener.onImageClick(this.src);  " +
                "    }  " +
                "}" +
                "})()")
    }

    private inner class HtmlSourceBridge {
        @JavascriptInterface
        fun showSource(html: String) {
            parseImgTags(html)
        }
    }

    private fun parseImgTags(html: String): List<String> {
        val urls = ArrayList<String>()
        // The lazy pattern matches each whole <img ...> tag, and group() returns the full tag
        // text, not only the src value.
        val pattern = Pattern.compile("<img[^>]*?src=(.*?)[^>]*?>")
        val matcher = pattern.matcher(html)
        while (matcher.find()) {
            val img = matcher.group()
            urls.add(img)
        }
        collectImageUrls(urls)
        return urls
    }

    private fun collectImageUrls(imgTags: List<String>): List<String> {
        imageUrls.clear()
        for (imgTag in imgTags) {
            val m = Pattern.compile("(http|data|https):\"?(.*?)(\"|>|\\s+)").matcher(imgTag)
            while (m.find()) {
                // The last character is dropped because it is the terminator (quote, > or
                // whitespace) that ended the match.
                imageUrls.add(m.group().substring(0, m.group().length - 1))
            }
        }
        return imageUrls
    }

    private inner class ImageClickBridge(private val appContext: Context) {
        @JavascriptInterface
        fun onImageClick(url: String) {
            val cb = imageClickCallback
            if (cb == null) {
                // Methods marked JavascriptInterface are called off the UI thread, so the viewer
                // is shown via the main thread.
                runBlockOnMainThread { showImageViewer(appContext, url, imageUrls) }
            } else {
                cb.invoke(url, imageUrls)
            }
        }
    }

    // ---- 预览用工具 ----

    companion object {
        /** 显示图片查看器，定位到被点击的图片 */
        fun showImageViewer(context: Context, currentUrl: String, allUrls: ArrayList<String>) {
            // If the URL was never collected, indexOf returns -1, and that index goes to the
            // viewer as is.
            val currentIdx = allUrls.indexOf(currentUrl)
            XPopup.Builder(context)
                .asImageViewer(null, currentIdx, ArrayList<Any>(allUrls), { _, _ -> }, GlideImageLoader())
                .show()
        }
    }

    class GlideImageLoader : XPopupImageLoader {
        override fun loadImage(
                position: Int,
                url: Any,
                imageView: ImageView
        ) {
            // SIZE_ORIGINAL loads the image at full resolution instead of scaling it to the view.
            Glide.with(imageView)
                    .load(url)
                    .apply(
                            RequestOptions()
                                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    )
                    .into(imageView)
        }

        override fun getImageFile(
                context: Context,
                uri: Any
        ): File? {
            try {
                // get() blocks until Glide has the file downloaded. Any failure is printed and the
                // method returns null.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
