package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request with execute() on the IO dispatcher and returns the parsed body.
 */
suspend fun bandingPhoneNumberBlock(req: BandingPhoneNumberReq): BaseRsp<Any> {
    // A null body, as Retrofit gives for non-2xx codes, throws here.
    return withContext(Dispatchers.IO) { AccountApi.accountService.bandingPhoneNumber(req).execute().body()!! }
}
