/*
 * One result: a nullable WinItemName, an Int type, a Double amount and a CanWatchVideo flag.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheel2Rsp(
    val WinItemName: String?,
    val WinItemType: Int,
    val WinItemAmount: Double,
    val CanWatchVideo: Boolean
)
