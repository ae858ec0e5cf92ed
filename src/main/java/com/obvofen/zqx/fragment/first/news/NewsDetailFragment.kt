/*
 * Shows one news article's detail screen: it hosts a NewsDetailListFragment that renders the
 * article, under a toolbar for back, collect, share and font size. The progress bar and the
 * article DTO are driven by LiveEventBus channels that are registered in initView, so collect and
 * share clicks do nothing until "update_detail_data" has delivered the article. Each time the
 * fragment becomes visible, and only when a category argument was given, it waits one second and
 * then builds a NewsRewardControl. That control is bound to a timer float window and attached as a
 * scroll listener on the list's recycler. Closing or hiding the screen dismisses that control's
 * float window.
 */
package com.obvofen.zqx.fragment.first.news

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.obvofen.zqx.R
import com.obvofen.zqx.dialog.FontSizeDialog
import com.obvofen.zqx.dialog.ShareDialog
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.timereward.NewsRewardControl
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.mumulibrary.tool.timerwindow.TimerWindowManager
import com.miroto.mumulibrary.widget.LoadDialogView
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO

class NewsDetailFragment : BaseFragment() {

    /**
     * Replaced on each visible pass by scheduleReward, and null until the first delayed build.
     */
    private var rewardControl: NewsRewardControl? = null

    /**
     * Stays 0 until initView reads "article_id", and listFragment's lazy initializer reads it, so
     * it must be set before listFragment is first touched.
     */
    private var articleId = 0L

    private var article: NewsArticleDetailsDTO? = null

    /**
     * Null when built with newInstance, in which case scheduleReward returns early and no reward
     * timer starts.
     */
    private var category : String? = null

    /**
     * Lazy so that it captures articleId after initView assigns it; touching it earlier would pass
     * 0.
     */
    private val listFragment: NewsDetailListFragment by lazy { NewsDetailListFragment.newInstance(articleId) }

    private val loadDialog: LoadDialogView by lazy { LoadDialogView() }

    companion object {
        fun newInstance(articleId: Long): NewsDetailFragment {
            val args = Bundle().apply {
                putLong("article_id", articleId)
            }
            return NewsDetailFragment().apply { arguments = args }
        }

        /**
         * Supplying the category is what enables scheduleReward for this screen.
         */
        fun newInstanceWithCategory(articleId: Long, category: String): NewsDetailFragment {
            val args = Bundle().apply {
                putLong("article_id", articleId)
                putString("category", category)
            }
            return NewsDetailFragment().apply { arguments = args }
        }
    }

    override fun getLayoutId(): Int {
        return com.obvofen.fastfunny.R.layout.fragment_news_detail
    }

    /**
     * Each observer uses this fragment as its lifecycle owner, and the handlers call requireView,
     * so they assume the view exists when an event arrives.
     */
    private fun registerReceiver() {
        LiveEventBus.get().with("show_detail_progress", Boolean::class.javaObjectType)
            .observe(this, Observer<Boolean> { show: Boolean? ->
                show ?: return@Observer
                val progress = requireView().findViewById<ProgressBar>(R.id.progress_bar)
                progress.visibility = View.VISIBLE
            })
        LiveEventBus.get().with("hide_detail_progress", Boolean::class.javaObjectType)
            .observe(this, Observer<Boolean> { show: Boolean? ->
                show ?: return@Observer
                val progress = requireView().findViewById<ProgressBar>(R.id.progress_bar)
                progress.visibility = View.GONE
                // This is the only place the loading dialog from initView is dismissed, so it
                // stays up until a non-null hide event arrives.
                loadDialog.dismiss()
            })
        LiveEventBus.get().with("update_detail_progress", Float::class.javaObjectType)
            .observe(this, Observer<Float> { process: Float? ->
                process ?: return@Observer
                val progress = requireView().findViewById<ProgressBar>(R.id.progress_bar)
                // The float is truncated toward zero, so 42.9 becomes 42.
                progress.progress = process.toInt()
            })
        LiveEventBus.get().with("update_detail_data", NewsArticleDetailsDTO::class.java)
            .observe(this, Observer<NewsArticleDetailsDTO> { data: NewsArticleDetailsDTO? ->
                data ?: return@Observer
                article = data
            })
    }

    override fun initView(view: View) {
        loadDialog.show()
        // The observers are registered before the list fragment is loaded, so this screen is
        // already listening when the list starts.
        registerReceiver()
        val bundle = arguments
        // Without arguments, articleId stays 0 and no list is loaded.
        bundle?.let {
            articleId = it.getLong("article_id")
            category = it.getString("category")
            // This first use of listFragment creates it with the articleId that was just read.
            loadRootFragment(com.obvofen.fastfunny.R.id.fl_container, listFragment)
        }
        initToolBar()
    }

