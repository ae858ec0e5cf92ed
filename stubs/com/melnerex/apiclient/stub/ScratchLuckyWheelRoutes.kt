// Stand-in for the adhub ("adcamp") server's scratch-ticket and lucky-wheel endpoints.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/** A prize: 0 gold, 1 cash (yuan), 2 withdraw tickets; [weight] is its share of the draws. */
class Prize(val name: String, val type: Int, val amount: Double, val weight: Int)

/** A kind of scratch ticket: plays a day, its win chance in percent and the prizes it pays. */
class TicketKind(val id: Int, val title: String, val times: Int, val video: Boolean, val winPercent: Int, val prizes: List<Prize>)

internal val ticketKinds = listOf(
    TicketKind(1, "金币刮刮卡", 3, false, 60, listOf(Prize("50金币", 0, 50.0, 3), Prize("200金币", 0, 200.0, 1))),
    TicketKind(2, "现金刮刮卡", 2, true, 40, listOf(Prize("0.3元", 1, 0.3, 3), Prize("1元", 1, 1.0, 1))),
    TicketKind(3, "提现券刮刮卡", 1, true, 30, listOf(Prize("提现券", 2, 1.0, 1)))
)

internal val wheelPrizes = listOf(
    Prize("10金币", 0, 10.0, 30), Prize("50金币", 0, 50.0, 20), Prize("0.3元", 1, 0.3, 10),
    Prize("100金币", 0, 100.0, 10), Prize("提现券", 2, 1.0, 5), Prize("1元", 1, 1.0, 2)
)
private const val WHEEL_CHANCES = 5
private const val WHEEL_VIDEOS = 3

private class Win(val id: Long, val user: User, val type: Int, val amount: Double, val time: String)

/** One user's tickets, pre-drawn results, wheel chances and records. */
private class Player {
    val ticketsLeft = HashMap<Int, Int>()
    val pending = HashMap<Int, ForeknowScratchTicketResultRsp>()
    val againOpen = HashSet<Int>()
    var withdrawCards = 0
    var wheelUsed = 0
    var videosWatched = 0
    val scratchLog = ArrayList<Win>()
    val wheelLog = ArrayList<Win>()
    val chances get() = WHEEL_CHANCES + videosWatched - wheelUsed
}

