package com.melnerex.apiclient.apis.collies.models.rsp

/**
 * 一览影视频道集信息
 */
data class YiLanVideoChannelInfoBean(
        val DisplayName: String,
        val ChannelId: String
)
