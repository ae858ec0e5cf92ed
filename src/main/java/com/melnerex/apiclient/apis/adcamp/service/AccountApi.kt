package com.melnerex.apiclient.apis.adcamp.service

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

object AccountApi {
    /**
     * 获取短信验证码(Async Get SMS verification code)
     *
     * [req] 短信验证码请求动态实体(GetSmsReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun GetSmsSuspend(req: GetSmsReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
        // execute() blocks the calling thread, which is why every call here runs on
        // Dispatchers.IO. body() is null on a non-2xx response or an empty body, and !! then
        // throws NullPointerException to the caller instead of returning a BaseRsp.
        accountService.getSms(req).execute().body()!!
    }

    /**
     * 用户信息修改(Modify user information)
     *
     * [req] 修改用户的信息动态实体(ModifyUserInfoReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun ModifyUserInfoSuspend(req: ModifyUserInfoReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
        accountService.modifyUserInfo(req).execute().body()!!
    }

    /**
     * 获取当前用户当天金币赚了多少钱(Get the amount of money a user earned today)
     *
     * @return [BaseRsp<GetTodayUserEarnMoneyRsp>]
     */
    suspend fun GetTodayUserEarnMoneySuspend(): BaseRsp<GetTodayUserEarnMoneyRsp> = withContext(Dispatchers.IO) {
        accountService.getTodayUserEarnMoney().execute().body()!!
    }

    /**
     * 用户完善信息(User perfection information)
     *
     * [req] 获取当量动态实体(UserInformationReq)
     * @return [BaseRsp<Any>]
     */
    suspend fun PrefectUserInformationSuspend(req: UserInformationReq): BaseRsp<Any> = withContext(Dispatchers.IO) {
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
        accountService.receiveNoviceUserRedEnvelope().execute()
            .body()!!
    }

    /**
     * Adapts Retrofit's enqueue() callback to a lambda that receives only the parsed BaseRsp;
     * transport failures never invoke it.
     */
    class WelcomeAwardCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
        override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        }

        /**
         * The callback runs only when the response has a body; Retrofit gives a null body for
         * non-2xx responses, so those never reach it.
         */
        override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
            var rsp = response.body()
            if (rsp != null) {
                callback(rsp)
            }
        }

    }
}
