/*
 * Holds one Long Id; as a data class it compares and hashes by that Id.
 */
package com.melnerex.apiclient.apis.news.models

data class GetNewArticleDetailsReqDTO(
    val Id: Long
)