    private fun initToolBar() {
        requireView().findViewById<LinearLayout>(R.id.ll_top_tool_bar_left).setOnClickDebounced {
            closeFragment()
        }
        // The initial icon comes from the stored collection state for articleId, while
        // toggleCollect later checks dto.Id.
        if (ArticleCollectionHelper.isCollected(articleId)) {
            requireView().findViewById<ImageView>(R.id.iv_collect)
                .setImageResource(com.obvofen.fastfunny.R.mipmap.collected)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_collect)
                .setImageResource(com.obvofen.fastfunny.R.mipmap.not_collect)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_collect).setOnClickDebounced {
            article?.let {
                toggleCollect(it)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_share).setOnClickDebounced {
            article?.let { article ->
                shareArticle(article)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_font).setOnClickDebounced {
            FontSizeDialog.show()
        }
    }

    private fun toggleCollect(dto: NewsArticleDetailsDTO) {
        // If no database instance is returned, the click does nothing.
        MuMuAppDataBase.getInstance()?.let {
            it.runInTransaction(Runnable {
                val helper = ArticleCollectionHelper
                // The check and the change run in one transaction, and the icon follows the
                // result: a collected article is removed and shows not_collect.
                if (helper.isCollected(dto.Id)) {
                    helper.remove(dto.Id)
                    requireView().findViewById<ImageView>(R.id.iv_collect)
                        .setImageResource(com.obvofen.fastfunny.R.mipmap.not_collect)
                } else {
                    helper.collect(dto)
                    requireView().findViewById<ImageView>(R.id.iv_collect)
                        .setImageResource(com.obvofen.fastfunny.R.mipmap.collected)
                }
            })
        }
    }

    private fun shareArticle(data : NewsArticleDetailsDTO){
        val title = data.Title
        // The HTML in Comment is reduced to plain text for the share body.
        val content = Html.fromHtml(data.Comment).toString()
        val url = "https://sj.qq.com/myapp/detail.htm?apkName=${com.miroto.mumulibrary.extentions.getString(com.obvofen.fastfunny.R.string.app_package_key)}"
        // Only the first cover image is shared, and an empty list yields null.
        val imageUrl = if (data.CoverImgs.isEmpty()) null else data.CoverImgs[0]
        // A missing title or image skips the share dialog entirely.
        if (title == null || imageUrl == null) {
            return
        }
        ShareDialog
            .showShareDialog(title, content, url, imageUrl, object : PlatformActionListener {
                override fun onComplete(
                    platform: Platform?,
                    action: Int,
                    res: HashMap<String, Any>?
                ) {
                    // Runs only on a completed share; cancel and error do nothing.
                    AdCampApiClientDataManager.todayShareInvitationUrl()
                    ToastUtils.showText("分享成功")
                }

                override fun onCancel(platform: Platform?, action: Int) {

                }

                override fun onError(platform: Platform?, action: Int, t: Throwable?) {

                }
            })
    }

    private fun addScrollListener() {
        // Does nothing until scheduleReward has created a control.
        val rewardController = rewardControl ?: return
        // Removing before adding keeps the same listener from being registered twice.
        listFragment.getRecycler().removeOnScrollListener(rewardController)
        listFragment.getRecycler().addOnScrollListener(rewardController)
    }

    private fun scheduleReward() {
        val cat = category ?: return
        // The control is built 1000 ms after becoming visible.
        postDelayed(1000) {
            // The previous control is detached first so it stops receiving scroll events once it
            // is replaced.
            rewardControl?.let { listFragment.getRecycler().removeOnScrollListener(it) }
            rewardControl = NewsRewardControl(this, cat, articleId.toString())
            // The timer view is inflated fresh from the float window context and tied to this
            // fragment's lifecycle.
            TimerWindowManager.bind(
                lifecycle,
                rewardControl!!,
                LayoutInflater.from(FloatWindowManager.getContext())
                    .inflate(com.obvofen.fastfunny.R.layout.timer_layout, null, false)
            )
            addScrollListener()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        closeFragment()
        // Returning true consumes the back press, because closeFragment already pops.
        return true
    }

    private fun closeFragment() {
        // The float window is dismissed before pop so it does not outlive the screen.
        rewardControl?.floatWindow?.dismissLast()
        pop()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The window is hidden here, and onSupportVisible builds a new control when the screen
        // returns.
        rewardControl?.floatWindow?.dismissLast()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        AdEntryConfig.identity(true)
        // Runs on every return to visibility, so each return schedules a new control.
        scheduleReward()
    }

}
