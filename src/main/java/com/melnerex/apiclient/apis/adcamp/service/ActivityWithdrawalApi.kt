/*
 * Wraps each withdrawal endpoint of ActivityWithdrawalService in two forms. One is a callback
 * method that enqueues the Retrofit call. The other is a suspend overload of the same name that
 * runs the call synchronously on Dispatchers.IO and returns the body. Both forms get the service
 * through getActivityWithdrawalService, which is rebuilt from RetrofitClient and ApiConfig on
 * every call, so the object itself keeps no state. Callback methods pass on a non-null body, and
 * onFailure hands the callback failedRsp() instead. The suspend forms have no such fallback:
 * errors from execute() and the null check reach the coroutine caller as exceptions.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCanWithdrawalRsp
import com.melnerex.apiclient.apis.adcamp.models.GetFloatingWindowShowMoneyRsp
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalReq
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalRsp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public object ActivityWithdrawalApi {
    /**
     * 发起提现接口
     */
    public fun launchActivityWithdrawal(req: LaunchActivityWithdrawalReq,
            callback: (BaseRsp<LaunchActivityWithdrawalRsp>) -> Unit) {
        // enqueue returns at once and the callback runs later on Retrofit's callback thread, so
        // the caller cannot read the result when this method returns.
        getActivityWithdrawalService().launchActivityWithdrawal(req).enqueue(object :Callback<BaseRsp<LaunchActivityWithdrawalRsp>>{
            override fun onResponse(call: Call<BaseRsp<LaunchActivityWithdrawalRsp>>,
                    response: Response<BaseRsp<LaunchActivityWithdrawalRsp>>) {
                val body = response.body()
                // body() is null for a non-2xx response or an empty body, and then the callback is
                // not called at all. A caller that waits on it gets no answer in that case.
                if (body != null){
                    callback.invoke(body)
                }
            }
            // Network or conversion failures end here, and the callback gets the offline answer.
            override fun onFailure(call: Call<BaseRsp<LaunchActivityWithdrawalRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 提现前预判接口
     */
    public fun prejudgeActivityWithdrawal(req: LaunchActivityWithdrawalReq,
            callback: (BaseRsp<Any>) -> Unit) {
        getActivityWithdrawalService().prejudgeActivityWithdrawal(req).enqueue(object :Callback<BaseRsp<Any>>{
            override fun onResponse(call: Call<BaseRsp<Any>>,
                    response: Response<BaseRsp<Any>>) {
                val body = response.body()
                if (body != null){
                    callback.invoke(body)
                }
            }
            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取提现活动列表接口
     */
    public fun getActivityWithdrawalList(callback: (BaseRsp<List<ActivityWithdrawalListRsp>>) -> Unit) {
        getActivityWithdrawalService().getActivityWithdrawalList().enqueue(object :Callback<BaseRsp<List<ActivityWithdrawalListRsp>>>{
            override fun onResponse(call: Call<BaseRsp<List<ActivityWithdrawalListRsp>>>,
                    response: Response<BaseRsp<List<ActivityWithdrawalListRsp>>>) {
                val body = response.body()
                if (body != null){
                    callback.invoke(body)
                }
            }
            override fun onFailure(call: Call<BaseRsp<List<ActivityWithdrawalListRsp>>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }


    /**
     * 检查用户是否符合提现条件
     */
    public fun checkUserCanWithdrawal(callback: (BaseRsp<CheckUserCanWithdrawalRsp>) -> Unit) {
        getActivityWithdrawalService().checkUserCanWithdrawal().enqueue(object :Callback<BaseRsp<CheckUserCanWithdrawalRsp>>{
            override fun onResponse(call: Call<BaseRsp<CheckUserCanWithdrawalRsp>>,
                    response: Response<BaseRsp<CheckUserCanWithdrawalRsp>>) {
                val body = response.body()
                if (body != null){
                    callback.invoke(body)
                }
            }
            override fun onFailure(call: Call<BaseRsp<CheckUserCanWithdrawalRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取悬浮窗展示金额的接口
     */
    public fun getFloatingWindowShowMoney(callback: (BaseRsp<GetFloatingWindowShowMoneyRsp>) -> Unit) {
        getActivityWithdrawalService().getFloatingWindowShowMoney().enqueue(object :Callback<BaseRsp<GetFloatingWindowShowMoneyRsp>>{
            override fun onResponse(call: Call<BaseRsp<GetFloatingWindowShowMoneyRsp>>,
                    response: Response<BaseRsp<GetFloatingWindowShowMoneyRsp>>) {
                val body = response.body()
                if (body != null){
                    callback.invoke(body)
                }
            }
            override fun onFailure(call: Call<BaseRsp<GetFloatingWindowShowMoneyRsp>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取网络实例
     */
    public fun getActivityWithdrawalService(): ActivityWithdrawalService {
        // The !! turns a null RetrofitClient instance into a NullPointerException here.
        // createRetrofit is called with the ApiConfig singleton each time, and create builds a new
        // proxy of the service interface on every call.
        return RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(ActivityWithdrawalService::class.java)
    }


    /**
     * This suspend twin of the callback checkUserCanWithdrawal is told apart from it only by its
     * empty parameter list. execute() blocks the thread, which is why it runs inside
     * withContext(Dispatchers.IO).
     */
    public suspend fun checkUserCanWithdrawal(): BaseRsp<CheckUserCanWithdrawalRsp> {
        return withContext(Dispatchers.IO) {
            // A network failure throws IOException out of execute(), and a null body throws
            // NullPointerException from !!, whereas the callback form answers with failedRsp()
            // only for the first case.
            getActivityWithdrawalService().checkUserCanWithdrawal().execute().body()!!
        }
    }


    public suspend fun getActivityWithdrawalList(): BaseRsp<List<ActivityWithdrawalListRsp>> {
        return withContext(Dispatchers.IO) {
            getActivityWithdrawalService().getActivityWithdrawalList().execute().body()!!
        }
    }


    public suspend fun getFloatingWindowShowMoney(): BaseRsp<GetFloatingWindowShowMoneyRsp> {
        return withContext(Dispatchers.IO) {
            getActivityWithdrawalService().getFloatingWindowShowMoney().execute().body()!!
        }
    }


    /**
     * As in the other suspend forms, a non-2xx reply surfaces here as an exception rather than as
     * a BaseRsp the caller could inspect.
     */
    public suspend fun launchActivityWithdrawal(req: LaunchActivityWithdrawalReq):
            BaseRsp<LaunchActivityWithdrawalRsp> {
        return withContext(Dispatchers.IO) {
            getActivityWithdrawalService().launchActivityWithdrawal(req).execute().body()!!
        }
    }


    /**
     * The request object is the same LaunchActivityWithdrawalReq used for
     * launchActivityWithdrawal, and the answer is typed only as BaseRsp<Any>.
     */
    public suspend fun prejudgeActivityWithdrawal(req: LaunchActivityWithdrawalReq):
            BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            getActivityWithdrawalService().prejudgeActivityWithdrawal(req).execute().body()!!
        }
    }
}
