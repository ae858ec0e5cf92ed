// Stand-in for the adhub ("adcamp") server's home prizes: market comment, welcome red packet, tutorial reading.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

internal const val COMMENT_CASH = 0.5
private const val WELCOME_CASH = 0.3
internal const val TUTORIAL_CASH = 0.1
internal const val COMMENT_REASON = "应用市场好评奖励"
internal const val TUTORIAL_REASON = "浏览攻略奖励"

internal fun BackendStandIn.homeRoutes() {
    // Each prize is paid once per user: the ids of the users who have it.
    val commented = HashSet<Long>()
    val welcomed = HashSet<Long>()
    val tutored = HashSet<Long>()
    fun once(paid: HashSet<Long>, id: Long) = synchronized(paid) { paid.add(id) } || throw Refused(BaseRspCode.Fail.value, "奖励已领取")

    // A user is asked to comment only after having earned something.
    route("/activity/check_app_market_comment", Family.Adcamp) { req ->
        val u = user(req)
        CheckAppAppMarketCommentRsp(u.id in commented, u.goldFlow.isEmpty() && u.cashFlow.isEmpty())
    }
    route("/activity/app_market_comment_prize", Family.Adcamp) { req ->
        val u = user(req)
        once(commented, u.id)
        u.addCash(COMMENT_CASH, COMMENT_REASON)
        GetCommentPrizeRsp(u.id, COMMENT_CASH)
    }
    route("/account/newbie_surprise", Family.Adcamp) { req ->
        val u = user(req)
        once(welcomed, u.id)
        u.addCash(WELCOME_CASH, "新人红包")
        ReceiveNoviceUserRedEnvelopeRsp(u.id, now(), WELCOME_CASH, NoviceUserPriceUnit.Rmb)
    }
    route("/activity/read_strategy_prize", Family.Adcamp) { req ->
        val u = user(req)
        once(tutored, u.id)
        u.addCash(TUTORIAL_CASH, TUTORIAL_REASON)
        GetBrowseStrategyPrizeRsp(u.id, TUTORIAL_CASH)
    }
}
