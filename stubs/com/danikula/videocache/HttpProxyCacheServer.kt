// Stand-in for AndroidVideoCache's HttpProxyCacheServer, the video cache proxy: a cached url plays from its file, any other plays from the network.
package com.danikula.videocache

import android.content.Context
import android.net.Uri
import java.io.File

class HttpProxyCacheServer private constructor(private val cacheRoot: File, private val generator: FileNameGenerator) {
    fun interface FileNameGenerator {
        fun generate(url: String): String
    }

    class Builder(context: Context) {
        private var cacheRoot = File(context.cacheDir, "video-cache")
        private var generator = FileNameGenerator { it.hashCode().toString() }

        fun fileNameGenerator(generator: FileNameGenerator): Builder = apply { this.generator = generator }

        fun cacheDirectory(file: File?): Builder = apply { if (file != null) cacheRoot = file }

        fun build() = HttpProxyCacheServer(cacheRoot, generator)
    }

    private fun cacheFile(url: String) = File(cacheRoot, generator.generate(url))

    fun isCached(url: String): Boolean = cacheFile(url).exists()

    /**
     * An uncached url comes back unchanged, so playing it caches nothing; the library routes it
     * through its local proxy.
     */
    fun getProxyUrl(url: String): String = if (isCached(url)) Uri.fromFile(cacheFile(url)).toString() else url
}
