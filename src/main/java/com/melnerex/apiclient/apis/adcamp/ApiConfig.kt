/*
 * Holds the settings the API client reads: encryption switch, host, base-request factory, network
 * check and response hook. One shared instance starts with an empty host and no-op defaults, which
 * are replaced later through the var fields.
 */
package com.melnerex.apiclient.apis.adcamp

import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class ApiConfig(

    var isEncrypt:Boolean,//是否启用加密

    var apiHost: String,//api域名

    var createBaseReq: () -> BaseReq<Any>,//创建基础请求参数

    var checkNetWork: () -> Boolean,//检查网络

    var responseBodyInterceptor: (BaseRsp<*>) -> Unit//响应拦截

) {
    companion object {
        private val instance = ApiConfig(
            false,
            "",
            {  BaseReq("", 0, "", "", "", 0, "", "", null) },
            { false },
            {

            }
        )

        fun getInstance()= instance
    }
}
