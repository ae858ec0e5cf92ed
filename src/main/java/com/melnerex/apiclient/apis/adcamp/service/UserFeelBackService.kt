/*
 * Declares the user-feedback HTTP endpoints for Retrofit: adding feedback, listing it by page,
 * counting unread replies, reading one item and marking it read. Each endpoint has Call,
 * Observable and Flowable forms on the same path, and the Rx forms need an RxJava 2 call adapter
 * on the Retrofit instance.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @rescription: 意见反馈接口
 */
interface UserFeelBackService {
    /**
     * A Call does nothing until execute or enqueue is called, and it can run only once; use clone
     * to send it again.
     */
    @POST("/feedback/add")
    fun addFeelBack(@Body req: AddFeelBackReq): Call<BaseRsp<Any>>

    @POST("/feedback/add")
    fun addFeelBackObservable(@Body req: AddFeelBackReq): Observable<BaseRsp<Any>>

    @POST("/feedback/add")
    fun addFeelBackFlowable(@Body req: AddFeelBackReq): Flowable<BaseRsp<Any>>

    /**
     * This returns BasePageRsp. The page to fetch is carried in FeelBackListReq.
     */
    @POST("/feedback/list")
    fun getFeelBackList(@Body req: FeelBackListReq): Call<BasePageRsp<FeelBackListRsp>>

    @POST("/feedback/list")
    fun getFeelBackListObservable(@Body req: FeelBackListReq): Observable<BasePageRsp<FeelBackListRsp>>

    @POST("/feedback/list")
    fun getFeelBackListFlowable(@Body req: FeelBackListReq): Flowable<BasePageRsp<FeelBackListRsp>>

    /**
     * No request fields are sent. The empty default string is still posted as the body and encoded
     * by the configured converter.
     */
    @POST("/feedback/read_count")
    fun getFeelBackNotReadCount( @Body body: String= ""): Call<BaseRsp<FeelBackNotReadCountRsp>>

    @POST("/feedback/read_count")
    fun getFeelBackNotReadCountObservable( @Body body: String= ""): Observable<BaseRsp<FeelBackNotReadCountRsp>>

    @POST("/feedback/read_count")
    fun getFeelBackNotReadCountFlowable( @Body body: String= ""): Flowable<BaseRsp<FeelBackNotReadCountRsp>>

    /**
     * FeelBackDetailReq is also the body of setFeelBackRead, so a change to its fields affects
     * both endpoints.
     */
    @POST("/feedback/detail")
    fun getFeelBackDetail(@Body req: FeelBackDetailReq): Call<BaseRsp<FeelBackDetailRsp>>

    @POST("/feedback/detail")
    fun getFeelBackDetailObservable(@Body req: FeelBackDetailReq): Observable<BaseRsp<FeelBackDetailRsp>>

    @POST("/feedback/detail")
    fun getFeelBackDetailFlowable(@Body req: FeelBackDetailReq): Flowable<BaseRsp<FeelBackDetailRsp>>

    /**
     * Marking an item read is a separate POST, so fetching the detail alone does not change the
     * unread count from getFeelBackNotReadCount.
     */
    @POST("/feedback/set_read")
    fun setFeelBackRead(@Body req: FeelBackDetailReq): Call<BaseRsp<Any>>

    @POST("/feedback/set_read")
    fun setFeelBackReadObservable(@Body req: FeelBackDetailReq): Observable<BaseRsp<Any>>

    @POST("/feedback/set_read")
    fun setFeelBackReadFlowable(@Body req: FeelBackDetailReq): Flowable<BaseRsp<Any>>
}
