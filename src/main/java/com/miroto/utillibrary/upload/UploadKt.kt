/*
 * Builds an UploadConfig from a receiver lambda and passes it to the UploadExecutor singleton.
 * When the config has no listener, its lambda callbacks are wrapped in an UploadListener.
 */
package com.miroto.utillibrary.upload

fun upload(init: UploadConfig.() -> Unit){
    execute(UploadConfig().apply(init))
}
private fun execute(config: UploadConfig) {
    // A null or empty url returns silently, and no callback fires.
    val url = config.url?:return
    if (url.isEmpty()) return

    val executor = UploadExecutor.getInstance()

    val listener = config.listener ?: object : UploadListener {
        override fun onProgress(current: Long, total: Long, isDone: Boolean) = config.onProgress(current, total, isDone)

        override fun onError(e: Exception) = config.onError(e)

        override fun onFailure(code: String, message: String) = config.onFailure(code, message)

        override fun onComplete() = config.onComplete()

        override fun onSuccess(result: String) = config.onSuccess(result)

    }
    // A null or unmatched action does nothing and reports no error.
    when (config.action) {
        UploadConfig.downAction -> executor.download(config.context, config.url, listener)
        UploadConfig.uploadAction -> executor.upload(config.url, config.formData, config.files, listener)
    }
}
