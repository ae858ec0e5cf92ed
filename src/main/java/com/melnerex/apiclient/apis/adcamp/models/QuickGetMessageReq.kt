/*
 * Request with an Int Count and a required MessageClassification.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification

data class QuickGetMessageReq(
    val Count: Int,
    val MessageClaEnum: MessageClassification
)
