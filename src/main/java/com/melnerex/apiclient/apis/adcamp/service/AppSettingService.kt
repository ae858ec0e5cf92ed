/*
 * Declares the Retrofit endpoints for app-wide settings: the response-code map, the global
 * setting, the static pages and the pop-up ad. Each is offered as a Call, a Flowable and an
 * Observable on one path.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO
import com.melnerex.apiclient.apis.adcamp.models.AppStaticPageDTO
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPopupWindowReq
import com.melnerex.apiclient.apis.adcamp.models.PopupWindowRsp

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppSettingService {

    /**
     * The payload is read as a map from String keys to String values rather than as a model class.
     */
    @POST("/app/all_rsp_code")
    fun getAllRspCode(@Body body: String = "") : Call<BaseRsp<Map<String,String>>>

    @POST("/app/all_rsp_code")
    fun getAllRspCodeFlowable(@Body body: String = "") : Flowable<BaseRsp<Map<String,String>>>

    @POST("/app/all_rsp_code")
    fun getAllRspCodeObservable(@Body body: String = "") : Observable<BaseRsp<Map<String,String>>>

    /**
     * Posts to /app/report but decodes the payload as AppGlobalSettingDTO; the path, not the
     * method name, decides which server route answers.
     */
    @POST("/app/report")
    fun getAppGlobalSetting(@Body body: String = "") : Call<BaseRsp<AppGlobalSettingDTO>>

    @POST("/app/report")
    fun getAppGlobalSettingFlowable(@Body body: String = "") : Flowable<BaseRsp<AppGlobalSettingDTO>>

    @POST("/app/report")
    fun getAppGlobalSettingObservable(@Body body: String = "") : Observable<BaseRsp<AppGlobalSettingDTO>>

    @POST("/app/static_page")
    fun getAppStaticPage(@Body body: String = "") : Call<BaseRsp<MutableList<AppStaticPageDTO>>>

    @POST("/app/static_page")
    fun getAppStaticPageFlowable(@Body body: String = "") : Flowable<BaseRsp<MutableList<AppStaticPageDTO>>>

    @POST("/app/static_page")
    fun getAppStaticPageObservable(@Body body: String = "") : Observable<BaseRsp<MutableList<AppStaticPageDTO>>>

    /**
     * This is the only endpoint here with a typed request body; the others send the defaulted
     * String body.
     */
    @POST("/app/pop_up_ad")
    fun getPopupWindowV2(@Body req : GetPopupWindowReq) : Call<BaseRsp<PopupWindowRsp>>

    /**
     * Emits the single decoded response and then completes; because the body type is declared
     * directly, Retrofit's RxJava adapter signals a non-2xx status as an error.
     */
    @POST("/app/pop_up_ad")
    fun getPopupWindowV2Flowable(@Body req : GetPopupWindowReq) : Flowable<BaseRsp<PopupWindowRsp>>

    @POST("/app/pop_up_ad")
    fun getPopupWindowV2Observable(@Body req : GetPopupWindowReq) : Observable<BaseRsp<PopupWindowRsp>>
}
