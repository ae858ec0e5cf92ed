/*
 * Declares the Retrofit POST endpoints for article-based earning: the earning strategy, the task
 * list, claiming and completing tasks, reporting article views, collecting view rewards and their
 * double reward, and hot search words with their prize. Each endpoint is declared three times with
 * the same path and body, and only the return type differs. Call is run directly with execute or
 * enqueue, while Observable and Flowable need an RxJava 2 call adapter factory on the Retrofit
 * instance. Every response is wrapped in BaseRsp with a nullable payload. The paths begin with a
 * slash, so they resolve from the host root of the base URL.
 */
package com.melnerex.apiclient.apis.adcamp.service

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

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime through create(), and no request is sent until the
 * returned Call is executed or the stream is subscribed.
 */
interface ArticleService{
    //获取赚钱攻略
    @POST("/article/earn/strategy")
    fun getMorProfitStrategy(@Body body:String=""):Call<BaseRsp<GetMorProfitStrategyRsp?>>
    /**
     * With the RxJava 2 adapter this Observable emits the single parsed BaseRsp and completes. A
     * non-2xx status is signalled as an HttpException error, and each new subscription sends a new
     * request.
     */
    @POST("/article/earn/strategy")
    fun getMorProfitStrategyObservable(@Body body:String=""):Observable<BaseRsp<GetMorProfitStrategyRsp?>>
    /**
     * The Flowable variant delivers the same single response with backpressure support and can
     * otherwise be swapped for the Observable.
     */
    @POST("/article/earn/strategy")
    fun getMorProfitStrategyFlowable(@Body body:String=""):Flowable<BaseRsp<GetMorProfitStrategyRsp?>>

    //获取赚钱任务列表
    @POST("/article/earn/missions")
    fun getMorProfitTaskList(@Body body:String=""):Call<BaseRsp<List<MorProfitTaskListClassifyDTO>?>>
    /**
     * The empty-string default is filled in by the Kotlin caller, so Retrofit always gets a
     * non-null body. Java callers must pass it explicitly, and how it is encoded depends on the
     * converter registered on Retrofit.
     */
    @POST("/article/earn/missions")
    fun getMorProfitTaskListObservable(@Body body:String=""):Observable<BaseRsp<List<MorProfitTaskListClassifyDTO>?>>
    /**
     * The payload is a nullable list, so a missing list and an empty list reach the caller as
     * different values.
     */
    @POST("/article/earn/missions")
    fun getMorProfitTaskListFlowable(@Body body:String=""):Flowable<BaseRsp<List<MorProfitTaskListClassifyDTO>?>>

    //领取任务
    @POST("/article/earn/apply")
    fun applyTheTask(@Body req: DoTheTaskReq):Call<BaseRsp<ApplyTheTaskRsp?>>
    /**
     * Claiming and completing take the same DoTheTaskReq type, so one request object can be sent
     * to both endpoints.
     */
    @POST("/article/earn/apply")
    fun applyTheTaskObservable(@Body req: DoTheTaskReq):Observable<BaseRsp<ApplyTheTaskRsp?>>
    @POST("/article/earn/apply")
    fun applyTheTaskFlowable(@Body req: DoTheTaskReq):Flowable<BaseRsp<ApplyTheTaskRsp?>>

    //完成上报任务
    @POST("/article/earn/complete")
    fun completeTheTask(@Body req: DoTheTaskReq):Call<BaseRsp<CompleteTheTaskRsp?>>
    @POST("/article/earn/complete")
    fun completeTheTaskObservable(@Body req: DoTheTaskReq):Observable<BaseRsp<CompleteTheTaskRsp?>>
    @POST("/article/earn/complete")
    fun completeTheTaskFlowable(@Body req: DoTheTaskReq):Flowable<BaseRsp<CompleteTheTaskRsp?>>

    //上报文章浏览记录
    @POST("/article/report")
    fun reportArticleBrowsingHistory(@Body req: ReportBrowsingHistoryReq):Call<BaseRsp<ReportBrowsingHistoryRsp?>>
    /**
     * Reporting a view and collecting its reward are separate calls with their own request types,
     * so each must be issued on its own.
     */
    @POST("/article/report")
    fun reportArticleBrowsingHistoryObservable(@Body req: ReportBrowsingHistoryReq):Observable<BaseRsp<ReportBrowsingHistoryRsp?>>
    @POST("/article/report")
    fun reportArticleBrowsingHistoryFlowable(@Body req: ReportBrowsingHistoryReq):Flowable<BaseRsp<ReportBrowsingHistoryRsp?>>

    //领取浏览奖励
    @POST("/article/prize")
    fun receiveBrowserReward(@Body req: ReceiveBrowserRewardRep):Call<BaseRsp<ReceiveBrowserRewardRsp?>>
    @POST("/article/prize")
    fun receiveBrowserRewardObservable(@Body req: ReceiveBrowserRewardRep):Observable<BaseRsp<ReceiveBrowserRewardRsp?>>
    @POST("/article/prize")
    fun receiveBrowserRewardFlowable(@Body req: ReceiveBrowserRewardRep):Flowable<BaseRsp<ReceiveBrowserRewardRsp?>>

    //获取热词优化数据
    @POST("/article/hot_word/optimize")
    fun searchWordOptimize(@Body req:SearchWordOptimizeReq):Call<BaseRsp<SearchWordOptimizeRsp?>>
    @POST("/article/hot_word/optimize")
    fun searchWordOptimizeObservable(@Body req:SearchWordOptimizeReq):Observable<BaseRsp<SearchWordOptimizeRsp?>>
    @POST("/article/hot_word/optimize")
    fun searchWordOptimizeFlowable(@Body req:SearchWordOptimizeReq):Flowable<BaseRsp<SearchWordOptimizeRsp?>>

    //获取热搜词列表
    @POST("/article/hot_word/list")
    fun getHotWord(@Body body:String=""):Call<BaseRsp<List<String>?>>
    /**
     * The hot word list comes back as plain strings and needs no model class.
     */
    @POST("/article/hot_word/list")
    fun getHotWordObservable(@Body body:String=""):Observable<BaseRsp<List<String>?>>
    @POST("/article/hot_word/list")
    fun getHotWordFlowable(@Body body:String=""):Flowable<BaseRsp<List<String>?>>

    //领取热搜搜索奖励
    @POST("/article/hot_word/prize")
    fun getSearchWordOptimizePrize(@Body req:GetSearchWordOptimizePrizeReq):Call<BaseRsp<Any?>>
    /**
     * The payload is typed Any?, so no returned data is bound to a model and callers can rely only
     * on the BaseRsp envelope.
     */
    @POST("/article/hot_word/prize")
    fun getSearchWordOptimizePrizeObservable(@Body req:GetSearchWordOptimizePrizeReq):Observable<BaseRsp<Any?>>
    @POST("/article/hot_word/prize")
    fun getSearchWordOptimizePrizeFlowable(@Body req:GetSearchWordOptimizePrizeReq):Flowable<BaseRsp<Any?>>

    //领取浏览奖励双倍奖励
    @POST("/article/double_prize")
    fun doubleReward(@Body req: DoubleRewardReq):Call<BaseRsp<Any?>>
    /**
     * The double reward payload is also Any?, so only the envelope fields carry usable results.
     */
    @POST("/article/double_prize")
    fun doubleRewardObservable(@Body req: DoubleRewardReq):Observable<BaseRsp<Any?>>
    @POST("/article/double_prize")
    fun doubleRewardFlowable(@Body req: DoubleRewardReq):Flowable<BaseRsp<Any?>>
}
