/*
 * Describes one video: title, duration text, play URL, format, preview image list and creation
 * time.
 */
package com.melnerex.apiclient.apis.other.models.rsp

data class GetVideosRsp(
    val Title:String,
    val DurationStr:String,
    val PlayUrl:String,
    val VideoFormat:String,
    val PreviewImages:ArrayList<String>,
    val CreatedAt:String
)
