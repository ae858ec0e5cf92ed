/*
 * Passes the decoded job-center list response from Retrofit to a Kotlin function, keeping the
 * BaseRsp wrapper intact for the caller to read.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetJobCenterListCallback(private val callback: (BaseRsp<GetJobCenterList>)->Unit):Callback<BaseRsp<GetJobCenterList>> {
    
    override fun onResponse(
        call: Call<BaseRsp<GetJobCenterList>>,
        response: Response<BaseRsp<GetJobCenterList>>
    ) {
        // let runs the function only when body() is not null, that is for a 2xx status with
        // content.
        response.body()?.let { callback(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetJobCenterList>>, t: Throwable) {
        
    }
}
