package com.melnerex.apiclient.apis.news.models

/**
 * A page of rows in the answer envelope.
 */
class BasePageRsp<out T>(
    Msg: String,
    IsSuccess: Boolean,
    val Total: Int,
    val Rows: List<T>?,
    val HasNext: Boolean?
) : BaseRsp<T>(0, Msg, IsSuccess, null)
