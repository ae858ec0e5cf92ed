/*
 * Declares the Retrofit POST endpoints for banners and carousels: fetching banner lists, reporting
 * banner clicks, and fetching the general, cash-page and sign-in-page carousels. Each endpoint
 * comes as a Call, Observable and Flowable variant sharing one path and body. A change to a path
 * or payload type therefore has to be repeated in all three declarations. Responses arrive inside
 * BaseRsp with nullable data.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BannerDTO
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CarouselRsp
import com.melnerex.apiclient.apis.adcamp.models.PostClickCountReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BannerService{
    /**
     * Banner*/
    @POST("/banner/list")
    fun getBanner(@Body body:String=""):Call<BaseRsp<List<BannerDTO>?>>
    @POST("/banner/list")
    fun getBannerObservable(@Body body:String=""):Observable<BaseRsp<List<BannerDTO>?>>
    @POST("/banner/list")
    fun getBannerFlowable(@Body body:String=""):Flowable<BaseRsp<List<BannerDTO>?>>

    /**
     * Click reporting sends a PostClickCountReq and types the payload as Any?, so callers can read
     * only the envelope.
     */
    @POST("/banner/update_clicks")
    fun postClickCount(@Body req: PostClickCountReq):Call<BaseRsp<Any?>>
    @POST("/banner/update_clicks")
    fun postClickCountObservable(@Body req: PostClickCountReq):Observable<BaseRsp<Any?>>
    @POST("/banner/update_clicks")
    fun postClickCountFlowable(@Body req: PostClickCountReq):Flowable<BaseRsp<Any?>>

    /**
     * This uses a different path from getBanner but returns the same List<BannerDTO>? shape, so
     * the same banner handling code can consume either result.
     */
    @POST("/banner/list_and_update")
    fun getUserCenterBanner(@Body body:String=""):Call<BaseRsp<List<BannerDTO>?>>
    @POST("/banner/list_and_update")
    fun getUserCenterBannerObservable(@Body body:String=""):Observable<BaseRsp<List<BannerDTO>?>>
    @POST("/banner/list_and_update")
    fun getUserCenterBannerFlowable(@Body body:String=""):Flowable<BaseRsp<List<BannerDTO>?>>

    //获取轮播列表
    @POST("/banner/carousel/list")
    fun getCarouselList(@Body body:String=""): Call<BaseRsp<List<CarouselRsp?>?>>
    /**
     * Carousel lists allow null elements as well as a null list, so callers must filter out nulls
     * before using the items.
     */
    @POST("/banner/carousel/list")
    fun getCarouselListObservable(@Body body:String=""): Observable<BaseRsp<List<CarouselRsp?>?>>
    @POST("/banner/carousel/list")
    fun getCarouselListFlowable(@Body body:String=""): Flowable<BaseRsp<List<CarouselRsp?>?>>

    //获取现金页轮播
    @POST("/banner/carousel/cash/list")
    fun getCashCarouselList(@Body body:String=""): Call<BaseRsp<List<CarouselRsp?>?>>
    /**
     * The cash and sign-in carousels share the CarouselRsp shape with the general list and differ
     * only by path.
     */
    @POST("/banner/carousel/cash/list")
    fun getCashCarouselListObservable(@Body body:String=""): Observable<BaseRsp<List<CarouselRsp?>?>>
    @POST("/banner/carousel/cash/list")
    fun getCashCarouselListFlowable(@Body body:String=""): Flowable<BaseRsp<List<CarouselRsp?>?>>

    //获取签到页轮播
    @POST("/banner/carousel/sign_in/list")
    fun getSignInCarouselList(@Body body:String=""): Call<BaseRsp<List<CarouselRsp?>?>>
    @POST("/banner/carousel/sign_in/list")
    fun getSignInCarouselListObservable(@Body body:String=""): Observable<BaseRsp<List<CarouselRsp?>?>>
    @POST("/banner/carousel/sign_in/list")
    fun getSignInCarouselListFlowable(@Body body:String=""): Flowable<BaseRsp<List<CarouselRsp?>?>>
}
