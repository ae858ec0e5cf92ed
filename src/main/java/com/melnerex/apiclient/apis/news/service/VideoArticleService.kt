/*
 * Declares the video HTTP API as a Retrofit interface that matches the article service endpoint
 * for endpoint, under /video instead of /article. Each operation is declared as Call, Flowable and
 * Observable with the same path and body type, so the choice changes only how the request runs and
 * is observed. A Call runs once through execute or enqueue and must be cloned to repeat. The Rx
 * forms send a fresh request on each subscription.
 */
package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetVideoArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetVideoArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.GetVideoArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.VideoArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.VideoArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.VideoArticleIncrementPlayReq
import com.melnerex.apiclient.apis.news.models.VideoArticleRowDTO

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoArticleService {

    @POST("/video/list")
    fun getRows(@Body req: GetVideoArticleRowsReqDTO): Call<BasePageRsp<VideoArticleRowDTO>>

    @POST("/video/list")
    fun getRowsFlowable(@Body req: GetVideoArticleRowsReqDTO): Flowable<BasePageRsp<VideoArticleRowDTO>>

    @POST("/video/list")
    fun getRowsObservable(@Body req: GetVideoArticleRowsReqDTO): Observable<BasePageRsp<VideoArticleRowDTO>>

    /**
     * Recommendations reuse VideoArticleRowDTO in a plain list, without the paging wrapper.
     */
    @POST("/video/recommend")
    fun getRecommend(@Body req: GetVideoArticleRecommendReqDTO): Call<BaseRsp<List<VideoArticleRowDTO>>>

    @POST("/video/recommend")
    fun getRecommendFlowable(@Body req: GetVideoArticleRecommendReqDTO): Flowable<BaseRsp<List<VideoArticleRowDTO>>>

    @POST("/video/recommend")
    fun getRecommendObservable(@Body req: GetVideoArticleRecommendReqDTO): Observable<BaseRsp<List<VideoArticleRowDTO>>>

    /**
     * Play counting returns untyped Any? data, so the converter binds no model for it.
     */
    @POST("/video/count_play")
    fun incrementPlay(@Body req: VideoArticleIncrementPlayReq): Call<BaseRsp<Any?>>

    @POST("/video/count_play")
    fun incrementPlayFlowable(@Body req: VideoArticleIncrementPlayReq): Flowable<BaseRsp<Any?>>

    @POST("/video/count_play")
    fun incrementPlayObservable(@Body req: VideoArticleIncrementPlayReq): Observable<BaseRsp<Any?>>

    /**
     * Details decode into the same nullable row type used by list and recommend, not a separate
     * details model, and null data means no video was returned.
     */
    @POST("/video/detail")
    fun getDetails(@Body req: GetVideoArticleDetailsReqDTO): Call<BaseRsp<VideoArticleRowDTO?>>

    @POST("/video/detail")
    fun getDetailsFlowable(@Body req: GetVideoArticleDetailsReqDTO): Flowable<BaseRsp<VideoArticleRowDTO?>>

    @POST("/video/detail")
    fun getDetailsObservable(@Body req: GetVideoArticleDetailsReqDTO): Observable<BaseRsp<VideoArticleRowDTO?>>

    /**
     * Categories use their own request and DTO types, separate from the article ones.
     */
    @POST("/video/categories")
    fun getCategories(@Body req: VideoArticleCategoryReq): Call<BaseRsp<List<VideoArticleCategoryDTO>>>

    @POST("/video/categories")
    fun getCategoriesFlowable(@Body req: VideoArticleCategoryReq): Flowable<BaseRsp<List<VideoArticleCategoryDTO>>>

    @POST("/video/categories")
    fun getCategoriesObservable(@Body req: VideoArticleCategoryReq): Observable<BaseRsp<List<VideoArticleCategoryDTO>>>

    /**
     * As in the article service, the String body has a default and Kotlin callers may omit it.
     */
    @POST("/video/refresh_cache")
    fun refreshCacheData(@Body n: String = ""): Call<BaseRsp<Any?>>

    @POST("/video/refresh_cache")
    fun refreshCacheDataFlowable(@Body n: String = ""): Flowable<BaseRsp<Any?>>

    @POST("/video/refresh_cache")
    fun refreshCacheDataObservable(@Body n: String = ""): Observable<BaseRsp<Any?>>

}
