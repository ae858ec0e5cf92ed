/*
 * Wraps the invitation endpoints of InvitationService so callers get either a coroutine result or
 * a lambda callback, with paged friend-list data in BasePageRsp and everything else in BaseRsp.
 * Every method starts by calling getInvitationService, which resolves the RetrofitClient and
 * ApiConfig singletons each time, so the object keeps no state of its own. Suspend forms block on
 * execute() inside the IO dispatcher and return the body. Callback forms pass the call to
 * Retrofit's enqueue and fold its two outcomes into one lambda, so the caller never sees
 * Retrofit's Call or Response types.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.models.failedPageRsp
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.ClickSharedInvitationUrlReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationAccountDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationRecodeDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlRecordRsp
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each endpoint has two forms. The suspend form throws when no body arrives, and the callback form
 * gets the offline answer when the request fails. Overloads are told apart by the trailing callback parameter.
 */
object InvitationApi {

    /**
     * 同步绑定邀请码
     */
    suspend fun bindInvitationCode(req: BindInvitationCodeReq): BaseRsp<Any?> {
        // execute() blocks its thread until the response arrives, so it runs on the IO pool and
        // not on the caller's dispatcher. An IOException from execute() propagates to the caller.
        // Retrofit gives a null body for a non-2xx status, and then !! throws
        // NullPointerException.
        return withContext(Dispatchers.IO) {
            getInvitationService().bindInvitationCode(req).execute().body()!!
        }
    }

    /**
     * 同步绑定邀请码并领取红包
     */
    suspend fun bindInvitationCodeWithRedPacket(req: BindInvitationCodeReq): BaseRsp<Any?> {
        // Uses the same blocking pattern, so callers must handle both network exceptions and the
        // NullPointerException raised when the body is missing.
        return withContext(Dispatchers.IO) {
            getInvitationService().bindInvitationCodeWithRedPacket(req).execute().body()!!
        }
    }

    /**
     * 同步统计用户分享邀请链接点击
     */
    suspend fun clickSharedInvitationUrl(req: ClickSharedInvitationUrlReq): BaseRsp<Any?> {
        // The server's reply carries no typed payload, so the body is BaseRsp<Any?>.
        return withContext(Dispatchers.IO) {
            getInvitationService().clickSharedInvitationUrl(req).execute().body()!!
        }
    }

    /**
     * 获取邀请基础信息
     */
    suspend fun getInvitationBaseInfo(): BaseRsp<InvitationBaseDTO?> {
        // Takes no request object; the endpoint reads its data from what the configured client
        // sends with every call.
        return withContext(Dispatchers.IO) {
            getInvitationService().getInvitationBaseInfo().execute().body()!!
        }
    }

    /**
     * 查询好友邀请列表
     */
    suspend fun getInvitationRecode(req: InvitationRecodeReq): BasePageRsp<InvitationRecodeDTO?> {
        // This is the only suspend form that returns BasePageRsp, the paged wrapper for the friend
        // invitation list.
        return withContext(Dispatchers.IO) {
            getInvitationService().getInvitationRecode(req).execute().body()!!
        }
    }

    /**
     * 获取共享邀请链接
     */
    suspend fun getSharedInvitationUrlInfo(): BaseRsp<SharedInvitationUrlRecordRsp?> {
        return withContext(Dispatchers.IO) {
            getInvitationService().getSharedInvitationUrlInfo().execute().body()!!
        }
    }

    /**
     * 获取用户邀请信息
     */
    suspend fun getUserInvitationInfo(): BaseRsp<InvitationAccountDTO?> {
        return withContext(Dispatchers.IO) {
            getInvitationService().getUserInvitationInfo().execute().body()!!
        }
    }

    /**
     * 同步分享邀请链接
     */
    suspend fun sharedInvitationUrl(req: SharedInvitationUrlReq): BaseRsp<Any?> {
        // Follows the same IO dispatch and !! rule as the other suspend forms.
        return withContext(Dispatchers.IO) {
            getInvitationService().sharedInvitationUrl(req).execute().body()!!
        }
    }

