package com.melnerex.apiclient.apis.adcamp.models

/**
 * The outcome of opening a scratch ticket: whether it paid and what (0 gold, 1 cash, 2 withdraw ticket).
 */
data class OpenScratchTicketRsp(
    val IsReward: Boolean,
    val RewardType: Int,
    val RewardAmount: Double
)
