/*
 * Exposes the account endpoints of AccountService in two calling styles. Callback methods enqueue
 * the Retrofit call and pass the parsed body to a lambda. Suspend methods run the same call
 * blocking with execute() on Dispatchers.IO and return the body. Each request reads
 * accountService, which builds the service again from RetrofitClient and ApiConfig. On failure, a
 * callback method reports failedRsp() or failedPageRsp() and stays silent when there is no body. A
 * suspend method instead lets the exception from execute() escape, and turns a missing body into a
 * NullPointerException through !!.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import com.melnerex.apiclient.apis.adcamp.models.failedPageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserEarnMoneyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserGoldCoinFlowAmountList
import com.melnerex.apiclient.apis.adcamp.models.ModifyUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberV2Req
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp
import com.melnerex.apiclient.apis.adcamp.models.QqGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.WeChatMiniProgramGetUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq

/**
 * Holds no stored state of its own. Each method starts by reading accountService, so the object
 * adds nothing that must be set up or called in order before a request.
 */
object AccountApi {

    /**
     * Computed again on every read, because this property has a getter and no backing field. If
     * getInstance() returns null, the !! throws NullPointerException in the calling method. This
     * happens before any request is built, so neither the callback nor failedRsp() is reached.
     */
    val accountService: AccountService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(AccountService::class.java)

