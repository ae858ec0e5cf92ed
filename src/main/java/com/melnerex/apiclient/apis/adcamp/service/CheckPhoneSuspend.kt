package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查手机号码
 */
suspend fun CheckPhoneSuspend(req: GetSmsReq): BaseRsp<Any> =
    withContext(Dispatchers.IO) { AccountApi.accountService.checkPhone(req).execute().body()!! }
