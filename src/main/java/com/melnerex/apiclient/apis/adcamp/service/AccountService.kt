/*
 * Declares a Retrofit service for the /account endpoints, where every endpoint is a POST declared
 * three times with the same path and body type: once returning Call, once Observable and once
 * Flowable. Retrofit builds the implementation from the annotations at runtime. It converts the
 * @Body argument with the converters registered on its instance and parses the reply into BaseRsp
 * or BasePageRsp before handing it back in the chosen wrapper. The three variants share no state,
 * so a path change must be made to all three annotations together.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberV2Req
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserEarnMoneyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserGoldCoinFlowAmountList
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp
import com.melnerex.apiclient.apis.adcamp.models.HuaweiUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.ModifyUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.QqGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import com.melnerex.apiclient.apis.adcamp.models.WeChatMiniProgramGetUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit keeps only the host of the base URL: with a base URL
 * ending in /api/, the request still goes to /account/md5, not /api/account/md5. Retrofit checks a
 * method's annotations and return type when that method is first invoked, unless validateEagerly
 * is set, so a bad signature fails at that point.
 */
interface AccountService {
    // 通用接口.md5上报.POST /account/md5
    @POST("/account/md5")
    fun reportMD5(@Body req: String): Call<BaseRsp<Any>>

    /**
     * The Observable and Flowable variants need an RxJava 2 call adapter factory on the Retrofit
     * instance; without one, invoking them throws IllegalArgumentException. They are cold: nothing
     * is sent until subscription, and each subscription sends its own POST.
     */
    @POST("/account/md5")
    fun reportMD5Observable(@Body req: String): Observable<BaseRsp<Any>>

    /**
     * Unlike the other String-bodied endpoints, md5 has no default body, so the caller must always
     * pass the payload.
     */
    @POST("/account/md5")
    fun reportMD5Flowable(@Body req: String): Flowable<BaseRsp<Any>>

    /**
     * 获取用户提现信息.POST /account/check_withdraw
     */
    @POST("/account/check_withdraw")
    fun checkUserWithdrawInfo(@Body body: String = ""): Call<BaseRsp<CheckUserWithdrawInfoRsp>>

    /**
     * Kotlin fills in the empty-String default before the call reaches Retrofit's proxy, so the
     * proxy always receives a non-null String. The bytes actually sent depend on the converter: a
     * plain-text converter sends an empty body, while a JSON converter would encode a quoted empty
     * string.
     */
    @POST("/account/check_withdraw")
    fun checkUserWithdrawInfoObservable(@Body body: String = ""): Observable<BaseRsp<CheckUserWithdrawInfoRsp>>

    /**
     * All three variants send the same request, so the server cannot tell which one the client
     * used.
     */
    @POST("/account/check_withdraw")
    fun checkUserWithdrawInfoFlowable(@Body body: String = ""): Flowable<BaseRsp<CheckUserWithdrawInfoRsp>>

    /**
     * 用户登录模块.登陆流程.微信登陆验证.POST /account/login_by_wechat
     */
    @POST(value = "/account/login_by_wechat")
    fun getUserBaseInfoByWeChatLogin(@Body req: WechatGetUserBaseInfoReq): Call<BaseRsp<UserBaseInfoRsp>>

    /**
     * The WeChat, QQ, WeChat mini program and Huawei login endpoints all return the same
     * UserBaseInfoRsp as /account/base_info, so a single handler can process any of those results.
     */
    @POST(value = "/account/login_by_wechat")
    fun getUserBaseInfoByWeChatLoginObservable(@Body req: WechatGetUserBaseInfoReq): Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * With Retrofit's RxJava 2 adapter and a plain body type like this one, a non-2xx HTTP status
     * arrives as an onError with HttpException rather than as an item.
     */
    @POST(value = "/account/login_by_wechat")
    fun getUserBaseInfoByWeChatLoginFlowable(@Body req: WechatGetUserBaseInfoReq): Flowable<BaseRsp<UserBaseInfoRsp>>

    /**
     * 用户登录模块.获取用户账户信息.POST /account/account_info
     */
    @POST("/account/account_info")
    fun getUserAccountInfo(@Body body: String = ""): Call<BaseRsp<UserAccountInfoRsp>>

    /**
     * Takes the same empty default body as base_info but parses into UserAccountInfoRsp, so the
     * two responses are not interchangeable.
     */
    @POST("/account/account_info")
    fun getUserAccountInfoObservable(@Body body: String = ""): Observable<BaseRsp<UserAccountInfoRsp>>

