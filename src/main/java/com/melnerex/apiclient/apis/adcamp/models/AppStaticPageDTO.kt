/*
 * One static page: PageKey, PageName and DataUrl, all nullable strings.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class AppStaticPageDTO(
    val PageKey: String?,
    val PageName: String?,
    val DataUrl: String?
)
