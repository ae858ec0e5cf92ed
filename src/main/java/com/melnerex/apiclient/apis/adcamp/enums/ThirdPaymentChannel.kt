/*
 * Two payout channels, used by withdrawal requests and withdrawal rows.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class ThirdPaymentChannel {
    AliPay, WeChatPay
}
