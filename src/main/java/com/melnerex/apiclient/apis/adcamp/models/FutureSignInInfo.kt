/*
 * Reward for one future sign-in day: its order, currency and price.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

data class FutureSignInInfo (
        val DayOrder : Int,//序号
        val PriceUnit :   NoviceUserPriceUnit,//奖励币种
        val RewardPrice :Double
)
