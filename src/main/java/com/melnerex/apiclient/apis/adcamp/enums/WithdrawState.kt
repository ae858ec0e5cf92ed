/*
 * Twelve withdrawal states, each only a name; WithdrawListItemRsp and UserWithdrawDetailsRsp keep
 * one in CashState.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class WithdrawState {
    Auditing, DrawCashing, DefrayingCashPay, AuditFailure, AuditCashPay_Failed_Not_Refunded, AuditCashPay_Failed_Refunded, DrawCashFailure, DefrayingCashPay_Failed_Account, DefrayingCashPay_Failed_Balance, DrawCashSuccess, Unkown, Cancel
}