    /**
     * 手机号绑定
     */
    fun bandingPhoneNumber(req: BandingPhoneNumberReq, callback: (BaseRsp<Any?>) -> Unit) {
        // enqueue returns at once and the request completes asynchronously. A failure before
        // any answer reaches the callback as the offline answer (failedRsp). Every callback
        // method in this object follows this same shape.
        accountService.bandingPhoneNumber(req).enqueue(object : Callback<BaseRsp<Any?>> {
            // Retrofit runs this on its callback executor. On Android that is the main thread; on
            // a plain JVM it is the thread that ran the HTTP request. The lambda therefore never
            // runs on the caller's thread.
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                // Retrofit gives a null body() for non-2xx status codes and for 204/205 responses.
                // In those cases the callback is skipped here. The
                // server's own result code inside BaseRsp still has to be checked by the caller.
                response.body()?.let { callback(it) }
            }

            // Retrofit calls this for I/O errors and cancellation, and also when the body cannot
            // be converted or an unexpected exception occurs while building the request or
            // handling the response.
            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                // The Throwable t is not passed on, so the lambda cannot tell a timeout from a
                // parse error. It only sees the values failedRsp() puts into the BaseRsp.
                callback(failedRsp())
            }
        })
    }

    /**
     * 手机号绑定进阶版
     */
    fun bandingPhoneNumberV2(req: BandingPhoneNumberV2Req, callback: (BaseRsp<Any?>) -> Unit) {
        // The same flow as bandingPhoneNumber, but it sends BandingPhoneNumberV2Req through the
        // separate bandingPhoneNumberV2 service method.
        accountService.bandingPhoneNumberV2(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                // With no body, nothing reaches the lambda. A caller waiting on this callback for
                // an error status never hears back.
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                // Only a transport-level failure lands here. A server refusal that still returns a
                // 2xx body goes through onResponse.
                callback(failedRsp())
            }
        })
    }

    /**
     *
     * 金币提现
     */
    fun channgeGoldToRmb(req: ChanngeGoldToRmbReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Each call enqueues exactly one request, and nothing here retries or filters repeats.
        // Calling channgeGoldToRmb twice sends two requests.
        accountService.channgeGoldToRmb(req).enqueue(object : Callback<BaseRsp<Any?>> {
            // The lambda gets the server's BaseRsp as it is. Any check of the result code inside
            // it is left to the caller.
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 检查地区是否可用
     */
    fun checkAreaEnable(callback: (BaseRsp<CheckAreaEnableRsp?>) -> Unit) {
        // Takes no request object. The nullable type argument CheckAreaEnableRsp? means the data
        // carried in a delivered BaseRsp may itself be null.
        accountService.checkAreaEnable().enqueue(object : Callback<BaseRsp<CheckAreaEnableRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<CheckAreaEnableRsp?>>,
                response: Response<BaseRsp<CheckAreaEnableRsp?>>
            ) {
                // A delivered BaseRsp may still wrap null data, so the lambda must check for it.
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<CheckAreaEnableRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 检测是否在可使用活动地区
     */
    fun checkHuoDong(callback: (BaseRsp<CheckHuoDongRsp?>) -> Unit) {
        // Same shape as checkAreaEnable: no request object, and the result is wrapped with the
        // nullable CheckHuoDongRsp? type argument.
        accountService.checkHuoDong().enqueue(object : Callback<BaseRsp<CheckHuoDongRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<CheckHuoDongRsp?>>,
                response: Response<BaseRsp<CheckHuoDongRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<CheckHuoDongRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 检测手机号是否绑定
     */
    fun checkPhone(req: GetSmsReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Sends GetSmsReq, the same request type getSms uses. Changing GetSmsReq changes what both
        // endpoints receive.
        accountService.checkPhone(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 检测用户提现信息是否录入
     */
    fun checkUserWithdrawInfo(callback: (BaseRsp<CheckUserWithdrawInfoRsp?>) -> Unit) {
        // Takes no request object. The nullable CheckUserWithdrawInfoRsp? type argument lets the
        // wrapped data be absent.
        accountService.checkUserWithdrawInfo().enqueue(object : Callback<BaseRsp<CheckUserWithdrawInfoRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<CheckUserWithdrawInfoRsp?>>,
                response: Response<BaseRsp<CheckUserWithdrawInfoRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<CheckUserWithdrawInfoRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取我的徒弟数量
     */
    fun getMyApprenticeCount(callback: (BaseRsp<GetMyApprenticeCountRsp?>) -> Unit) {
        // Takes no request object. The lambda gets BaseRsp<GetMyApprenticeCountRsp?>, or
        // failedRsp() when the transport fails.
        accountService.getMyApprenticeCount().enqueue(object : Callback<BaseRsp<GetMyApprenticeCountRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<GetMyApprenticeCountRsp?>>,
                response: Response<BaseRsp<GetMyApprenticeCountRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<GetMyApprenticeCountRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取我的徒弟列表
     */
    fun getMyApprenticeList(req: GetMyApprenticeListReq, callback: (BasePageRsp<GetMyApprenticeListRsp?>) -> Unit) {
        // A paged endpoint. The body type is BasePageRsp instead of BaseRsp, so the failure path
        // below has to build a page-shaped answer.
        accountService.getMyApprenticeList(req).enqueue(object : Callback<BasePageRsp<GetMyApprenticeListRsp?>> {
            override fun onResponse(
                call: Call<BasePageRsp<GetMyApprenticeListRsp?>>,
                response: Response<BasePageRsp<GetMyApprenticeListRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BasePageRsp<GetMyApprenticeListRsp?>>, t: Throwable) {
                // Uses failedPageRsp() rather than failedRsp(), so the lambda's BasePageRsp
                // parameter gets a page-shaped object on every path that calls it.
                callback(failedPageRsp())
            }
        })
    }

    /**
     * 获取我的孙子列表
     */
    fun getMyGrandsonList(req: GetMyGrandsonListReq, callback: (BasePageRsp<GetMyGrandsonListRsp?>) -> Unit) {
        // Paged like getMyApprenticeList, but sends GetMyGrandsonListReq through a different
        // service method.
        accountService.getMyGrandsonList(req).enqueue(object : Callback<BasePageRsp<GetMyGrandsonListRsp?>> {
            override fun onResponse(
                call: Call<BasePageRsp<GetMyGrandsonListRsp?>>,
                response: Response<BasePageRsp<GetMyGrandsonListRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BasePageRsp<GetMyGrandsonListRsp?>>, t: Throwable) {
                // Like the other paged methods, failure gives failedPageRsp().
                callback(failedPageRsp())
            }
        })
    }

    /**
     * 获取验证码
     */
    fun getSms(req: GetSmsReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Sends the same GetSmsReq type that checkPhone sends, through the getSms service method.
        accountService.getSms(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取当天用户赚取的金币
     */
    fun getTodayUserEarnMoney(callback: (BaseRsp<GetTodayUserEarnMoneyRsp?>) -> Unit) {
        // Takes no request object. The result is wrapped with the nullable
        // GetTodayUserEarnMoneyRsp? type argument.
        accountService.getTodayUserEarnMoney().enqueue(object : Callback<BaseRsp<GetTodayUserEarnMoneyRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<GetTodayUserEarnMoneyRsp?>>,
                response: Response<BaseRsp<GetTodayUserEarnMoneyRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<GetTodayUserEarnMoneyRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取用户今天的金币流水记录
     */
    fun getTodayUserGoldCoinFlowAmountList(
        req: GetTodayUserGoldCoinFlowAmountList,
        callback: (BaseRsp<List<UserGoldCoinFlowAmountListRsp>?>) -> Unit
    ) {
        // Unlike the other flow-list methods, this one is not paged. The body is a BaseRsp
        // wrapping a nullable List<UserGoldCoinFlowAmountListRsp>.
        accountService.getTodayUserGoldCoinFlowAmountList(req)
            .enqueue(object : Callback<BaseRsp<List<UserGoldCoinFlowAmountListRsp>?>> {
                override fun onResponse(
                    call: Call<BaseRsp<List<UserGoldCoinFlowAmountListRsp>?>>,
                    response: Response<BaseRsp<List<UserGoldCoinFlowAmountListRsp>?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<List<UserGoldCoinFlowAmountListRsp>?>>, t: Throwable) {
                    // Because the body is a BaseRsp, failure reports failedRsp() here, not
                    // failedPageRsp().
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取个人中心金额
     */
    fun getUserAccountInfo(callback: (BaseRsp<UserAccountInfoRsp?>) -> Unit) {
        // Takes no request object and yields BaseRsp<UserAccountInfoRsp?>.
        accountService.getUserAccountInfo().enqueue(object : Callback<BaseRsp<UserAccountInfoRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<UserAccountInfoRsp?>>,
                response: Response<BaseRsp<UserAccountInfoRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<UserAccountInfoRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取用户基本信息
     */
    fun getUserBaseInfo(callback: (BaseRsp<UserBaseInfoRsp?>) -> Unit) {
        // Takes no request object. The ...ByQqLogin, ...ByWeChatLogin and
        // ...ByWeChatMiniProgramLogin methods below deliver the same BaseRsp<UserBaseInfoRsp?>
        // shape.
        accountService.getUserBaseInfo().enqueue(object : Callback<BaseRsp<UserBaseInfoRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<UserBaseInfoRsp?>>,
                response: Response<BaseRsp<UserBaseInfoRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取用户基本信息
     */
    fun getUserBaseInfoByQqLogin(req: QqGetUserBaseInfoReq, callback: (BaseRsp<UserBaseInfoRsp?>) -> Unit) {
        // Differs from getUserBaseInfo only in sending QqGetUserBaseInfoReq through
        // getUserBaseInfoByQqLogin. The callback type is the same.
        accountService.getUserBaseInfoByQqLogin(req).enqueue(object : Callback<BaseRsp<UserBaseInfoRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<UserBaseInfoRsp?>>,
                response: Response<BaseRsp<UserBaseInfoRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取用户基本信息
     */
    fun getUserBaseInfoByWeChatLogin(req: WechatGetUserBaseInfoReq, callback: (BaseRsp<UserBaseInfoRsp?>) -> Unit) {
        // Sends WechatGetUserBaseInfoReq. Request and response handling match the other
        // UserBaseInfoRsp methods.
        accountService.getUserBaseInfoByWeChatLogin(req).enqueue(object : Callback<BaseRsp<UserBaseInfoRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<UserBaseInfoRsp?>>,
                response: Response<BaseRsp<UserBaseInfoRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 获取用户基本信息
     */
    fun getUserBaseInfoByWeChatMiniProgramLogin(
        req: WeChatMiniProgramGetUserInfoReq,
        callback: (BaseRsp<UserBaseInfoRsp?>) -> Unit
    ) {
        // Sends WeChatMiniProgramGetUserInfoReq and yields the same BaseRsp<UserBaseInfoRsp?> as
        // the three methods above.
        accountService.getUserBaseInfoByWeChatMiniProgramLogin(req)
            .enqueue(object : Callback<BaseRsp<UserBaseInfoRsp?>> {
                override fun onResponse(
                    call: Call<BaseRsp<UserBaseInfoRsp?>>,
                    response: Response<BaseRsp<UserBaseInfoRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取用户金币流水记录
     */
    fun getUserFlowAmountList(req: UserFlowAmountListReq, callback: (BasePageRsp<UserFlowAmountListRsp?>) -> Unit) {
        // A paged endpoint taking UserFlowAmountListReq. Failure gives failedPageRsp().
        accountService.getUserFlowAmountList(req).enqueue(object : Callback<BasePageRsp<UserFlowAmountListRsp?>> {
            override fun onResponse(
                call: Call<BasePageRsp<UserFlowAmountListRsp?>>,
                response: Response<BasePageRsp<UserFlowAmountListRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BasePageRsp<UserFlowAmountListRsp?>>, t: Throwable) {
                callback(failedPageRsp())
            }
        })
    }

    /**
     * 获取用户金币流水记录
     */
    fun getUserGoldCoinFlowAmountList(
        req: UserGoldCoinFlowAmountListReq,
        callback: (BasePageRsp<UserGoldCoinFlowAmountListRsp?>) -> Unit
    ) {
        // A paged counterpart to getTodayUserGoldCoinFlowAmountList. It uses a different request
        // type and BasePageRsp instead of a BaseRsp wrapping a List.
        accountService.getUserGoldCoinFlowAmountList(req)
            .enqueue(object : Callback<BasePageRsp<UserGoldCoinFlowAmountListRsp?>> {
                override fun onResponse(
                    call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp?>>,
                    response: Response<BasePageRsp<UserGoldCoinFlowAmountListRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp?>>, t: Throwable) {
                    callback(failedPageRsp())
                }
            })
    }

    /**
     * 获取用户邀请人金币流水记录
     */
    fun getUserInviteFlowAmountList(req: UserFlowAmountListReq, callback: (BasePageRsp<UserFlowAmountListRsp?>) -> Unit) {
        // Takes the same UserFlowAmountListReq and returns the same
        // BasePageRsp<UserFlowAmountListRsp?> as getUserFlowAmountList. Only the service method
        // called differs.
        accountService.getUserInviteFlowAmountList(req)
            .enqueue(object : Callback<BasePageRsp<UserFlowAmountListRsp?>> {
                override fun onResponse(
                    call: Call<BasePageRsp<UserFlowAmountListRsp?>>,
                    response: Response<BasePageRsp<UserFlowAmountListRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BasePageRsp<UserFlowAmountListRsp?>>, t: Throwable) {
                    callback(failedPageRsp())
                }
            })
    }

    /**
     * 获取用户的被邀请收益详情
     */
    fun getUserInvitedIncome(callback: (BaseRsp<GetUserInvitedIncomeRsp?>) -> Unit) {
        // Takes no request object and yields BaseRsp<GetUserInvitedIncomeRsp?>.
        accountService.getUserInvitedIncome().enqueue(object : Callback<BaseRsp<GetUserInvitedIncomeRsp?>> {
            override fun onResponse(
                call: Call<BaseRsp<GetUserInvitedIncomeRsp?>>,
                response: Response<BaseRsp<GetUserInvitedIncomeRsp?>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<GetUserInvitedIncomeRsp?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 退出登录
     */
    fun loginOut(callback: (BaseRsp<Any?>) -> Unit) {
        // Only the server call is made here. No local session or stored value is cleared by this
        // method.
        accountService.loginOut().enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 修改用户信息
     */
    fun modifyUserInfo(req: ModifyUserInfoReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Sends ModifyUserInfoReq. The lambda sees only the server's answer and does not receive
        // the request back.
        accountService.modifyUserInfo(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 完善用户信息
     */
    fun prefectUserInformation(req: UserInformationReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Sends UserInformationReq through prefectUserInformation. The answer carries no typed
        // data (Any?).
        accountService.prefectUserInformation(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 领取新用户红包
     */
    fun receiveNoviceUserRedEnvelope(callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>) -> Unit) {
        // receiveNoviceUserRedEnvelope, receiveNoviceUserRedEnvelope2 and
        // receiveNoviceUserRedEnvelope3 share request and response types. They differ only in
        // which service method is called.
        accountService.receiveNoviceUserRedEnvelope()
            .enqueue(object : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>> {
                override fun onResponse(
                    call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>,
                    response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 领取新用户红包
     */
    fun receiveNoviceUserRedEnvelope2(callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>) -> Unit) {
        // Same types as receiveNoviceUserRedEnvelope. This one goes through
        // receiveNoviceUserRedEnvelope2.
        accountService.receiveNoviceUserRedEnvelope2()
            .enqueue(object : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>> {
                override fun onResponse(
                    call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>,
                    response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 领取新用户红包
     */
    fun receiveNoviceUserRedEnvelope3(callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>) -> Unit) {
        // Same types again, through receiveNoviceUserRedEnvelope3.
        accountService.receiveNoviceUserRedEnvelope3()
            .enqueue(object : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>> {
                override fun onResponse(
                    call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>,
                    response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?>>, t: Throwable) {
                    callback(failedRsp())
                }
            })
    }

    /**
     * 上报MD5
     */
    fun reportMD5(req: String, callback: (BaseRsp<Any?>) -> Unit) {
        // The String is handed to the service method as given. No hashing or formatting happens in
        // this method.
        accountService.reportMD5(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 开启任务
     */
    fun setTaskOn(callback: (BaseRsp<Any?>) -> Unit) {
        // Takes no request object. The answer carries no typed data.
        accountService.setTaskOn().enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 设置用户PushId
     */
    fun setUserPushId(req: SetUserPushIdReq, callback: (BaseRsp<Any?>) -> Unit) {
        // Sends SetUserPushIdReq. Like the other callback methods, a missing body means no
        // callback at all.
        accountService.setUserPushId(req).enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 欢迎奖励
     */
    fun welcomeAward(callback: (BaseRsp<Any?>) -> Unit) {
        // Takes no request object and yields BaseRsp<Any?>.
        accountService.welcomeAward().enqueue(object : Callback<BaseRsp<Any?>> {
            override fun onResponse(call: Call<BaseRsp<Any?>>, response: Response<BaseRsp<Any?>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any?>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * 手机号绑定
     */
    suspend fun bandingPhoneNumber(req: BandingPhoneNumberReq): BaseRsp<Any?> {
        // withContext moves the blocking execute() onto the IO dispatcher, and the caller suspends
        // until it finishes. Cancelling the coroutine does not stop a request already running.
        // withContext only throws CancellationException once the block returns.
        return withContext(Dispatchers.IO) {
            // Example: a 500 status makes body() null, so !! throws NullPointerException. A
            // network error makes execute() throw IOException. Both escape to the caller, which
            // must catch them, unlike the callback overload.
            accountService.bandingPhoneNumber(req).execute().body()!!
        }
    }

    /**
     * 手机号绑定进阶版
     */
    suspend fun bandingPhoneNumberV2(req: BandingPhoneNumberV2Req): BaseRsp<Any?> {
        // Shares its name with the callback version. Kotlin picks between them by parameter list,
        // since only the callback one takes a lambda.
        return withContext(Dispatchers.IO) {
            accountService.bandingPhoneNumberV2(req).execute().body()!!
        }
    }

    /**
     * 金币提现
     */
    suspend fun channgeGoldToRmb(req: ChanngeGoldToRmbReq): BaseRsp<Any?> {
        // A single blocking request per call, so calling twice sends twice, as with the callback
        // form.
        return withContext(Dispatchers.IO) {
            accountService.channgeGoldToRmb(req).execute().body()!!
        }
    }

    /**
     * 检查地区是否可用
     */
    suspend fun checkAreaEnable(): BaseRsp<CheckAreaEnableRsp?> {
        // The callback overload of checkAreaEnable takes one lambda and this one takes none. That
        // difference is what tells the two apart at a call site.
        return withContext(Dispatchers.IO) {
            accountService.checkAreaEnable().execute().body()!!
        }
    }

    /**
     * 检测是否在可使用活动地区
     */
    suspend fun checkHuoDong(): BaseRsp<CheckHuoDongRsp?> {
        // Same pattern: no request object, blocking execute() on IO, and !! on the body.
        return withContext(Dispatchers.IO) {
            accountService.checkHuoDong().execute().body()!!
        }
    }

    /**
     * 检查手机号是否被绑定
     */
    suspend fun checkPhone(req: GetSmsReq): BaseRsp<Any?> {
        // Sends GetSmsReq, the same type getSms and GetSmsSuspend send.
        return withContext(Dispatchers.IO) {
            accountService.checkPhone(req).execute().body()!!
        }
    }

    /**
     * 检测用户提现信息是否录入
     */
    suspend fun checkUserWithdrawInfo(): BaseRsp<CheckUserWithdrawInfoRsp?> {
        // An empty or non-2xx response throws here, where the callback version would stay silent.
        return withContext(Dispatchers.IO) {
            accountService.checkUserWithdrawInfo().execute().body()!!
        }
    }

    /**
     * 获取我的徒弟数量
     */
    suspend fun getMyApprenticeCount(): BaseRsp<GetMyApprenticeCountRsp?> {
        // Returns BaseRsp<GetMyApprenticeCountRsp?>. The !! only guarantees the wrapper is
        // non-null, not its data.
        return withContext(Dispatchers.IO) {
            accountService.getMyApprenticeCount().execute().body()!!
        }
    }

    /**
     * 获取我的徒弟列表
     */
    suspend fun getMyApprenticeList(req: GetMyApprenticeListReq): BasePageRsp<GetMyApprenticeListRsp?> {
        // Returns the paged BasePageRsp. No failedPageRsp() fallback exists on this path; failures
        // are exceptions.
        return withContext(Dispatchers.IO) {
            accountService.getMyApprenticeList(req).execute().body()!!
        }
    }

    /**
     * 获取我的孙子列表
     */
    suspend fun getMyGrandsonList(req: GetMyGrandsonListReq): BasePageRsp<GetMyGrandsonListRsp?> {
        // Paged, like getMyApprenticeList, and with the same exception behaviour.
        return withContext(Dispatchers.IO) {
            accountService.getMyGrandsonList(req).execute().body()!!
        }
    }

    /**
     * 获取短信验证码
     */
    suspend fun getSms(req: GetSmsReq): BaseRsp<Any?> {
        // Same request as GetSmsSuspend below. This one is declared with the nullable type
        // argument Any?.
        return withContext(Dispatchers.IO) {
            accountService.getSms(req).execute().body()!!
        }
    }

    /**
     * 获取当天用户赚取的金币
     */
    suspend fun getTodayUserEarnMoney(): BaseRsp<GetTodayUserEarnMoneyRsp?> {
        // Same call as GetTodayUserEarnMoneySuspend, declared with the nullable
        // GetTodayUserEarnMoneyRsp? type argument.
        return withContext(Dispatchers.IO) {
            accountService.getTodayUserEarnMoney().execute().body()!!
        }
    }

    /**
     * 获取用户今天的金币流水记录
     */
    suspend fun getTodayUserGoldCoinFlowAmountList(req: GetTodayUserGoldCoinFlowAmountList): BaseRsp<List<UserGoldCoinFlowAmountListRsp>?> {
        // Returns a BaseRsp wrapping a nullable List, not a page type.
        return withContext(Dispatchers.IO) {
            accountService.getTodayUserGoldCoinFlowAmountList(req).execute().body()!!
        }
    }

    /**
     * 获取个人中心金额
     */
    suspend fun getUserAccountInfo(): BaseRsp<UserAccountInfoRsp?> {
        // Takes no request object and runs the blocking call on IO.
        return withContext(Dispatchers.IO) {
            accountService.getUserAccountInfo().execute().body()!!
        }
    }

    /**
     * 获取用户基本信息
     */
    suspend fun getUserBaseInfo(): BaseRsp<UserBaseInfoRsp?> {
        // Takes no request object. The three login variants below follow the same shape.
        return withContext(Dispatchers.IO) {
            accountService.getUserBaseInfo().execute().body()!!
        }
    }

    /**
     * 获取用户基本信息
     */
    suspend fun getUserBaseInfoByQqLogin(req: QqGetUserBaseInfoReq): BaseRsp<UserBaseInfoRsp?> {
        return withContext(Dispatchers.IO) {
            // Differs from getUserBaseInfo only in the request object and service method.
            accountService.getUserBaseInfoByQqLogin(req).execute().body()!!
        }
    }

    /**
     * 获取用户基本信息
     */
    suspend fun getUserBaseInfoByWeChatLogin(req: WechatGetUserBaseInfoReq): BaseRsp<UserBaseInfoRsp?> {
        return withContext(Dispatchers.IO) {
            // Sends WechatGetUserBaseInfoReq through the blocking path.
            accountService.getUserBaseInfoByWeChatLogin(req).execute().body()!!
        }
    }

    /**
     * 获取用户基本信息
     */
    suspend fun getUserBaseInfoByWeChatMiniProgramLogin(req: WeChatMiniProgramGetUserInfoReq): BaseRsp<UserBaseInfoRsp?> {
        return withContext(Dispatchers.IO) {
            // Sends WeChatMiniProgramGetUserInfoReq through the blocking path.
            accountService.getUserBaseInfoByWeChatMiniProgramLogin(req).execute().body()!!
        }
    }

    /**
     * 获取用户金币流水记录
     */
    suspend fun getUserFlowAmountList(req: UserFlowAmountListReq): BasePageRsp<UserFlowAmountListRsp?> {
        return withContext(Dispatchers.IO) {
            // Paged result. A null body throws through !! instead of giving failedPageRsp().
            accountService.getUserFlowAmountList(req).execute().body()!!
        }
    }

    /**
     * 获取用户金币交易记录
     */
    suspend fun getUserGoldCoinFlowAmountList(req: UserGoldCoinFlowAmountListReq): BasePageRsp<UserGoldCoinFlowAmountListRsp?> {
        return withContext(Dispatchers.IO) {
            // Paged counterpart of getTodayUserGoldCoinFlowAmountList, with the same exception
            // behaviour.
            accountService.getUserGoldCoinFlowAmountList(req).execute().body()!!
        }
    }

    /**
     * 获取用户邀请金币交易记录
     */
    suspend fun getUserInviteFlowAmountList(req: UserFlowAmountListReq): BasePageRsp<UserFlowAmountListRsp?> {
        return withContext(Dispatchers.IO) {
            // Same request type as getUserFlowAmountList; only the service method differs.
            accountService.getUserInviteFlowAmountList(req).execute().body()!!
        }
    }

    /**
     * 获取用户的被邀请收益详情
     */
    suspend fun getUserInvitedIncome(): BaseRsp<GetUserInvitedIncomeRsp?> {
        return withContext(Dispatchers.IO) {
            // Takes no request object and returns BaseRsp<GetUserInvitedIncomeRsp?>.
            accountService.getUserInvitedIncome().execute().body()!!
        }
    }

    /**
     * 退出登录
     */
    suspend fun loginOut(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // Makes only the server call. The caller must catch failures before treating the
            // session as ended.
            accountService.loginOut().execute().body()!!
        }
    }

    /**
     * 修改用户信息
     */
    suspend fun modifyUserInfo(req: ModifyUserInfoReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // The same call ModifyUserInfoSuspend makes. Only the declared type argument differs.
            accountService.modifyUserInfo(req).execute().body()!!
        }
    }

    /**
     * 完善用户信息
     */
    suspend fun prefectUserInformation(req: UserInformationReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // The same call PrefectUserInformationSuspend makes, declared with Any?.
            accountService.prefectUserInformation(req).execute().body()!!
        }
    }

    /**
     * 领取新用户红包
     */
    suspend fun receiveNoviceUserRedEnvelope(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?> {
        return withContext(Dispatchers.IO) {
            // The same call ReceiveNoviceUserRedEnvelopeSuspend makes, with the nullable type
            // argument.
            accountService.receiveNoviceUserRedEnvelope().execute().body()!!
        }
    }

    /**
     * 领取新用户红包
     */
    suspend fun receiveNoviceUserRedEnvelope2(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?> {
        return withContext(Dispatchers.IO) {
            // Goes through receiveNoviceUserRedEnvelope2; request and response types match the
            // unnumbered variant.
            accountService.receiveNoviceUserRedEnvelope2().execute().body()!!
        }
    }

    /**
     * 领取新用户红包
     */
    suspend fun receiveNoviceUserRedEnvelope3(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp?> {
        return withContext(Dispatchers.IO) {
            // Goes through receiveNoviceUserRedEnvelope3; same types as the other two variants.
            accountService.receiveNoviceUserRedEnvelope3().execute().body()!!
        }
    }

    /**
     * 上报md5
     */
    suspend fun reportMD5(req: String): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // The String reaches the service method unchanged.
            accountService.reportMD5(req).execute().body()!!
        }
    }

    /**
     * 开启任务
     */
    suspend fun setTaskOn(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // Takes no request object and returns an answer with no typed data.
            accountService.setTaskOn().execute().body()!!
        }
    }

    /**
     * 设置PushId
     */
    suspend fun setUserPushId(req: SetUserPushIdReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // Sends SetUserPushIdReq. Failures surface as exceptions.
            accountService.setUserPushId(req).execute().body()!!
        }
    }

    /**
     * 欢迎界面奖励
     */
    suspend fun welcomeAward(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            // The blocking counterpart of welcomeAward(callback). Unlike WelcomeAwardCallback, a
            // null body throws here instead of being skipped.
            accountService.welcomeAward().execute().body()!!
        }
    }
    /**
     * 获取短信验证码(Async Get SMS verification code)
     *
     * [req] 短信验证码请求动态实体(GetSmsReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun GetSmsSuspend(req: GetSmsReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
        // The same request as getSms(req), but declared to return BaseRsp<Any> with a non-null
        // type argument. Exceptions escape the same way.
        accountService.getSms(req).execute().body()!!
    }

    /**
     * 用户信息修改(Modify user information)
     *
     * [req] 修改用户的信息动态实体(ModifyUserInfoReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun ModifyUserInfoSuspend(req: ModifyUserInfoReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
        // Sends the same ModifyUserInfoReq through the same service method as modifyUserInfo(req);
        // only the declared type differs.
        accountService.modifyUserInfo(req).execute().body()!!
    }

    /**
     * 获取当前用户当天金币赚了多少钱(Get the amount of money a user earned today)
     *
     * @return [BaseRsp<GetTodayUserEarnMoneyRsp>]
     */
    suspend fun GetTodayUserEarnMoneySuspend(): BaseRsp<GetTodayUserEarnMoneyRsp> = withContext(Dispatchers.IO) {
        // Calls getTodayUserEarnMoney() and is declared with the non-null GetTodayUserEarnMoneyRsp
        // type argument.
        accountService.getTodayUserEarnMoney().execute().body()!!
    }

    /**
     * 用户完善信息(User perfection information)
     *
     * [req] 获取当量动态实体(UserInformationReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun PrefectUserInformationSuspend(req: UserInformationReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
        // Calls prefectUserInformation(req) on the same blocking path, declared as BaseRsp<Any>.
        accountService.prefectUserInformation(req).execute().body()!!
    }

    /**
     * 获取今日用户金币流水记录(Get today's user gold flow record)
     *
     * [req] 获取当量动态实体(GetTodayUserGoldCoinFlowAmountList)
     * @return [BaseRsp<List<UserGoldCoinFlowAmountListRsp>>]
     */
    suspend fun GetTodayUserGoldCoinFlowAmountListSuspend(req: GetTodayUserGoldCoinFlowAmountList):
            BaseRsp<List<UserGoldCoinFlowAmountListRsp>> = withContext(Dispatchers.IO) {
        // Declared as a BaseRsp wrapping a non-null List, while the
        // getTodayUserGoldCoinFlowAmountList overloads declare the List nullable.
        accountService.getTodayUserGoldCoinFlowAmountList(req).execute()
            .body()!!
    }

    /**
     * 领取用户新手红包(Collect new user red envelopes)
     *
     * @return [BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>]
     */
    suspend fun ReceiveNoviceUserRedEnvelopeSuspend():
            BaseRsp<ReceiveNoviceUserRedEnvelopeRsp> = withContext(Dispatchers.IO) {
        // Calls only receiveNoviceUserRedEnvelope(), not the 2 or 3 variants.
        accountService.receiveNoviceUserRedEnvelope().execute()
            .body()!!
    }

    /**
     * Adapts Retrofit's enqueue() callback to a lambda that receives only the parsed BaseRsp;
     * a transport failure gives it the offline answer (failedRsp).
     */
    class WelcomeAwardCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
        /**
         * Matches the inline callbacks above: any transport failure becomes failedRsp(), and the
         * Throwable is dropped.
         */
        override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
            callback(failedRsp())
        }

        /**
         * Typed for Call<BaseRsp<Any>>, with a non-null type argument. So it can be passed to
         * enqueue only for calls declared with exactly that body type.
         */
        override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
            var rsp = response.body()
            // A null body, from a non-2xx status or a 204/205 response, leaves the lambda
            // uncalled. Such a response produces no signal at all.
            if (rsp != null) {
                callback(rsp)
            }
        }

    }
}
