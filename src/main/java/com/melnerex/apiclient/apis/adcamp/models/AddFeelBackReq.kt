/*
 * Groups a required topic type with optional content text and three nullable image strings.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType

data class AddFeelBackReq(
    val TopicType: FeelBackTopicType,
    val TopicContent: String?,
    val TopicImg1: String?,
    val TopicImg2: String?,
    val TopicImg3: String?
)
