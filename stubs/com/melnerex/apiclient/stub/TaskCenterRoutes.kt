// Stand-in for the adhub ("adcamp") server's task center: missions, watch-video sign-in, rewarded-video scores, invitations.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.InvitationShareTemplate
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.FutureSignInInfo
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationShareDTO
import com.melnerex.apiclient.apis.adcamp.models.NewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import com.miroto.utillibrary.download.Encoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** Rewarded videos a user may report a day, and the gold the n-th one (from 0) pays. */
private const val VIDEOS_A_DAY = 5
private fun videoScore(n: Int) = 100 + 20 * n

/** The 30-day sign-in table: gold each day, a cash red packet on days 7, 14, 18 and 30. */
private val signInDays = (1..30).map { d ->
    val cash = mapOf(7 to 0.3, 14 to 0.5, 18 to 0.5, 30 to 1.0)[d]
    DailyCheckDTO(d, if (cash != null) NoviceUserPriceUnit.Rmb else NoviceUserPriceUnit.Gold, cash ?: (100.0 + 10 * d))
}

private const val BIND_GOLD = 500.0
private const val FIRST_INVITE_GOLD = 300.0
private const val SHARE_TASK_GOLD = 100.0
private const val CALENDAR_CASH = 0.3

/** One user's task state; days are the server's local dates. */
private class TaskPlayer {
    val signedDays = ArrayList<LocalDate>()
    var videoDay: LocalDate? = null
    var videosToday = 0
    var lastScore = 0
    var calendarPrize = false
    var shareDay: LocalDate? = null
    var shareTaskPaid: LocalDate? = null
    var invited = false

    /** Days signed in a row up to today (or yesterday, when today is not signed yet), within one 30-day round. */
    fun streak(today: LocalDate): Int {
        var day = if (today in signedDays) today else today.minusDays(1)
        var n = 0
        while (day in signedDays) { n++; day = day.minusDays(1) }
        return if (n >= 30 && today !in signedDays) 0 else n
    }

    fun videos(today: LocalDate) = if (videoDay == today) videosToday else 0
}

/** Whether a prize endpoint paid [u] for [reason] (today only, when [day] is given): the balance flows it wrote. */
private fun earned(u: User, reason: String, day: LocalDate? = null) = (u.cashFlow.map { it.Reason to it.AddTime } + u.goldFlow.map { it.Reason to it.AddTime })
    .any { (r, time) -> r == reason && (day == null || time?.startsWith(day.toString()) == true) }

/** The top cash prize among [prizes]. */
private fun topCash(prizes: List<Prize>) = prizes.filter { it.type == 1 }.maxOf { it.amount }

private fun credit(u: User, unit: NoviceUserPriceUnit, amount: Double) {
    if (unit == NoviceUserPriceUnit.Gold) u.gold += amount.toInt() else u.cash += amount
}

