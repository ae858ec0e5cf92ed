/*
 * Comment prize response: the user's ID and their prize money.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetCommentPrizeRsp(
    val UserId: Long,                         //用户ID
    val PrizeMoney: Double                    //奖金

);
