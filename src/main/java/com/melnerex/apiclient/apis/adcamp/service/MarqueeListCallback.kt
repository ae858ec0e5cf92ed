/*
 * Turns a Retrofit callback for the marquee list into a plain Kotlin function that receives only
 * non-null response bodies, while null bodies and failures produce no call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMarqueeListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MarqueeListCallback(private val callback: (BaseRsp<GetMarqueeListRsp>) -> Unit) :
    Callback<BaseRsp<GetMarqueeListRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<GetMarqueeListRsp>>,
        response: Response<BaseRsp<GetMarqueeListRsp>>
    ) {
        val rsp = response.body()
        // Retrofit gives a null body for unsuccessful HTTP responses, so those responses are
        // skipped here.
        if (null != rsp) {
            callback(rsp)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetMarqueeListRsp>>, t: Throwable) {

    }
}
