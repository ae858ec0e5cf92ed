/*
 * Downloads short videos into a "/wallpaper" cache directory and records each finished download as
 * a ShortVideo row in the database. Stored rows are handed out again as ShortVideoRowBean objects.
 * downloadVideos is throttled by a pending counter and by how many stored rows are still untaken;
 * it downloads on a dispatcher and then calls back on the main thread. takeCachedVideos hands out
 * at most five rows and remembers them, so later calls and the fullness check skip those rows.
 * Cached files are named by the md5 of the url plus ".mp4".
 */
package com.miroto.appshare.controller

import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.ShortVideoModel
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.mumulibrary.download.FileDownloader
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.md5
import com.miroto.mumulibrary.extentions.post
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object ShortVideoCache2 {

    private val shortVideoModel = ShortVideoModel()

    /**
     * Counts downloads submitted but not yet finished. It rises by the whole list size before
     * downloading and falls by one for each cacheVideo call, whether that call succeeds or fails.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * Holds the beans already handed out by takeCachedVideos in this process; only their ids are
     * compared.
     */
    private val cachedVideos = arrayListOf<ShortVideoRowBean>()

    /**
     * 是否缓存服务器视频是否足够
     */
    private fun isCacheFull(): Boolean {
        // Full means more than ten untaken rows, so exactly ten still lets downloads proceed.
        return loadUncachedVideos().size > 10
    }

    /**
     * 子线程删除视频缓存
     */
    private fun IDeleteVideoThread(videoPath: String) {
        // Uses the same md5 naming as cacheVideo, so the file for a given url is found; returns
        // quietly when the cache directory can't be resolved.
        val storeDir = FileDownloader.getInstance().resolveCacheDir("/wallpaper") ?: return
        val wallpaperFile = File(storeDir, md5(videoPath) + ".mp4")
        if (wallpaperFile.exists()) {
            wallpaperFile.delete()
        }
    }

    private fun decrementPending() {
        pendingCount.decrementAndGet()
    }

    private fun addPending(pending: Int) {
        pendingCount.getAndAdd(pending)
    }

    private fun getPendingCount(): Int {
        return pendingCount.get()
    }

    /**
     * 加载未缓存的视频
     */
    private fun loadUncachedVideos(): List<ShortVideo> {
        // Takes the rows from selectAll(false) and drops those whose ids were already handed out;
        // the id list is rebuilt for every row.
        return MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAll(false).filter { !cachedVideos.map { it.id }.contains(it.id) }
    }

    /**
     * 【子线程】保存视频记录
     */
    private fun IsaveVideoThread(shortVideoRowBean: ShortVideoRowBean) {
        MuMuAppDataBase.getInstance()!!.shortVideoDao.insertShortVideos(ShortVideo().also { video ->
            video.id = shortVideoRowBean.id
            video.title = shortVideoRowBean.title
            video.coverImg = shortVideoRowBean.coverImg
            video.url = shortVideoRowBean.url
            video.height = shortVideoRowBean.height
            video.width = shortVideoRowBean.width
            video.bitRate = shortVideoRowBean.bitRate
            video.duration = shortVideoRowBean.duration
            video.capacity = shortVideoRowBean.capacity
        })
    }

    /**
     * 设置为不需要设置壁纸
     */
    fun deleteAllShowVideos(): Int {
        // The rows are read before they are deleted because their urls are still needed to find
        // the files; the file removal is posted rather than run inline.
        val deletedVideos = MuMuAppDataBase.getInstance()!!.shortVideoDao.selectAll(true)
        val count = MuMuAppDataBase.getInstance()!!.shortVideoDao.deleteAllShow()
        post {
            deletedVideos.forEach {
                IDeleteVideoThread(it.url)
            }
        }
        return count
    }

    /**
     * 缓存单个视频
     */
    fun cacheVideo(shortVideoRowBean: ShortVideoRowBean) {
        val fileDownloader = FileDownloader.getInstance()
        val storeDir = fileDownloader.resolveCacheDir("/wallpaper") ?: return
        val wallpaperFile = File(storeDir, md5(shortVideoRowBean.url) + ".mp4")
        // 避免以前缓存过的视频
        if (wallpaperFile.exists() || fileDownloader.downloadSync(shortVideoRowBean.url, wallpaperFile)) {
            decrementPending()
            IsaveVideoThread(shortVideoRowBean)
        } else {
            // Removes whatever a failed download left behind, because the exists() check above
            // would otherwise treat that file as cached next time.
            if (wallpaperFile.exists()) {
                wallpaperFile.delete()
            }
            decrementPending()
        }
    }

    /**
     * 获取下载好的视频
     */
    fun takeCachedVideos(): ArrayList<ShortVideoRowBean> {
        // Returns at most five rows; for example, with seven untaken rows the first call yields
        // five and the next call yields the remaining two.
        return loadUncachedVideos().take(5).map { video ->
            ShortVideoRowBean(
                Id = video.id.toLong(),
                Title = video.title,
                CoverImg = video.coverImg,
                Url = video.url,
                Height = video.height,
                Width = video.width,
                BitRate = video.bitRate,
                Duration = video.duration,
                Capacity = video.capacity.toFloat()
            )
        }.also {
            // Remembering the handed-out beans keeps them out of later results and out of
            // isCacheFull.
            cachedVideos.addAll(it)
            Log.d("获取到${it.size}个缓存")
        }.let {
            ArrayList(it)
        }
    }

    fun downloadVideos(list: ArrayList<ShortVideoRowBean>, successCallback: () -> Unit) {
        // 检查是否已经提交未完成下载任务
        if (getPendingCount() > 5) {
            return
        }
        // 是否已获取足够的视频
        if (isCacheFull()) {
            return
        }

        Log.d("已拉取下载：${list.size}个")
        CoroutineUtils.launchOnDispatcher {
            // The count is raised only once the coroutine runs, so a second call made before that
            // still sees the old count.
            addPending(list.size)
            list.forEach { video ->
                cacheVideo(video)
            }
            // The callback runs once every item has been attempted, even if some downloads failed.
            CoroutineUtils.runOnMainThreadBlock {
                successCallback()
            }
        }
    }
}
