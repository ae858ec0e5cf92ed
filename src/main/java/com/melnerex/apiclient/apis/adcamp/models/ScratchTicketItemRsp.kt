/*
 * One ticket row: an Int Id, nullable title and image, a remaining count and a video flag.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ScratchTicketItemRsp(
    val Id: Int,
    val Title: String?,
    val ImgSrc: String?,
    val RemainingTimes: Int,
    val IsPlayIncentiveVideo: Boolean
)
