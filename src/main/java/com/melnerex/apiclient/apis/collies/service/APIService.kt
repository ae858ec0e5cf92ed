/*
 * Declares the HTTP calls that Retrofit turns into requests. Each method posts its argument as the
 * request body to the path in its annotation, relative to the base URL of the Retrofit instance
 * that creates the service. Each call returns an Observable that emits the decoded response, so no
 * request is sent until something subscribes.
 */
package com.melnerex.apiclient.apis.collies.service

import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.apis.collies.models.req.GetGameListReq
import com.melnerex.apiclient.apis.collies.models.req.InformAdultLimitReq
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataByCategoryTypeIdReq
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataReq
import com.melnerex.apiclient.apis.collies.models.rsp.GameListBean
import com.melnerex.apiclient.apis.collies.models.rsp.GameListTypeBean
import com.melnerex.apiclient.apis.collies.models.rsp.GlobalSettingBean
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

/// <summary>
/// 接口服务
/// </summary>
interface APIService {
    /**
     * 获取初始化相关设置
     */
    @POST("api/report")
    fun getGlobalSetting(@Body body: String = ""): Observable<BaseRsp<GlobalSettingBean>>

    /**
     * Returns the rows directly as a list, not wrapped in BaseRsp like getGlobalSetting.
     */
    @POST("api/short_video/get_short_video_data")
    fun getShortVideoData(@Body req: ShortVideoDataReq): Observable<ArrayList<ShortVideoRowBean>>

    /**
     * Takes a category type id request instead of ShortVideoDataReq, yet returns the same
     * ShortVideoRowBean rows.
     */
    @POST("api/short_video/get_newest_data_by_type")
    fun getNewestDataByCategoryType(@Body req: ShortVideoDataByCategoryTypeIdReq): Observable<ArrayList<ShortVideoRowBean>>

    /**
     * Uses the same request and response types as getShortVideoData; only the endpoint path
     * differs.
     */
    @POST("api/short_video/get_optimization_data")
    fun getOptimizationData(@Body req: ShortVideoDataReq): Observable<ArrayList<ShortVideoRowBean>>

    /**
     * 上报成人限制
     */
    @POST("api/short_video/inform_adult_limit")
    fun informAdultLimit(@Body req: InformAdultLimitReq): Observable<Boolean>

    /**
     * 获取游戏分类列表
     */
    @POST("api/game/types")
    fun getGameTypes(@Body body: String): Observable<ArrayList<GameListTypeBean>>

    /**
     * 获取游戏列表
     */
    @POST("api/game/list")
    fun getGameList(@Body req: GetGameListReq?): Observable<ArrayList<GameListBean>>
}