    /**
     * Emits at most one item and then completes, so backpressure has nothing to buffer.
     */
    @POST("/account/account_info")
    fun getUserAccountInfoFlowable(@Body body: String = ""): Flowable<BaseRsp<UserAccountInfoRsp>>

    // 用户登录模块.获取用户基本信息.POST /account/base_info
    @POST("/account/base_info")
    fun getUserBaseInfo(@Body body: String = ""): Call<BaseRsp<UserBaseInfoRsp>>

    /**
     * Returns the same type as the login calls, so it can refresh a profile that was first
     * obtained at login.
     */
    @POST("/account/base_info")
    fun getUserBaseInfoObservable(@Body body: String = ""): Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * Flowable form of base_info.
     */
    @POST("/account/base_info")
    fun getUserBaseInfoFlowable(@Body body: String = ""): Flowable<BaseRsp<UserBaseInfoRsp>>

    /**
     * 用户登录模块.QQ登陆验证.POST /account/login_by_qq
     */
    @POST("/account/login_by_qq")
    fun getUserBaseInfoByQqLogin(@Body req: QqGetUserBaseInfoReq): Call<BaseRsp<UserBaseInfoRsp>>

    /**
     * QQ login takes QqGetUserBaseInfoReq; only the request type and path differ from the other
     * login endpoints.
     */
    @POST("/account/login_by_qq")
    fun getUserBaseInfoByQqLoginObservable(@Body req: QqGetUserBaseInfoReq): Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * Flowable form of the QQ login.
     */
    @POST("/account/login_by_qq")
    fun getUserBaseInfoByQqLoginFlowable(@Body req: QqGetUserBaseInfoReq): Flowable<BaseRsp<UserBaseInfoRsp>>

    /**
     * 用户登录模块.微信小程序登录流程.获取小程序用户信息.POST  /account/login_by_wechat_mini
     */
    @POST(value = "/account/login_by_wechat_mini")
    fun getUserBaseInfoByWeChatMiniProgramLogin(@Body req: WeChatMiniProgramGetUserInfoReq): Call<BaseRsp<UserBaseInfoRsp>>

    /**
     * The Observable is cold, so the login POST is only sent on subscribe, and subscribing twice
     * logs in twice.
     */
    @POST(value = "/account/login_by_wechat_mini")
    fun getUserBaseInfoByWeChatMiniProgramLoginObservable(@Body req: WeChatMiniProgramGetUserInfoReq): Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * Flowable form of the mini program login.
     */
    @POST(value = "/account/login_by_wechat_mini")
    fun getUserBaseInfoByWeChatMiniProgramLoginFlowable(@Body req: WeChatMiniProgramGetUserInfoReq): Flowable<BaseRsp<UserBaseInfoRsp>>


    /**
     * 用户登录模块.华为登陆验证.POST  /account/login_by_huawei
     */
    @POST(value = "/account/login_by_huawei")
    fun getUserBaseInfoByHuaweiLogin(@Body req: HuaweiUserInfoReq): Call<BaseRsp<UserBaseInfoRsp>>

    /**
     * Huawei login follows the same request-object pattern, with HuaweiUserInfoReq as its body.
     */
    @POST(value = "/account/login_by_huawei")
    fun getUserBaseInfoByHuaweiLoginObservable(@Body req: HuaweiUserInfoReq): Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * Flowable form of the Huawei login.
     */
    @POST(value = "/account/login_by_huawei")
    fun getUserBaseInfoByHuaweiLoginFlowable(@Body req: HuaweiUserInfoReq): Flowable<BaseRsp<UserBaseInfoRsp>>

    // 用户登录模块.登出流程.登出.POST /account/logout
    @POST("/account/logout")
    fun loginOut(@Body body: String = ""): Call<BaseRsp<Any>>

    /**
     * Disposing the subscription cancels the underlying HTTP call, but if the request has already
     * been sent, the server may still process the logout.
     */
    @POST("/account/logout")
    fun loginOutObservable(@Body body: String = ""): Observable<BaseRsp<Any>>

    /**
     * Flowable form of logout.
     */
    @POST("/account/logout")
    fun loginOutFlowable(@Body body: String = ""): Flowable<BaseRsp<Any>>

