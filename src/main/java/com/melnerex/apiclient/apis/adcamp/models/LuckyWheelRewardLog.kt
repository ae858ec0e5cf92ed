/*
 * One log row: Long Id, Int Type, Double Amount and a nullable CreatedAt.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheelRewardLog(
    val Id: Long,
    val Type: Int,
    val Amount: Double,
    val CreatedAt: String?
)
