/*
 * Request carrying one Int ChangeCount; data class equality compares it.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ChanngeGoldToRmbReq(
    val ChangeCount: Int
)
