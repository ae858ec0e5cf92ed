/*
 * Declares the Retrofit endpoints for activity withdrawals: an eligibility check, a pre-check and
 * a launch that both send a LaunchActivityWithdrawalReq, the withdrawal order list and the
 * floating-window amount. Each endpoint is declared three times with the same path and body,
 * differing only in return type: a Retrofit Call, an RxJava Flowable or an Observable. Callers can
 * therefore choose blocking, callback or reactive handling of the same route. Every reply is
 * decoded into the shared BaseRsp wrapper, with a payload type specific to each endpoint.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCanWithdrawalRsp
import com.melnerex.apiclient.apis.adcamp.models.GetFloatingWindowShowMoneyRsp
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalReq
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalRsp

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation as a proxy, and the Flowable and Observable variants only
 * work if that Retrofit instance has an RxJava 2 call adapter registered. Every path starts with a
 * slash, so it resolves against the root of the base URL and drops any path segment the base URL
 * carries. The String bodies default to an empty string, which lets Kotlin callers omit them. That
 * empty value still passes through the configured converter and is sent as the POST body, even for
 * endpoints that take no real input.
 */
interface ActivityWithdrawalService {
    /**
     * 判断是否有资格
     */
    @POST("/withdraw/activity/can")
    fun checkUserCanWithdrawal(@Body body : String = "") : Call<BaseRsp<CheckUserCanWithdrawalRsp>>

    /**
     * 判断是否有资格
     */
    @POST("/withdraw/activity/can")
    fun checkUserCanWithdrawalFlowable(@Body body : String = "") : Flowable<BaseRsp<CheckUserCanWithdrawalRsp>>

    /**
     * 判断是否有资格
     */
    @POST("/withdraw/activity/can")
    fun checkUserCanWithdrawalObservable(@Body body : String = "") : Observable<BaseRsp<CheckUserCanWithdrawalRsp>>

    /**
     * 发起活动提现
     */
    @POST("/withdraw/activity/launch")
    fun launchActivityWithdrawal(@Body req : LaunchActivityWithdrawalReq) : Call<BaseRsp<LaunchActivityWithdrawalRsp>>

    /**
     * 发起活动提现
     */
    @POST("/withdraw/activity/launch")
    fun launchActivityWithdrawalFlowable(@Body req : LaunchActivityWithdrawalReq) : Flowable<BaseRsp<LaunchActivityWithdrawalRsp>>

    /**
     * 发起活动提现
     */
    @POST("/withdraw/activity/launch")
    fun launchActivityWithdrawalObservable(@Body req : LaunchActivityWithdrawalReq) : Observable<BaseRsp<LaunchActivityWithdrawalRsp>>

    /**
     * 预判断是否有资格
     */
    @POST("/withdraw/activity/ready")
    fun prejudgeActivityWithdrawal(@Body req : LaunchActivityWithdrawalReq) : Call<BaseRsp<Any?>>

    /**
     * 预判断是否有资格
     */
    @POST("/withdraw/activity/ready")
    fun prejudgeActivityWithdrawalFlowable(@Body req : LaunchActivityWithdrawalReq) : Flowable<BaseRsp<Any?>>

    /**
     * 预判断是否有资格
     */
    @POST("/withdraw/activity/ready")
    fun prejudgeActivityWithdrawalObservable(@Body req : LaunchActivityWithdrawalReq) : Observable<BaseRsp<Any?>>

    /**
     * 获取活动提现订单详细列表
     */
    @POST("/withdraw/activity/list")
    fun getActivityWithdrawalList(@Body body : String = "") : Call<BaseRsp<List<ActivityWithdrawalListRsp>>>

    /**
     * 获取活动提现订单详细列表
     */
    @POST("/withdraw/activity/list")
    fun getActivityWithdrawalListFlowable(@Body body : String = "") : Flowable<BaseRsp<List<ActivityWithdrawalListRsp>>>

    /**
     * 获取活动提现订单详细列表
     */
    @POST("/withdraw/activity/list")
    fun getActivityWithdrawalListObservable(@Body body : String = "") : Observable<BaseRsp<List<ActivityWithdrawalListRsp>>>


    /**
     * 获取悬浮框 提现金额
     */
    @POST("/withdraw/activity/floating_window")
    fun getFloatingWindowShowMoney(@Body body : String = "") : Call<BaseRsp<GetFloatingWindowShowMoneyRsp>>

    /**
     * 获取悬浮框 提现金额
     */
    @POST("/withdraw/activity/floating_window")
    fun getFloatingWindowShowMoneyFlowable(@Body body : String = "") : Flowable<BaseRsp<GetFloatingWindowShowMoneyRsp>>

    /**
     * 获取悬浮框 提现金额
     */
    @POST("/withdraw/activity/floating_window")
    fun getFloatingWindowShowMoneyObservable(@Body body : String = "") : Observable<BaseRsp<GetFloatingWindowShowMoneyRsp>>

}
