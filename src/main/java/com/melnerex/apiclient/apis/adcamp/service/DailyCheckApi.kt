/*
 * Exposes each DailyCheckService request in two forms. The suspend form runs Retrofit's blocking
 * execute() on Dispatchers.IO and returns the response body. The callback form enqueues the call
 * and passes the body to a lambda. Every wrapper gets a fresh service proxy from
 * getDailyCheckService, so the object itself keeps no state and the calls can be made in any
 * order. Results come back as BaseRsp wrapping either SignInRsp, a list of DailyCheckDTO, one of
 * the two today DTOs, or Any.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DailyCheckApi {

    /**
     * execute() blocks the thread, so withContext(Dispatchers.IO) keeps that wait off the caller's
     * dispatcher. An IOException from execute() reaches the caller unchanged. A non-2xx response
     * has a null body (its content sits in errorBody instead), so the !! throws a
     * NullPointerException. Every other suspend wrapper below follows this same pattern.
     */
    suspend fun doubleSignIn() =
        withContext(Dispatchers.IO) { getDailyCheckService().doubleSignIn().execute().body()!! }
    /**
     * enqueue() returns at once, so this overload yields Unit and the lambda runs later. It runs
     * only when response.body() is non-null, so a non-2xx reply never reaches it. The other
     * callback overloads work the same way.
     */
    fun doubleSignIn(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().doubleSignIn().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })

    suspend fun getDailyCheck() =
        withContext(Dispatchers.IO) { getDailyCheckService().getDailyCheck().execute().body()!! }
    /**
     * The list element type matches getDailyWatchVideoCheck, so one handler can process the
     * results of both calls.
     */
    fun getDailyCheck(callback: (BaseRsp<List<DailyCheckDTO>>) -> Unit) =
        getDailyCheckService().getDailyCheck().enqueue(object : Callback<BaseRsp<List<DailyCheckDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<List<DailyCheckDTO>>>,
                response: Response<BaseRsp<List<DailyCheckDTO>>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<List<DailyCheckDTO>>>, t: Throwable) {
            }
        })

    /**
     * Each call dereferences RetrofitClient.getInstance() with !!, so a null singleton throws here
     * before any request is built. createRetrofit(ApiConfig.getInstance()) and create() then run
     * on every invocation, which means each wrapper call goes through this whole chain. The
     * function is public, so callers can also get the service directly.
     */
    fun getDailyCheckService(): DailyCheckService = RetrofitClient.getInstance()!!
        .createRetrofit(ApiConfig.getInstance()).create(DailyCheckService::class.java)

    /**
     * Returns the same BaseRsp<List<DailyCheckDTO>> shape as getDailyCheck, backed by the
     * watch-video endpoint.
     */
    suspend fun getDailyWatchVideoCheck() =
        withContext(Dispatchers.IO) { getDailyCheckService().getDailyWatchVideoCheck().execute().body()!! }
    fun getDailyWatchVideoCheck(callback: (BaseRsp<List<DailyCheckDTO>>) -> Unit) =
        getDailyCheckService().getDailyWatchVideoCheck().enqueue(object : Callback<BaseRsp<List<DailyCheckDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<List<DailyCheckDTO>>>,
                response: Response<BaseRsp<List<DailyCheckDTO>>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<List<DailyCheckDTO>>>, t: Throwable) {
            }
        })

    /**
     * Reports the state of today's sign-in as a single TodaySignInDTO rather than the list
     * returned by getDailyCheck.
     */
    suspend fun getTodaySignInInfo() =
        withContext(Dispatchers.IO) { getDailyCheckService().getTodaySignInInfo().execute().body()!! }
    fun getTodaySignInInfo(callback: (BaseRsp<TodaySignInDTO>) -> Unit) =
        getDailyCheckService().getTodaySignInInfo().enqueue(object : Callback<BaseRsp<TodaySignInDTO>> {
            override fun onResponse(call: Call<BaseRsp<TodaySignInDTO>>, response: Response<BaseRsp<TodaySignInDTO>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<TodaySignInDTO>>, t: Throwable) {
            }
        })

    /**
     * Like getTodaySignInInfo, but for the watch-video flow, and it uses its own DTO type.
     */
    suspend fun getTodayWatchVideoSignInInfo() =
        withContext(Dispatchers.IO) { getDailyCheckService().getTodayWatchVideoSignInInfo().execute().body()!! }
    fun getTodayWatchVideoSignInInfo(callback: (BaseRsp<TodayWatchVideoSignInDTO>) -> Unit) =
        getDailyCheckService().getTodayWatchVideoSignInInfo()
            .enqueue(object : Callback<BaseRsp<TodayWatchVideoSignInDTO>> {
                override fun onResponse(
                    call: Call<BaseRsp<TodayWatchVideoSignInDTO>>,
                    response: Response<BaseRsp<TodayWatchVideoSignInDTO>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<TodayWatchVideoSignInDTO>>, t: Throwable) {
                }
            })

    /**
     * installSignIn, restartSignIn, signIn, supplement, watchVideoSignIn and doubleSignIn all
     * yield BaseRsp<SignInRsp>. They differ only in which service endpoint they call, so one
     * result handler can serve all of them.
     */
    suspend fun installSignIn() =
        withContext(Dispatchers.IO) { getDailyCheckService().installSignIn().execute().body()!! }
    fun installSignIn(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().installSignIn().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })

    suspend fun restartSignIn() =
        withContext(Dispatchers.IO) { getDailyCheckService().restartSignIn().execute().body()!! }
    fun restartSignIn(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().restartSignIn().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })

    suspend fun signIn() =
        withContext(Dispatchers.IO) { getDailyCheckService().signIn().execute().body()!! }
    fun signIn(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().signIn().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })

    /**
     * The supplement endpoint takes no arguments from this wrapper, so any selection of which day
     * to fill in is left to the service request itself.
     */
    suspend fun supplement() =
        withContext(Dispatchers.IO) { getDailyCheckService().supplement().execute().body()!! }
    fun supplement(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().supplement().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })

    /**
     * The payload is typed as Any, so callers must inspect or cast the data inside BaseRsp
     * themselves to reach the invitation value.
     */
    suspend fun todayShareInvitationUrl() =
        withContext(Dispatchers.IO) { getDailyCheckService().todayShareInvitationUrl().execute().body()!! }
    /**
     * The lambda receives the same untyped BaseRsp<Any> as the suspend form.
     */
    fun todayShareInvitationUrl(callback: (BaseRsp<Any>) -> Unit) =
        getDailyCheckService().todayShareInvitationUrl().enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
            }
        })

    suspend fun watchVideoSignIn() =
        withContext(Dispatchers.IO) { getDailyCheckService().watchVideoSignIn().execute().body()!! }
    /**
     * The last wrapper pair, which uses the same SignInRsp handling as signIn.
     */
    fun watchVideoSignIn(callback: (BaseRsp<SignInRsp>) -> Unit) =
        getDailyCheckService().watchVideoSignIn().enqueue(object : Callback<BaseRsp<SignInRsp>> {
            override fun onResponse(call: Call<BaseRsp<SignInRsp>>, response: Response<BaseRsp<SignInRsp>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {
            }
        })
}
