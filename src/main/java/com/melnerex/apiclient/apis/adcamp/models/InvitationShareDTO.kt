package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.InvitationShareTemplate

/**
 * One share option: nullable texts and image, an Int position, a template enum and a non-null
 * channel list.
 */
data class InvitationShareDTO(
    val Title: String?,
    val Content: String?,
    val LinkUrl: String?,
    val ShareImg1: String?,
    val ShareLocation: Int,
    val ShareTemplate: InvitationShareTemplate,
    val ShareMultipleChannel: List<String>
)
