/*
 * One user entry: a Long id, nullable HeadUrl, NickName and RegisterTime strings, and a Double
 * DedicateToFather value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetMyApprenticeListRsp (
    val UserId: Long,
    val HeadUrl: String?,
    val NickName: String?,
    val RegisterTime: String?,
    val DedicateToFather: Double
    ){

}
