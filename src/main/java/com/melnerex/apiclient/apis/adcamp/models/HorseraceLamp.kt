/*
 * One marquee entry: a user nickname that may be null, a prize category and a prize count.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.PrizeCatetory

data class HorseraceLamp(
    // 用户昵称
    val UserName: String?,
    // 奖品分类
    val PrizeCatetory: PrizeCatetory,
    // 奖品数量
    val PrizeCount: Double
)
