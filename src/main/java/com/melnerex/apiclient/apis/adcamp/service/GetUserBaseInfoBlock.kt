package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request with execute() on the IO dispatcher and returns the parsed body.
 */
suspend fun getUserBaseInfoBlock(): BaseRsp<UserBaseInfoRsp>{
    // A null body, as Retrofit gives for non-2xx codes, throws here.
    return withContext(Dispatchers.IO) { AccountApi.accountService.getUserBaseInfo().execute().body()!! }
}
