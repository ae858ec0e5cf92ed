/*
 * Request with one non-null IsShared Boolean, compared by value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SharedInvitationUrlReq(
    val IsShared: Boolean
)
