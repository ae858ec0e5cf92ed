/*
 * Response holding the marquee entries as a plain list of strings.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetPrizeHorseraceLampsRsp(
    val PrizeMarquee: List<String>
)
