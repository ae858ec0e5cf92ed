/*
 * Request envelope carrying app, channel and device details, request time and auth token around an
 * API-specific payload.
 */
package com.melnerex.apiclient.apis.other.models.base

data class BaseReq<T>(
    val AppName:String="",
    val ChannelName:String="",
    val AppVer:Int=0,
    val DeviceNo:String="",
    val DeviceOsVer:String="",
    val DeviceBrand:String="",
    val ReqTime:String?,
    val AuthToken:String?,
    var BusParam: T?    // busparam的参数为T,类型由API自己的请求参数决定
)
