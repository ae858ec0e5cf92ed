package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq

/**
 * 检查手机号码
 */
suspend fun CheckPhoneSuspend(req: GetSmsReq): BaseRsp<Any> =
    AccountApi.accountService.checkPhone(req).execute().body()!!
