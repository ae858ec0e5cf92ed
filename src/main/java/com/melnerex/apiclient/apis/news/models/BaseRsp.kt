package com.melnerex.apiclient.apis.news.models

/**
 * The answer envelope: Code, Msg, IsSuccess and the endpoint's own BusParam.
 */
open class BaseRsp<out T>(
    val Code: Int,
    val Msg: String,
    val IsSuccess: Boolean,
    val BusParam: T?
)
