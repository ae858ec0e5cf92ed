/*
 * Performs WeChat login by sending the request to the account service through a blocking call on
 * the IO dispatcher, and returns the user base info response.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 微信方式登陆
 */
internal suspend fun WeChatUserBaseInfoLambda(req: WechatGetUserBaseInfoReq): BaseRsp<UserBaseInfoRsp> {
    // The request is passed through unchanged; an I/O error or a null body, as on a non-2xx
    // status, throws to the caller.
    return withContext(Dispatchers.IO) { AccountApi.accountService.getUserBaseInfoByWeChatLogin(req).execute().body()!! }
}
