/*
 * Message row with nullable text and time; HaveRead defaults to false.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class MessageDTO(
    val MessageContent: String?,
    val ReceiveTime: String?,
    val HaveRead: Boolean = false
)
