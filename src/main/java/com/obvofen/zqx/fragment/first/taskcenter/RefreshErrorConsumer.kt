/*
 * An RxJava error consumer that logs the throwable and then shows a fixed toast; callers use the
 * one shared instance from its companion.
 */
package com.obvofen.zqx.fragment.first.taskcenter

import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import io.reactivex.functions.Consumer

internal class RefreshErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.error(e)
        ToastUtils.showText("请求异常，请稍后重试！")
    }
    companion object {
        val instance = RefreshErrorConsumer()
    }
}
