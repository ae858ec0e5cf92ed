/*
 * Wraps the POST calls of IncentiveVideoService in two styles: callback methods that enqueue the
 * call and pass the result to a lambda, and suspend overloads that run the call synchronously on
 * Dispatchers.IO and return the body. Both reach the network through incentiveVideoService, so
 * nothing is kept between calls. The callback style turns transport failures into failedRsp() and
 * does nothing on bodiless responses, while the suspend style lets every failure escape as an
 * exception.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckMintegralCallBackReq
import com.melnerex.apiclient.apis.adcamp.models.CheckMintegralCallBackRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IncentiveVideoApi {

    /**
     * Getter with no backing field: each read repeats getInstance(), createRetrofit and create(),
     * and throws NullPointerException if getInstance() returns null.
     */
    val incentiveVideoService: IncentiveVideoService get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(
        IncentiveVideoService::class.java)

    /**
     * The callback gets Retrofit's non-null body, or the offline answer when the request fails.
     * Error statuses give a null body and never reach the callback.
     */
    fun checkMintegralCallBack(req: CheckMintegralCallBackReq, callback: (BaseRsp<CheckMintegralCallBackRsp>) -> Unit) {
        incentiveVideoService.checkMintegralCallBack(req).enqueue(object: Callback<BaseRsp<CheckMintegralCallBackRsp>> {
            override fun onResponse(
                call: Call<BaseRsp<CheckMintegralCallBackRsp>>,
                response: Response<BaseRsp<CheckMintegralCallBackRsp>>
            ) {
                response.body()?.let {
                    callback(it)
                }
            }

            // The Throwable is dropped, so the callback gets the same failedRsp() for timeouts,
            // connection errors and responses the converter could not parse.
            override fun onFailure(call: Call<BaseRsp<CheckMintegralCallBackRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 翻倍的接口
     */
    fun doubleScore(req: DoubleScoreReq, callback: (BaseRsp<Any>) -> Unit) {
        // Same shape as checkMintegralCallBack; with BaseRsp<Any> the data payload is whatever the
        // converter builds for Any.
        incentiveVideoService.doubleScore(req).enqueue(object : Callback<BaseRsp<Any>>{
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                }
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 激励广告 获取积分的接口
     */
    fun reportScore(req: ReportScoreReq, callback: (BaseRsp<ReportScoreRsp>) -> Unit) {
        incentiveVideoService.reportScore(req).enqueue(object : Callback<BaseRsp<ReportScoreRsp>>{
            override fun onResponse(
                call: Call<BaseRsp<ReportScoreRsp>>,
                response: Response<BaseRsp<ReportScoreRsp>>
            ) {
                response.body()?.let {
                    callback(it)
                }
            }

            override fun onFailure(call: Call<BaseRsp<ReportScoreRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * Suspend overload told apart by its parameter list; execute() blocks the thread, hence
     * Dispatchers.IO. An error status or empty body makes body() null and !! throws
     * NullPointerException, and I/O errors come out of execute(), both reaching the caller.
     */
    suspend fun checkMintegralCallBack(req: CheckMintegralCallBackReq): BaseRsp<CheckMintegralCallBackRsp> {
        return withContext(Dispatchers.IO) {
            incentiveVideoService.checkMintegralCallBack(req).execute().body()!!
        }
    }

    suspend fun doubleScore(req: DoubleScoreReq): BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            incentiveVideoService.doubleScore(req).execute().body()!!
        }
    }

    /**
     * Unlike the callback reportScore, this never returns failedRsp(); coroutine callers must
     * catch exceptions themselves.
     */
    suspend fun reportScore(req: ReportScoreReq): BaseRsp<ReportScoreRsp> {
        return withContext(Dispatchers.IO) {
            incentiveVideoService.reportScore(req).execute().body()!!
        }
    }

}
