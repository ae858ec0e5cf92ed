/*
 * Has the same fields as GetMyApprenticeListRsp, except that its Double field is
 * DedicateToGrandad.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetMyGrandsonListRsp (
    val UserId: Long,
    val HeadUrl: String?,
    val NickName: String?,
    val RegisterTime: String?,
    val DedicateToGrandad: Double
)
{

}
