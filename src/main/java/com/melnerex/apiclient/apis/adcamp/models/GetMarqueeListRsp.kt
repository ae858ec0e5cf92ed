/*
 * Wraps one field, ShowList, which is a list of plain strings.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetMarqueeListRsp (
    val ShowList: List<String>
    ) {

}
