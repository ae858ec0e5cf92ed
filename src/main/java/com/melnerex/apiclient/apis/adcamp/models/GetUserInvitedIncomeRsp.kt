package com.melnerex.apiclient.apis.adcamp.models

/**
 * 获取用户获得的邀请的累计收益（传入用户ID）
 *
 */
data class GetUserInvitedIncomeRsp(

    /**
     * 用户邀请获得的累计收益
     *
     */
    val IncomeAmount: Double,
)