/** Random source of the draws: seeded by the system property backend.seed when it is set. */
internal fun BackendStandIn.scratchLuckyWheelRoutes(
    random: Random = System.getProperty("backend.seed")?.let { Random(it.toLong()) } ?: Random.Default
) {
    val players = HashMap<Long, Player>()
    val wheelWins = ArrayList<Win>()
    var nextId = 1L
    fun player(req: Request) = user(req).let { u -> u to players.getOrPut(u.id) { Player() } }
    fun draw(prizes: List<Prize>): Prize {
        var r = random.nextInt(prizes.sumOf { it.weight })
        return prizes.first { r -= it.weight; r < 0 }
    }
    fun credit(u: User, p: Player, type: Int, amount: Double, log: MutableList<Win>): Win {
        val reason = if (log === p.wheelLog) "幸运抽奖" else "刮刮卡"
        when (type) {
            0 -> u.addGold(amount.toInt(), reason)
            1 -> u.addCash(amount, reason)
            else -> p.withdrawCards += amount.toInt()
        }
        return Win(nextId++, u, type, amount, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())).also { log.add(0, it) }
    }
    fun kind(id: Int) = ticketKinds.firstOrNull { it.id == id } ?: throw Refused(BaseRspCode.NotFound.value, "刮刮卡不存在")
    fun wheelInfo(p: Player) = LuckyWheel2UserInfo(
        p.chances, p.videosWatched < WHEEL_VIDEOS, wheelPrizes.map { it.name }, wheelPrizes.map { it.type.toString() }, p.withdrawCards
    )

    route("/activity/scratch_ticket_list", Family.Adcamp) { req ->
        val (_, p) = player(req)
        val rows = ticketKinds.map { ScratchTicketItemRsp(it.id, it.title, null, p.ticketsLeft[it.id] ?: it.times, it.video) }
        Page.of(rows, req.int("PageNum", 1), req.int("PageSize", 20))
    }
    // The result is drawn once per play and kept until the ticket is opened.
    route("/activity/pre_req_scratch_ticket", Family.Adcamp) { req ->
        val (_, p) = player(req)
        val kind = kind(req.int("Id"))
        if ((p.ticketsLeft[kind.id] ?: kind.times) <= 0) throw Refused(BaseRspCode.Fail.value, "此刮刮卡次数已用完")
        p.pending.getOrPut(kind.id) {
            val prize = draw(kind.prizes)
            val award = random.nextInt(100) < kind.winPercent
            ForeknowScratchTicketResultRsp(award, if (award) "%08d".format(random.nextInt(100_000_000)) else null, prize.type, prize.amount)
        }
    }
    // Type 0 opens the ticket with the code it was told; type 1 opens its bonus board once, after that.
    route("/activity/open_scratch_ticket", Family.Adcamp) { req ->
        val (u, p) = player(req)
        val kind = kind(req.int("Id"))
        if (req.int("Type") == 1) {
            if (!p.againOpen.remove(kind.id)) throw Refused(BaseRspCode.Fail.value, "请先刮上面")
            val gold = 10.0 * (1 + random.nextInt(5))
            credit(u, p, 0, gold, p.scratchLog)
            return@route OpenScratchTicketRsp(true, 0, gold)
        }
        val result = p.pending.remove(kind.id) ?: throw Refused(BaseRspCode.Fail.value, "此刮刮卡已开奖")
        p.ticketsLeft[kind.id] = (p.ticketsLeft[kind.id] ?: kind.times) - 1
        p.againOpen.add(kind.id)
        val won = result.IsAward && result.WinningCode == req.string("Code")
        if (won) credit(u, p, result.RewardType, result.RewardAmount, p.scratchLog)
        OpenScratchTicketRsp(won, result.RewardType, if (won) result.RewardAmount else 0.0)
    }
    route("/activity/scratch_ticket_log", Family.Adcamp) { req ->
        val rows = player(req).second.scratchLog.map { ScratchTicketRewardLog(it.id, it.type, it.amount, it.time) }
        Page.of(rows, req.int("PageNum", 1), req.int("PageSize", 20))
    }
    route("/activity/lucky_wheel2_user_info", Family.Adcamp) { wheelInfo(player(it).second) }
    route("/activity/run_lucky_wheel2", Family.Adcamp) { req ->
        val (u, p) = player(req)
        if (p.chances <= 0) throw Refused(BaseRspCode.Fail.value, "今日抽奖机会已用完")
        p.wheelUsed++
        val prize = draw(wheelPrizes)
        credit(u, p, prize.type, prize.amount, p.wheelLog).also { wheelWins.add(0, it) }
        LuckyWheel2Rsp(prize.name, prize.type, prize.amount, p.videosWatched < WHEEL_VIDEOS)
    }
    route("/activity/lucky_wheel2_watch_video", Family.Adcamp) { req ->
        val (_, p) = player(req)
        if (p.videosWatched >= WHEEL_VIDEOS) throw Refused(BaseRspCode.Fail.value, "今日抽奖数达到上限啦！")
        p.videosWatched++
        wheelInfo(p)
    }
    route("/activity/lucky_wheel2_log", Family.Adcamp) { req ->
        val rows = player(req).second.wheelLog.map { LuckyWheelRewardLog(it.id, it.type, it.amount, it.time) }
        Page.of(rows, req.int("PageNum", 1), req.int("PageSize", 20))
    }
    // The latest wins of all users, newest first.
    route("/activity/lucky_wheel2_prize_marquee", Family.Adcamp) {
        val names = mapOf(0 to "金币", 1 to "元", 2 to "张提现券")
        GetPrizeHorseraceLampsRsp(wheelWins.take(10).map { w ->
            val amount = if (w.type == 1) "%.2f".format(w.amount) else w.amount.toInt().toString()
            "恭喜${w.user.nickName}抽中$amount${names[w.type]}"
        })
    }
}
