/*
 * Response holding the icons as a plain list of strings, nothing more.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetScratchTicketIconsRsp(
    val Icons: List<String>
)
