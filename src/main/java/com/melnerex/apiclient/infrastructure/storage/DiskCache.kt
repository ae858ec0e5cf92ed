/*
 * Each value is a text file named by its key in one directory; put overwrites an existing file,
 * and get gives null when no regular file exists.
 */
package com.melnerex.apiclient.infrastructure.storage

import com.melnerex.apiclient.infrastructure.md5
import java.io.File

/**
 * Answers kept on disk by key, for DiskCacheInterceptor's fallback when the network fails.
 */
class DiskCache(private val dir: File) {

    fun get(key: String): String? = File(dir, key).takeIf { it.isFile }?.readText()

    fun put(key: String, value: String) {
        dir.mkdirs()
        File(dir, key).writeText(value)
    }

    companion object {
        /**
         * Built on first access, in a folder under the JVM temp directory.
         */
        val instance by lazy { DiskCache(File(System.getProperty("java.io.tmpdir"), "api_disk_cache")) }

        fun cacheKey(text: String) = md5(text)
    }
}
