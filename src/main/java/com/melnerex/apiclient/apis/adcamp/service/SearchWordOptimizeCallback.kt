/*
 * Turns a lambda into a Retrofit Callback for the search-word optimisation reply, passing on only
 * a parsed BaseRsp<SearchWordOptimizeRsp>.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchWordOptimizeCallback(private val callback: (BaseRsp<SearchWordOptimizeRsp>) -> Unit ) : Callback<BaseRsp<SearchWordOptimizeRsp>> {
    override fun onResponse(call: Call<BaseRsp<SearchWordOptimizeRsp>>, response: Response<BaseRsp<SearchWordOptimizeRsp>>) {
        // For a non-2xx status Retrofit leaves body() null, so nothing is delivered.
        val res = response.body();
        if(res!=null){
            callback(res)
        }
    }

    /**
     * Failed calls, such as I/O errors, return here without invoking the lambda.
     */
    override fun onFailure(call: Call<BaseRsp<SearchWordOptimizeRsp>>, t: Throwable) {
    }
}
