/*
 * Appends UTF-8 text to a file under the app's external files directory, creating the directory
 * and file when absent; it returns false when that directory is unavailable or an error is logged.
 */
package com.miroto.mumulibrary.extentions

import com.miroto.mumulibrary.manager.ActivityStackManager
import java.io.File
import java.io.IOException
import okio.BufferedSink
import okio.appendingSink
import okio.buffer

fun writeFile(
    relativeDir: String,
    filename: String,
    data: String
): Boolean {
    val dir =
        ActivityStackManager.getApplication().getExternalFilesDir(null)
            ?: return false
    // relativeDir is joined without a separator, so it needs a leading slash, as in "/logs" giving
    // ".../files/logs".
    val dirPath = dir.absolutePath + relativeDir
    val dirFile = File(dirPath)
    if (!dirFile.exists()) {
        dirFile.mkdirs()
    }
    var sink: BufferedSink? = null
    try {
        // Blank data still counts as success, but only after the directory has been created.
        if (data.isBlank()) {
            return true
        }
        val targetFile = File("$dirPath/$filename")
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        sink = targetFile.appendingSink().buffer()
        sink.writeUtf8(data)
    } catch (e: Exception) {
        e.log()
        return false
    } finally {
        try {
            sink?.close()
        } catch (e: IOException) {
            e.log()
            return false
        }
    }
    return true
}
