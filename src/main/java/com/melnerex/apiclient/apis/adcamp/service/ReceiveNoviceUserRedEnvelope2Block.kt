package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

/**
 * Runs the request with execute() on the calling thread and returns the parsed body.
 */
suspend fun receiveNoviceUserRedEnvelope2Block(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>{
    // A null body, as Retrofit gives for non-2xx codes, throws here.
    return AccountApi.accountService.receiveNoviceUserRedEnvelope2().execute().body()!!
}
