/*
 * Binds one short-video row in a RecyclerView feed and handles the actions on its buttons. bind
 * stores the holder and progress bar on the item, then fills in the title, cover, preload and
 * collect state, and attaches a click listener to each action view. Each click first stores the
 * holder, progress bar and row again before it runs its action, because later binds may have
 * overwritten these fields. Collect state is read from and written to the shortVideoDao table. The
 * progress bar being visible marks a download or wallpaper job as running.
 */
package com.miroto.appshare.grid.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.R
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.appshare.data.manager.ShortVideoDataManager
import com.miroto.appshare.preload.PreloadManager
import com.miroto.appshare.service.VideoWallpaper
import com.miroto.appshare.widget.TikTokView
import com.miroto.appshare.widget.progressbar.ProgressBarView
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.download.FileDownloader
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.md5
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.subscribeIO
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.melnerex.apiclient.apis.collies.models.req.InformAdultLimitReq
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean
import io.reactivex.Observable

class ShortVideoItem : ComplexItem {
    /**
     * Holds the progress bar of the last bound or clicked holder; download and setWallpaper use
     * its visibility to tell whether a job is already running.
     */
    var progressBar: ProgressBarView? = null
        private set
    var holder: CommonViewHolder? = null
        private set
    /**
     * Holds the row of the last bind or click; the actions read it with !!, so they need one of
     * these to have run first.
     */
    var videoRow: ShortVideoRowBean? = null

    /**
     * Maps each action view id to its handler; bindClickListeners walks this map and skips any id
     * the layout lacks.
     */
    private val clickActions: Map<Int, () -> Unit> =
        mapOf(
            R.id.ll_download to { download() },
            R.id.ll_collect to { toggleCollect() },
            R.id.ll_set_call to { handleCall() },
            R.id.ll_set_wallpaper to { setWallpaper() },
            R.id.tv_interactive_advertising to { handleAdClick() },
            R.id.ll_inform to { reportContent() }
        )

    // 列表项自身即为绑定数据
    override val data: Any get() = this

    override fun getLayoutRes(position: Int, item: Any?, source: List<ComplexItem>): Int = R.layout.item_short_video

    /**
     * Uses the row id when the item is a ShortVideoRowBean (id 42 gives 42L), 0 for null, and the
     * hash code for anything else.
     */
    override fun getItemId(item: Any?): Long {
        return when (item) {
            is ShortVideoRowBean -> item.id.toLong()
            null -> 0
            else -> item.hashCode().toLong()
        }
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        // On null, the method returns before the holder is stored, so the fields keep whatever the
        // previous bind set.
        if (item == null) {
            return
        }
        this@ShortVideoItem.holder = holder
        holder.itemView.isClickable = true
        progressBar = holder.findViewCached<ProgressBarView>(R.id.round_progressbar)

        // Items of any other type only update holder and progressBar; no content or listeners are
        // bound.
        if (item is ShortVideoRowBean) {
            bindItem(holder, item, position)
        }
    }

    private fun toggleCollect() {
        mock("wallpaper_collect")
        // The collected state comes from the database row, not the icon; a video with no row
        // counts as not collected.
        if (MuMuAppDataBase.getInstance()!!.shortVideoDao.select(videoRow!!.id)?.isCollection == true) {
            // 取消收藏 数据库中更新数据为未收藏
            this@ShortVideoItem.holder?.findViewCached<ImageView>(R.id.iv_collect)?.setImageResource(R.drawable.icon_no_favorite)
            this@ShortVideoItem.holder?.findViewCached<TextView>(R.id.tv_collect)?.text = "收藏"

            // Un-collecting only clears the flag; the row stays in the table.
            MuMuAppDataBase.getInstance()!!.shortVideoDao.updateIsCollection(false, videoRow!!.id)
        } else {

            this@ShortVideoItem.holder?.findViewCached<ImageView>(R.id.iv_collect)?.setImageResource(R.drawable.icon_my_favorite)
            this@ShortVideoItem.holder?.findViewCached<TextView>(R.id.tv_collect)?.text = "已收藏"

            // 将当前视频以收藏状态写入数据库
            val shortVideoDb = ShortVideo().apply {
                this.id = videoRow!!.id
                this.title = videoRow!!.title
                this.coverImg = videoRow!!.coverImg
                this.url = videoRow!!.url
                this.height = videoRow!!.height
                this.width = videoRow!!.width
                this.bitRate = videoRow!!.bitRate
                this.duration = videoRow!!.duration
                this.capacity = videoRow!!.capacity
                this.isShow = true
                this.isCollection = true
            }

            // A collected video is stored as a full copy of the bean's fields, so it can be read
            // back without the server row.
            MuMuAppDataBase.getInstance()!!.shortVideoDao.insertShortVideos(shortVideoDb)

        }
    }

    private fun setWallpaper() {
        // Refuses to start while another download or wallpaper job shows the progress bar.
        if (checkBusy()) return
        mock("wallpaper_set")

        // Does nothing when no row is set; progressBar!! throws if the layout had no
        // round_progressbar.
        videoRow?.run {
            VideoWallpaper.downloadAndApply(
                url,
                ActivityStackManager.getApplication(),
                progressBar!!
            )
        }
    }

    private fun handleCall() {
        // 设置来电
    }

    private fun handleAdClick() {
        // 广告点击事件
    }