    /**
     * 获取今日赚取金额 . POST /account/today_earn
     */
    @POST("/account/today_earn")
    fun getTodayUserEarnMoney(@Body body: String = ""): Call<BaseRsp<GetTodayUserEarnMoneyRsp>>

    /**
     * The Observable form sends the same empty default body as the Call form.
     */
    @POST("/account/today_earn")
    fun getTodayUserEarnMoneyObservable(@Body body: String = ""): Observable<BaseRsp<GetTodayUserEarnMoneyRsp>>

    /**
     * Flowable form of today_earn.
     */
    @POST("/account/today_earn")
    fun getTodayUserEarnMoneyFlowable(@Body body: String = ""): Flowable<BaseRsp<GetTodayUserEarnMoneyRsp>>

    /**
     * 获取用户账户流水详情列表 . POST /account/flow
     */
    @POST("/account/flow")
    fun getUserFlowAmountList(@Body req: UserFlowAmountListReq): Call<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * Returns BasePageRsp instead of BaseRsp. This is the same envelope used by the other list
     * endpoints except today_gold_flow.
     */
    @POST("/account/flow")
    fun getUserFlowAmountListObservable(@Body req: UserFlowAmountListReq): Observable<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * Flowable form of the paged flow list.
     */
    @POST("/account/flow")
    fun getUserFlowAmountListFlowable(@Body req: UserFlowAmountListReq): Flowable<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * 获取用户金币账户流水详情列表.POST /account/gold_flow
     */
    @POST("/account/gold_flow")
    fun getUserGoldCoinFlowAmountList(@Body req: UserGoldCoinFlowAmountListReq): Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>

    /**
     * The gold_flow list is also paged, with its own request and element types.
     */
    @POST("/account/gold_flow")
    fun getUserGoldCoinFlowAmountListObservable(@Body req: UserGoldCoinFlowAmountListReq): Observable<BasePageRsp<UserGoldCoinFlowAmountListRsp>>

    /**
     * Flowable form of gold_flow.
     */
    @POST("/account/gold_flow")
    fun getUserGoldCoinFlowAmountListFlowable(@Body req: UserGoldCoinFlowAmountListReq): Flowable<BasePageRsp<UserGoldCoinFlowAmountListRsp>>

    /**
     * 获取今日用户金币账户流水详情列表.POST /account/today_gold_flow
     */
    @POST("/account/today_gold_flow")
    fun getTodayUserGoldCoinFlowAmountList(@Body req: GetTodayUserGoldCoinFlowAmountList): Call<BaseRsp<List<UserGoldCoinFlowAmountListRsp>>>

    /**
     * Returns BaseRsp wrapping a plain List, not BasePageRsp, although the element type matches
     * gold_flow. Code that reads gold_flow pages therefore cannot read this result unchanged.
     */
    @POST("/account/today_gold_flow")
    fun getTodayUserGoldCoinFlowAmountListObservable(@Body req: GetTodayUserGoldCoinFlowAmountList): Observable<BaseRsp<List<UserGoldCoinFlowAmountListRsp>>>

    /**
     * Retrofit passes the full generic return type to the converter, so the element type
     * List<UserGoldCoinFlowAmountListRsp> here decides how the JSON array is parsed.
     */
    @POST("/account/today_gold_flow")
    fun getTodayUserGoldCoinFlowAmountListFlowable(@Body req: GetTodayUserGoldCoinFlowAmountList): Flowable<BaseRsp<List<UserGoldCoinFlowAmountListRsp>>>


    /**
     * 获取徒弟贡献收入流水详情列表 . POST /account/invite_flow
     */
    @POST("/account/invite_flow")
    fun getUserInviteFlowAmountList(@Body req: UserFlowAmountListReq): Call<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * Uses the same request and response types as /account/flow, so one UserFlowAmountListReq can
     * be sent to either endpoint.
     */
    @POST("/account/invite_flow")
    fun getUserInviteFlowAmountListObservable(@Body req: UserFlowAmountListReq): Observable<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * Flowable form of invite_flow.
     */
    @POST("/account/invite_flow")
    fun getUserInviteFlowAmountListFlowable(@Body req: UserFlowAmountListReq): Flowable<BasePageRsp<UserFlowAmountListRsp>>

    /**
     * 完善用户信息 . POST /account/edit_profile
     */
    @POST("/account/edit_profile")
    fun prefectUserInformation(@Body req: UserInformationReq): Call<BaseRsp<Any>>

