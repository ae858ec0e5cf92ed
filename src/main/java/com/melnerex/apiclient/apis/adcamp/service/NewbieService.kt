/*
 * Declares the newbie-guide HTTP endpoints for Retrofit, each as a Call, an Observable and a
 * Flowable on one shared path. Every method's only parameter is an empty-string body by default,
 * so callers normally pass nothing.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.NoviceUserTaskDTO

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: 新手引导接口
 */

interface NewbieService {
    /**
     * 浏览攻略
     */
    @POST("/newbie/read_strategy")
    fun browseStrategy(@Body body: String="") : Call<BaseRsp<Any>>
    /**
     * Posting here records that the strategy was read. The reply's data is Any because the result
     * is treated only as success or failure.
     */
    @POST("/newbie/read_strategy")
    fun browseStrategyObservable(@Body body: String="") : Observable<BaseRsp<Any>>
    @POST("/newbie/read_strategy")
    fun browseStrategyFlowable(@Body body: String="") : Flowable<BaseRsp<Any>>

    /**
     * 分享攻略邀请好友
     */
    @POST("/newbie/share")
    fun invitationShare( @Body body: String="") : Call<BaseRsp<Any>>
    @POST("/newbie/share")
    fun invitationShareObservable(@Body body: String="") : Observable<BaseRsp<Any>>
    @POST("/newbie/share")
    fun invitationShareFlowable(@Body body: String="") : Flowable<BaseRsp<Any>>

    /**
     * 获取是否浏览攻略
     */
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategy( @Body body: String="") : Call<BaseRsp<Any>>
    /**
     * The data is typed Any, so the caller must check the value's runtime type before reading the
     * read flag from it.
     */
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategyObservable(@Body body: String="") : Observable<BaseRsp<Any>>
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategyFlowable(@Body body: String="") : Flowable<BaseRsp<Any>>

    /**
     *  获取新手任务
     */
    @POST("/newbie/missions")
    fun getNewbieTask(@Body body: String="") : Call<BaseRsp<List<NoviceUserTaskDTO>>>
    /**
     * The tasks arrive as a list inside BaseRsp, not in a paged wrapper, so all tasks come back in
     * one response.
     */
    @POST("/newbie/missions")
    fun getNewbieTaskObservable(  @Body body: String="") : Observable<BaseRsp<List<NoviceUserTaskDTO>>>
    @POST("/newbie/missions")
    fun getNewbieTaskFlowable(@Body body: String="") : Flowable<BaseRsp<List<NoviceUserTaskDTO>>>
}
