/*
 * Request holding one phone number string, which is allowed to be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetSmsReq(
    val PhoneNumber: String?
)
