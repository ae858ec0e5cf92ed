package com.melnerex.apiclient.apis.adcamp.models

/**
 * 排行数据
 * @property Apprentice 收入者邀请的徒弟人数
 */
data class RankInfo(
    val Name: String?,
    val HeadUrl: String?,
    val Income: Double,
    val Apprentice: Int,
)
