package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * Runs the request with execute() on the calling thread and returns the parsed body.
 */
suspend fun bandingPhoneNumberBlock(req: BandingPhoneNumberReq): BaseRsp<Any> {
    // A null body, as Retrofit gives for non-2xx codes, throws here.
    return AccountApi.accountService.bandingPhoneNumber(req).execute().body()!!
}
