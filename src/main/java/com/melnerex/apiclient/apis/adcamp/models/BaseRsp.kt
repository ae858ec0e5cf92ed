package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode

/**
 * The answer envelope: Code, Msg, IsSuccess and the endpoint's own BusParam.
 */
open class BaseRsp<out T>(
    val Code: Int,
    val Msg: String?,
    val IsSuccess: Boolean,
    val RefCode: String?,
    val RspTime: String?,
    val BusParam: T?
) {
    // The camelCase names many readers use for the envelope's fields.
    val code @JvmName("code") get() = Code
    val msg @JvmName("msg") get() = Msg ?: ""
    val isSuccess get() = IsSuccess
    val busParam @JvmName("busParam") get() = BusParam
}

/**
 * What a callback gets when its request fails before any answer comes back: the answer
 * NetworkErrorInterceptor gives when the network is unavailable.
 */
internal fun <T> failedRsp() = BaseRsp<T>(BaseRspCode.NetWorkUnavailable.value, "网络不可用", false, "", "", null)

internal fun <T> failedPageRsp() = BasePageRsp<T>("网络不可用", false, "", 0, null, null)
