package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

/**
 * Same shape as LaunchActivityWithdrawalReq: a Long Id and a required channel.
 */
data class SubmitWithdrawRecodeReq(
    val Id: Long,
    val Channel: ThirdPaymentChannel
)
