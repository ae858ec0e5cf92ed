/*
 * Acts as one process-wide gateway between screens and the ad-campaign backend, holding the
 * session token, the global app setting and cached user, account and lucky-wheel data. Screens
 * call either Observable methods, which unwrap each BaseRsp into its BusParam, a result flag or an
 * error, or callback methods that hand the reply to a lambda, sometimes moved to the main thread
 * with runOnMainThreadBlock or post. The login flows fetch the base user info, store its
 * AuthToken, then chain an account-info request so both caches fill together. preInit and init
 * fill the shared ApiConfig, and getGlobalInitSetting needs a setting to be fetched, set offline
 * or stored earlier.
 */
package com.miroto.appshare.data.manager

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.ApiBaseUrls
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.enums.LaunchResType
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.loadSetting
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.post
import com.miroto.mumulibrary.extentions.toJson
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.download.Encoder
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO
import com.melnerex.apiclient.apis.adcamp.models.AppStaticPageDTO
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoItem
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq
import com.melnerex.apiclient.apis.adcamp.models.HuaweiUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.QqGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.QuickGetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq
import com.melnerex.apiclient.apis.adcamp.models.SetAliPayAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsReq
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListReq
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.service.ActivityWithdrawalApi
import com.melnerex.apiclient.apis.adcamp.service.AdPullApi
import com.melnerex.apiclient.apis.adcamp.service.AppSettingApi
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi
import com.melnerex.apiclient.apis.adcamp.service.DailyCheckApi
import com.melnerex.apiclient.apis.adcamp.service.IncentiveVideoApi
import com.melnerex.apiclient.apis.adcamp.service.InvitationApi
import com.melnerex.apiclient.apis.adcamp.service.MessageApi
import com.melnerex.apiclient.apis.adcamp.service.UserFeelBackApi
import com.melnerex.apiclient.apis.adcamp.service.WithdrawApi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CheckResult is suppressed because the callback versions of the user lookups subscribe without
 * keeping the Disposable; those subscriptions are bound to the owner's lifecycle instead.
 */
@SuppressLint("CheckResult")
object AdCampApiClientDataManager {
    /**
     * Builds a reply carrying BaseRspCode.Fail and a null payload. Chained flatMaps return it in
     * place of a second request, so the next step's IsSuccess/BusParam check turns it into false
     * or an empty list instead of an error.
     */
    private fun <T> createErrorBaseRsp(): BaseRsp<T> {
        return BaseRsp(BaseRspCode.Fail.value, "", false, "", "", null)
    }

    /**
     * Unwraps a reply inside flatMap. A successful reply with a payload becomes a one-item
     * Observable. Anything else throws, and because the throw happens inside flatMap's function,
     * RxJava delivers it to the subscriber as onError carrying errorStr.
     */
    private fun <T> getBusParam(
        rsp: BaseRsp<T>,
        errorStr: String = "获取业务参数失败"
    ): Observable<T> {
        // Both conditions are needed: a successful reply whose BusParam is null still counts as a
        // failure here.
        return if (rsp.IsSuccess && rsp.BusParam != null) {
            Observable.just(rsp.BusParam!!)
        } else {
            throw (Exception(errorStr))
        }
    }

    //<editor-fold desc="Settings">
    /**
     * 本地数据存储
     */
    private var token: String by SharedPreferenceProperty({ "token" }, String::class.java, "")

    /**
     * JSON text of the last global setting, kept in shared preferences under app_setting so it
     * outlives the process; it is written only through the appGlobalSetting setter below.
     */
    private var appSetting by SharedPreferenceProperty({ "app_setting" }, String::class.java, "")
    /**
     * In-memory copy of the global setting. The getter parses the stored JSON whenever the field
     * is null. Every assignment, including null, rewrites the stored JSON with toJson of the new
     * value.
     */
    private var appGlobalSetting: AppGlobalSettingDTO? = null
        get() {
            if (field == null)
                // Lazy reload: the first read after a restart, or after the field is cleared,
                // parses the stored text back into an object.
                field = loadSetting(appSetting, AppGlobalSettingDTO::class.java)
            return field
        }
        set(value) {
            field = value
            // Persisting on every set keeps the preference text and the memory copy in step, so
            // the next cold start can read the same setting.
            appSetting = toJson(field)
        }

    /**
     * Cached result of the last successful user-info request or login; cleared by clearByLogout
     * and read by userId.
     */
    private var userBaseInfo: UserBaseInfoRsp? = null

    /**
     * Cached account info, filled by the account lookups and the login chains and cleared on
     * logout.
     */
    private var userAccountInfo: UserAccountInfoRsp? = null

    /**
     * Cached lucky-wheel state, replaced only by a successful getLuckyWheelUserInfo request or by
     * setLuckyWheelUserInfo.
     */
    private var luckyWheelUserInfo: LuckyWheel2UserInfo? = null

    /**
     * Memory copy of the session token; empty means not yet read from preferences, or logged out.
     */
    private var appAuthToken: String = ""
    //</editor-fold>

    /////////////////////////////
    // Setting Methods         //
    /////////////////////////////

    fun getAppAuthToken(): String {
        // An empty memory copy triggers a read of the stored token, so a login survives restarts.
        // If the stored token is also empty, the result stays empty and each later call reads
        // preferences again.
        if (appAuthToken.isEmpty()) {
            appAuthToken = token
        }
        return appAuthToken
    }

    /**
     * Writes both copies so memory and preferences agree; clearByLogout passes an empty string
     * here.
     */
    fun setAppAuthToken(value: String) {
        appAuthToken = value
        token = value
    }

    fun getUserBaseInfo(): UserBaseInfoRsp? {
        return userBaseInfo
    }

    /**
     * Answers from the cache unless isForce is set. With no token it answers null at once and
     * sends no request. A fresh fetch goes through observeIO and iOToMain, ends with the owner's
     * lifecycle, and fails with a timeout after 10 seconds.
     */
    fun getUserBaseInfo(
        owner: LifecycleOwner,
        isForce: Boolean = false,
        callback: (UserBaseInfoRsp?) -> Unit
    ) {
        if (getAppAuthToken().isEmpty()) {
            callback(null)
            return
        }
        if (userBaseInfo != null && !isForce) {
            callback(userBaseInfo)
            return
        }
        AccountApi.accountService.getUserBaseInfoObservable().observeIO()
            .iOToMain()
            .bindToLifecycle(owner)
            .timeout(10, TimeUnit.SECONDS)

            .subscribe({
                // The callback runs before the cache is updated, so code inside it that calls
                // getUserBaseInfo() still sees the previous value.
                if (it != null && it.IsSuccess && it.BusParam != null) {
                    callback(it.BusParam!!)
                    userBaseInfo = it.BusParam!!
                } else {
                    callback(null)
                }
            }, {
                // Errors, including the 10-second timeout, report null and are logged; the cached
                // value is left as it was.
                callback(null)
                Log.a(it)
            })
    }

