/*
 * Pairs the list of LuckyWheel3Prize entries with a single UserPrizeInfo.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetLuckyWheel3PrizeInfoRsp (
    val PrizeList: List<LuckyWheel3Prize>,
    val PrizeInfo:UserPrizeInfo
)
{

}
