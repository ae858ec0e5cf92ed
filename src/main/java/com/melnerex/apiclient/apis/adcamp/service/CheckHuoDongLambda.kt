package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp

/**
 * 校验活动
 */
internal suspend fun CheckHuoDongLambda(): BaseRsp<CheckHuoDongRsp> {
    // Blocking call; a non-2xx status gives a null body, so !! throws.
    return AccountApi.accountService.checkHuoDong().execute().body()!!
}
