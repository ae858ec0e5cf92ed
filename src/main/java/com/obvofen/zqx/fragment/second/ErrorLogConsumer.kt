/*
 * Shared RxJava error consumer that logs the throwable and shows a fixed failure toast. It is used
 * through its companion instance.
 */
package com.obvofen.zqx.fragment.second

import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import io.reactivex.functions.Consumer

class ErrorLogConsumer : Consumer<Throwable> {
    companion object {
        val instance: ErrorLogConsumer = ErrorLogConsumer()
    }

    override fun accept(e: Throwable) {
        Log.error(e)
        ToastUtils.show("用户信息修改失败，请稍后重试！")
    }
}
