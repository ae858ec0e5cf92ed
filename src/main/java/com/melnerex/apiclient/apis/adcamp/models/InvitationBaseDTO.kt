/*
 * Two nullable strings and a nullable list of InvitationShareDTO.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class InvitationBaseDTO(
    val QRCodeUrl: String?,
    val Remark: String?,
    val InvitationShare: List<InvitationShareDTO>?
)
