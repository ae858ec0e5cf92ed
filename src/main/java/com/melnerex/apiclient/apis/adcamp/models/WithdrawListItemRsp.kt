package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState

/**
 * One withdrawal list row: a Long Id, channel, Double Amount, state and a nullable CreateTime.
 */
data class WithdrawListItemRsp(
    val Id: Long,
    val ThirdChannel: ThirdPaymentChannel,
    val Amount: Double,
    val CashState: WithdrawState,
    val CreateTime: String?
)
