package com.melnerex.apiclient.apis.collies.models.req

/**
 * The same paging and video fields as ShortVideoDataReq, plus an Int TypeId at the end.
 */
data class ShortVideoDataByCategoryTypeIdReq(
    val Page: Int,
    val Size: Int,
    val Height: Int,
    val Width: Int,
    val Bitrate: Int,
    val Capacity: Double,
    val RefreshTime: Int,
    val TypeId: Int
)
