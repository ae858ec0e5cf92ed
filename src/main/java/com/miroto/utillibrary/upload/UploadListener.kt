package com.miroto.utillibrary.upload

interface UploadListener {


    /**
     * @param current 当前进度
     * @param total   总进度
     * @param isDone  是否成功了
     */
    fun onProgress(current: Long, total: Long, isDone: Boolean)

    fun onError(e: Exception)

    fun onFailure(code: String, message: String)

    fun onComplete()

    /**
     * Through upload {}, result arrives at UploadConfig.onSuccess typed as Any.
     */
    fun onSuccess(result: String)
}