    private fun bindItem(holder: CommonViewHolder, item: ShortVideoRowBean, position: Int) {
        // Stores the bean on the holder under this key so code that only has the holder can read
        // the row back.
        holder.setTag("short_video_row_bean", item)
        bindClickListeners(holder, item, position)
        bindContent(holder, item, position)
        bindCollectState(holder,item)
    }

    private fun bindClickListeners(holder: CommonViewHolder, item: ShortVideoRowBean, position: Int) {
        clickActions.forEach { (id, action) ->
            val view = holder.findViewCached<View>(id) ?: return@forEach
            // Views are recycled, so the click stores this holder, its progress bar and the row of
            // this bind before the shared action runs.
            view.setOnClickListener {
                this@ShortVideoItem.holder = holder
                progressBar = holder.findViewCached<ProgressBarView>(R.id.round_progressbar)
                videoRow = item
                action()
            }
        }
    }

    private fun bindContent(holder: CommonViewHolder, item: ShortVideoRowBean, position: Int) {
        // 标题
        holder.findViewCached<TextView>(R.id.tv_video_title)?.text = item.title
        // 预下载
        PreloadManager.getInstance(holder.itemView.context)
            .preload(item.url, position)
        holder.findViewCached<TikTokView>(R.id.v_tik_tok)?.also {
            // videoRow is overwritten on every bind, so it ends up pointing at the most recently
            // bound row.
            videoRow = item
            val view = it.findViewById<ImageView>(R.id.iv_thumb)
            if (view != null) {
                Glide.with(view.context)
                    .load(item.coverImg)
                    .apply(buildGlideOptions())
                    .into(view)
            }
            // Binding the first position posts a play event, so the first video can start without
            // a scroll.
            if (position == 0) {
                LiveEventBus.get().with("play_current_video", Boolean::class.javaObjectType).post(true)
            }
        }
    }

    private fun buildGlideOptions(): RequestOptions {
        return RequestOptions()
            .centerCrop()
            .dontAnimate()
    }

    private fun checkBusy(): Boolean {
        if (progressBar?.visibility == View.VISIBLE) {
            ToastUtils.showText("稍后再试")
            return true
        }
        return false
    }

    private fun download() {
        if (checkBusy()) return

        (data as? ShortVideoItem)?.let {
            val videoUrl = it.videoRow!!.url
            // Hashing the url gives the same file name for the same video on every download.
            val fileName = md5(videoUrl) + ".mp4"

            val vw = VideoWallpaper
            val existingPath = vw.resolveVideoUrl(videoUrl)

            // A resolved path that does not start with http is treated as a file already on the
            // device.
            if (existingPath != null && !existingPath.startsWith("http")) {
                // Already local; copy it to the download location
                val externalFile = vw.getExternalFilePath(videoUrl)
                // Copies only when the stored file is not already at the external download path.
                if (existingPath != externalFile) {
                    vw.copyVideoAsync(existingPath, externalFile, DownloadResultToast)
                } else {
                    ToastUtils.showText("已在本地")
                }
            } else {
                // Download from network into the wallpaper directory
                progressBar!!.visibility = View.VISIBLE
                FileDownloader.getInstance().downloadToRelativeDir(videoUrl, "/wallpaper",
                    fileName,
                    object : FileDownloader.DownloadListener {
                        override fun onProgress(progress: Int) {
                            progressBar!!.setProgress(progress)
                        }

                        override fun onError(e: Exception) {
                            progressBar!!.visibility = View.INVISIBLE
                            ToastUtils.showText("下载失败")
                            Log.logError(e)
                        }

                        override fun onComplete() {
                            progressBar!!.run {
                                visibility = View.INVISIBLE
                                ToastUtils.showText("下载成功")
                            }
                        }
                    })
            }
        }
    }

    private fun reportContent() {
        videoRow?.run {
            // Takes the holder now because the field can point at another row by the time the
            // response arrives.
            val informHolder = this@ShortVideoItem.holder
            ShortVideoDataManager.apiService.informAdultLimit(InformAdultLimitReq(id))
                .observeIO()
                .doOnError {
                    Log.logError(it)
                }
                .onErrorResumeNext(Observable.just(false))
                .subscribeIO()
                .subscribe({
                    if (it) {
                        ToastUtils.showText("举报成功！")
                        informHolder?.findViewCached<View>(R.id.ll_inform)?.visibility =
                            View.GONE
                    } else {
                        ToastUtils.showText("举报失败！")
                    }

                }, {
                    Log.logError(it)
                })
        }
    }

    /**
     * Receives the result of copyVideoAsync and shows a success or failure toast.
     */
    private object DownloadResultToast : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) ToastUtils.showText("下载成功") else ToastUtils.showText("下载失败")
        }
    }

    companion object {
        /**
         * Sets the collect icon and label from the database flag; as a companion method it can
         * refresh a holder without an item instance, and it queries the DAO on the calling thread.
         */
        fun bindCollectState(holder: CommonViewHolder, item: ShortVideoRowBean) {
            val shortVideoDb = MuMuAppDataBase.getInstance()!!.shortVideoDao.select(item.id)
            if (shortVideoDb != null && shortVideoDb.isCollection) {
                holder.findViewCached<ImageView>(R.id.iv_collect)
                    ?.setImageResource(R.drawable.icon_my_favorite)
                holder.findViewCached<TextView>(R.id.tv_collect)
                    ?.text = "已收藏"
            } else {
                holder.findViewCached<ImageView>(R.id.iv_collect)
                    ?.setImageResource(R.drawable.icon_no_favorite)
                holder.findViewCached<TextView>(R.id.tv_collect)?.text =
                    "收藏"
            }

        }
    }
}
