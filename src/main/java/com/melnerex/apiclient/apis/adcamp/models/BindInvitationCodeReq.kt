/*
 * Request with one required, non-null InvitationCode string field.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class BindInvitationCodeReq(
    val InvitationCode: String
)
