/*
 * Wraps each withdrawal endpoint of WithdrawService in two forms: a callback method that enqueues
 * the Retrofit call and hands the parsed body to a lambda, and a suspend method that runs the same
 * call synchronously on the IO dispatcher and returns the body. Both forms reach the service only
 * through the withdrawService getter, so this object keeps no request state between calls. They
 * differ on failure: the callback methods turn a network error into a failedRsp or failedPageRsp
 * value, while the suspend methods let exceptions reach the caller.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.models.failedPageRsp
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SetAliPayAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object WithdrawApi {
    /**
     * Has no backing field, so every read runs getInstance, createRetrofit and create again. Each
     * method below therefore works on a new service proxy built from the ApiConfig instance
     * current at that moment. The !! throws NullPointerException if getInstance returns null,
     * before any request is sent.
     */
    val withdrawService: WithdrawService
        get() {
            return RetrofitClient.getInstance()!!
                .createRetrofit(ApiConfig.getInstance())
                .create(WithdrawService::class.java)
        }

    /**
     * The callback gets the response's body, or the offline answer (failedRsp) when the request
     * fails before any answer. Every callback method in this object follows that rule.
     */
    fun getSystemWithdrawInfo(callback: (BaseRsp<GetSystemWithdrawInfoRsp>)->Unit)
    {
        withdrawService.getSystemWithdrawInfo().enqueue(object : Callback<BaseRsp<GetSystemWithdrawInfoRsp>> {
            override fun onResponse(
                call: Call<BaseRsp<GetSystemWithdrawInfoRsp>>,
                response: Response<BaseRsp<GetSystemWithdrawInfoRsp>>
            ) {
                // Retrofit's body() is null for a non-2xx status. In that case the let block is
                // skipped and the callback is not called at all, so the caller hears nothing for
                // that request.
                response.body()?.let {
                    callback(it)
                }
            }
            override fun onFailure(call: Call<BaseRsp<GetSystemWithdrawInfoRsp>>, t: Throwable) {
                // onFailure runs when no usable response exists, such as a network or conversion
                // error. The Throwable t is not passed on, so the caller sees only the failedRsp()
                // value and never the cause.
                callback(failedRsp())
            }
        })
    }

    fun getUserWithdrawAccountInfo(callback: (BaseRsp<UserWithdrawSettingRsp>)->Unit)
    {
        // Takes no request object; whatever identifies the user must come from the Retrofit setup
        // built by the getter.
        withdrawService.getUserWithdrawAccountInfo().enqueue(object : Callback<BaseRsp<UserWithdrawSettingRsp>> {
            override fun onResponse(
                call: Call<BaseRsp<UserWithdrawSettingRsp>>,
                response: Response<BaseRsp<UserWithdrawSettingRsp>>
            ) {
                response.body()?.let {
                    callback(it)
                }
            }
            override fun onFailure(call: Call<BaseRsp<UserWithdrawSettingRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    fun getUserWithdrawDetails(req: UserWithdrawDetailsReq, callback: (BaseRsp<UserWithdrawDetailsRsp>)->Unit)
    {
        // req is handed to the service method unchanged; this object does no validation or
        // defaulting of its fields.
        withdrawService.getUserWithdrawDetails(req).enqueue(object: Callback<BaseRsp<UserWithdrawDetailsRsp>> {
            override fun onResponse(
                call: Call<BaseRsp<UserWithdrawDetailsRsp>>,
                response: Response<BaseRsp<UserWithdrawDetailsRsp>>
            ) {
                response.body()?.let {
                    callback(it)
                }
            }

            override fun onFailure(call: Call<BaseRsp<UserWithdrawDetailsRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    fun getUserWithdrawList(req: WithdrawListReq, callback: (BasePageRsp<WithdrawListItemRsp>)->Unit)
    {
        // The list endpoint returns BasePageRsp rather than BaseRsp. Its failure path therefore
        // builds failedPageRsp, so the value keeps the page type the callback expects.
        withdrawService.getUserWithdrawList(req).enqueue(object : Callback<BasePageRsp<WithdrawListItemRsp>> {
            override fun onResponse(
                call: Call<BasePageRsp<WithdrawListItemRsp>>,
                response: Response<BasePageRsp<WithdrawListItemRsp>>
            ) {
                response.body()?.let {
                    callback(it)
                }
            }

            override fun onFailure(call: Call<BasePageRsp<WithdrawListItemRsp>>, t: Throwable) {
                callback(failedPageRsp())
            }
        })
    }

    fun setAliPayAccountInfo(req: SetAliPayAccountInfoReq, callback: (BaseRsp<Any>)->Unit)
    {
        // The result type leaves the data payload as Any, so this method gives callers no typed
        // data beyond what BaseRsp itself carries.
        withdrawService.setAliPayAccountInfo(req).enqueue(object : Callback<BaseRsp<Any>> {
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

    fun setWeChatAccountInfo(callback: (BaseRsp<SetWeChatAccountInfoRsp>) -> Unit)
    {
        // This is the no-argument overload. The later setWeChatAccountInfo(req, callback) calls a
        // different service method and returns BaseRsp<Any> instead of SetWeChatAccountInfoRsp.
        withdrawService.setWeChatAccountInfo().enqueue(object : Callback<BaseRsp<SetWeChatAccountInfoRsp>> {
            override fun onResponse(call: Call<BaseRsp<SetWeChatAccountInfoRsp>>, response: Response<BaseRsp<SetWeChatAccountInfoRsp>>) {
                response.body()?.let {
                    callback(it)
                }
            }
            override fun onFailure(call: Call<BaseRsp<SetWeChatAccountInfoRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    fun submitWithdrawApply(req: SubmitWithdrawRecodeReq, callback: (BaseRsp<SubmitWithdrawRecodeRsp>) -> Unit)
    {
        // Both submit methods return SubmitWithdrawRecodeRsp. They differ only in the request
        // type, SubmitWithdrawRecodeReq here and SubmitWithdrawReq below, and in the service
        // method they call.
        withdrawService.submitWithdrawApply(req).enqueue(object : Callback<BaseRsp<SubmitWithdrawRecodeRsp>> {
            override fun onResponse(call: Call<BaseRsp<SubmitWithdrawRecodeRsp>>, response: Response<BaseRsp<SubmitWithdrawRecodeRsp>>) {
                response.body()?.let {
                    callback(it)
                }
            }
            override fun onFailure(call: Call<BaseRsp<SubmitWithdrawRecodeRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    fun submitWithdrawApply2(req: SubmitWithdrawReq, callback: (BaseRsp<SubmitWithdrawRecodeRsp>) -> Unit)
    {
        withdrawService.submitWithdrawApply2(req).enqueue(object : Callback<BaseRsp<SubmitWithdrawRecodeRsp>> {
            override fun onResponse(call: Call<BaseRsp<SubmitWithdrawRecodeRsp>>, response: Response<BaseRsp<SubmitWithdrawRecodeRsp>>) {
                response.body()?.let {
                    callback(it)
                }
            }
            override fun onFailure(call: Call<BaseRsp<SubmitWithdrawRecodeRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }





    /** 协程版本 */
    suspend fun getSystemWithdrawInfo(): BaseRsp<GetSystemWithdrawInfoRsp> {
        return withContext(Dispatchers.IO) {
            // execute() blocks an IO thread until the response arrives and throws IOException on a
            // network failure, which propagates out of withContext to the caller. body()!! throws
            // NullPointerException on a non-2xx status. Unlike the callback form, these suspend
            // methods never return failedRsp.
            withdrawService.getSystemWithdrawInfo().execute().body()!!
        }
    }

    suspend fun getUserWithdrawAccountInfo(): BaseRsp<UserWithdrawSettingRsp> {
        return withContext(Dispatchers.IO) {
            // Same pattern as above: any failure reaches the caller as an exception, so callers
            // need try/catch around these calls.
            withdrawService.getUserWithdrawAccountInfo().execute().body()!!
        }
    }

    suspend fun getUserWithdrawDetails(req: UserWithdrawDetailsReq): BaseRsp<UserWithdrawDetailsRsp> {
        return withContext(Dispatchers.IO) {
            // execute() does not watch the coroutine. Cancelling the caller does not abort a
            // request already in flight; the cancellation takes effect only after execute()
            // returns.
            withdrawService.getUserWithdrawDetails(req).execute().body()!!
        }
    }

    suspend fun getUserWithdrawList(req: WithdrawListReq): BasePageRsp<WithdrawListItemRsp> {
        return withContext(Dispatchers.IO) {
            // A failed page request surfaces as an exception here, not as the failedPageRsp value
            // the callback version delivers.
            withdrawService.getUserWithdrawList(req).execute().body()!!
        }
    }

    suspend fun setAliPayAccountInfo(req: SetAliPayAccountInfoReq): BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            // A non-2xx answer throws NullPointerException from the !!, even though the data type
            // is Any.
            withdrawService.setAliPayAccountInfo(req).execute().body()!!
        }
    }

    suspend fun setWeChatAccountInfo(): BaseRsp<SetWeChatAccountInfoRsp> {
        return withContext(Dispatchers.IO) {
            // Suspend counterpart of the no-argument setWeChatAccountInfo; it is chosen by having
            // neither a req nor a callback parameter.
            withdrawService.setWeChatAccountInfo().execute().body()!!
        }
    }

    suspend fun submitWithdrawApply(req: SubmitWithdrawRecodeReq): BaseRsp<SubmitWithdrawRecodeRsp> {
        return withContext(Dispatchers.IO) {
            // Calls submitWithdrawApply on the service; a failed submission throws rather than
            // returning a BaseRsp.
            withdrawService.submitWithdrawApply(req).execute().body()!!
        }
    }

    suspend fun submitWithdrawApply2(req: SubmitWithdrawReq): BaseRsp<SubmitWithdrawRecodeRsp> {
        return withContext(Dispatchers.IO) {
            // Same as submitWithdrawApply except for the SubmitWithdrawReq request type and the
            // service method called.
            withdrawService.submitWithdrawApply2(req).execute().body()!!
        }
    }

    /**
     * Overload that sends the account details in a SetWeChatAccountInfoReq. Its callback is
     * called as in the other callback methods.
     */
    fun setWeChatAccountInfo(req: SetWeChatAccountInfoReq, callback: (BaseRsp<Any>) -> Unit) {
        // Calls the WithdrawService overload that takes the request, not the no-argument one used
        // by the earlier setWeChatAccountInfo.
        withdrawService.setWeChatAccountInfo(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let { callback(it) }
            }
            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    suspend fun setWeChatAccountInfo(req: SetWeChatAccountInfoReq): BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            // Suspend counterpart of the overload above; Kotlin picks it by the req parameter and
            // the absence of a callback. It throws on network failure or a null body, like the
            // other suspend methods.
            withdrawService.setWeChatAccountInfo(req).execute().body()!!
        }
    }
}
