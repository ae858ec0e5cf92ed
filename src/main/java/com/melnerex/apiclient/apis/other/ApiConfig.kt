/*
 * Holds client-wide settings in five var properties, so each one can be reassigned on the shared
 * instance after it is created.
 */
package com.melnerex.apiclient.apis.other

import com.melnerex.apiclient.apis.other.models.base.BaseReq
import com.melnerex.apiclient.apis.other.models.base.BaseRsp

class ApiConfig(
    //是否加密, 默认不加密
    var isEncrypt: Boolean,

    //用于网站地址请求, 默认空, 必须
    var apiHost: String,

    //用于创建数据的基础对象, 默认BaseReq, 必须
    var createBaseReq: () -> BaseReq<Any>,

    //检查网络
    var checkNetWork: () -> Boolean,

    //用于处理请求自定义错误的回调
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit
) {

    companion object {

        /**
         * The shared default has encryption off, a network check that returns false and a response
         * callback that does nothing.
         */
        val instance: ApiConfig = ApiConfig(
            false,
            "",
            {
                BaseReq("", "", 0, "", "", "", "", "", null)
            },
            { false },
            {
            }
        )

    }

}
