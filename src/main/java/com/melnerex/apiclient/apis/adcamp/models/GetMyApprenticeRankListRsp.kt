/*
 * Wraps the list of ApprenticeInfo entries and has no other field.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetMyApprenticeRankListRsp (
    val ApprenticeInfos: List<ApprenticeInfo>
    ){

}