internal fun BackendStandIn.taskCenterRoutes() {
    val players = HashMap<Long, TaskPlayer>()
    fun player(req: Request) = user(req).let { u -> u to synchronized(players) { players.getOrPut(u.id) { TaskPlayer() } } }
    fun today() = LocalDate.now()

    route("/activity/missions", Family.Adcamp) { req ->
        val (u, p) = player(req)
        val daily = listOf(
            GetDailyTaskDTO("看${VIDEOS_A_DAY}个视频", SameDayTaskActivityType.LookVideoTimeNumber, NoviceUserPriceUnit.Gold,
                videoScore(0).toDouble(), p.videos(today()) >= VIDEOS_A_DAY),
            GetDailyTaskDTO("分享邀请链接", SameDayTaskActivityType.ShareInvitationLink, NoviceUserPriceUnit.Gold,
                SHARE_TASK_GOLD, p.shareDay == today()),
            GetDailyTaskDTO("阅读新闻", SameDayTaskActivityType.SameDayReadNewsTime, NoviceUserPriceUnit.Gold,
                (ArticleRewards.singleTimes * ArticleRewards.goldPerSecond).toDouble(), earned(u, "阅读新闻奖励", today()))
        )
        val newGuy = listOfNotNull(
            NewGuyTaskDTO("填写邀请码", null, SameDayTaskActivityType.BandingInvicationCode, "绑定师傅邀请码",
                NoviceUserPriceUnit.Gold, BIND_GOLD).takeIf { u.parentId == 0L },
            NewGuyTaskDTO("开启签到提醒", null, SameDayTaskActivityType.JxwTask, "每天提醒签到",
                NoviceUserPriceUnit.Rmb, CALENDAR_CASH).takeIf { !p.calendarPrize },
            NewGuyTaskDTO("首次邀请好友", null, SameDayTaskActivityType.FirstInvication, "分享邀请链接给好友",
                NoviceUserPriceUnit.Gold, FIRST_INVITE_GOLD).takeIf { !p.invited },
            NewGuyTaskDTO("浏览赚钱攻略", null, SameDayTaskActivityType.BrowseStrategy, "认真读完赚钱攻略",
                NoviceUserPriceUnit.Rmb, TUTORIAL_CASH).takeIf { !earned(u, TUTORIAL_REASON) },
            NewGuyTaskDTO("完善个人资料", null, SameDayTaskActivityType.ImprovingPersonal, "填写职业、学历和爱好",
                NoviceUserPriceUnit.Gold, PROFILE_GOLD.toDouble()).takeIf { u.profile == null },
            NewGuyTaskDTO("应用市场好评", null, SameDayTaskActivityType.SearchTask, "去应用市场给个好评",
                NoviceUserPriceUnit.Rmb, COMMENT_CASH).takeIf { !earned(u, COMMENT_REASON) },
            NewGuyTaskDTO("刮刮卡", null, SameDayTaskActivityType.CpcSameDayFristPRize, "今天刮中第一个奖",
                NoviceUserPriceUnit.Rmb, topCash(ticketKinds.flatMap { it.prizes })).takeIf { !earned(u, "刮刮卡", today()) },
            NewGuyTaskDTO("幸运抽奖", null, SameDayTaskActivityType.HowMuchMoney, "今天抽中第一个奖",
                NoviceUserPriceUnit.Rmb, topCash(wheelPrizes)).takeIf { !earned(u, "幸运抽奖", today()) }
        )
        GetJobCenterList(GetNewGuyTaskDTO(newGuy.isEmpty(), newGuy), daily)
    }

    route("/daily/watch_video_sign_in/infos", Family.Adcamp) { user(it); signInDays }
    route("/daily/watch_video_sign_in/today_info", Family.Adcamp) { req ->
        val p = player(req).second
        val signed = today() in p.signedDays
        val count = p.streak(today())
        // The days still to claim in this round, starting with today's (or tomorrow's once signed).
        TodayWatchVideoSignInDTO(signed, count, signInDays.drop(count).map { FutureSignInInfo(it.DayOrder, it.PriceUnit, it.RewardPrice) })
    }
    route("/daily/watch_video_sign_in", Family.Adcamp) { req ->
        val (u, p) = player(req)
        if (today() in p.signedDays) throw Refused(BaseRspCode.Fail.value, "今天已经签到过了")
        val day = signInDays[p.streak(today()) % 30]
        p.signedDays.add(today())
        credit(u, day.PriceUnit, day.RewardPrice)
        day
    }

    // Score 0 only asks what the next video pays; any other score must be that amount and the request's
    // sign the app's key for it, made within the last minute.
    route("/incentive_video/report", Family.Adcamp) { req ->
        val (u, p) = player(req)
        val done = p.videos(today())
        val next = if (done < VIDEOS_A_DAY) videoScore(done) else 0
        val score = req.int("Score")
        if (score == 0) return@route ReportScoreRsp(0, next)
        val now = System.currentTimeMillis()
        val signs = (0..60).map { s ->
            val time = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date(now - s * 1000L))
            Encoder.encode("${score}_${req.string("IncentiveVideoType")}_$time").lowercase(Locale.ROOT)
        }
        if (next == 0) throw Refused(BaseRspCode.Fail.value, "激励视频已抢光，请明天再来~")
        if (score != next || req.string("Sign") !in signs) throw Refused(BaseRspCode.Fail.value, "上报无效")
        p.videoDay = today()
        p.videosToday = done + 1
        p.lastScore = score
        u.gold += score
        ReportScoreRsp(score, if (done + 1 < VIDEOS_A_DAY) videoScore(done + 1) else 0)
    }
    // Doubles the last reported score, once.
    route("/incentive_video/double_report", Family.Adcamp) { req ->
        val (u, p) = player(req)
        val score = req.int("Score")
        if (score <= 0 || score != p.lastScore) throw Refused(BaseRspCode.Fail.value, "翻倍无效")
        p.lastScore = 0
        u.gold += score
        null
    }
    route("/activity/open_calendar_reminder_prize", Family.Adcamp) { req ->
        val (u, p) = player(req)
        if (p.calendarPrize) throw Refused(BaseRspCode.Fail.value, "奖励已领取")
        p.calendarPrize = true
        u.cash += CALENDAR_CASH
        GetOpenCalendarReminderPrizeRsp(u.id, CALENDAR_CASH)
    }

    route("/invite/binding", Family.Adcamp) { req ->
        val u = user(req)
        if (u.parentId != 0L) throw Refused(BaseRspCode.Fail.value, "已绑定过邀请码")
        val parent = users.byInvitationCode(req.string("InvitationCode"))
        if (parent == null || parent.id == u.id) throw Refused(BaseRspCode.Fail.value, "邀请码不存在")
        u.parentId = parent.id
        u.gold += BIND_GOLD.toInt()
        null
    }
    route("/invite/base_info", Family.Adcamp) { req ->
        val u = user(req)
        val link = "http://invite.app.example/register?code=${u.invitationCode}"
        val channels = listOf("WeChatFriend", "WeChatFriendCircle", "QQFriend", "QQSpace")
        InvitationBaseDTO(link, "邀请码：${u.invitationCode}", listOf(1 to InvitationShareTemplate.LinkThumbnails, 2 to InvitationShareTemplate.FontLink).map { (at, template) ->
            InvitationShareDTO("${u.nickName}邀请你一起赚钱", "填写邀请码${u.invitationCode}领取新人红包", link, link, at, template, channels)
        })
    }
    route("/daily/share/url", Family.Adcamp) { req ->
        player(req).second.shareDay = today()
        null
    }
    route("/activity/share_prize", Family.Adcamp) { req ->
        val (u, p) = player(req)
        if (p.shareTaskPaid == today()) throw Refused(BaseRspCode.Fail.value, "今日分享奖励已领取")
        p.shareDay = today()
        p.shareTaskPaid = today()
        u.gold += SHARE_TASK_GOLD.toInt()
        null
    }
    // A share of the invitation link; the first one ever pays the first-invitation task.
    route("/invite/share", Family.Adcamp) { req ->
        val (u, p) = player(req)
        p.shareDay = today()
        if (!p.invited) {
            p.invited = true
            u.gold += FIRST_INVITE_GOLD.toInt()
        }
        null
    }
}