    /**
     * The reply data is typed Any, so the converter chooses its runtime form and callers have no
     * typed payload to read.
     */
    @POST("/account/edit_profile")
    fun prefectUserInformationObservable(@Body req: UserInformationReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of edit_profile.
     */
    @POST("/account/edit_profile")
    fun prefectUserInformationFlowable(@Body req: UserInformationReq): Flowable<BaseRsp<Any>>

    /**
     * 用户获取验证码 . POST /account/sms
     */
    @POST("/account/sms")
    fun getSms(@Body req: GetSmsReq): Call<BaseRsp<Any>>

    /**
     * Each subscription sends a new POST, so a retry operator on this stream repeats the request.
     */
    @POST("/account/sms")
    fun getSmsObservable(@Body req: GetSmsReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of sms.
     */
    @POST("/account/sms")
    fun getSmsFlowable(@Body req: GetSmsReq): Flowable<BaseRsp<Any>>

    /**
     * 检查手机号.POST /account/check_phone
     */
    @POST("/account/check_phone")
    fun checkPhone(@Body req: GetSmsReq): Call<BaseRsp<Any>>

    /**
     * check_phone takes the same GetSmsReq as /account/sms, so one request object can be built and
     * sent to both.
     */
    @POST("/account/check_phone")
    fun checkPhoneObservable(@Body req: GetSmsReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of check_phone.
     */
    @POST("/account/check_phone")
    fun checkPhoneFlowable(@Body req: GetSmsReq): Flowable<BaseRsp<Any>>

    /**
     * 用户绑定手机 . POST /account/binding_phone_no
     */
    @POST("/account/binding_phone_no")
    fun bandingPhoneNumber(@Body req: BandingPhoneNumberReq): Call<BaseRsp<Any>>

    /**
     * Observable form of binding_phone_no.
     */
    @POST("/account/binding_phone_no")
    fun bandingPhoneNumberObservable(@Body req: BandingPhoneNumberReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of binding_phone_no.
     */
    @POST("/account/binding_phone_no")
    fun bandingPhoneNumberFlowable(@Body req: BandingPhoneNumberReq): Flowable<BaseRsp<Any>>

    /**
     * Uses a different path and request type, BandingPhoneNumberV2Req, from binding_phone_no. A
     * Call can be executed or enqueued only once; use clone() to send it again.
     */
    @POST("/account/binding_phone_no2")
    fun bandingPhoneNumberV2(@Body req: BandingPhoneNumberV2Req): Call<BaseRsp<Any>>

    /**
     * Observable form of binding_phone_no2.
     */
    @POST("/account/binding_phone_no2")
    fun bandingPhoneNumberV2Observable(@Body req: BandingPhoneNumberV2Req): Observable<BaseRsp<Any>>

    /**
     * Flowable form of binding_phone_no2.
     */
    @POST("/account/binding_phone_no2")
    fun bandingPhoneNumberV2Flowable(@Body req: BandingPhoneNumberV2Req): Flowable<BaseRsp<Any>>

    /**
     * 设置任务上下线	.POST	/account/set_task_on
     */
    @POST("/account/set_task_on")
    fun setTaskOn(@Body body: String = ""): Call<BaseRsp<Any>>

    /**
     * Sends only the empty default body, so the request carries no setting from the client.
     */
    @POST("/account/set_task_on")
    fun setTaskOnObservable(@Body body: String = ""): Observable<BaseRsp<Any>>

    /**
     * Flowable form of set_task_on.
     */
    @POST("/account/set_task_on")
    fun setTaskOnFlowable(@Body body: String = ""): Flowable<BaseRsp<Any>>

    /**
     * 新注册用户领取新手注册红包	.POST	/account/newbie_surprise
     */
    @POST("/account/newbie_surprise")
    fun receiveNoviceUserRedEnvelope(@Body body: String = ""): Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * Cold like every Rx variant here, so re-subscribing or retrying sends another newbie_surprise
     * POST.
     */
    @POST("/account/newbie_surprise")
    fun receiveNoviceUserRedEnvelopeObservable(@Body body: String = ""): Observable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * Flowable form of newbie_surprise.
     */
    @POST("/account/newbie_surprise")
    fun receiveNoviceUserRedEnvelopeFlowable(@Body body: String = ""): Flowable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>


    /**
     * 获取用户收徒收入	.POST	/account/invited_income
     * 用户贡献收益	.POST	/account/invited_income
     */
    @POST("/account/invited_income")
    fun getUserInvitedIncome(@Body body: String = ""): Call<BaseRsp<GetUserInvitedIncomeRsp>>

    /**
     * Both Javadoc lines above refer to this single path; all three variants parse into
     * GetUserInvitedIncomeRsp.
     */
    @POST("/account/invited_income")
    fun getUserInvitedIncomeObservable(@Body body: String = ""): Observable<BaseRsp<GetUserInvitedIncomeRsp>>

    /**
     * Flowable form of invited_income.
     */
    @POST("/account/invited_income")
    fun getUserInvitedIncomeFlowable(@Body body: String = ""): Flowable<BaseRsp<GetUserInvitedIncomeRsp>>


    /**
     * 设置用户推送ID	.POST	/account/set_push_id
     */
    @POST("/account/set_push_id")
    fun setUserPushId(@Body req: SetUserPushIdReq): Call<BaseRsp<Any>>

    /**
     * Observable form of set_push_id; the body is a SetUserPushIdReq object.
     */
    @POST("/account/set_push_id")
    fun setUserPushIdObservable(@Body req: SetUserPushIdReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of set_push_id.
     */
    @POST("/account/set_push_id")
    fun setUserPushIdFlowable(@Body req: SetUserPushIdReq): Flowable<BaseRsp<Any>>


    /**
     * 新注册用户领取新手红包	.POST	/account/newbie_surprise2
     */
    @POST("/account/newbie_surprise2")
    fun receiveNoviceUserRedEnvelope2(@Body body: String = ""): Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * newbie_surprise2 parses into the same ReceiveNoviceUserRedEnvelopeRsp as newbie_surprise and
     * newbie_surprise3, so one handler fits all three.
     */
    @POST("/account/newbie_surprise2")
    fun receiveNoviceUserRedEnvelope2Observable(@Body body: String = ""): Observable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * Flowable form of newbie_surprise2.
     */
    @POST("/account/newbie_surprise2")
    fun receiveNoviceUserRedEnvelope2Flowable(@Body body: String = ""): Flowable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>


    /**
     * 新注册用户领取新手红包	.POST	/account/newbie_surprise3
     */
    @POST("/account/newbie_surprise3")
    fun receiveNoviceUserRedEnvelope3(@Body body: String = ""): Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * Observable form of newbie_surprise3.
     */
    @POST("/account/newbie_surprise3")
    fun receiveNoviceUserRedEnvelope3Observable(@Body body: String = ""): Observable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * Flowable form of newbie_surprise3.
     */
    @POST("/account/newbie_surprise3")
    fun receiveNoviceUserRedEnvelope3Flowable(@Body body: String = ""): Flowable<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    /**
     * 用户登录模块.修改用户信息.POST /account/edit_profile2
     */
    @POST("/account/edit_profile2")
    fun modifyUserInfo(@Body req: ModifyUserInfoReq): Call<BaseRsp<Any>>

    /**
     * edit_profile2 takes ModifyUserInfoReq, not the UserInformationReq used by edit_profile, so
     * the two request objects cannot be swapped.
     */
    @POST("/account/edit_profile2")
    fun modifyUserInfoObservable(@Body req: ModifyUserInfoReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of edit_profile2.
     */
    @POST("/account/edit_profile2")
    fun modifyUserInfoFlowable(@Body req: ModifyUserInfoReq): Flowable<BaseRsp<Any>>

    /**
     * 金币兑现.POST	/account/gold_2_rmb
     */
    @POST("/account/gold_2_rmb")
    fun channgeGoldToRmb(@Body req: ChanngeGoldToRmbReq): Call<BaseRsp<Any>>

    /**
     * Only the BaseRsp envelope is typed; the data part is Any. As with every Rx variant here,
     * each subscription sends its own POST.
     */
    @POST("/account/gold_2_rmb")
    fun channgeGoldToRmbObservable(@Body req: ChanngeGoldToRmbReq): Observable<BaseRsp<Any>>

    /**
     * Flowable form of gold_2_rmb.
     */
    @POST("/account/gold_2_rmb")
    fun channgeGoldToRmbFlowable(@Body req: ChanngeGoldToRmbReq): Flowable<BaseRsp<Any>>

    /**
     * 领取欢迎奖励.POST	/account/welcome
     */
    @POST("/account/welcome")
    fun welcomeAward(@Body body: String = ""): Call<BaseRsp<Any>>

    /**
     * Observable form of welcome, sent with the empty default body.
     */
    @POST("/account/welcome")
    fun welcomeAwardObservable(@Body body: String = ""): Observable<BaseRsp<Any>>

    /**
     * Flowable form of welcome.
     */
    @POST("/account/welcome")
    fun welcomeAwardFlowable(@Body body: String = ""): Flowable<BaseRsp<Any>>

    /**
     * 检查所在城市是否可做活动	.POST	/account/check_area
     */
    @POST("/account/check_area")
    fun checkAreaEnable(@Body body: String = ""): Call<BaseRsp<CheckAreaEnableRsp>>

    /**
     * check_area and check_activity both take the empty default body but parse into different
     * response types.
     */
    @POST("/account/check_area")
    fun checkAreaEnableObservable(@Body body: String = ""): Observable<BaseRsp<CheckAreaEnableRsp>>

    /**
     * Flowable form of check_area.
     */
    @POST("/account/check_area")
    fun checkAreaEnableFlowable(@Body body: String = ""): Flowable<BaseRsp<CheckAreaEnableRsp>>

    /**
     * 检查是否可做活动	.POST	/account/check_activity
     */
    @POST("/account/check_activity")
    fun checkHuoDong(@Body body: String = ""): Call<BaseRsp<CheckHuoDongRsp>>

    /**
     * Observable form of check_activity.
     */
    @POST("/account/check_activity")
    fun checkHuoDongObservable(@Body body: String = ""): Observable<BaseRsp<CheckHuoDongRsp>>

    /**
     * Flowable form of check_activity.
     */
    @POST("/account/check_activity")
    fun checkHuoDongFlowable(@Body body: String = ""): Flowable<BaseRsp<CheckHuoDongRsp>>

    /**
     * 获取我的徒弟人数	.POST	/account/apprentice_count
     */
    @POST("/account/apprentice_count")
    fun getMyApprenticeCount(@Body body: String = ""): Call<BaseRsp<GetMyApprenticeCountRsp>>

    /**
     * Returns a BaseRsp with GetMyApprenticeCountRsp, not a page, unlike the apprentice list
     * below.
     */
    @POST("/account/apprentice_count")
    fun getMyApprenticeCountObservable(@Body body: String = ""): Observable<BaseRsp<GetMyApprenticeCountRsp>>

    /**
     * Flowable form of apprentice_count.
     */
    @POST("/account/apprentice_count")
    fun getMyApprenticeCountFlowable(@Body body: String = ""): Flowable<BaseRsp<GetMyApprenticeCountRsp>>

    /**
     * 获取我的徒弟列表	.POST	/account/my_apprentice_list
     */
    @POST("/account/my_apprentice_list")
    fun getMyApprenticeList(@Body req: GetMyApprenticeListReq): Call<BasePageRsp<GetMyApprenticeListRsp>>

    /**
     * The apprentice list is paged in BasePageRsp and takes GetMyApprenticeListReq as its body.
     */
    @POST("/account/my_apprentice_list")
    fun getMyApprenticeListObservable(@Body req: GetMyApprenticeListReq): Observable<BasePageRsp<GetMyApprenticeListRsp>>

    /**
     * Flowable form of my_apprentice_list.
     */
    @POST("/account/my_apprentice_list")
    fun getMyApprenticeListFlowable(@Body req: GetMyApprenticeListReq): Flowable<BasePageRsp<GetMyApprenticeListRsp>>

    /**
     * 获取我的徒孙列表	.POST	/account/my_grandson_list
     */
    @POST("/account/my_grandson_list")
    fun getMyGrandsonList(@Body req: GetMyGrandsonListReq): Call<BasePageRsp<GetMyGrandsonListRsp>>

    /**
     * my_grandson_list mirrors the apprentice list, with its own request and element types.
     */
    @POST("/account/my_grandson_list")
    fun getMyGrandsonListObservable(@Body req: GetMyGrandsonListReq): Observable<BasePageRsp<GetMyGrandsonListRsp>>

    /**
     * Flowable form of my_grandson_list.
     */
    @POST("/account/my_grandson_list")
    fun getMyGrandsonListFlowable(@Body req: GetMyGrandsonListReq): Flowable<BasePageRsp<GetMyGrandsonListRsp>>
}
