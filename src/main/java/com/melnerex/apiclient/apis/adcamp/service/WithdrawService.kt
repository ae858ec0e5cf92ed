/*
 * Declares the withdrawal endpoints as a Retrofit service, and exposes each POST path three times:
 * as an RxJava Observable, as an RxJava Flowable and as a Retrofit Call. Callers can then choose a
 * reactive or a Call-based style for the same request. Endpoints without a request model take a
 * String body with a default value, so they can be called with no argument. The others serialize a
 * request model as the body. Responses arrive wrapped in BaseRsp, or in BasePageRsp for the
 * withdrawal records list.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SetAliPayAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Method names are not unique per path: the set_wechat and set_wechat2 methods share names and
 * differ only by parameter type, so a call with no argument resolves to the String overload and
 * reaches /withdraw/set_wechat.
 */
interface WithdrawService {
    /**
     * 【提现】获取系统提现信息
     *
     */
    @POST("/withdraw/info")
    fun getSystemWithdrawInfoObservable(@Body body : String = ""): Observable<BaseRsp<GetSystemWithdrawInfoRsp>?>

    @POST("/withdraw/info")
    fun getSystemWithdrawInfoFlowable(@Body body : String = ""): Flowable<BaseRsp<GetSystemWithdrawInfoRsp>?>

    /**
     * Call variant: nothing is sent until execute or enqueue is invoked on the returned Call, and
     * a Call can be executed only once, so a retry needs a clone or a new call.
     */
    @POST("/withdraw/info")
    fun getSystemWithdrawInfo(@Body body : String = ""): Call<BaseRsp<GetSystemWithdrawInfoRsp>?>

    /**
     * 【提现】获取用户提现账户信息
     *
     */
    @POST("/withdraw/account_info")
    fun getUserWithdrawAccountInfoObservable(@Body body : String = ""): Observable<BaseRsp<UserWithdrawSettingRsp>?>

    @POST("/withdraw/account_info")
    fun getUserWithdrawAccountInfoFlowable(@Body body : String = ""): Flowable<BaseRsp<UserWithdrawSettingRsp>?>

    @POST("/withdraw/account_info")
    fun getUserWithdrawAccountInfo(@Body body : String = ""): Call<BaseRsp<UserWithdrawSettingRsp>?>

    /**
     * 【提现】设置微信提现账户信息
     *
     */
    @POST("/withdraw/set_wechat")
    fun setWeChatAccountInfoObservable(@Body body : String = ""): Observable<BaseRsp<SetWeChatAccountInfoRsp>?>

    /**
     * Flowable variants carry the same single response as the Observable ones and differ only in
     * the RxJava type that callers compose with.
     */
    @POST("/withdraw/set_wechat")
    fun setWeChatAccountInfoFlowable(@Body body : String = ""): Flowable<BaseRsp<SetWeChatAccountInfoRsp>?>

    @POST("/withdraw/set_wechat")
    fun setWeChatAccountInfo(@Body body : String = ""): Call<BaseRsp<SetWeChatAccountInfoRsp>?>

    /**
     * 【提现】设置支付宝提现账户信息
     *
     */
    @POST("/withdraw/set_alipay")
    fun setAliPayAccountInfoObservable(@Body req : SetAliPayAccountInfoReq): Observable<BaseRsp<Any>>

    /**
     * Unlike the typed endpoints, set_alipay reads its payload as BaseRsp<Any>, so callers get no
     * typed result model for this path.
     */
    @POST("/withdraw/set_alipay")
    fun setAliPayAccountInfoFlowable(@Body req : SetAliPayAccountInfoReq): Flowable<BaseRsp<Any>?>

    @POST("/withdraw/set_alipay")
    fun setAliPayAccountInfo(@Body req : SetAliPayAccountInfoReq): Call<BaseRsp<Any>?>

    /**
     * 【提现】获取提现明细详情
     *
     */
    @POST("/withdraw/detail")
    fun getUserWithdrawDetailsObservable(@Body req : UserWithdrawDetailsReq): Observable<BaseRsp<UserWithdrawDetailsRsp>?>

    @POST("/withdraw/detail")
    fun getUserWithdrawDetailsFlowable(@Body req : UserWithdrawDetailsReq): Flowable<BaseRsp<UserWithdrawDetailsRsp>?>

    @POST("/withdraw/detail")
    fun getUserWithdrawDetails(@Body req : UserWithdrawDetailsReq): Call<BaseRsp<UserWithdrawDetailsRsp>?>

    /**
     * 【提现】获取用户提现记录
     *
     */
    @POST("/withdraw/records")
    fun getUserWithdrawListObservable(@Body req : WithdrawListReq): Observable<BasePageRsp<WithdrawListItemRsp>?>

    /**
     * Records come back in the paged wrapper BasePageRsp rather than BaseRsp, so list handling
     * must read that wrapper for this path only.
     */
    @POST("/withdraw/records")
    fun getUserWithdrawListFlowable(@Body req : WithdrawListReq): Flowable<BasePageRsp<WithdrawListItemRsp>?>

    @POST("/withdraw/records")
    fun getUserWithdrawList(@Body req : WithdrawListReq): Call<BasePageRsp<WithdrawListItemRsp>?>

    /**
     * 【提现】提交提现申请
     *
     */
    @POST("/withdraw/apply")
    fun submitWithdrawApplyObservable(@Body req : SubmitWithdrawRecodeReq): Observable<BaseRsp<SubmitWithdrawRecodeRsp>?>

    /**
     * The apply and apply2 paths share the SubmitWithdrawRecodeRsp result but take different
     * request models, so switching paths means building a SubmitWithdrawReq instead of a
     * SubmitWithdrawRecodeReq.
     */
    @POST("/withdraw/apply")
    fun submitWithdrawApplyFlowable(@Body req : SubmitWithdrawRecodeReq): Flowable<BaseRsp<SubmitWithdrawRecodeRsp>?>

    @POST("/withdraw/apply")
    fun submitWithdrawApply(@Body req : SubmitWithdrawRecodeReq): Call<BaseRsp<SubmitWithdrawRecodeRsp>?>

    /**
     * 【提现】新提交提现申请
     *
     */
    @POST("/withdraw/apply2")
    fun submitWithdrawApply2Observable(@Body req : SubmitWithdrawReq): Observable<BaseRsp<SubmitWithdrawRecodeRsp>?>

    @POST("/withdraw/apply2")
    fun submitWithdrawApply2Flowable(@Body req : SubmitWithdrawReq): Flowable<BaseRsp<SubmitWithdrawRecodeRsp>?>

    @POST("/withdraw/apply2")
    fun submitWithdrawApply2(@Body req : SubmitWithdrawReq): Call<BaseRsp<SubmitWithdrawRecodeRsp>?>

    /**
     * 【提现】新设置微信提现账户信息
     *
     */
    @POST("/withdraw/set_wechat2")
    fun setWeChatAccountInfoObservable(@Body req : SetWeChatAccountInfoReq): Observable<BaseRsp<Any>>

    /**
     * The Flowable and Call variants declare a nullable BaseRsp<Any>?, while the Observable above
     * declares it non-null, so code that unwraps the result must match the variant it uses.
     */
    @POST("/withdraw/set_wechat2")
    fun setWeChatAccountInfoFlowable(@Body req : SetWeChatAccountInfoReq): Flowable<BaseRsp<Any>?>

    @POST("/withdraw/set_wechat2")
    fun setWeChatAccountInfo(@Body req : SetWeChatAccountInfoReq): Call<BaseRsp<Any>?>

}
