/*
 * Declares the message-notification HTTP endpoints for Retrofit. Each one is repeated as a Call,
 * an Observable and a Flowable with the same path, so all three must be kept in step.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.MessageCountDTO
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import com.melnerex.apiclient.apis.adcamp.models.QuickGetMessageReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: 消息通知接口
 */

interface MessageService {
    /**
     * 消息列表（分页）
     */
    @POST("/msg")
    fun getMessage(@Body req: GetMessageReq) : Call<BasePageRsp<MessageDTO>>
    /**
     * Both Rx forms send the request only when subscribed, and each subscription sends it again.
     */
    @POST("/msg")
    fun getMessageObservable(@Body req: GetMessageReq) : Observable<BasePageRsp<MessageDTO>>
    @POST("/msg")
    fun getMessageFlowable(@Body req: GetMessageReq) : Flowable<BasePageRsp<MessageDTO>>

    /**
     * 获取未读消息数量
     */
    @POST("/msg/no")
    fun getMessageNum( @Body body: String="") : Call<BaseRsp<MessageCountDTO>>
    /**
     * The default empty body lets callers omit the argument; the unread count comes back in
     * MessageCountDTO.
     */
    @POST("/msg/no")
    fun getMessageNumObservable(@Body body: String="") : Observable<BaseRsp<MessageCountDTO>>
    @POST("/msg/no")
    fun getMessageNumFlowable(@Body body: String="") : Flowable<BaseRsp<MessageCountDTO>>

    /**
     * 快速获取未读消息
     */
    @POST("/msg/quick")
    fun quickGetMessage(@Body req: QuickGetMessageReq) : Call<BaseRsp<List<MessageDTO>>>
    /**
     * Unlike getMessage, the reply is a plain list inside BaseRsp with no page wrapper. The
     * request shape comes from QuickGetMessageReq.
     */
    @POST("/msg/quick")
    fun quickGetMessageObservable(@Body req: QuickGetMessageReq) : Observable<BaseRsp<List<MessageDTO>>>
    @POST("/msg/quick")
    fun quickGetMessageFlowable(@Body req: QuickGetMessageReq) : Flowable<BaseRsp<List<MessageDTO>>>
}
