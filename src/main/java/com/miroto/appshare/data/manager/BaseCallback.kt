/*
 * Turns each non-null answer into calls on onError and onResponse, and drops a null answer with
 * neither called. On failure onError runs first and onResponse still follows, with whatever the
 * failed answer carried.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.miroto.mumulibrary.extentions.ToastUtils

/**
 * Callback of the adcamp calls' callback form: keeps the answer's envelope, reports a failure to
 * onError (with the server's message shown when showError is set), then hands the BusParam (a
 * page answer whole) to onResponse.
 */
abstract class BaseCallback<T>(private val showError: Boolean = true) : (BaseRsp<*>?) -> Unit {
    /**
     * Read by msg, refCode and isSuccess, which throw until invoke has received a non-null answer.
     */
    lateinit var baseRsp: BaseRsp<T>
    val msg: String get() = baseRsp.Msg ?: ""
    val refCode: String? get() = baseRsp.RefCode

    fun isSuccess() = baseRsp.IsSuccess

    abstract fun onResponse(response: T?)

    open fun onError(code: Int, msg: String) {
        if (showError && msg.isNotEmpty()) ToastUtils.showText(msg)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rsp: BaseRsp<*>?) {
        if (rsp == null) return
        baseRsp = rsp as BaseRsp<T>
        if (!rsp.IsSuccess) onError(rsp.Code, msg)
        onResponse((if (rsp is BasePageRsp<*>) rsp else rsp.BusParam) as T?)
    }
}
