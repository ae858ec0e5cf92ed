/*
 * A list item that shows one news article: its header fields (title, time, read count, author) and
 * its HTML body rendered in a web view. Binding runs bind, then bindWebContent, then setupWebView,
 * which registers a PageLoadListener; when the page finishes, bindContent checks the body height
 * and may collapse it behind an expand button. The shared fields hold the state: bound stops a
 * second binding, webView is destroyed on detach, and readProgress is written by isOverflowing and
 * read when the remaining-percentage label is built. Font size comes from the "font_size"
 * preference and is reapplied on "font_size_changed" broadcasts.
 */
package com.miroto.appshare.grid.item

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.R
import com.miroto.appshare.webimage.ProgressTracker
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.tbs.PageLoadListener
import com.miroto.appshare.tbs.TbsWebHelper
import com.miroto.appshare.tbs.TbsWebView
import com.miroto.appshare.util.MixUtil
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.getScreenHeight
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.registerLocalBroadcast
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import java.util.Locale

/*新闻详情项*/
class NewsDetailItem : ComplexItem {
    /*字体大小*/
    private val fontSizeSetting: SharedPreferenceProperty<Int> = SharedPreferenceProperty(
        { "font_size" },
        Int::class.javaObjectType,
        120
    )

    /*字体大小*/
    private var fontSize: Int by fontSizeSetting

    /*进度追踪器*/
    private val progressTracker: ProgressTracker by lazy {
        ProgressTracker()
    }

    /*展开阈值*/
    private var expandThreshold = 0.3f

    /*高度系数*/
    private val heightFactor = 1.5f

    /**
     * Holds the screen height, not a font size; multiplied by heightFactor it gives the collapsed
     * body height, e.g. a 2000 px screen caps the body at 3000 px.
     */
    private val defaultFontSize: Int by lazy {
        getScreenHeight()
    }

    /*WebView*/
    private var webView: TbsWebView? = null

    /*是否绑定*/
    private var bound = false

    /*折叠部分占比*/
    private var readProgress = 0f

    /*计算文本大小*/
    private fun computeTextSize(): Float {
        // Maps the stored zoom percent to a title size in sp: the default 120 gives 120 * 25 / 120
        // = 25, and 144 gives 30. Float arithmetic keeps fractions.
        val base1 = 120
        val base2 = 25f
        return fontSize * base2 / base1
    }

    override fun getLayoutRes(position: Int, data: Any?, allItems: List<ComplexItem>): Int {
        // Level 0 uses item_news_detail; every other level uses item_news_detail2.
        return if (AppFlags.level == 0) R.layout.item_news_detail else R.layout.item_news_detail2
    }

    override val data: Any get() {
        return this
    }

    override fun getItemId(data: Any?): Long {
        return super.getItemId(data)
    }

    override fun filter(item: ComplexItem, allItems: List<ComplexItem>): Boolean {
        return super.filter(item, allItems)
    }

    /*取消展开动画*/
    private fun cancelExpandAnimation(holder: CommonViewHolder) {
        // The animator is stored as a tag keyed by the ivExpand view in startExpandAnimation. If
        // that view is absent, there is nothing to cancel.
        val ivExpand = holder.findViewCached<View>(R.id.ivExpand) ?: return
        val animator = holder.getTag(ivExpand) as ValueAnimator?
        animator?.cancel()
    }

    /*设置展开按钮*/
    private fun setupExpandButton(
        container: View,
        holder: CommonViewHolder,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) {
        // Each click toggles between the collapsed and expanded body.
        holder.findViewCached<View>(R.id.btnExpand)?.setOnClickListener {
            toggleExpand(container, holder, adapter, position)
        }
        // The body is collapsed only when isOverflowing reports that more than the threshold
        // fraction is hidden. The height is then fixed at the cap, and the expand overlay and its
        // bouncing arrow are shown.
        if (isOverflowing(container)) {
            container.layoutParams.height = (defaultFontSize * heightFactor).toInt()
            holder.findViewCached<View>(R.id.expand)?.visibility = View.VISIBLE
            startExpandAnimation(holder)
        } else {
            holder.findViewCached<View>(R.id.expand)?.visibility = View.GONE
            cancelExpandAnimation(holder)
        }
        container.requestLayout()
    }

    /*切换展开*/
    private fun toggleExpand(
        container: View,
        holder: CommonViewHolder,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) {
        // isOverflowing measures the content unconstrained, so the answer ignores the height the
        // container has now. If the content still overflows, the body is released to wrap its
        // content and the overlay is hidden.
        if (isOverflowing(container)) {
            container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.findViewCached<View>(R.id.expand)?.visibility = View.GONE
            cancelExpandAnimation(holder)
        } else {
            holder.findViewCached<View>(R.id.expand)?.visibility = View.VISIBLE
            startExpandAnimation(holder)
        }
        container.requestLayout()
    }

    /*创建网页回调*/
    private fun createWebCallback(
        view: TbsWebView,
        holder: CommonViewHolder,
        item: NewsArticleDetailsDTO,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ): PageLoadListener {
        return object : PageLoadListener {
            /*页面开始*/
            override fun onPageStarted() {
                // The three event keys show, update and hide the detail progress UI. Subscribers
                // must use the same keys and value types.
                LiveEventBus.get().with("show_detail_progress", Boolean::class.javaObjectType).post(true)
            }

            /*进度*/
            override fun onProgress(percent: Float) {
                LiveEventBus.get().with("update_detail_progress", Float::class.javaObjectType).post(percent)
            }

            /*加载完成*/
            override fun onLoadFinished(success: Boolean) {
                // Runs whether or not loading succeeded, so the overflow check and progress hiding
                // always happen.
                bindContent(view, holder, item, adapter, position)
            }
        }
    }

