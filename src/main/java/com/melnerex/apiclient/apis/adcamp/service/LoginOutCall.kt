/*
 * Logs the account out synchronously and returns the server's untyped base response.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class LoginOutCall {

    fun call(): BaseRsp<Any> {
        return AccountApi.accountService.loginOut().execute().body()!!
    }
}
