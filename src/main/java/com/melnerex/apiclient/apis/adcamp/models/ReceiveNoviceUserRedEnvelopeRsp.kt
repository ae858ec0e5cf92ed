/*
 * Holds the amount a user received as a value paired with its unit, plus a nullable time string.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

data class ReceiveNoviceUserRedEnvelopeRsp(
    val UserId:Long,
    val AddTime:String?,
    /**
     * 值
     */
    val GetPrice:Double,
    /**
     * 单位
     */
    val PriceUnit:NoviceUserPriceUnit
)