    /*绑定内容*/
    private fun bindContent(
        view: TbsWebView,
        holder: CommonViewHolder,
        item: NewsArticleDetailsDTO,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) {
        progressTracker.requestHtmlSource(view)
        progressTracker.hookImageClicks(view)
        // Must run before the label below is built, because isOverflowing updates readProgress.
        // For example, a 5000 px body with a 3000 px cap gives 0.4, shown as "40%".
        setupExpandButton(view, holder, adapter, position)
        holder.findViewCached<TextView>(R.id.tvRemain)?.text = String.format(
            Locale.CHINA,
            "%s%s%s%s%s",
            getString(R.string.read_all),
            getString(R.string.bracket_left),
            getString(R.string.remain),
            ((readProgress * 100).toInt()).toString() + "%",
            getString(R.string.bracket_right)
        )
        LiveEventBus.get().with("hide_detail_progress", Boolean::class.javaObjectType).post(true)
    }

    /*设置网页*/
    private fun setupWebView(
        view: TbsWebView,
        holder: CommonViewHolder,
        item: NewsArticleDetailsDTO,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) {
        // The callback is created here but fires only after loading starts in bindWebContent.
        TbsWebHelper.create(view, createWebCallback(view, holder, item, adapter, position))
        progressTracker.attachToWebView(view)
        // textZoom is a percentage, so the default 120 renders text at 120%.
        view.settings.textZoom = fontSize
        view.isHorizontalScrollBarEnabled = false
        view.isVerticalScrollBarEnabled = false
        holder.lifecycleOwner?.let {
            // Tied to the holder's lifecycle owner. The handler reads fontSize at broadcast time,
            // so it picks up the new preference value.
            it.registerLocalBroadcast("font_size_changed") {
                view.settings.textZoom = fontSize
            }
        }
    }

    /*是否溢出*/
    private fun isOverflowing(container: View): Boolean {
        // A zero spec is UNSPECIFIED for both dimensions, so measuredHeight is the full content
        // height.
        container.measure(0, 0)
        val maxHeight = defaultFontSize * heightFactor
        // At or below the cap, readProgress keeps its previous value, which starts at 0.
        if (container.measuredHeight <= maxHeight) return false
        // The hidden fraction. A 4000 px body with a 3000 px cap gives 0.25, which is not above
        // 0.3, so it stays uncollapsed.
        readProgress = (container.measuredHeight - maxHeight) / container.measuredHeight
        return readProgress > expandThreshold
    }

    /*开始展开动画*/
    private fun startExpandAnimation(holder: CommonViewHolder) {
        val view = holder.findViewCached<View>(R.id.ivExpand) ?: return
        // The animator is created and started only the first time for this view, then reused on
        // later calls. It moves the arrow between -12 and 0 px over 600 ms, reversing forever.
        val animator = holder.getTagOrPut(view) {
            ValueAnimator.ofFloat(-12f, 0f).apply {
                duration = 600
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { (it.animatedValue as Float).let { view.translationY = it } }
                start()
                holder.setTag(view, this)
            }
        } as ValueAnimator
        // Stops the endless animation when the holder detaches.
        holder.addDetachCallback(animator) { animator.cancel() }
    }

    /*绑定网页内容*/
    @SuppressLint("ClickableViewAccessibility")
    private fun bindWebContent(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: NewsArticleDetailsDTO,
        position: Int
    ) {
        // The web view is found again on each binding of this item.
        webView = holder.findViewCached<TbsWebView>(R.id.web_view)
        webView?.let {
            setupWebView(it, holder, item, adapter, position)
        }
        webView?.setLayerType(View.LAYER_TYPE_NONE, null)
        // The web view is destroyed when the holder detaches.
        holder.addDetachCallback(this) {
            webView?.destroy()
        }
        // Touching the page hides the soft keyboard for the activity window.
        webView?.setOnTouchListener { view, event ->
            val imm = holder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = holder.activity?.window?.decorView?.windowToken
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        // A null base URL and the styled article body. Loading starts the listener chain that ends
        // in bindContent.
        webView?.loadDataWithBaseURL(null, MixUtil.buildStyledHtml(item.Comment), "text/html", "UTF-8", null)
        bound = true
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        allItems: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        // A later bind on this item instance, even with payloads, changes nothing once the web
        // content has been bound.
        if (bound) return
        // Data that is not an article detail is ignored, and bound stays false.
        if (item !is NewsArticleDetailsDTO) return
        holder.findViewCached<TextView>(R.id.tvTitle)?.text = item.Title
        holder.findViewCached<TextView>(R.id.tvTitle)?.textSize = computeTextSize()
        holder.lifecycleOwner?.let {
            it.registerLocalBroadcast("font_size_changed") {
                holder.findViewCached<TextView>(R.id.tvTitle)?.textSize = computeTextSize()
            }
        }
        holder.findViewCached<TextView>(R.id.tvTime)?.text = item.PublishTimeStr
        // The count is followed by the reading label, with nothing between them.
        holder.findViewCached<TextView>(R.id.tvReadCount)?.text =
            String.format(Locale.getDefault(), "%s%s", item.ReadCount.toString(), getString(R.string.reading))
        val authorName = item.AuthorName
        // A null or empty author hides the source view instead of showing blank text.
        if (authorName.isNullOrEmpty()) {
            holder.findViewCached<TextView>(R.id.tvSource)?.visibility = View.GONE
        } else {
            holder.findViewCached<TextView>(R.id.tvSource)?.run {
                text = authorName
                visibility = View.VISIBLE
            }
        }
        // Runs last, after the header fields are filled, and sets bound.
        bindWebContent(adapter, holder, item, position)
    }

}
