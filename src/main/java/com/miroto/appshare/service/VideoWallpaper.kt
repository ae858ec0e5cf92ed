/*
 * Sets a video as the device's live wallpaper and plays it. The companion looks for a local copy
 * of a video URL in the external files dir, then the cache dir, then through the
 * HttpProxyCacheServer proxy. When none exists it downloads the video with progress, copies the
 * chosen file onto one fixed default path, then clears the current wallpaper and opens the system
 * live-wallpaper chooser for this service. The engine plays only that default file, looping and
 * muted, pausing while hidden and changing volume on broadcasts. The default path is the only
 * handoff between the companion's setup and the engine.
 */
package com.miroto.appshare.service

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.view.View
import com.miroto.appshare.widget.progressbar.ProgressBarView
import com.miroto.mumulibrary.download.FileDownloader
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.md5
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.danikula.videocache.HttpProxyCacheServer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class VideoWallpaper : WallpaperService() {
    companion object {
        /**
         * Evaluated once, when the companion is first used, so the application known to
         * ActivityStackManager must be set by then; every applied wallpaper is copied to this one
         * file, replacing the previous one.
         */
        private val defaultPath =
            FileDownloader.getInstance().getFilesPath(ActivityStackManager.getApplication()) + "/wallpaper/default.mp4"
        /**
         * Created lazily by getProxyServer and then shared by every later call.
         */
        private var proxy: HttpProxyCacheServer? = null

        private fun createProxy(context: Context): HttpProxyCacheServer {

            val builder = HttpProxyCacheServer.Builder(context)
            // Names cached files md5(url).mp4, the same name getWallpaperFilePath builds in the
            // same cache directory, so resolveVideoUrl can find a finished proxy download as a
            // plain file.
            builder.fileNameGenerator { fileName: String -> toCacheFileName(fileName) }

            //设置缓存文件路径
            builder.cacheDirectory(FileDownloader.getInstance().resolveCacheDir("/wallpaper"))

            return builder.build()
        }

        private fun toCacheFileName(fileName: String): String {
            return md5(fileName) + ".mp4"
        }

        /**
         * Reports through the emitter instead of returning: 200 after the whole file is copied, or
         * -1 when the source is missing or an exception is thrown; each report is followed by
         * onComplete.
         */
        private fun copyFile(oldPath: String, newPath: String, emitter: ObservableEmitter<Int>) {
            try {
                val oldFile = File(oldPath)
                if (oldFile.exists()) { //文件存在时
                    val inStream = FileInputStream(oldPath) //读入原文件
                    File(newPath).parentFile?.mkdirs()
                    val fs = FileOutputStream(newPath)
                    var byteread: Int
                    val buffer = ByteArray(2048)
                    // Copies in 2048-byte chunks until read returns -1 at end of stream; only the
                    // first byteread bytes of each chunk are written.
                    while ((inStream.read(buffer).also { byteread = it }) != -1) {
                        fs.write(buffer, 0, byteread)
                    }
                    inStream.close()
                    fs.flush()
                    fs.close()
                    emitter.onNext(200)
                    emitter.onComplete()
                    return
                }
            } catch (e: Exception) {
                e.log()
                emitter.onNext(-1)
                emitter.onComplete()
            }
            emitter.onNext(-1)
            emitter.onComplete()
        }

        //视频资源转换
        fun resolveVideoUrl(url: String): String? {
            //外部资源文件存在时，直接返回该资源文件
            if (File(getExternalFilePath(url)).exists()) {
                // Lookup order is the external files copy, then the cache copy, then the proxy; a
                // non-http URL with no local copy gives null.
                return getExternalFilePath(url)
            }

            if (File(getWallpaperFilePath(url)).exists()) {
                return getWallpaperFilePath(url)
            } else {
                if (!url.startsWith("http")) {
                    return null
                }
            }
            val proxyServer = getProxyServer(ActivityStackManager.getApplication())
            return if (proxyServer.isCached(url)) {
                val replace = proxyServer.getProxyUrl(url)
                replace.replace("file://", "")
            } else {
                proxyServer.getProxyUrl(url)
            }
        }

        //清除壁纸
        fun clearWallpaper(context: Context): Boolean {
            // Returns true only when clear() succeeds; an IOException is logged and reported as
            // false.
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                wallpaperManager.clear()
                return true
            } catch (e: IOException) {
                e.log()
            }
            return false
        }


        fun copyVideoAsync(oldPath: String, newPath: String, callback: (Boolean) -> Unit) {

            // Results go through iOToMain to a ResultObserver, whose callback gets true only for
            // the 200 result.
            copyVideoObservable(oldPath, newPath)
                .iOToMain()
                .subscribe(ResultObserver(callback))
        }

        fun copyVideoObservable(oldPath: String, newPath: String): Observable<Int> {
            // Nothing is copied until the observable is subscribed, and each subscription copies
            // again.
            return Observable.create { emitter: ObservableEmitter<Int> ->
                copyFile(
                    oldPath,
                    newPath,
                    emitter
                )
            }
        }

        fun getDefaultVideoPath(): String {
            return defaultPath
        }

        fun getWallpaperDir(): String {
            return FileDownloader.getInstance().resolveCacheDir("/wallpaper")
                .toString()
        }

        fun getWallpaperFilePath(url: String): String {
            return getWallpaperDir() + "/" + md5(url) + ".mp4"
        }

        fun getExternalWallpaperDir(): String {
            return FileDownloader.getInstance().resolveFilesDir("/wallpaper")
                .toString()
        }

        fun getExternalFilePath(url: String): String {
            return getExternalWallpaperDir() + "/" + md5(url) + ".mp4"
        }

        fun startService(context: Context) {
            // The current wallpaper is cleared first; if that fails, only the toast is shown and
            // the chooser is not opened.
            if (!clearWallpaper(context)) {
                showToast("设置失败，请稍后重试！")
                return
            }
            // Opens the system chooser with this service preselected; NEW_TASK is required because
            // the context may not be an Activity.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, VideoWallpaper::class.java)
            )
            context.startActivity(intent)
        }

        fun downloadAndApply(url: String, context: Context, progressBarView: ProgressBarView) {
            var videoPath = resolveVideoUrl(url)
            // A null result and a proxy http URL both take the download branch; a local file path
            // is applied directly.
            if (videoPath == null || videoPath.startsWith("http")) {
                progressBarView.visibility = View.VISIBLE
                val downloadObservable =
                    FileDownloader.getInstance().downloadInDirWithProgress(url, "/wallpaper", md5(url) + ".mp4")
                val setupObservable = copyVideoObservable(getExternalFilePath(url), getDefaultVideoPath())
                // concat subscribes to the copy only after the download completes, so the copy
                // reads a finished file; values from both streams go to ProgressObserver.
                val switchTo = Observable.concat(downloadObservable, setupObservable).iOToMain()
                switchTo.subscribe(ProgressObserver(progressBarView,context))
            }else{
                applyVideoWallpaper(context, videoPath)
            }

        }

        /**
         * 从本地加载壁纸
         */
        fun applyVideoWallpaper(context: Context, videoPath: String) {
            // Copies the local file onto the default path the engine plays, and opens the chooser
            // only on success; on failure a toast is shown.
            copyVideoAsync(videoPath, getDefaultVideoPath()) { success: Boolean ->
                if (!success) {
                    showToast("设置失败，请稍后重试！")
                } else {
                    startService(context)
                }
            }
        }

        fun getProxyServer(context: Context): HttpProxyCacheServer {
            if (proxy == null) {
                proxy = createProxy(context)
            }
            return proxy!!
        }

        class ResultObserver(private val callback: (Boolean) -> Unit) : Observer<Int> {
            private var disposable: Disposable? = null
            fun dispatchResult(r: Int) {
                // Only 200 means success; -1 or any other value maps to false.
                val result = r == 200
                callback(result)
            }

            override fun onSubscribe(disposable: Disposable) {
                this.disposable = disposable
            }

            override fun onNext(t: Int) {
                dispatchResult(t)
            }

            override fun onError(e: Throwable) {
                e.log()
                callback(false)
            }

            override fun onComplete() {
                if (null != disposable) {
                    disposable!!.dispose()
                }
            }
        }

        class ProgressObserver(private val progressBarView: ProgressBarView, private val context: Context) : Observer<Int> {
            private var disposable: Disposable? = null
            fun handleProgress(progress: Int) {
                // -1 is the failure value from copyFile; disposing here keeps the later
                // onComplete, and so startService, from reaching this observer.
                if(progress==-1){
                    progressBarView.visibility = View.INVISIBLE
                    disposable?.dispose()
                }else if(progress in 0..100){
                    progressBarView.setProgress(progress)
                }
            }

            override fun onSubscribe(disposable: Disposable) {
                this.disposable = disposable
            }

            override fun onNext(t: Int) {
                handleProgress(t)
            }

            override fun onError(e: Throwable) {
                progressBarView.visibility = View.INVISIBLE
                e.log()
                disposable?.dispose()
            }

            /**
             * Reached only when the download and the copy both finish without a -1 or an error;
             * then the chooser is opened.
             */
            override fun onComplete() {
                progressBarView.visibility = View.INVISIBLE
                VideoWallpaper.startService(context)
                disposable?.dispose()
            }
        }
    }

    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine()
    }

    inner class VideoWallpaperEngine : Engine() {
        private var player: MediaPlayer? = null
        private var receiver: BroadcastReceiver? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Listens for broadcasts whose action is the wallpaper service interface string;
            // VideoVoiceControlReceiver reads their action extra, and the receiver is unregistered
            // in onDestroy.
            val intentFilter = IntentFilter(SERVICE_INTERFACE)
            receiver = VideoVoiceControlReceiver()
            registerReceiver(receiver, intentFilter)
        }

        override fun onDestroy() {
            unregisterReceiver(receiver)
            super.onDestroy()
        }


        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Without a default video no player is created, so the visibility and volume calls
            // below do nothing.
            if (!File(getDefaultVideoPath()).exists()) {
                return
            }

            player = MediaPlayer()
            player!!.setSurface(holder.surface)
            try {
                player!!.setDataSource(getDefaultVideoPath())
                player!!.isLooping = true
                // The video starts muted and looping; prepare() is synchronous, so start() runs on
                // a ready player.
                player!!.setVolume(0f, 0f)
                player!!.prepare()
                player!!.start()
            } catch (ex: IOException) {
                ex.log()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The player is released together with the surface and recreated in onSurfaceCreated
            // when a new surface appears.
            if (player != null) {
                player?.release()
                player = null
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                player?.start()
            } else {
                player?.pause()
            }
        }

        inner class VideoVoiceControlReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 257 mutes the wallpaper video, 258 restores full volume
                when (intent.getIntExtra("action", -1)) {
                    257 -> player?.setVolume(0f, 0f)
                    258 -> player?.setVolume(1f, 1f)
                }
            }
        }
    }
}
