/*
 * Declares the Retrofit endpoints for the cutdown feature: marquee list, commodity categories, a
 * paged commodity list and commodity detail. Each of the four endpoints appears three times with
 * the same path and body, differing only in whether Retrofit returns a Call, a Flowable or an
 * Observable, so a change to a path or payload type must be made in all three copies. Replies are
 * wrapped in BaseRsp, or BasePageRsp for the list, with nullable payloads.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CommodityCategoryDTO
import com.melnerex.apiclient.apis.adcamp.models.CommodityRowDTO
import com.melnerex.apiclient.apis.adcamp.models.GetCommodityDetailReq
import com.melnerex.apiclient.apis.adcamp.models.GetCommodityDetailRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommodityListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMarqueeListRsp

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations, and the Flowable and Observable
 * return types only work if the Retrofit instance has an RxJava 2 call adapter registered. Each
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path segment
 * of the base URL.
 */
interface CutDownService {

    /**
     * The body has a default, so callers may omit it; how the string is encoded depends on the
     * converter configured on Retrofit. The Call sends nothing until execute or enqueue, and a
     * Call runs only once, so use clone to repeat it.
     */
    @POST("/cutdown/marquee_list")
    fun getMarqueeList(@Body body: String = ""): Call<BaseRsp<GetMarqueeListRsp?>>

    /**
     * With the standard RxJava 2 adapter this stream is cold: each subscription makes a new
     * request, emits one BaseRsp and completes, or signals an error.
     */
    @POST("/cutdown/marquee_list")
    fun getMarqueeListFlowable(@Body body: String = ""): Flowable<BaseRsp<GetMarqueeListRsp?>>

    /**
     * Issues the same request as the Flowable form but without backpressure; pick whichever type
     * the calling chain already uses.
     */
    @POST("/cutdown/marquee_list")
    fun getMarqueeListObservable(@Body body: String = ""): Observable<BaseRsp<GetMarqueeListRsp?>>

    /**
     * 获取商品分类标题
     */
    @POST("/cutdown/commodity_type_list")
    fun getCommodityTypeList(@Body body: String = ""): Call<BaseRsp<List<CommodityCategoryDTO>?>>

    /**
     * 获取商品分类标题
     */
    @POST("/cutdown/commodity_type_list")
    fun getCommodityTypeListFlowable(@Body body: String = ""): Flowable<BaseRsp<List<CommodityCategoryDTO>?>>

    /**
     * 获取商品分类标题
     */
    @POST("/cutdown/commodity_type_list")
    fun getCommodityTypeListObservable(@Body body: String = ""): Observable<BaseRsp<List<CommodityCategoryDTO>?>>

    /**
     * 获取商品
     */
    @POST("/cutdown/commodity_list")
    fun getCommodityList(@Body req: GetCommodityListReq): Call<BasePageRsp<CommodityRowDTO?>>

    /**
     * 获取商品
     */
    @POST("/cutdown/commodity_list")
    fun getCommodityListFlowable(@Body req: GetCommodityListReq): Flowable<BasePageRsp<CommodityRowDTO?>>

    /**
     * 获取商品
     */
    @POST("/cutdown/commodity_list")
    fun getCommodityListObservable(@Body req: GetCommodityListReq): Observable<BasePageRsp<CommodityRowDTO?>>

    /**
     * 获取商品详情
     */
    @POST("/cutdown/commodity_detail")
    fun getCommodityDetail(@Body req: GetCommodityDetailReq): Call<BaseRsp<GetCommodityDetailRsp?>>

    /**
     * 获取商品详情
     */
    @POST("/cutdown/commodity_detail")
    fun getCommodityDetailFlowable(@Body req: GetCommodityDetailReq): Flowable<BaseRsp<GetCommodityDetailRsp?>>

    /**
     * 获取商品详情
     */
    @POST("/cutdown/commodity_detail")
    fun getCommodityDetailObservable(@Body req: GetCommodityDetailReq): Observable<BaseRsp<GetCommodityDetailRsp?>>
}
