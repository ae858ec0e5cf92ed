package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState

/**
 * One withdrawal's detail: CashState is required, the timestamps, remark and payee strings are
 * nullable, and AmountToCredit defaults to 0.0 and ThirdChannel to null when omitted in Kotlin
 * construction.
 */
data class UserWithdrawDetailsRsp(
    val CashState: WithdrawState,
    val CreateTime: String?,
    val AuditedTime: String?,
    val GetCashTime: String?,
    val Remark: String?,
    val ThirdPayeeRealName: String?,
    val ThirdPayeeAccount: String?,
    val BatchNo: String?,
    val AmountToCredit: Double = 0.0,
    val ThirdChannel: ThirdPaymentChannel? = null
)
