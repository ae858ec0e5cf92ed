/*
 * Request pairing a Long Id with a required ThirdPaymentChannel.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

data class LaunchActivityWithdrawalReq(
    val Id: Long,
    val Channel: ThirdPaymentChannel
)
