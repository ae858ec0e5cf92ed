/*
 * Declares the invitation-reward HTTP endpoints for Retrofit, which generates the implementation
 * from the annotations. Each endpoint appears three times with the same POST path, returning a
 * Retrofit Call, an RxJava Observable or an RxJava Flowable, so a change to a path or body type
 * must be made in all three. The Observable and Flowable forms only work if an RxJava 2 call
 * adapter is registered on the Retrofit instance. Every path starts with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path the base URL has.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.ClickSharedInvitationUrlReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationAccountDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationRecodeDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlRecordRsp
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: 邀请奖励
 */

interface InvitationService {
    /**
     * 获取账号的奖励信息
     */
    @POST("/invite/user_info")
    fun getUserInvitationInfo( @Body body: String="") : Call<BaseRsp<InvitationAccountDTO>>
    /**
     * The request is sent only when the Observable is subscribed. The empty default body means
     * Kotlin callers can pass no argument.
     */
    @POST("/invite/user_info")
    fun getUserInvitationInfoObservable(@Body body: String="") : Observable<BaseRsp<InvitationAccountDTO>>
    /**
     * With the RxJava 2 adapter, this emits the single converted response and completes, or errors
     * on a non-2xx status.
     */
    @POST("/invite/user_info")
    fun getUserInvitationInfoFlowable(@Body body: String="") : Flowable<BaseRsp<InvitationAccountDTO>>

    /**
     * 请求分享链接
     */
    @POST("/invite/share")
    fun sharedInvitationUrl(@Body req:SharedInvitationUrlReq ): Call<BaseRsp<Any>>
    /**
     * The reply's data is typed Any, so callers that need its contents must inspect or cast it
     * themselves.
     */
    @POST("/invite/share")
    fun sharedInvitationUrlObservable(@Body req:SharedInvitationUrlReq ): Observable<BaseRsp<Any>>
    @POST("/invite/share")
    fun sharedInvitationUrlFlowable(@Body req:SharedInvitationUrlReq ): Flowable<BaseRsp<Any>>

    /**
     * 获取分享链接信息
     */
    @POST("/invite/share/info")
    fun getSharedInvitationUrlInfo( @Body body: String="") : Call<BaseRsp<SharedInvitationUrlRecordRsp>>
    /**
     * No request fields are needed here. The default empty string is still posted as the body and
     * encoded by the converter configured on Retrofit.
     */
    @POST("/invite/share/info")
    fun getSharedInvitationUrlInfoObservable(@Body body: String="") : Observable<BaseRsp<SharedInvitationUrlRecordRsp>>
    @POST("/invite/share/info")
    fun getSharedInvitationUrlInfoFlowable(@Body body: String="") : Flowable<BaseRsp<SharedInvitationUrlRecordRsp>>

    /**
     * 统计点击链接
     */
    @POST("/invite/share/click")
    fun clickSharedInvitationUrl(@Body req:ClickSharedInvitationUrlReq ): Call<BaseRsp<Any>>
    /**
     * The three click methods send the same ClickSharedInvitationUrlReq and differ only in how the
     * request is run.
     */
    @POST("/invite/share/click")
    fun clickSharedInvitationUrlObservable(@Body req:ClickSharedInvitationUrlReq ): Observable<BaseRsp<Any>>
    @POST("/invite/share/click")
    fun clickSharedInvitationUrlFlowable(@Body req:ClickSharedInvitationUrlReq ): Flowable<BaseRsp<Any>>

    /**
     * 邀请奖励入口
     */
    @POST("/invite/base_info")
    fun getInvitationBaseInfo( @Body body: String="") : Call<BaseRsp<InvitationBaseDTO>>
    @POST("/invite/base_info")
    fun getInvitationBaseInfoObservable(@Body body: String="") : Observable<BaseRsp<InvitationBaseDTO>>
    @POST("/invite/base_info")
    fun getInvitationBaseInfoFlowable(@Body body: String="") : Flowable<BaseRsp<InvitationBaseDTO>>

    /**
     * 绑定邀请码
     */
    @POST("/invite/binding")
    fun bindInvitationCode(@Body req:BindInvitationCodeReq ): Call<BaseRsp<Any>>
    /**
     * This posts to /invite/binding. The red-packet methods below send the same
     * BindInvitationCodeReq type to /invite/binding2, so the method the caller picks is what
     * selects the server endpoint.
     */
    @POST("/invite/binding")
    fun bindInvitationCodeObservable(@Body req:BindInvitationCodeReq ): Observable<BaseRsp<Any>>
    @POST("/invite/binding")
    fun bindInvitationCodeFlowable(@Body req:BindInvitationCodeReq ): Flowable<BaseRsp<Any>>

    /**
     * 绑定邀请码（红包）
     */
    @POST("/invite/binding2")
    fun bindInvitationCodeWithRedPacket(@Body req:BindInvitationCodeReq ): Call<BaseRsp<Any>>
    @POST("/invite/binding2")
    fun bindInvitationCodeWithRedPacketObservable(@Body req:BindInvitationCodeReq ): Observable<BaseRsp<Any>>
    @POST("/invite/binding2")
    fun bindInvitationCodeWithRedPacketFlowable(@Body req:BindInvitationCodeReq ): Flowable<BaseRsp<Any>>

    /**
     * 邀请记录（分页）
     */
    @POST("/invite/record")
    fun getInvitationRecode(@Body req:InvitationRecodeReq ): Call<BasePageRsp<InvitationRecodeDTO>>
    /**
     * The paged reply is BasePageRsp, not BaseRsp. The page to fetch is carried in
     * InvitationRecodeReq, and each page needs its own request.
     */
    @POST("/invite/record")
    fun getInvitationRecodeObservable(@Body req:InvitationRecodeReq ): Observable<BasePageRsp<InvitationRecodeDTO>>
    @POST("/invite/record")
    fun getInvitationRecodeFlowable(@Body req:InvitationRecodeReq ): Flowable<BasePageRsp<InvitationRecodeDTO>>
}
