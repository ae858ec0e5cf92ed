/*
 * Declares the Retrofit endpoints for fetching H5 ads and for reporting that an ad was used, each
 * offered in Call, Flowable and Observable forms on the same path.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportAdIsUsedReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AdPullService {

    /**
     * Returns an unstarted Call that the caller must execute or enqueue; a Call runs once, so
     * sending it again needs a clone.
     */
    @POST("/ad/h5")
    fun getH5Ad(@Body req : GetH5AdReq) : Call<BaseRsp<GetH5AdRsp>>

    @POST("/ad/h5")
    fun getH5AdFlowable(@Body req : GetH5AdReq) : Flowable<BaseRsp<GetH5AdRsp>>

    @POST("/ad/h5")
    fun getH5AdObservable(@Body req : GetH5AdReq) : Observable<BaseRsp<GetH5AdRsp>>

    /**
     * Takes the same request type as /ad/h5, but the payload is decoded as a list of GetH5AdRsp
     * instead of a single one.
     */
    @POST("/ad/h5_2")
    fun getH5AdV2(@Body req : GetH5AdReq) : Call<BaseRsp<MutableList<GetH5AdRsp>>>

    @POST("/ad/h5_2")
    fun getH5AdV2Flowable(@Body req : GetH5AdReq) : Flowable<BaseRsp<MutableList<GetH5AdRsp>>>

    @POST("/ad/h5_2")
    fun getH5AdV2Observable(@Body req : GetH5AdReq) : Observable<BaseRsp<MutableList<GetH5AdRsp>>>

    /**
     * The payload has no model type, so only the BaseRsp wrapper gives typed fields.
     */
    @POST("/ad/report")
    fun reportAdIsUsed(@Body req : ReportAdIsUsedReq) : Call<BaseRsp<Any?>>

    @POST("/ad/report")
    fun reportAdIsUsedFlowable(@Body req : ReportAdIsUsedReq) : Flowable<BaseRsp<Any?>>

    @POST("/ad/report")
    fun reportAdIsUsedObservable(@Body req : ReportAdIsUsedReq) : Observable<BaseRsp<Any?>>

}
