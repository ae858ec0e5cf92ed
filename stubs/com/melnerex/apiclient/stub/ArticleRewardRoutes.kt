// Stand-in for the adhub ("adcamp") server's reading/watching reward endpoints: timed rewards per article and per day, and their doubling.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import java.time.LocalDate

/** The reward rules: seconds per round, gold per second, rounds per article and per day and type; set by whoever runs the stand-in. */
object ArticleRewards {
    var singleTimes = 30
    var goldPerSecond = 1
    var perArticle = 10
    var perDay = 20
    /** Rounds claimed, by "user#type#day" and "user#type#article"; the last undoubled reward by "user#type". */
    val claimed = HashMap<String, Int>()
    val lastReward = HashMap<String, Int>()
}

internal fun BackendStandIn.articleRewardRoutes() {
    fun keys(u: User, req: Request) = req.string("ArticleType").let { type ->
        listOf("${u.id}#$type#${LocalDate.now()}", "${u.id}#$type#${req.string("ArticleId")}")
    }
    fun next(u: User, req: Request) = keys(u, req).map { ArticleRewards.claimed[it] ?: 0 }
        .let { (today, here) -> (here < ArticleRewards.perArticle) to (today < ArticleRewards.perDay) }

    route("/article/report", Family.Adcamp) { req ->
        val (hasNext, hasToday) = next(user(req), req)
        ReportBrowsingHistoryRsp(ArticleRewards.singleTimes, true, hasNext, hasToday, true)
    }
    route("/article/prize", Family.Adcamp) { req ->
        val u = user(req)
        val (hasNext, hasToday) = next(u, req)
        if (!hasToday) throw Refused(BaseRspCode.Fail.value, "今日奖励已达上限")
        if (!hasNext) throw Refused(BaseRspCode.Fail.value, "本篇奖励已达上限")
        val price = req.int("Duration").coerceIn(0, ArticleRewards.singleTimes) * ArticleRewards.goldPerSecond
        keys(u, req).forEach { ArticleRewards.claimed.merge(it, 1, Int::plus) }
        u.addGold(price, if (req.string("ArticleType") == "Article") "阅读新闻奖励" else "观看视频奖励")
        ArticleRewards.lastReward["${u.id}#${req.string("ArticleType")}"] = price
        val (more, moreToday) = next(u, req)
        ReceiveBrowserRewardRsp(price, ArticleRewards.singleTimes, true, more, moreToday, true)
    }
    route("/article/double_prize", Family.Adcamp) { req ->
        val u = user(req)
        val last = ArticleRewards.lastReward.remove("${u.id}#${req.string("ArticleType")}")
        if (last == null || last != req.int("Amount")) throw Refused(BaseRspCode.Fail.value, "没有可翻倍的奖励")
        u.addGold(last, "时长奖励翻倍")
        null
    }
}
