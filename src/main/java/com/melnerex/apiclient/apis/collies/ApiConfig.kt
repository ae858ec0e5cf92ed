/*
 * Holds mutable client-wide settings and hooks: an encryption flag, the host, a base request
 * factory, a network check and a response interceptor.
 */
package com.melnerex.apiclient.apis.collies

import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp

class ApiConfig(
    var isEncrypt: Boolean,
    var apiHost: String,
    var createBaseReq: () -> BaseReq<Any>,
    var checkNetWork: () -> Boolean,
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit
) {
    companion object {
        /**
         * Shared default: encryption is off, the network check reports false and the interceptor
         * ignores responses.
         */
        val instance : ApiConfig = ApiConfig(
            false,
            "",
            {
                BaseReq("", "", 0, "", "", "", "", "", null)
            },
            {
                false
            },
            {}
        )
    }
}
