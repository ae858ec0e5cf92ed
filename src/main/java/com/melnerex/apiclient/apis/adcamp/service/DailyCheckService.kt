/*
 * Declares the Retrofit endpoints for daily sign-in: plain, install, supplementary, restart,
 * video-based and double sign-in, plus queries for today's state, the two sign-in history lists
 * and a share URL. As in the cutdown service, each endpoint is repeated as Call, Flowable and
 * Observable with an identical path and body, so all three copies must change together. Every
 * method here takes only the optional string body, unlike the commodity calls that post a request
 * model. All six sign-in actions decode into the same SignInRsp, so one result handler can serve
 * any of them.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each reply is a BaseRsp whose payload is nullable, so callers must check it before use even when
 * the call succeeds. Both history endpoints decode into List<DailyCheckDTO>, so the plain and
 * video lists can share rendering code. The share URL payload is typed Any?, so callers get
 * whatever object the configured converter produces and must cast it themselves. Paths begin with
 * a slash and therefore resolve from the host root. A Call form sends only on execute or enqueue,
 * while each subscription to a Flowable or Observable form sends a fresh request.
 */
interface DailyCheckService {

    /**
     * 安装签到
     */
    @POST("/daily/sign_in/install")
    fun installSignIn(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 安装签到
     */
    @POST("/daily/sign_in/install")
    fun installSignInFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 安装签到
     */
    @POST("/daily/sign_in/install")
    fun installSignInObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 补签
     */
    @POST("/daily/sign_in/supplement")
    fun supplement(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 补签
     */
    @POST("/daily/sign_in/supplement")
    fun supplementFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 补签
     */
    @POST("/daily/sign_in/supplement")
    fun supplementObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 重新签到
     */
    @POST("/daily/sign_in/restart")
    fun restartSignIn(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 重新签到
     */
    @POST("/daily/sign_in/restart")
    fun restartSignInFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 重新签到
     */
    @POST("/daily/sign_in/restart")
    fun restartSignInObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 签到
     */
    @POST("/daily/sign_in")
    fun signIn(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 签到
     */
    @POST("/daily/sign_in")
    fun signInFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 签到
     */
    @POST("/daily/sign_in")
    fun signInObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 看视频签到
     */
    @POST("/daily/watch_video_sign_in")
    fun watchVideoSignIn(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 看视频签到
     */
    @POST("/daily/watch_video_sign_in")
    fun watchVideoSignInFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 看视频签到
     */
    @POST("/daily/watch_video_sign_in")
    fun watchVideoSignInObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 双倍签到
     */
    @POST("/daily/sign_in/double")
    fun doubleSignIn(@Body body: String = ""): Call<BaseRsp<SignInRsp?>>

    /**
     * 双倍签到
     */
    @POST("/daily/sign_in/double")
    fun doubleSignInFlowable(@Body body: String = ""): Flowable<BaseRsp<SignInRsp?>>

    /**
     * 双倍签到
     */
    @POST("/daily/sign_in/double")
    fun doubleSignInObservable(@Body body: String = ""): Observable<BaseRsp<SignInRsp?>>

    /**
     * 获取当天签到信息
     */
    @POST("/daily/sign_in/today_info")
    fun getTodaySignInInfo(@Body body: String = ""): Call<BaseRsp<TodaySignInDTO?>>

    /**
     * 获取当天签到信息
     */
    @POST("/daily/sign_in/today_info")
    fun getTodaySignInInfoFlowable(@Body body: String = ""): Flowable<BaseRsp<TodaySignInDTO?>>

    /**
     * 获取当天签到信息
     */
    @POST("/daily/sign_in/today_info")
    fun getTodaySignInInfoObservable(@Body body: String = ""): Observable<BaseRsp<TodaySignInDTO?>>

    /**
     * 获取当天看视频签到信息
     */
    @POST("/daily/watch_video_sign_in/today_info")
    fun getTodayWatchVideoSignInInfo(@Body body: String = ""): Call<BaseRsp<TodayWatchVideoSignInDTO?>>

    /**
     * 获取当天看视频签到信息
     */
    @POST("/daily/watch_video_sign_in/today_info")
    fun getTodayWatchVideoSignInInfoFlowable(@Body body: String = ""): Flowable<BaseRsp<TodayWatchVideoSignInDTO?>>

    /**
     * 获取当天看视频签到信息
     */
    @POST("/daily/watch_video_sign_in/today_info")
    fun getTodayWatchVideoSignInInfoObservable(@Body body: String = ""): Observable<BaseRsp<TodayWatchVideoSignInDTO?>>

    /**
     * 获取签到信息列表
     */
    @POST("/daily/sign_in/infos")
    fun getDailyCheck(@Body body: String = ""): Call<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取签到信息列表
     */
    @POST("/daily/sign_in/infos")
    fun getDailyCheckFlowable(@Body body: String = ""): Flowable<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取签到信息列表
     */
    @POST("/daily/sign_in/infos")
    fun getDailyCheckObservable(@Body body: String = ""): Observable<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取看视频签到信息列表
     */
    @POST("/daily/watch_video_sign_in/infos")
    fun getDailyWatchVideoCheck(@Body body: String = ""): Call<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取看视频签到信息列表
     */
    @POST("/daily/watch_video_sign_in/infos")
    fun getDailyWatchVideoCheckFlowable(@Body body: String = ""): Flowable<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取看视频签到信息列表
     */
    @POST("/daily/watch_video_sign_in/infos")
    fun getDailyWatchVideoCheckObservable(@Body body: String = ""): Observable<BaseRsp<List<DailyCheckDTO>?>>

    /**
     * 获取当天分享url地址
     */
    @POST("/daily/share/url")
    fun todayShareInvitationUrl(@Body body: String = ""): Call<BaseRsp<Any?>>

    /**
     * 获取当天分享url地址
     */
    @POST("/daily/share/url")
    fun todayShareInvitationUrlFlowable(@Body body: String = ""): Flowable<BaseRsp<Any?>>

    /**
     * 获取当天分享url地址
     */
    @POST("/daily/share/url")
    fun todayShareInvitationUrlObservable(@Body body: String = ""): Observable<BaseRsp<Any?>>

}
