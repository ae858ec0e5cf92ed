/*
 * Downloads each remote url's video on one background thread, one file at a time, to the path
 * VideoWallpaper gives for it. A download writes to a .part file, which is renamed to that path
 * only on success and deleted otherwise. cancelAll cancels queued downloads, interrupts the
 * running one and forgets every task.
 */
package com.miroto.appshare.preload

import android.content.Context
import com.miroto.appshare.service.VideoWallpaper
import com.miroto.mumulibrary.download.FileDownloader
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Fetches the videos of bound rows ahead of playing into the wallpaper cache, where the video cache
 * proxy finds them; the player then plays the cached file.
 */
class PreloadManager private constructor() {
    companion object {
        private val instance by lazy { PreloadManager() }
        fun getInstance(context: Context?): PreloadManager = instance
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val tasks = LinkedHashMap<String, Future<*>>()

    @Synchronized
    fun preload(url: String, position: Int) {
        // A finished or cancelled task counts as done, so its url can be queued again.
        if (!url.startsWith("http") || tasks[url]?.isDone == false) return
        val file = File(VideoWallpaper.getWallpaperFilePath(url))
        if (file.exists()) return
        tasks[url] = executor.submit {
            val part = File(file.path + ".part")
            if (FileDownloader.getInstance().downloadSync(url, part)) part.renameTo(file) else part.delete()
        }
    }

    fun resolveUrl(url: String): String = VideoWallpaper.resolveVideoUrl(url) ?: url

    @Synchronized
    fun cancelAll() {
        tasks.values.forEach { it.cancel(true) }
        tasks.clear()
    }
}
