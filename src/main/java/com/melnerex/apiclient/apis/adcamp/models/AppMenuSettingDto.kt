/*
 * One menu entry: nullable IdName and MenuName plus an Int SortIndex.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class AppMenuSettingDto(
    val IdName: String?,
    val MenuName: String?,
    val SortIndex: Int
)
