/*
 * Request that carries a page size, a page number and one MessageClassification value.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification

data class GetMessageReq (
    val PageSize: Int,
    val PageNum: Int,
    val MessageClaEnum: MessageClassification
    ){

}
