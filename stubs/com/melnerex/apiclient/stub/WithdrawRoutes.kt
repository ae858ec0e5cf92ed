// Stand-in for the adhub ("adcamp") server's withdraw, activity-withdraw and gold exchange endpoints.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCanWithdrawalRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoItem
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Normal withdrawals: id, amount (yuan) and how many a day. */
private val normalItems = listOf(
    GetSystemWithdrawInfoItem(1, 0.3, 0.0, 0.3, 1, "新人专享"),
    GetSystemWithdrawInfoItem(2, 1.0, 0.0, 1.0, 1, null),
    GetSystemWithdrawInfoItem(3, 5.0, 0.0, 5.0, 3, "需人工审核"),
    GetSystemWithdrawInfoItem(4, 20.0, 0.0, 20.0, 3, "需人工审核")
)

/** Activity withdrawals unlock after interval videos: id, amount and videos needed. */
private val activityItems = listOf(Triple(101L, 0.5, 3), Triple(102L, 2.0, 6))

/** The app tells users that withdrawals from this amount on are audited by hand. */
private const val AUDIT_FROM = 3.0

private class Withdrawal(val id: Long, val itemId: Long, val channel: ThirdPaymentChannel, val amount: Double, val state: WithdrawState, val time: Date)

/** One user's bound accounts, interval videos watched and withdrawals, newest first. */
private class Payee {
    var aliPayName: String? = null
    var aliPayAccount: String? = null
    var weChatName: String? = null
    var weChatAccount: String? = null
    var intervalVideos = 0
    val withdrawals = ArrayList<Withdrawal>()
}