    /**
     * 绑定邀请码
     */
    fun bindInvitationCode(req: BindInvitationCodeReq, callback: (BaseRsp<Any?>) -> Unit) {
        // enqueue returns at once. Retrofit runs the request asynchronously and later calls
        // exactly one of the two methods below.
        getInvitationService().bindInvitationCode(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(
                call: Call<BaseRsp<Any?>>,
                response: Response<BaseRsp<Any?>>
            ) {
                // A response with a null body, such as one with a non-2xx status, reaches
                // onResponse rather than onFailure. In that case the callback is not invoked, so
                // the caller gets no answer for that request.
                response.body()?.let {
                    callback.invoke(it)
                }
            }

            // Network failures and body conversion errors arrive here, and the callback gets the
            // offline answer for them.
            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 绑定邀请码并领取红包
     */
    fun bindInvitationCodeWithRedPacket(
        req: BindInvitationCodeReq,
        callback: (BaseRsp<Any?>) -> Unit
    ) {
        getInvitationService().bindInvitationCodeWithRedPacket(req)
            .enqueue(object : Callback<BaseRsp<Any?>> {
                override fun onResponse(
                    call: Call<BaseRsp<Any?>>,
                    response: Response<BaseRsp<Any?>>
                ) {
                    // As in bindInvitationCode, only a non-null body reaches the callback.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                    // The throwable is dropped, so a network error and a conversion error both
                    // give the caller the same failedRsp() answer.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 统计用户分享邀请链接点击
     */
    fun clickSharedInvitationUrl(
        req: ClickSharedInvitationUrlReq,
        callback: (BaseRsp<Any?>) -> Unit
    ) {
        getInvitationService().clickSharedInvitationUrl(req)
            .enqueue(object : Callback<BaseRsp<Any?>> {
                override fun onResponse(
                    call: Call<BaseRsp<Any?>>,
                    response: Response<BaseRsp<Any?>>
                ) {
                    // A missing body ends the request here without any call to the lambda.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                    // Like the other endpoints, this ignores the throwable and reports only the
                    // generic failure response.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取邀请基础信息
     */
    fun getInvitationBaseInfo(callback: (BaseRsp<InvitationBaseDTO?>) -> Unit) {
        getInvitationService().getInvitationBaseInfo()
            .enqueue(object : Callback<BaseRsp<InvitationBaseDTO?>> {
                override fun onResponse(
                    call: Call<BaseRsp<InvitationBaseDTO?>>,
                    response: Response<BaseRsp<InvitationBaseDTO?>>
                ) {
                    // The callback receives the BaseRsp wrapper itself, so the caller still has to
                    // check it for an InvitationBaseDTO.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BaseRsp<InvitationBaseDTO?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 查询好友邀请列表
     */
    fun getInvitationRecode(
        req: InvitationRecodeReq,
        callback: (BasePageRsp<InvitationRecodeDTO?>) -> Unit
    ) {
        getInvitationService().getInvitationRecode(req)
            .enqueue(object : Callback<BasePageRsp<InvitationRecodeDTO?>> {
                override fun onResponse(
                    call: Call<BasePageRsp<InvitationRecodeDTO?>>,
                    response: Response<BasePageRsp<InvitationRecodeDTO?>>
                ) {
                    // A paged body is passed through whole, with its paging fields untouched.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BasePageRsp<InvitationRecodeDTO?>>, t: Throwable) {
                    // The callback expects a BasePageRsp, so this failure path uses
                    // failedPageRsp() instead of failedRsp().
                    callback(failedPageRsp())
                }
            })
    }

    /**
     * Every endpoint method calls this once per request. RetrofitClient.getInstance() is asserted
     * non-null with !!, so calling any endpoint before that instance exists throws
     * NullPointerException. Retrofit.create builds a new dynamic proxy on each call.
     */
    fun getInvitationService(): InvitationService {
        return RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(InvitationService::class.java)
    }

    /**
     * 获取共享邀请链接
     */
    fun getSharedInvitationUrlInfo(callback: (BaseRsp<SharedInvitationUrlRecordRsp?>) -> Unit) {
        getInvitationService().getSharedInvitationUrlInfo()
            .enqueue(object : Callback<BaseRsp<SharedInvitationUrlRecordRsp?>> {
                override fun onResponse(
                    call: Call<BaseRsp<SharedInvitationUrlRecordRsp?>>,
                    response: Response<BaseRsp<SharedInvitationUrlRecordRsp?>>
                ) {
                    // Same null-body rule: with no body, nothing is delivered to the callback.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(
                    call: Call<BaseRsp<SharedInvitationUrlRecordRsp?>>,
                    t: Throwable
                ) {
                    // The failure answer goes to the same lambda as a real response, so the caller
                    // has to look inside the BaseRsp to tell them apart.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取用户邀请信息
     */
    fun getUserInvitationInfo(callback: (BaseRsp<InvitationAccountDTO?>) -> Unit) {
        getInvitationService().getUserInvitationInfo()
            .enqueue(object : Callback<BaseRsp<InvitationAccountDTO?>> {
                override fun onResponse(
                    call: Call<BaseRsp<InvitationAccountDTO?>>,
                    response: Response<BaseRsp<InvitationAccountDTO?>>
                ) {
                    // Only a parsed body is forwarded, and a null InvitationAccountDTO inside it
                    // is passed on unchanged.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BaseRsp<InvitationAccountDTO?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 分享邀请链接
     */
    fun sharedInvitationUrl(req: SharedInvitationUrlReq, callback: (BaseRsp<Any?>) -> Unit) {
        getInvitationService().sharedInvitationUrl(req)
            .enqueue(object : Callback<BaseRsp<Any?>> {
                override fun onResponse(
                    call: Call<BaseRsp<Any?>>,
                    response: Response<BaseRsp<Any?>>
                ) {
                    // Same rule as the other callback forms: a null body means the lambda is never
                    // called.
                    response.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                    // As in every callback form here, the failure cause is dropped and only
                    // failedRsp() reaches the caller.
                    callback(failedRsp())
                }
            })
    }
}
