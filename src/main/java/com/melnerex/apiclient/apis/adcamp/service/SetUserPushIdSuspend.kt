package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq

/**
 * 设置用户推送id
 */
suspend fun SetUserPushIdSuspend(req: SetUserPushIdReq): BaseRsp<Any> =
    AccountApi.accountService.setUserPushId(req).execute().body()!!