internal fun BackendStandIn.withdrawRoutes() {
    val payees = HashMap<Long, Payee>()
    var nextId = 1L
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    fun payee(req: Request) = user(req).let { u -> u to payees.getOrPut(u.id) { Payee() } }
    fun channel(req: Request) = runCatching { ThirdPaymentChannel.valueOf(req.string("Channel")) }
        .getOrElse { throw Refused(BaseRspCode.Fail.value, "无效的渠道") }
    fun rules(p: Payee, id: Long, videos: Int) = listOf(
        ActivityWithdrawalRuleRsp(id * 10, id, "看间隔激励视频", FinshTaskType.IntervalIncentiveVideo, videos, p.intervalVideos.coerceAtMost(videos), null, null)
    )
    /** Takes [amount] off the cash balance and records it; small amounts are paid at once, others wait for audit. */
    fun withdraw(u: User, p: Payee, itemId: Long, amount: Double, perDay: Int, channel: ThirdPaymentChannel): SubmitWithdrawRecodeRsp {
        val bound = if (channel == ThirdPaymentChannel.AliPay) !p.aliPayName.isNullOrEmpty() && !p.aliPayAccount.isNullOrEmpty()
        else !p.weChatName.isNullOrEmpty() && !p.weChatAccount.isNullOrEmpty()
        if (!bound) throw Refused(BaseRspCode.Fail.value, "请先绑定提现账户")
        if (u.cash + 1e-9 < amount) throw Refused(BaseRspCode.Fail.value, "余额不足")
        val today = day.format(Date())
        if (p.withdrawals.count { it.itemId == itemId && day.format(it.time) == today } >= perDay) {
            throw Refused(BaseRspCode.Fail.value, "今日该档位提现次数已用完")
        }
        u.cash -= amount
        val state = if (amount < AUDIT_FROM) WithdrawState.DrawCashSuccess else WithdrawState.Auditing
        val w = Withdrawal(nextId++, itemId, channel, amount, state, Date()).also { p.withdrawals.add(0, it) }
        return SubmitWithdrawRecodeRsp(w.id, format.format(Date(w.time.time + if (state == WithdrawState.Auditing) 86_400_000L else 0L)))
    }

    route("/activity/check_withdraw", Family.Adcamp) { CheckWithdrawRsp(payee(it).second.withdrawals.isNotEmpty()) }
    route("/withdraw/info", Family.Adcamp) { user(it); GetSystemWithdrawInfoRsp(normalItems) }
    route("/withdraw/account_info", Family.Adcamp) { req ->
        val (_, p) = payee(req)
        UserWithdrawSettingRsp(p.aliPayName, p.aliPayAccount, p.weChatName, p.weChatAccount)
    }
    listOf("/withdraw/set_wechat", "/withdraw/set_wechat2").forEach { path ->
        route(path, Family.Adcamp) { req ->
            val (_, p) = payee(req)
            if (req.string("WeChatRealName").isEmpty() || req.string("WeChatAccount").isEmpty()) throw Refused(BaseRspCode.Fail.value, "姓名和账号不能为空")
            p.weChatName = req.string("WeChatRealName")
            p.weChatAccount = req.string("WeChatAccount")
            null
        }
    }
    route("/withdraw/set_alipay", Family.Adcamp) { req ->
        val (_, p) = payee(req)
        if (req.string("AliPayRealName").isEmpty() || req.string("AliPayAccount").isEmpty()) throw Refused(BaseRspCode.Fail.value, "姓名和账号不能为空")
        p.aliPayName = req.string("AliPayRealName")
        p.aliPayAccount = req.string("AliPayAccount")
        null
    }
    route("/withdraw/apply", Family.Adcamp) { req ->
        val (u, p) = payee(req)
        val item = normalItems.firstOrNull { it.Id == req.int("Id").toLong() } ?: throw Refused(BaseRspCode.NotFound.value, "提现档位不存在")
        withdraw(u, p, item.Id, item.Amount, item.PerDayLimitCount, channel(req))
    }
    route("/withdraw/records", Family.Adcamp) { req ->
        val rows = payee(req).second.withdrawals.map { WithdrawListItemRsp(it.id, it.channel, it.amount, it.state, format.format(it.time)) }
        Page.of(rows, req.int("PageNum", 1), req.int("PageSize", 20))
    }
    route("/withdraw/detail", Family.Adcamp) { req ->
        val p = payee(req).second
        val w = p.withdrawals.firstOrNull { it.id == req.int("WithdrawId").toLong() } ?: throw Refused(BaseRspCode.NotFound.value, "提现记录不存在")
        val name = if (w.channel == ThirdPaymentChannel.AliPay) p.aliPayName else p.weChatName
        val account = if (w.channel == ThirdPaymentChannel.AliPay) p.aliPayAccount else p.weChatAccount
        val time = format.format(w.time)
        UserWithdrawDetailsRsp(w.state, time, time, if (w.state == WithdrawState.DrawCashSuccess) time else null, null,
            name, account, "W%08d".format(w.id), w.amount, w.channel)
    }
    route("/activity/interval_incentive_video_record", Family.Adcamp) { payee(it).second.intervalVideos++; null }
    route("/withdraw/activity/can", Family.Adcamp) { user(it); CheckUserCanWithdrawalRsp(true) }
    route("/withdraw/activity/list", Family.Adcamp) { req ->
        val p = payee(req).second
        activityItems.mapIndexed { i, (id, amount, videos) ->
            ActivityWithdrawalListRsp(id, amount, i, "完成任务可提现", 0.0, rules(p, id, videos), WithdrawalAuditType.Audit)
        }
    }
    route("/withdraw/activity/launch", Family.Adcamp) { req ->
        val (u, p) = payee(req)
        val (id, amount, videos) = activityItems.firstOrNull { it.first == req.int("Id").toLong() } ?: throw Refused(BaseRspCode.NotFound.value, "提现档位不存在")
        if (rules(p, id, videos).any { it.FinshedTaskCount < it.FinshTaskCount }) throw Refused(BaseRspCode.Fail.value, "请先完成提现任务")
        withdraw(u, p, id, amount, 1, channel(req))
    }
    // Gold turns into cash at the settings' rate: GoldToRmb gold make one yuan.
    route("/account/gold_2_rmb", Family.Adcamp) { req ->
        val u = user(req)
        val count = req.int("ChangeCount")
        if (count <= 0 || count > u.gold) throw Refused(BaseRspCode.Fail.value, "剩余金币不足，无法兑换")
        val rate = data.getAsJsonObject("Settings").getAsJsonObject("AppSetting").get("GoldToRmb").asInt
        u.gold -= count
        u.cash += count.toDouble() / rate
        null
    }
}
