/*
 * Uploads a list of image files as multipart form data tagged with project and module names, and
 * passes progress straight to the caller. The response JSON is parsed into ImageUpload2, and only
 * its Paths reach success_, and only when IsSuccess is true. Other outcomes are logged or shown as
 * text.
 */
package com.miroto.utillibrary.upload

import com.alibaba.fastjson.JSON
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.showText
import com.miroto.utillibrary.R
import com.miroto.utillibrary.data.ImageUpload2
import java.io.File

object ImageUploader {
    /**
     * success_ is never called for a rejected response or a parse error; process is forwarded
     * unchanged as the progress callback.
     */
    fun upload(file: List<File>, process: (current: Long, total: Long, isDone: Boolean) -> Unit, success_: (Any) -> Unit) {
        try {
            upload {
                formData = FormData().apply {
                    add("ProjectName", getString(R.string.app_package_key))
                    add("ModuleName", "feedback")
                }
                // The base address is read from the api.uploadUrl system property, with a built-in
                // default when it is unset.
                url = System.getProperty("api.uploadUrl", "https://upload.example") + "/api/Upload/images"
                // This action makes execute call the executor's upload; the fields for download
                // are not used.
                action = UploadConfig.uploadAction
                files = file//文件集合
                onProgress = process
                onError = { Log.error(it) }
                onFailure = { code, _ -> System.out.println("上传失败$code")}
                onSuccess = {
                    try {
                        // The cast holds because execute passes the raw response String to
                        // onSuccess.
                        val imageUpload = JSON.parseObject(it as String, ImageUpload2::class.java)
                        if (imageUpload.IsSuccess)
                            success_(imageUpload.Paths)
                        else
                            showText(imageUpload.Message)
                    } catch (e: Exception) {
                        Log.error(e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.error(e)
            showText("图片异常，可能使用了中文命名的图片")
        }
    }
}
