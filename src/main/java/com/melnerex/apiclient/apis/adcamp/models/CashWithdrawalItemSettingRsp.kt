/*
 * Two non-null Boolean channel flags, compared by value as a data class.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CashWithdrawalItemSettingRsp(
    val AliPay: Boolean,
    val WechatPay: Boolean
)
