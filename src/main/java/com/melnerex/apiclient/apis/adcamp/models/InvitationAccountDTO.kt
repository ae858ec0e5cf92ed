/*
 * Holds how many accounts were invited, as an Int, and the income from them, as a Double.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class InvitationAccountDTO(
    // 邀请账户数
    val InvitationNumber: Int,
    // 邀请的收益
    val InvitationAmount: Double
)
