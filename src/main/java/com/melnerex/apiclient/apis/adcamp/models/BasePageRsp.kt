package com.melnerex.apiclient.apis.adcamp.models

/**
 * A page of rows in the answer envelope.
 */
class BasePageRsp<out T>(
    Msg: String?,
    IsSuccess: Boolean,
    RefCode: String?,
    val Total: Int,
    val Rows: List<T>?,
    val HasNext: Boolean?
) : BaseRsp<T>(0, Msg, IsSuccess, RefCode, "", null)
