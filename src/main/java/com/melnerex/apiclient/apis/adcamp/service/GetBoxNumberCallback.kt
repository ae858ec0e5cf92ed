/*
 * Adapts a Retrofit enqueue callback for the box-number request into a plain Kotlin function that
 * receives only a decoded response body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBoxNumberCallback(private val callback: (BaseRsp<BoxNumberDTO>) -> Unit):Callback<BaseRsp<BoxNumberDTO>> {
    override fun onResponse(
        call: Call<BaseRsp<BoxNumberDTO>>,
        response: Response<BaseRsp<BoxNumberDTO>>
    ) {
        // body() is null when the status is not 2xx or there is no content, and then the function
        // is not called.
        response.body()?.let { callback(it) }
    }

    override fun onFailure(call: Call<BaseRsp<BoxNumberDTO>>, t: Throwable) {
    }
}
