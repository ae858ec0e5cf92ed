package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.WeChatMiniProgramGetUserInfoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 微信小程序登录获取用户基本信息
 */
suspend fun GetUserBaseInfoByWeChatLoginSuspend(req: WeChatMiniProgramGetUserInfoReq): BaseRsp<UserBaseInfoRsp> =
    withContext(Dispatchers.IO) { AccountApi.accountService.getUserBaseInfoByWeChatMiniProgramLogin(req).execute().body()!! }
