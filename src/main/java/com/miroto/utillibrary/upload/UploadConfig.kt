/*
 * Holds the mutable settings for one transfer, filled in by the upload builder lambda. Every
 * callback defaults to a no-op, so any handler left unset is ignored.
 */
package com.miroto.utillibrary.upload

import android.content.Context
import java.io.File

class UploadConfig {
    var url: String? = null
    var context: Context? = null
    var action: String? = null
    var formData: FormData? = null
    var files: List<File>? = null
    /**
     * When this is set, execute uses it and ignores all the lambda callbacks below.
     */
    var listener: UploadListener? = null
    var onSuccess: (Any) -> Unit = {}
    var onFailure: (code: String, message: String) -> Unit = { _: String, _: String? -> }
    var onComplete: () -> Unit = {}
    var onError: (Exception) -> Unit = {}
    var onProgress: (current: Long, total: Long, isDone: Boolean) -> Unit =
        { _: Long, _: Long, _: Boolean? -> }

    /**
     * execute compares action against these values to pick download or upload.
     */
    companion object UploadConfigCompanion {
        val downAction = "down"
        val uploadAction = "upload"
    }
}