    fun setUserBaseInfo(userBaseInfo: UserBaseInfoRsp?) {
        AdCampApiClientDataManager.userBaseInfo = userBaseInfo
    }

    fun getInitUserBaseInfo(): UserBaseInfoRsp? {
        return userBaseInfo
    }

    /**
     * Same flow as the user-info lookup, for the account info: no token gives null, a filled cache
     * is reused unless isForce, and a fetch times out after 10 seconds.
     */
    fun getUserAccountInfo(
        owner: LifecycleOwner,
        isForce: Boolean = false,
        callback: (UserAccountInfoRsp?) -> Unit
    ) {
        if (getAppAuthToken().isEmpty()) {
            callback(null)
            return
        }
        if (userAccountInfo != null && !isForce) {
            callback(userAccountInfo)
            return
        }
        AccountApi
                .accountService
                .getUserAccountInfoObservable().observeIO()
            .iOToMain()
            .bindToLifecycle(owner)
            .timeout(10, TimeUnit.SECONDS)

            .subscribe({
                if (it != null && it.IsSuccess && it.BusParam != null) {
                    // As with the user info, the caller is told before userAccountInfo is
                    // replaced.
                    callback(it.BusParam!!)
                    userAccountInfo = it.BusParam!!
                } else {
                    callback(null)
                }
            }, {
                callback(null)
                Log.a(it)
            })
    }

    /**
     * Stores a setting without a network call; through the appGlobalSetting setter it is also
     * persisted as JSON.
     */
    fun setOffLineGlobalInitSetting(setting: AppGlobalSettingDTO) {
        appGlobalSetting = setting
    }

    /**
     * The !! throws a NullPointerException when no setting is in memory and none can be parsed
     * from preferences; callers can check globalInitSettingIsNull first.
     */
    fun getGlobalInitSetting(): AppGlobalSettingDTO {
        return appGlobalSetting!!
    }

    // The property form many readers use.
    val globalInitSetting: AppGlobalSettingDTO @JvmName("globalInitSetting") get() = getGlobalInitSetting()

    /**
     * Goes through the lazy getter, so it can return false from a setting stored in an earlier run
     * even if none was fetched in this one.
     */
    fun globalInitSettingIsNull(): Boolean {
        return appGlobalSetting == null
    }

    fun setLuckyWheelUserInfo(luckyWheelUserInfo: LuckyWheel2UserInfo?) {
        AdCampApiClientDataManager.luckyWheelUserInfo = luckyWheelUserInfo
    }

    fun getLuckyWheelUserInfo(): LuckyWheel2UserInfo? {
        return luckyWheelUserInfo
    }

    //<editor-fold desc="StaticPage">
    fun getStaticPage(key: String): AppStaticPageDTO? {
        // Linear search over AppStaticPage that returns the first entry whose PageKey equals key.
        // It returns null when no setting is loaded or no key matches; for example, pages keyed
        // [a, b] with key b return the second entry.
        appGlobalSetting?.apply {
            var index = 0
            while (index <= AppStaticPage.size - 1) {
                // equals is an exact, case-sensitive comparison, so a key that differs only in
                // case does not match.
                if (appGlobalSetting!!.AppStaticPage[index].PageKey.equals(key)) {
                    return appGlobalSetting!!.AppStaticPage[index]
                }
                index += 1
            }
        }
        return null
    }
//</editor-fold>

    /////////////////////////////
    // Int Methods             //
    /////////////////////////////

