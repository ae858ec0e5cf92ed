/*
 * Carries a server answer: read-only envelope fields plus lowercase aliases, where msg is never
 * null.
 */
package com.melnerex.apiclient.apis.adcamp.models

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
    /**
     * No JvmName is needed here: this getter compiles to isSuccess(), which differs from
     * IsSuccess's getIsSuccess().
     */
    val isSuccess get() = IsSuccess
    val busParam @JvmName("busParam") get() = BusParam
}
