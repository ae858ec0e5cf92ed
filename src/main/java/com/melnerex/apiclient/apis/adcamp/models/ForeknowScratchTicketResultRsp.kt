/*
 * Scratch-ticket result: whether it won, its winning code, and the reward's type and amount.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ForeknowScratchTicketResultRsp (
        val IsAward : Boolean,         //本次是否获奖
        val WinningCode: String?,      //中奖号码
        val RewardType : Int,          //奖品类型
        val RewardAmount: Double         // 奖品金额

);