    fun getUserInfoObservable(): Observable<LaunchResType> {
        // Maps the reply to USER_INFO_OK after caching the user, or to USER_INFO_FAIL. A network
        // error is not turned into FAIL; it passes through as onError.
        return (AccountApi.accountService.getUserBaseInfoObservable().observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    setUserBaseInfo(it.BusParam!!)
                    Observable.just(LaunchResType.USER_INFO_OK)
                } else {
                    Observable.just(LaunchResType.USER_INFO_FAIL)
                }
            })
    }

    /**
     * Account counterpart of getUserInfoObservable: it caches on success and emits
     * USER_ACCOUNT_OK, and emits USER_ACCOUNT_FAIL otherwise.
     */
    fun getUserAccountObservable(): Observable<LaunchResType> {
        return (AccountApi.accountService.getUserAccountInfoObservable().observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    userAccountInfo = it.BusParam!!
                    Observable.just(LaunchResType.USER_ACCOUNT_OK)
                } else {
                    Observable.just(LaunchResType.USER_ACCOUNT_FAIL)
                }
            })
    }


    /**
     * With no token it emits true at once, so a logged-out launch does not wait on the network.
     * Otherwise zipWith waits for both replies.
     */
    fun getUserAndAccountInfoObservable(): Observable<Boolean> {
        if (getAppAuthToken().isEmpty()) {
            return Observable.just(true)
        }
        return AccountApi.accountService
            .getUserBaseInfoObservable()
            .zipWith(AccountApi.accountService
                .getUserAccountInfoObservable()
                , object : BiFunction<BaseRsp<UserBaseInfoRsp>, BaseRsp<UserAccountInfoRsp>, Boolean> {
                    override fun apply(
                        t1: BaseRsp<UserBaseInfoRsp>,
                        t2: BaseRsp<UserAccountInfoRsp>
                    ): Boolean {
                        var result = false
                        // Both replies must carry payloads. Then both caches are filled together;
                        // if either one fails, neither cache is touched and the result is false.
                        if (t1.IsSuccess && t1.BusParam != null && t2.IsSuccess && t2.BusParam != null) {
                            setUserBaseInfo(t1.BusParam)
                            userAccountInfo = t2.BusParam
                            result = true
                        }
                        return result
                    }
                })
    }

    /**
     * 推送任务
     */
    fun setForceTaskOn(success: (isSuccess: Boolean) -> Unit) {
        // Only isSuccess() reaches the caller; the reply body is ignored.
        AccountApi.setTaskOn(object : BaseCallback<Any>(false) {
            override fun onResponse(response: Any?) {
                success(isSuccess())
            }

        })
    }

    /**
     * 签到
     */
    fun dailySignIn(success: (SignInRsp) -> Unit, alreadySignIn: () -> Unit) {
        // The two flags are read inside onResponse once they are set, and success or
        // alreadySignIn is then called on the main thread. Any unsuccessful reply, not
        // just "already signed in", sets isAlreadySignIn; a network failure calls neither.
        CoroutineUtils.runOnMainThreadBlock {
            var signInRsp: SignInRsp? = null
            var isAlreadySignIn = false
            DailyCheckApi.signIn(object : BaseCallback<SignInRsp>(false) {
                override fun onResponse(response: SignInRsp?) {
                    if (isSuccess() && response != null) {
                        signInRsp = response

                    } else {
                        isAlreadySignIn = true
                    }
                    // The reply arrives after the outer runOnMainThreadBlock has finished, so the
                    // dispatch to success or alreadySignIn needs its own runOnMainThreadBlock.
                    CoroutineUtils.runOnMainThreadBlock {
                        if (isAlreadySignIn) {
                            alreadySignIn()
                        } else if (signInRsp != null) {
                            success(signInRsp!!)
                        }
                    }
                }
            })

        }
    }


    /**
     * 提交用户反馈
     */
    fun addFeelBack(
        type: FeelBackTopicType,
        content: String,
        images: List<String>,
        success: () -> Unit
    ) {
        // Only the first three images are sent, and missing slots are null. For example, two
        // images give url1, url2 and null, and a fourth image is dropped.
        val imageUrl1 = if (images.isNotEmpty()) images[0] else null
        val imageUrl2 = if (images.size > 1) images[1] else null
        val imageUrl3 = if (images.size > 2) images[2] else null
        val addFeelBackReq = AddFeelBackReq(type, content, imageUrl1, imageUrl2, imageUrl3)
        UserFeelBackApi.addFeelBack(addFeelBackReq, object : BaseCallback<Any>(false) {
            override fun onResponse(response: Any?) {
                // On failure the server message is shown as a toast and success is not called, so
                // the caller hears only of success.
                if (!isSuccess()) {
                    ToastUtils.showText(msg)
                } else {
                    success()
                }
            }
        })
    }

    /**
     * 获取用户反馈
     */
    fun getSuggestionList(
        pageNum: Int,
        pageSize: Int,
        callback: (data: BasePageRsp<FeelBackListRsp>) -> Unit
    ) {
        // FeelBackListReq takes the size before the page number, the reverse of this method's
        // parameter order.
        val req = FeelBackListReq(pageSize, pageNum)
        UserFeelBackApi.getFeelBackList(req, object : BaseCallback<BasePageRsp<FeelBackListRsp>>() {
            override fun onResponse(response: BasePageRsp<FeelBackListRsp>?) {
                if (!isSuccess()) {
                    // A failed reply still reaches the caller, as an empty page with total 0 built
                    // from the callback's msg and refCode. Unlike the success path, this path does
                    // not go through runOnMainThreadBlock.
                    callback(BasePageRsp(msg, isSuccess(), refCode, 0, listOf(), null))
                } else {
                    CoroutineUtils.runOnMainThreadBlock {
                        // On a successful reply with a null body, callback is not called at all.
                        response?.apply {
                            callback(this)
                        }
                    }

                }
            }
        })
    }

    /**
     * 获取反馈的最新的未读数量
     */
    fun getFeelBackNotReadCount(success: (count: Int) -> Unit) {
        // When response is null, success is not called.
        UserFeelBackApi.getFeelBackNotReadCount(object : BaseCallback<Int>() {
            override fun onResponse(response: Int?) {
                response?.apply {
                    success(this)
                }
            }
        })
    }

    /**
     * 绑定邀请码
     */
    fun bindInvitationCode(invitationCode: String, success: (isSuccess: Boolean) -> Unit) {
        // Same pattern as addFeelBack: failure shows a toast, so success is only ever called with
        // true.
        val req = BindInvitationCodeReq(invitationCode)
        InvitationApi.bindInvitationCode(req, object : BaseCallback<Any>(false) {
            override fun onResponse(response: Any?) {
                if (!isSuccess()) {
                    ToastUtils.showText(msg)
                } else {
                    success(isSuccess())
                }
            }
        })
    }

    /**
     * 获取邀请信息页
     */
    fun getInvitationBaseInfo(success: (InvitationBaseDTO) -> Unit) {
        // The info page is passed on only when the response is non-null; otherwise nothing is
        // called.
        InvitationApi.getInvitationBaseInfo(object : BaseCallback<InvitationBaseDTO>() {
            override fun onResponse(response: InvitationBaseDTO?) {
                response?.apply {
                    success(this)
                }
            }
        })
    }

    /**
     * 分享邀请链接
     */
    fun shareInvitationUrl(isShared: Boolean, callback: (isSuccess: Boolean) -> Unit) {
        // The callback receives isSuccess() in every case, so an unsuccessful reply reports false
        // instead of being dropped.
        val sharedInvitationUrlReq = SharedInvitationUrlReq(isShared)
        InvitationApi.sharedInvitationUrl(
            sharedInvitationUrlReq,
            object : BaseCallback<Any>(false) {
                override fun onResponse(response: Any?) {
                    callback(isSuccess())
                }
            })
    }

    /**
     * 提交分享记录
     */
    fun todayShareInvitationUrl() {
        // Fire-and-forget: the reply is ignored and the caller gets no signal.
        DailyCheckApi.todayShareInvitationUrl(object : BaseCallback<Any>(false) {
            override fun onResponse(response: Any?) {
            }
        })
    }

    /**
     * 获取所有任务
     */
    fun getJobCenterList(): Observable<GetJobCenterList> {
        // A failed reply becomes onError with the message 获取任务失败, the same way getBusParam reports
        // failures.
        return ActivitiesApi.activitiesService.getJobCenterListObservable()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!)
                } else {
                    throw (Exception("获取任务失败"))
                }
            }
    }
    /////////////////////////////
    // SignUp Methods         //
    /////////////////////////////

    fun clearByLogout() {
        // Clears the token in memory and in preferences and drops the user and account caches.
        // appGlobalSetting and luckyWheelUserInfo are kept.
        setAppAuthToken("")
        userBaseInfo = null
        userAccountInfo = null
    }

    /**
     * qq登录后，相关信息初始化
     */
    fun getUserBaseInfoByQQLogin(openID: String, accessToken: String): Observable<Boolean> {
        // Two-step chain with Avatar and NickName sent empty. The login reply must succeed before
        // its user info and AuthToken are stored and the account info is requested. A failed login
        // is swapped for a built failed reply, so the second step emits false instead of throwing.
        return (AccountApi.accountService.getUserBaseInfoByQqLoginObservable(
                QqGetUserBaseInfoReq(
                    OpenId = openID,
                    Token = accessToken,
                    Avatar = "",
                    NickName = ""
                )
            ).observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    setUserBaseInfo(it.BusParam!!)
                    // AuthToken!! throws inside flatMap if the reply has no token, and that
                    // reaches the subscriber as onError rather than false.
                    setAppAuthToken(it.BusParam!!.AuthToken!!)
                    // The user cache and the token are both set before this account request is
                    // created.
                    AccountApi.accountService.getUserAccountInfoObservable()
                } else {
                    Observable.just(createErrorBaseRsp<UserAccountInfoRsp>())
                }
            }
            .flatMap {
                // true means the login and the account lookup both succeeded; the user cache and
                // token stay set even when this second step gives false.
                if (it.IsSuccess && it.BusParam != null) {
                    userAccountInfo = it.BusParam!!
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            })
    }

    /**
     * 微信登录后，相关信息初始化
     */
    fun getUserBaseInfoByWeChatLogin(openID: String, accessToken: String): Observable<Boolean> {
        // Same two-step chain as the QQ login, using the WeChat login request: the token and user
        // are stored first, then the account info is fetched.
        return (AccountApi.accountService.getUserBaseInfoByWeChatLoginObservable(
                WechatGetUserBaseInfoReq(
                    AccessToken = accessToken,
                    OpenId = openID,
                    Avatar = "",
                    NickName = ""
                )
            ).observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    setUserBaseInfo(it.BusParam!!)
                    setAppAuthToken(it.BusParam!!.AuthToken!!)
                    AccountApi.accountService.getUserAccountInfoObservable()
                } else {
                    Observable.just(createErrorBaseRsp<UserAccountInfoRsp>())
                }
            }
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    userAccountInfo = it.BusParam!!
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            })
    }

    /**
     * 华为账号登录信息初始化
     */
    fun getUserBaseInfoByHuaweiLogin(req: HuaweiUserInfoReq): Observable<Boolean> {
        // Same two-step chain as the other logins, with the caller building the Huawei request.
        return (AccountApi.accountService.getUserBaseInfoByHuaweiLoginObservable(req).observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    setUserBaseInfo(it.BusParam!!)
                    setAppAuthToken(it.BusParam!!.AuthToken!!)
                    AccountApi.accountService.getUserAccountInfoObservable()
                } else {
                    Observable.just(createErrorBaseRsp<UserAccountInfoRsp>())
                }
            }

            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    userAccountInfo = it.BusParam!!
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            })
    }


    /**
     * Feeds the launch sequence: it emits AD_CAMP_OK after storing the setting and registering the
     * share platforms, and AD_CAMP_FAIL otherwise.
     */
    fun getAppGlobalSetting(): Observable<LaunchResType> {
        // Clearing first goes through the setter, so the stored JSON is rewritten too before the
        // request starts.
        appGlobalSetting = null
        return AppSettingApi.appSettingService.getAppGlobalSettingObservable().observeIO()
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    appGlobalSetting = it.BusParam!!
                    // Runs only after the setting is stored, because setSharePars reads it through
                    // appGlobalSetting!!.
                    setSharePars()
                    Observable.just(LaunchResType.AD_CAMP_OK)
                } else {
                    Observable.just(LaunchResType.AD_CAMP_FAIL)
                }
            }
    }

    // 用全局配置中的 AppId/AppSecret 注册微信与 QQ 分享平台
    private fun setSharePars() {
        // WeChat and WeChat Moments are given one parameter map, as are QQ and QZone. Each pair is
        // skipped when its id or its secret is null or empty, so one platform can be registered
        // without the other.
        val weChatAppId = appGlobalSetting!!.AppSetting.WeChatAppId
        val weChatAppSecret = appGlobalSetting!!.AppSetting.WeChatAppSecret
        if (!weChatAppId.isNullOrEmpty() && !weChatAppSecret.isNullOrEmpty()) {
            val params = HashMap<String, Any>()
            params["AppId"] = weChatAppId as Any
            params["AppSecret"] = weChatAppSecret as Any
            ShareSDK.setPlatformDevInfo(Wechat.NAME, params)
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, params)

        }
        val qqAppId = appGlobalSetting!!.AppSetting.QqAppId
        val qqAppSecret = appGlobalSetting!!.AppSetting.QqAppSecret

        if (!qqAppId.isNullOrEmpty() && !qqAppSecret.isNullOrEmpty()) {
            val params = HashMap<String, Any>()
            params["AppId"] = qqAppId as Any
            params["AppSecret"] = qqAppSecret as Any
            ShareSDK.setPlatformDevInfo(QQ.NAME, params)
            ShareSDK.setPlatformDevInfo(QZone.NAME, params)
        }
    }

    /////////////////////////////
    // Common Api Methods      //
    /////////////////////////////

    /**
     * 检查地区是否可用
     */
    fun checkAreaEnable() = AccountApi.accountService.checkAreaEnableObservable()
        .flatMap { getBusParam(it) }

    /**
     * 初始化
     */
    @SuppressLint("SimpleDateFormat")
    fun preInit() {
        // preInit and init set the same host and encryption flag and differ only in the three
        // handler objects: the PreInit ones here and the Init ones in init.
        val application = ActivityStackManager.getApplicationContext()
        ApiConfig.getInstance().apply {
            // Request encryption is turned off exactly when AppFlags.isForced is true.
            isEncrypt = !AppFlags.isForced
            apiHost = ApiBaseUrls.adHubUrl
            createBaseReq = PreInitRequestProvider(application)
            responseBodyInterceptor = PreInitErrorHandler
            checkNetWork = PreInitNetworkChecker
        }

    }

    /**
     * 初始化
     */
    @SuppressLint("SimpleDateFormat")
    fun init() {
        // Calling init after preInit replaces the request provider, body interceptor and network
        // check in the same ApiConfig instance.
        val application = ActivityStackManager.getApplicationContext()
        ApiConfig.getInstance().apply {
            isEncrypt = !AppFlags.isForced
            apiHost = ApiBaseUrls.adHubUrl
            createBaseReq = InitRequestProvider(application)
            responseBodyInterceptor = InitErrorHandler
            checkNetWork = InitNetworkChecker
        }
    }

    /**
     * 获取所有静态页面
     */
    fun getAppStaticPage() =
        AppSettingApi.appSettingService.getAppStaticPageObservable()
            .flatMap { getBusParam(it) }

    /**
     * get the h5ad page
     */
    fun getH5Ad(spaceName: AdveringSpaceName) =
        AdPullApi.adPullService.getH5AdObservable(GetH5AdReq(spaceName))


    /**
     * Picks one of three answers, each delivered through post. It returns a single built-in image
     * ad with no link when AdEntryConfig allows the entry ad at H5BannerShow, and an empty
     * successful list when userId is 0. Otherwise it returns the server's baseRsp.
     */
    fun getH5AdV2(req: GetH5AdReq, callBack: (rsp: BaseRsp<List<GetH5AdRsp>>) -> Unit) {

        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.H5BannerShow)) {
            post {
                callBack(
                    BaseRsp(
                        0,
                        null,
                        true,
                        null,
                        "",
                        listOf(
                            GetH5AdRsp(
                                ImageUrl = "https://cdn.example/resources/images/default_img_feed_single_image_ad.png",
                                LinkUrl = null
                            )
                        )
                    )
                )
            }
        } else {
            // userId is 0 both without a token and without cached user info, so no request is sent
            // in either case.
            if (AdCampApiClientDataManager.userId == 0L) {
                post {
                    callBack(
                        BaseRsp(
                            0,
                            null,
                            true,
                            null,
                            "",
                            listOf()
                        )
                    )
                }
            } else {
                AdPullApi.getH5AdV2(req, object : BaseCallback<List<GetH5AdRsp>>(false) {
                    override fun onResponse(response: List<GetH5AdRsp>?) {
                        // The whole baseRsp is forwarded whatever its outcome, so the caller
                        // checks its success flag itself; the response argument is not used.
                        post { callBack(baseRsp) }
                    }
                })
            }

        }
    }


    /**
     * 获取消息
     */
    fun getMessage(type: MessageClassification, page: Int, size: Int) =
        MessageApi.messageService.getMessageObservable(GetMessageReq(size, page, type))


    /**
     * Asks for 3 system messages and keeps only the unread ones with non-empty content. For
     * example, [read a, unread empty, unread b] gives [b]. A failed reply gives an empty list.
     */
    fun quickGetUnReadMessage(): Observable<List<String>> {
        return MessageApi.messageService.quickGetMessageObservable(
                QuickGetMessageReq(
                    3,
                    MessageClassification.SysMessage
                )
            ).observeIO().flatMap { msg ->
            if (msg.IsSuccess && msg.BusParam != null) {
                val msgList = msg.BusParam!!
                    .filter { !it.HaveRead && it.MessageContent.isNullOrEmpty().not() }
                Observable.just(msgList.map { it.MessageContent!! })
            } else {
                Observable.just(arrayListOf<String>())
            }
        }

    }

    /**
     * 上传用户基本信息
     */
    fun modifyUserInfo(
        userJob: String, educationBackground: String, userHobby: String,
        userBirthday: String, userSex: UserSexType
    ): Observable<BaseRsp<Any>> {
        // Arguments are passed to UserInformationReq by position, in the same order as this
        // method's parameters.
        val info = UserInformationReq(
            userJob, educationBackground, userHobby,
            userBirthday, userSex
        )
        return AccountApi.accountService.prefectUserInformationObservable(info)
    }

    /**
     * 查看用户是否可完成
     */
    fun checkAppAppMarketComment() =
        ActivitiesApi.activitiesService.checkAppAppMarketCommentObservable()

    /**
     * 获取应用市场评论奖励
     */
    fun getCommentPrize(callback: () -> Unit) {
        // callback runs on the main thread once onResponse fires, whatever the outcome; the reply
        // itself is not passed on.
        ActivitiesApi.getAppMarketCommentPrize(object : BaseCallback<Any>() {
            override fun onResponse(response: Any?) {
                CoroutineUtils.runOnMainThreadBlock {
                    callback()
                }
            }
        })
    }

    /**
     * 查看用户是否可完成
     */
    fun checkWithdraw() =
        ActivitiesApi.activitiesService.checkWithdrawObservable().flatMap {
            // A failed check becomes onError through getBusParam's default message.
            getBusParam(it)
        }

    /**
     * 金币兑换现金
     */
    fun changeGoldToRmb(changeCount: Int) =
        AccountApi.accountService.channgeGoldToRmbObservable(ChanngeGoldToRmbReq(changeCount))

    /**
     * 获取流水
     */
    fun getUserFlowAmountListObservable(pageNum: Int, pageSize: Int) =
        AccountApi.accountService.getUserFlowAmountListObservable(UserFlowAmountListReq(pageSize, pageNum))

    /**
     * 获取金币流水
     */
    fun getUserGoldCoinFlowAmountListObservable(pageNum: Int, pageSize: Int) =
        AccountApi.accountService.getUserGoldCoinFlowAmountListObservable(
            UserGoldCoinFlowAmountListReq(
                pageSize,
                pageNum
            )
        )

    /**
     * Returns the raw reply Observable, so the caller checks success itself; setAliPayAccountInfo
     * below works the same way.
     */
    fun setWeChatAccountInfo(wechatRealName: String, wechatAccount: String) =
        WithdrawApi.withdrawService.setWeChatAccountInfoObservable(
            SetWeChatAccountInfoReq(wechatRealName, wechatAccount)
        )

    fun setAliPayAccountInfo(aliPayRealName: String, aliPayAccount: String) =
        WithdrawApi.withdrawService.setAliPayAccountInfoObservable(
            SetAliPayAccountInfoReq(aliPayRealName, aliPayAccount)
        )

    ///////////////////////////////
    //    Withdraw
    //
    ///////////////////////////////


    /**
     * 获取支付账户信息
     */

    fun getPayAccountInfo() =
        WithdrawApi.withdrawService.getUserWithdrawAccountInfoObservable()
            .flatMap {
                // A failed reply becomes onError with the message 获取支付账户信息失败.
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!)
                } else {
                    throw (Exception("获取支付账户信息失败"))
                }
            }

    /**
     * 获取普通出帐列表
     *
     */
    fun getNormalWithdrawalList(): Observable<List<GetSystemWithdrawInfoItem>> =
        WithdrawApi.withdrawService.getSystemWithdrawInfoObservable()
            .flatMap {
                // Only the List field of the payload is emitted; failure yields an empty list, not
                // an error.
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!.List)
                } else {
                    Observable.just(arrayListOf<GetSystemWithdrawInfoItem>())
                }
            }


    /**
     * 获取想要提现的活动列表
     */
    fun getActivityWithdrawalList(): Observable<List<ActivityWithdrawalListRsp>> =
        ActivityWithdrawalApi.getActivityWithdrawalService().checkUserCanWithdrawalObservable()
            .flatMap {
                // Activity withdrawals are listed only when the user check succeeds and says
                // CanWithdrawal. Otherwise a built failed reply skips the second request and the
                // last step turns it into an empty list.
                if (it.IsSuccess && it.BusParam != null && it.BusParam!!.CanWithdrawal) {
                    ActivityWithdrawalApi.getActivityWithdrawalService().getActivityWithdrawalListObservable()
                } else {
                    Observable.just(createErrorBaseRsp<List<ActivityWithdrawalListRsp>>())
                }
            }
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!)
                } else {
                    Observable.just(arrayListOf<ActivityWithdrawalListRsp>())
                }
            }

    /**
     * 获取卡的数量
     */
    fun getWithdrawCardNum() =
        ActivitiesApi.activitiesService.getLuckyWheel2UserInfoObservable()
            .flatMap {
                // Reads WithdrawCardNum from the lucky-wheel info and gives 0 on failure. The
                // fetched info is not stored in luckyWheelUserInfo.
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!.WithdrawCardNum)
                } else {
                    Observable.just(0)
                }
            }


    /**
     * 提交提现请求
     */

    data class SubmitWithdrawApplyRsp(val Id: Long, val EstimatedArrivalTime: String?)

    /**
     * Sends the request to the normal or the activity withdrawal service according to isNormal.
     * Both results map to SubmitWithdrawApplyRsp, so callers handle one type.
     */
    fun submitWithdrawApply(
        id: Long,
        channel: ThirdPaymentChannel,
        isNormal: Boolean
    ): Observable<SubmitWithdrawApplyRsp> {
        return if (isNormal)
            submitNormalWithdrawApply(id, channel)
        else
            submitActivityWithdrawApply(id, channel)
    }

    fun submitNormalWithdrawApply(
        id: Long,
        channel: ThirdPaymentChannel
    ): Observable<SubmitWithdrawApplyRsp> =
        WithdrawApi.withdrawService.submitWithdrawApplyObservable(SubmitWithdrawRecodeReq(id, channel))
            .flatMap {
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(
                        SubmitWithdrawApplyRsp(
                            Id = it.BusParam!!.Id,
                            EstimatedArrivalTime = it.BusParam!!.EstimatedArrivalTime
                        )
                    )
                } else {
                    // Failure becomes onError; the message tells normal withdrawals apart from
                    // activity ones, which use 提交活动提现申请失败.
                    throw (Exception("提交一般提现申请失败"))
                }
            }

    fun submitActivityWithdrawApply(
        id: Long,
        channel: ThirdPaymentChannel
    ): Observable<SubmitWithdrawApplyRsp> =
        ActivityWithdrawalApi.getActivityWithdrawalService().launchActivityWithdrawalObservable(
            LaunchActivityWithdrawalReq(
                id,
                channel
            )
        ).flatMap {
            // Copies Id and EstimatedArrivalTime by position into the shared response type.
            if (it.IsSuccess && it.BusParam != null) {
                Observable.just(
                    SubmitWithdrawApplyRsp(
                        it.BusParam!!.Id,
                        it.BusParam!!.EstimatedArrivalTime
                    )
                )

            } else {
                throw (Exception("提交活动提现申请失败"))
            }
        }

    /////////////////////////////
    // Payment Methods         //
    /////////////////////////////
    /**
     * 获取提现明细
     */
    fun getWithdrawList(pageNum: Int, pageSize: Int) =
        WithdrawApi.withdrawService.getUserWithdrawListObservable(WithdrawListReq(pageSize, pageNum))

    /**
     * 获取提现明细详情
     */
    fun getUserWithdrawDetails(withdrawId: Long) =
        WithdrawApi.withdrawService.getUserWithdrawDetailsObservable(UserWithdrawDetailsReq(withdrawId))
            .flatMap {
                // A failed reply becomes onError with the message 获取信息失败.
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!)
                } else {
                    throw (Exception("获取信息失败"))
                }
            }

    /////////////////////////////
    // Activity                //
    /////////////////////////////


    /**
     * 获取时时惊喜
     */
    fun getWalkCoin(position: Int): Observable<BaseRsp<Any>> {
        // Returns the raw reply for the given position, so success handling is left to the caller.
        return ActivitiesApi.activitiesService.getWalkCoinObservable(GetWalkCoinReq(position))
    }

    /**
     * 获取时时惊喜数据
     */
    fun getWalkCoinList(): Observable<GetWalkCoinListRsp> {
        return ActivitiesApi.activitiesService.getWalkCoinListObservable()
            .flatMap {
                // A failed reply becomes onError through getBusParam.
                getBusParam(it)
            }
    }


    /**
     * 幸运轮盘 客户端播放视频后调用
     */
    fun luckyWheel2WatchVideo(success: (luckyWheel2UserInfo: LuckyWheel2UserInfo) -> Unit) {
        // After the watch-video call returns, the lucky-wheel info is force-refreshed, and then
        // success receives the watch reply, not the refreshed info. A null reply calls nothing.
        // With no token the refresh returns without calling back, so success is not called.
        ActivitiesApi.luckyWheel2WatchVideo(object : BaseCallback<LuckyWheel2UserInfo>() {
            override fun onResponse(response: LuckyWheel2UserInfo?) {
                this@AdCampApiClientDataManager.getLuckyWheelUserInfo(true) {
                    response?.apply {
                        success(this)
                    }
                }

            }
        })
    }

    /**
     * 获取幸运轮盘信息
     */
    fun getLuckyWheelUserInfo(forceRefresh: Boolean, success: () -> Unit) {
        // With no token it returns without calling success at all.
        if (getAppAuthToken().isEmpty()) {
            return
        }
        // The cached case still goes through post rather than calling success inside this method.
        if (!forceRefresh && luckyWheelUserInfo != null) {
            post {
                success()
            }
            return
        }
        ActivitiesApi.getLuckyWheel2UserInfo(object : BaseCallback<LuckyWheel2UserInfo>() {
            override fun onResponse(response: LuckyWheel2UserInfo?) {
                // Only a successful non-null reply replaces the cache. success is called either
                // way and receives no data, so callers read getLuckyWheelUserInfo() and may see
                // the old value after a failure.
                if (isSuccess() && response != null) {
                    luckyWheelUserInfo = response
                }
                success()
            }
        })
    }

    /**
     * 运行幸运轮盘
     */
    fun runLuckyWheel(success: (rsp: LuckyWheel2Rsp) -> Unit) {
        ActivitiesApi.runLuckyWheel2(object : BaseCallback<LuckyWheel2Rsp>(false) {
            override fun onResponse(response: LuckyWheel2Rsp?) {
                // A failed spin shows the server message as a toast and does not call success.
                if (isSuccess() && response != null) {
                    success(response)
                } else {
                    ToastUtils.showText(msg)
                }
            }
        })
    }

    /**
     * 获取幸运轮盘日志
     */
    fun luckyWheel2Log(
        pageSize: Int, pageNum: Int,
        callback: (data: BasePageRsp<LuckyWheelRewardLog>) -> Unit
    ) {
        // LuckyWheel2LogReq takes pageSize first. The page goes to the main thread, and a null
        // response calls nothing.
        val req = LuckyWheel2LogReq(pageSize, pageNum)
        ActivitiesApi.luckyWheel2Log(req, object : BaseCallback<BasePageRsp<LuckyWheelRewardLog>>() {
            override fun onResponse(response: BasePageRsp<LuckyWheelRewardLog>?) {
                CoroutineUtils.runOnMainThreadBlock {
                    response?.apply {
                        callback(this)
                    }
                }

            }
        })
    }

    /**
     * 获取奖池中奖数据
     */
    fun getLuckyWheelPrizeHorseraceLamps(success: (rsp: GetPrizeHorseraceLampsRsp) -> Unit) {
        ActivitiesApi.getLuckyWheelPrizeHorseraceLamps(object :
            BaseCallback<GetPrizeHorseraceLampsRsp>(false) {
            override fun onResponse(response: GetPrizeHorseraceLampsRsp?) {
                // The lamps data is passed on only when non-null, without switching threads.
                response?.also {
                    success(it)
                }
            }
        })
    }

    /**
     * 翻倍奖励
     */
    fun doubleTimerReward(
        type: RewardArticleType,
        amount: Int,
        callback: (BaseRsp<Any>) -> Unit
    ) {
        // The full baseRsp is forwarded whatever its outcome, so the caller decides success from
        // its fields.
        val req = DoubleRewardReq(type, amount)
        ArticleApi.doubleReward(
            req,
            object : BaseCallback<Any>(false) {
                override fun onResponse(response: Any?) {
                    callback(baseRsp)
                }
            }
        )
    }

    /**
     * 获取刮刮卡列表
     */
    fun getScratchTicketList(
        pageSize: Int,
        pageNum: Int,
        callback: (BasePageRsp<ScratchTicketItemRsp>) -> Unit
    ) {

        // ScratchTicketItemReq takes pageSize first. A non-null page is delivered on the main
        // thread, and a null page calls nothing.
        val req = ScratchTicketItemReq(pageSize, pageNum)
        ActivitiesApi.getScratchTicketList(
            req,
            object : BaseCallback<BasePageRsp<ScratchTicketItemRsp>>() {
                override fun onResponse(response: BasePageRsp<ScratchTicketItemRsp>?) {
                    CoroutineUtils.runOnMainThreadBlock {

                        response?.apply {
                            callback(this)
                        }
                    }

                }
            }
        )

    }

    /**
     * 刮刮卡日志
     */
    fun scratchRecordLog(
        pageSize: Int,
        pageNum: Int,
        callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit
    ) {


        // Same pattern as the ticket list: size before page, main-thread delivery, and nothing on
        // a null response.
        val req = ScratchTicketRewardLogReq(pageSize, pageNum)
        ActivitiesApi.scratchTicketRewardLog(
            req,
            object : BaseCallback<BasePageRsp<ScratchTicketRewardLog>>() {
                override fun onResponse(response: BasePageRsp<ScratchTicketRewardLog>?) {
                    CoroutineUtils.runOnMainThreadBlock {
                        response?.apply {
                            callback(this)
                        }
                    }

                }
            }
        )

    }

    /**
     * 预知刮刮卡结果
     */
    fun getScratchTicketResult(
        id: Int,
        callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit
    ) {

        val req = ForeknowScratchTicketResultReq(id)
        ActivitiesApi.foreknowScratchTicketResult(
            req,
            object : BaseCallback<ForeknowScratchTicketResultRsp>() {
                override fun onResponse(response: ForeknowScratchTicketResultRsp?) {
                    // The full reply is forwarded on the main thread; the caller reads success and
                    // BusParam from it.
                    CoroutineUtils.runOnMainThreadBlock {
                        callback(baseRsp)
                    }
                }
            }
        )

    }

    /**
     * 开刮刮卡
     */
    fun openScratchTicket(
        id: Int,
        type: Int,
        code: String,
        callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit
    ) {


        // Arguments go to OpenScratchTicketReq in the same order as this method's parameters, and
        // the full reply is forwarded on the main thread.
        val req = OpenScratchTicketReq(id, type, code)

        ActivitiesApi.openScratchTicket(
            req,
            object : BaseCallback<OpenScratchTicketRsp>() {
                override fun onResponse(response: OpenScratchTicketRsp?) {
                    CoroutineUtils.runOnMainThreadBlock {
                        callback(baseRsp)
                    }
                }
            }
        )
    }

    /**
     * 获取签到规则
     */
    fun getDailyWatchVideoRule() =
        DailyCheckApi.getDailyCheckService().getDailyWatchVideoCheckObservable()
            .flatMap {
                // A failed reply becomes onError through getBusParam.
                getBusParam(it)
            }

    /**
     * 获取至今日签到信息
     */
    fun getTodayWatchVideoSignInInfo(): Observable<TodayWatchVideoSignInDTO> =
        DailyCheckApi.getDailyCheckService().getTodayWatchVideoSignInInfoObservable()
            .flatMap {
                // A failed reply becomes onError with the message 获取今日观看视频签到信息失败.
                if (it.IsSuccess && it.BusParam != null) {
                    Observable.just(it.BusParam!!)
                } else {
                    throw (Exception("获取今日观看视频签到信息失败"))
                }
            }

    /**
     * 观看视频 签到
     */
    fun watchVideoSignIn(): Observable<BaseRsp<SignInRsp?>> =
        DailyCheckApi.getDailyCheckService().watchVideoSignInObservable()


    /**
     * 用户得分汇报
     */
    fun reportScore(
        incentiveVideoType: IncentiveVideoType,
        score: Int,
        success: (reportScoreRsp: ReportScoreRsp) -> Unit
    ) {
        // The current time is formatted to the second in the device's default locale and time
        // zone.
        val time = SimpleDateFormat(
            "yyyy_MM_dd_HH_mm_ss",
            Locale.getDefault()
        ).format(Date())
        // For score 50 the key becomes 50_, then the video type's toString, then _ and the
        // formatted time.
        val key = "${score}_${incentiveVideoType}_${time}"
        // The key goes through Encoder.encode and is lower-cased with the ROOT locale, so the
        // result does not depend on the device language.
        val reportKey = Encoder.encode(key).toLowerCase(Locale.ROOT)
        val req = ReportScoreReq(incentiveVideoType, reportKey, score)
        IncentiveVideoApi.reportScore(
            req,
            object : BaseCallback<ReportScoreRsp>(false) {
                override fun onResponse(response: ReportScoreRsp?) {
                    // success is called only with a non-null reply; otherwise the caller hears
                    // nothing.
                    response?.apply { success(this) }
                }
            }
        )
    }

    /**
     * 激励视频 翻倍奖励
     */
    fun incentiveVideoDoubleScore(score: Int, success: (isSuccess: Boolean) -> Unit) {
        val req = DoubleScoreReq(score)
        IncentiveVideoApi.doubleScore(req, object : BaseCallback<Any>(false) {
            override fun onResponse(response: Any?) {
                // Reports only isSuccess(); the reply body is not passed on.
                success(isSuccess())
            }

        })
    }

    /**
     * 获取浏览策略奖励
     */
    fun getBrowseStrategyPrize(callback: () -> Unit) {
        ActivitiesApi.getBrowseStrategyPrize(object : BaseCallback<Any>() {
            override fun onResponse(response: Any?) {
                // callback runs on the main thread after any reply, with no success check.
                CoroutineUtils.runOnMainThreadBlock {
                    callback()
                }
            }
        })
    }

    /**
     * 插入间隔激励视频记录
     */
    fun insertIntervalIncentiveVideoRecord(success: () -> Unit) {
        ActivitiesApi.insertIntervalIncentiveVideoRecord(object : BaseCallback<Any>() {
            override fun onResponse(response: Any?) {
                // success is called after any reply, with no success check and no switch to the
                // main thread.
                success()
            }
        })
    }

    /**
     * 上报分享任务
     */
    fun reportShareTask(callback: (success: Boolean) -> Unit) {
        ActivitiesApi.reportShareTask(
            object : BaseCallback<Any>(false) {
                // true is reported for any response without checking isSuccess(). Failures are
                // reported through onError below.
                override fun onResponse(response: Any?) {
                    CoroutineUtils.runOnMainThreadBlock {
                        callback(true)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // The super call keeps the base class's own error handling before the toast
                    // and the false callback.
                    super.onError(code, msg)
                    ToastUtils.showText(msg)
                    CoroutineUtils.runOnMainThreadBlock {
                        callback(false)
                    }
                }
            }
        )
    }

    /**
     * 获取开启日历提醒奖励
     */

    fun getOpenCalendarReminderPrize(callback: () -> Unit) {
        ActivitiesApi.getOpenCalendarReminderPrize(object : BaseCallback<Any>() {
            override fun onResponse(response: Any?) {
                // callback runs on the main thread after any reply, with no success check.
                CoroutineUtils.runOnMainThreadBlock {
                    callback()
                }
            }
        })
    }

    /**
     * 领取浏览奖励
     */

    suspend fun receiveBrowserReward(
        type: RewardArticleType,
        id: Long,
        categoryType: String,
        duration: Int
    ) =
        withContext(Dispatchers.IO) {
            // suspendCoroutine turns the callback into a return value: the coroutine resumes with
            // the full baseRsp, whatever its outcome, from onResponse. withContext runs the call
            // on Dispatchers.IO.
            suspendCoroutine<BaseRsp<ReceiveBrowserRewardRsp>> {
                ArticleApi.receiveBrowserReward(
                    ReceiveBrowserRewardRep(type, id, categoryType, duration),
                    object : BaseCallback<ReceiveBrowserRewardRsp>(false) {
                        override fun onResponse(response: ReceiveBrowserRewardRsp?) {
                            it.resume(baseRsp)
                        }

                    }
                )
            }
        }

    /**
     * 上报浏览历史记录
     */
    suspend fun reportBrowsingHistory(type: RewardArticleType, id: Long, clazz: String) =
        withContext(Dispatchers.IO) {
            // Same bridge as receiveBrowserReward: it resumes with the full baseRsp from
            // onResponse.
            suspendCoroutine<BaseRsp<ReportBrowsingHistoryRsp>> {
                ArticleApi.reportArticleBrowsingHistory(
                    ReportBrowsingHistoryReq(
                        type,
                        id,
                        clazz
                    ), object : BaseCallback<ReportBrowsingHistoryRsp>(false) {
                        override fun onResponse(response: ReportBrowsingHistoryRsp?) {
                            it.resume(baseRsp)
                        }
                    })
            }
        }

    /**
     * 领取金币
     */
    fun getChineseOnlineReward(
        id: String,
        bookName: String,
        chapterName: String,
        success: (rewardValue: Int) -> Unit
    ) {
        ActivitiesApi.getChineseOnlineReward(
            GetChineseOnlineRewardReq(id, bookName, chapterName), object
            : BaseCallback<Int>() {
                override fun onResponse(response: Int?) {
                    // The reward value is passed on only when the response is non-null.
                    response?.apply {
                        success(this)
                    }
                }
            }
        )
    }

    /**
     * 翻倍金币
     */
    fun doubleChineseOnlineReward(id: String, success: (isSuccess: Boolean) -> Unit) {
        ActivitiesApi.doubleChineseOnlineReward(
            DoubleChineseOnlineRewardReq(id),
            object : BaseCallback<Any>(false) {
                override fun onResponse(response: Any?) {
                    // Reports only isSuccess(), so an unsuccessful doubling reaches the caller as
                    // false.
                    success(isSuccess())
                }
            }
        )
    }


    /**
     * 新用户注册领取红包
     */
    fun receiveNoviceUserRedEnvelope(success: (rsp: ReceiveNoviceUserRedEnvelopeRsp) -> Unit) {
        AccountApi.receiveNoviceUserRedEnvelope(object :
            BaseCallback<ReceiveNoviceUserRedEnvelopeRsp>(false) {
            override fun onResponse(response: ReceiveNoviceUserRedEnvelopeRsp?) {
                // The red-envelope reply is passed on only when non-null; otherwise nothing is
                // called.
                response?.apply {
                    success(this)
                }
            }

        })
    }

    /**
     * 0 means not logged in. It needs both a non-empty token and cached base info, so after a
     * restart userId stays 0 until the user info is fetched, even though a stored token exists.
     */
    val userId: Long
        get() {
            if (this.getAppAuthToken().isNotEmpty() && AdCampApiClientDataManager.getUserBaseInfo() != null) {
                return AdCampApiClientDataManager.getUserBaseInfo()!!.Id
            }
            return 0
        }

    /**
     * Login state comes entirely from userId, so it follows the same token and user-cache rule.
     */
    fun isLogin(): Boolean {
        return userId != 0L

    }


    /**
     * Local state is cleared only when the server confirms the logout. On failure the server
     * message is shown as a toast and false is emitted. The clearing runs inside map, on whichever
     * thread delivers the reply.
     */
    fun logOut(): Observable<Boolean> {
        return AccountApi.accountService.loginOutObservable().map {
            var result = false
            if (it.IsSuccess) {
                clearByLogout()
                result = true
            } else {
                ToastUtils.showText(it.Msg)
            }
            result
        }
    }

}
