package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置用户推送id
 */
suspend fun SetUserPushIdSuspend(req: SetUserPushIdReq): BaseRsp<Any> =
    withContext(Dispatchers.IO) { AccountApi.accountService.setUserPushId(req).execute().body()!! }
