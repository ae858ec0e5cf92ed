/*
 * Wraps each ArticleService endpoint in two forms. The callback form enqueues the Retrofit call
 * and reports back later. The suspend form runs the call blocking on Dispatchers.IO and returns
 * the decoded BaseRsp. Both forms read articleService, which is rebuilt from RetrofitClient and
 * ApiConfig on every access, so this object keeps no service instance. In the callback form, a
 * decoded non-null body goes to the callback, transport or conversion failures go to failedRsp(),
 * and a reply with a null body produces no callback at all; the suspend forms throw instead, from
 * execute() on I/O failure or from body()!! as a NullPointerException when there is no body.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.ApplyTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CompleteTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.DoTheTaskReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetMorProfitStrategyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSearchWordOptimizePrizeReq
import com.melnerex.apiclient.apis.adcamp.models.MorProfitTaskListClassifyDTO
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeReq
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeRsp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own, so each public method starts a fresh, independent Retrofit call and
 * there is no required order between them.
 */
object ArticleApi {
    /**
     * A getter, not a stored value: every read calls RetrofitClient.getInstance(), createRetrofit
     * and create again. The !! throws NullPointerException if getInstance() returns null, before
     * any request is sent. Each endpoint method reads it once per request.
     */
    val articleService: ArticleService get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(ArticleService::class.java)

    /**
     * 申请任务
     */
    fun applyTheTask(req: DoTheTaskReq, callback:(BaseRsp<ApplyTheTaskRsp>)->Unit){
        // enqueue returns at once, and callback runs later.
        articleService.applyTheTask(req).enqueue(object : Callback<BaseRsp<ApplyTheTaskRsp>> {
            // Retrofit calls this for any HTTP reply that arrived, whatever its status code.
            override fun onResponse(call: Call<BaseRsp<ApplyTheTaskRsp>>, response: Response<BaseRsp<ApplyTheTaskRsp>>) {
                // body() is non-null only for a 2xx reply whose body was decoded. For a 404 or 500
                // it is null, so let is skipped and callback never runs: the caller gets neither
                // data nor failedRsp().
                response.body()?.let(callback)
            }

            // I/O and conversion failures give callback the offline answer.
            override fun onFailure(call: Call<BaseRsp<ApplyTheTaskRsp>>, t: Throwable) {
                // t is not passed on, so the callback sees the same failedRsp() for a timeout, a
                // refused connection or a decoding error.
                callback(failedRsp())
            }
        })
    }

    /**
     * 完成任务
     */
    fun completeTheTask(req: DoTheTaskReq, callback:(BaseRsp<CompleteTheTaskRsp>)->Unit){
        // Same contract as applyTheTask: callback gets a 2xx reply's non-null body, or the offline
        // answer on a failure.
        articleService.completeTheTask(req).enqueue(object : Callback<BaseRsp<CompleteTheTaskRsp>> {
            override fun onResponse(call: Call<BaseRsp<CompleteTheTaskRsp>>, response: Response<BaseRsp<CompleteTheTaskRsp>>) {
                // A 204 or 205 reply also reaches this point with a null body, because Retrofit
                // skips the converter for those codes, so callback is not run.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<CompleteTheTaskRsp>>, t: Throwable) {
                // failedRsp() takes its type argument from callback's parameter, here
                // BaseRsp<CompleteTheTaskRsp>.
                callback(failedRsp())
            }
        })
    }

