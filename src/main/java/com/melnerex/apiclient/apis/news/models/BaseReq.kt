package com.melnerex.apiclient.apis.news.models

/**
 * The request envelope: device and app fields, the auth token, and the endpoint's own BusParam.
 */
data class BaseReq<T>(
    val appKey: String,
    val appVersionCode: Int,
    val deviceNo: String,
    val osVersion: String,
    val model: String,
    val channel: Int,
    val reqTime: String,
    val appAuthToken: String,
    var busParam: T?
)
