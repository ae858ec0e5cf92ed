/*
 * Declares the article HTTP API as a Retrofit interface, and Retrofit generates its implementation
 * at runtime. Each endpoint appears three times with the same path and body type. One form returns
 * Call, and the Flowable and Observable forms need an RxJava 2 call adapter on the Retrofit
 * builder. Request objects go out as the POST body, and the registered converter decodes replies
 * into BaseRsp or BasePageRsp. The paths start with a slash, so Retrofit resolves them from the
 * host root and drops any path segments in the base URL.
 */
package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewsArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleIncrementReadReq
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsArticleService {

    /**
     * List rows come back in the paged wrapper, while recommend returns a plain list inside
     * BaseRsp.
     */
    @POST("/article/list")
    fun getRows(@Body req: GetNewArticleRowsReqDTO): Call<BasePageRsp<NewsArticleRowDTO>>

    /**
     * Each subscription sends a new request and emits one response, and a non-2xx status arrives
     * as an error.
     */
    @POST("/article/list")
    fun getRowsFlowable(@Body req: GetNewArticleRowsReqDTO): Flowable<BasePageRsp<NewsArticleRowDTO>>

    @POST("/article/list")
    fun getRowsObservable(@Body req: GetNewArticleRowsReqDTO): Observable<BasePageRsp<NewsArticleRowDTO>>

    @POST("/article/recommend")
    fun getRecommend(@Body req: GetNewsArticleRecommendReqDTO): Call<BaseRsp<List<NewsArticleRowDTO>>>

    @POST("/article/recommend")
    fun getRecommendFlowable(@Body req: GetNewsArticleRecommendReqDTO): Flowable<BaseRsp<List<NewsArticleRowDTO>>>

    @POST("/article/recommend")
    fun getRecommendObservable(@Body req: GetNewsArticleRecommendReqDTO): Observable<BaseRsp<List<NewsArticleRowDTO>>>

    /**
     * Reply data is typed Any?, so the converter binds it to no model.
     */
    @POST("/article/count_read")
    fun incrementRead(@Body req: NewsArticleIncrementReadReq): Call<BaseRsp<Any?>>

    @POST("/article/count_read")
    fun incrementReadFlowable(@Body req: NewsArticleIncrementReadReq): Flowable<BaseRsp<Any?>>

    @POST("/article/count_read")
    fun incrementReadObservable(@Body req: NewsArticleIncrementReadReq): Observable<BaseRsp<Any?>>

    /**
     * Data is nullable, so a reply can carry no article details.
     */
    @POST("/article/detail")
    fun getDetails(@Body req: GetNewArticleDetailsReqDTO): Call<BaseRsp<NewsArticleDetailsDTO?>>

    @POST("/article/detail")
    fun getDetailsFlowable(@Body req: GetNewArticleDetailsReqDTO): Flowable<BaseRsp<NewsArticleDetailsDTO?>>

    @POST("/article/detail")
    fun getDetailsObservable(@Body req: GetNewArticleDetailsReqDTO): Observable<BaseRsp<NewsArticleDetailsDTO?>>

    @POST("/article/categories")
    fun getCategories(@Body req: NewsArticleCategoryReq): Call<BaseRsp<List<NewsArticleCategoryDTO>>>

    @POST("/article/categories")
    fun getCategoriesFlowable(@Body req: NewsArticleCategoryReq): Flowable<BaseRsp<List<NewsArticleCategoryDTO>>>

    @POST("/article/categories")
    fun getCategoriesObservable(@Body req: NewsArticleCategoryReq): Observable<BaseRsp<List<NewsArticleCategoryDTO>>>

    /**
     * Kotlin callers may omit the body; the default String is then sent through the converter like
     * any other body.
     */
    @POST("/article/refresh_cache")
    fun refreshCacheData(@Body n: String = ""): Call<BaseRsp<Any?>>

    @POST("/article/refresh_cache")
    fun refreshCacheDataFlowable(@Body n: String = ""): Flowable<BaseRsp<Any?>>

    @POST("/article/refresh_cache")
    fun refreshCacheDataObservable(@Body n: String = ""): Observable<BaseRsp<Any?>>

}
