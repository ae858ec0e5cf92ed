package com.melnerex.apiclient.apis.adcamp.models

/**
 * A FeelBack row: topic text, three images, state and time; then reply sender, text, three images
 * and time; all nullable.
 */
data class FeelBackListRsp(
    val TopicContent: String?,
    val TopicImg1: String?,
    val TopicImg2: String?,
    val TopicImg3: String?,
    val TopicState: String?,
    val AddTime: String?,
    val ReplySysName: String?,
    val ReplyContent: String?,
    val ReplyImg1: String?,
    val ReplyImg2: String?,
    val ReplyImg3: String?,
    val ReplyTime: String?
)
