/*
 * Declares the Retrofit endpoints of the incentive video API: three POST paths, each offered as a
 * Call, an RxJava 2 Flowable and an RxJava 2 Observable, with the request model sent as the body.
 * IncentiveVideoApi uses only the Call variants; the Rx variants work only if an RxJava 2 call
 * adapter factory is registered on the Retrofit instance, or Retrofit throws
 * IllegalArgumentException when they are called.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckMintegralCallBackReq
import com.melnerex.apiclient.apis.adcamp.models.CheckMintegralCallBackRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IncentiveVideoService {

    /**
     * The leading slash makes Retrofit resolve the path from the root of the base URL's host,
     * dropping any path segments the base URL has.
     */
    @POST("/incentive_video/mintegral/check_callback")
    fun checkMintegralCallBack(@Body req: CheckMintegralCallBackReq): Call<BaseRsp<CheckMintegralCallBackRsp>>

    /**
     * 翻倍的接口
     */
    @POST("/incentive_video/double_report")
    fun doubleScore(@Body req: DoubleScoreReq): Call<BaseRsp<Any>>

    /**
     * 激励广告 获取积分的接口
     */
    @POST("/incentive_video/report")
    fun reportScore(@Body req: ReportScoreReq): Call<BaseRsp<ReportScoreRsp>>

    /**
     * Flowable版本的接口
     */
    @POST("/incentive_video/double_report")
    fun doubleScoreFlowable(@Body req: DoubleScoreReq): Flowable<BaseRsp<Any>>

    /**
     * Flowable版本的接口
     */
    @POST("/incentive_video/report")
    fun reportScoreFlowable(@Body req: ReportScoreReq): Flowable<BaseRsp<ReportScoreRsp>>

    /**
     * Each Rx variant emits one BaseRsp and completes; with the RxJava 2 adapter a non-2xx status
     * arrives as an HttpException error, not as an item.
     */
    @POST("/incentive_video/mintegral/check_callback")
    fun checkMintegralCallBackFlowable(@Body req: CheckMintegralCallBackReq): Flowable<BaseRsp<CheckMintegralCallBackRsp>>

    /**
     * Observable版本的接口
     */
    @POST("/incentive_video/double_report")
    fun doubleScoreObservable(@Body req: DoubleScoreReq): Observable<BaseRsp<Any>>

    /**
     * Observable版本的接口
     */
    @POST("/incentive_video/report")
    fun reportScoreObservable(@Body req: ReportScoreReq): Observable<BaseRsp<ReportScoreRsp>>

    /**
     * Hits the same path as checkMintegralCallBack, so the server sees identical requests
     * whichever variant is used.
     */
    @POST("/incentive_video/mintegral/check_callback")
    fun checkMintegralCallBackObservable(@Body req: CheckMintegralCallBackReq): Observable<BaseRsp<CheckMintegralCallBackRsp>>
}
