/*
 * Wheel reply: non-null lists of prize category strings, marquee entries and extra prizes, plus
 * the activity details and the user's current state.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class RunLuckyWheelRsp(
    /**
     *  类型详情
     */
    val PrizeCatetories:List<String>,

    /**
     * 跑马灯集合
     */
    val HorseraceLamps:List<HorseraceLamp>,

    /**
     * 额外奖项集合
     */
    val ExtraPrizes:List<UIExtraPrize>,
    /**
     * 详情
     */
    val ActivityDesc:ActivityDesc,
    /**
     * 用户当前情况
     */
    val UserState: UserState,
)
