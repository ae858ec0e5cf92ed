package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.BaseRspCode

/**
 * The answer envelope: Code, Msg, IsSuccess and the endpoint's own BusParam.
 */
open class BaseRsp<out T>(
    val Code: Int,
    val Msg: String,
    val IsSuccess: Boolean,
    val BusParam: T?
)

/**
 * What a callback gets when its request fails before any answer comes back: the answer
 * HeaderInterceptor gives when the network is unavailable.
 */
internal fun <T> failedRsp() = BaseRsp<T>(BaseRspCode.NetWorkUnavailable.value, "网络不可用", false, null)

internal fun <T> failedPageRsp() = BasePageRsp<T>("网络不可用", false, 0, null, null)
