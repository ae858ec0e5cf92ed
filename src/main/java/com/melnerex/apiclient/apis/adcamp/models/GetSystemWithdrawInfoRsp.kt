/*
 * Response wrapping the withdrawal options in a field literally named List.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetSystemWithdrawInfoRsp(
    val List: List<GetSystemWithdrawInfoItem>
)
