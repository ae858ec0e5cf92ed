/*
 * Holds the caller's own rank as an Int, the list of RankInfo entries and a nullable RankDate
 * string.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetInvitationRankListRsp (
    val MyRank : Int,
    val Rank: List<RankInfo>,
    val RankDate: String?
){
}