    /**
     * 领取双倍奖励
     */
    fun doubleReward(req: DoubleRewardReq, callback:(BaseRsp<Any>)->Unit){
        // Same callback contract, and the payload type is Any, so the callback has to check
        // what it got before using it.
        articleService.doubleReward(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                // Retrofit runs exactly one of the two overrides per enqueued call, so callback
                // runs at most once for each doubleReward call.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                // The failure value is the same BaseRsp<Any> shape a success would deliver, so the
                // callback has to tell the two apart from the BaseRsp contents alone.
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取热搜词
     */
    fun getHotWord(callback:(BaseRsp<List<String>>)->Unit){
        // No request object is needed. The call is enqueued as soon as getHotWord is invoked.
        articleService.getHotWord().enqueue(object : Callback<BaseRsp<List<String>>> {
            override fun onResponse(call: Call<BaseRsp<List<String>>>, response: Response<BaseRsp<List<String>>>) {
                // A 2xx body holding an empty list still reaches callback; only a missing body is
                // dropped.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<List<String>>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取多余浏览收益策略
     */
    fun getMorProfitStrategy(callback:(BaseRsp<GetMorProfitStrategyRsp>)->Unit){
        // Same callback contract as the methods above.
        articleService.getMorProfitStrategy().enqueue(object : Callback<BaseRsp<GetMorProfitStrategyRsp>> {
            override fun onResponse(call: Call<BaseRsp<GetMorProfitStrategyRsp>>, response: Response<BaseRsp<GetMorProfitStrategyRsp>>) {
                // Worked case: a connection timeout goes to onFailure and callback gets
                // failedRsp(), while a 401 reply arrives here with body() null and callback does
                // not run.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<GetMorProfitStrategyRsp>>, t: Throwable) {
                // callback runs on whatever thread Retrofit's callback executor uses, not on the
                // thread that called getMorProfitStrategy.
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取多余浏览收益任务列表
     */
    fun getMorProfitTaskList(callback:(BaseRsp<List<MorProfitTaskListClassifyDTO>>)->Unit){
        // Same callback contract as applyTheTask.
        articleService.getMorProfitTaskList().enqueue(object : Callback<BaseRsp<List<MorProfitTaskListClassifyDTO>>> {
            override fun onResponse(call: Call<BaseRsp<List<MorProfitTaskListClassifyDTO>>>, response: Response<BaseRsp<List<MorProfitTaskListClassifyDTO>>>) {
                // The list is passed through as decoded, with no filtering or sorting, so any
                // order the caller relies on comes from the server reply.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<List<MorProfitTaskListClassifyDTO>>>, t: Throwable) {
                // Nothing is retried here. One failure produces one failedRsp() callback, and the
                // caller must start a new request to try again.
                callback(failedRsp())
            }
        })
    }

    /**
     * 搜索词优化领取奖励
     */
    fun getSearchWordOptimizePrize(req: GetSearchWordOptimizePrizeReq, callback:(BaseRsp<Any>)->Unit){
        // Same callback contract, and the payload is untyped Any, as in doubleReward.
        articleService.getSearchWordOptimizePrize(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                // Only HTTP success is checked here. Any success or failure flag inside BaseRsp is
                // left for the callback to read.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                // As in every method of this object, the Throwable is dropped here and not logged.
                callback(failedRsp())
            }
        })
    }

    /**
     * 接收浏览器的奖励
     */
    fun receiveBrowserReward(req: ReceiveBrowserRewardRep, callback:(BaseRsp<ReceiveBrowserRewardRsp>)->Unit){
        // Same callback contract, and the request type is ReceiveBrowserRewardRep while the
        // reply type is ReceiveBrowserRewardRsp.
        articleService.receiveBrowserReward(req).enqueue(object : Callback<BaseRsp<ReceiveBrowserRewardRsp>> {
            override fun onResponse(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, response: Response<BaseRsp<ReceiveBrowserRewardRsp>>) {
                // The non-null body is handed over as it is, with no copy or conversion, so the
                // callback receives exactly what the converter produced.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, t: Throwable) {
                // Returning from receiveBrowserReward says nothing about the outcome. Only this
                // callback or the one in onResponse reports it.
                callback(failedRsp())
            }
        })
    }

    /**
     * 上报文章浏览历史
     */
    fun reportArticleBrowsingHistory(req: ReportBrowsingHistoryReq, callback:(BaseRsp<ReportBrowsingHistoryRsp>)->Unit){
        // Same callback contract; a failed report gives the caller the offline answer.
        articleService.reportArticleBrowsingHistory(req).enqueue(object : Callback<BaseRsp<ReportBrowsingHistoryRsp>> {
            override fun onResponse(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, response: Response<BaseRsp<ReportBrowsingHistoryRsp>>) {
                // A 2xx reply with a body is the only case where the server's own
                // ReportBrowsingHistoryRsp reaches the caller.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, t: Throwable) {
                // The caller cannot tell from this value alone whether the report reached the
                // server before the failure.
                callback(failedRsp())
            }
        })
    }

    /**
     * 搜索词优化
     */
    fun searchWordOptimize(req: SearchWordOptimizeReq, callback:(BaseRsp<SearchWordOptimizeRsp>)->Unit){
        // Same callback contract as applyTheTask; an empty body is dropped.
        articleService.searchWordOptimize(req).enqueue(object : Callback<BaseRsp<SearchWordOptimizeRsp>> {
            override fun onResponse(call: Call<BaseRsp<SearchWordOptimizeRsp>>, response: Response<BaseRsp<SearchWordOptimizeRsp>>) {
                // The body is delivered only here, inside onResponse; nothing from this reply is
                // kept in ArticleApi for later reads.
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<BaseRsp<SearchWordOptimizeRsp>>, t: Throwable) {
                // failedRsp() is the only value callback can receive that the server did not send.
                callback(failedRsp())
            }
        })
    }

    /**
    suspend协程级别api
     */
    suspend fun applyTheTask(req: DoTheTaskReq) : BaseRsp<ApplyTheTaskRsp> = withContext(Dispatchers.IO){ articleService.applyTheTask(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun completeTheTask(req: DoTheTaskReq) : BaseRsp<CompleteTheTaskRsp> = withContext(Dispatchers.IO){ articleService.completeTheTask(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun doubleReward(req: DoubleRewardReq) : BaseRsp<Any> = withContext(Dispatchers.IO){ articleService.doubleReward(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun getHotWord() : BaseRsp<List<String>> = withContext(Dispatchers.IO){ articleService.getHotWord().execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun getMorProfitStrategy() : BaseRsp<GetMorProfitStrategyRsp> = withContext(Dispatchers.IO){ articleService.getMorProfitStrategy().execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun getMorProfitTaskList() : BaseRsp<List<MorProfitTaskListClassifyDTO>> = withContext(Dispatchers.IO){ articleService.getMorProfitTaskList().execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun getSearchWordOptimizePrize(req: GetSearchWordOptimizePrizeReq) : BaseRsp<Any> = withContext(Dispatchers.IO){ articleService.getSearchWordOptimizePrize(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun receiveBrowserReward(req: ReceiveBrowserRewardRep) : BaseRsp<ReceiveBrowserRewardRsp> = withContext(Dispatchers.IO){ articleService.receiveBrowserReward(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun reportArticleBrowsingHistory(req: ReportBrowsingHistoryReq) : BaseRsp<ReportBrowsingHistoryRsp> = withContext(Dispatchers.IO){ articleService.reportArticleBrowsingHistory(req).execute().body()!! }

    /**
    suspend协程级别api
     */
    suspend fun searchWordOptimize(req: SearchWordOptimizeReq) : BaseRsp<SearchWordOptimizeRsp> = withContext(Dispatchers.IO){ articleService.searchWordOptimize(req).execute().body()!! }


}
