/*
 * Forwards a parsed open box response to a lambda. A response without a body ends without invoking
 * it.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenBoxCallback(
    private val callback: (BaseRsp<OpenBoxRsp>) -> Unit
) : Callback<BaseRsp<OpenBoxRsp>> {

    override fun onResponse(call: Call<BaseRsp<OpenBoxRsp>>, response: Response<BaseRsp<OpenBoxRsp>>) {
        response.body()?.let {
            callback(it)
        }
    }

    /**
     * The throwable is discarded and the callback is not called, so callers get no signal of a
     * transport failure.
     */
    override fun onFailure(call: Call<BaseRsp<OpenBoxRsp>>, t: Throwable) {
    }
}
