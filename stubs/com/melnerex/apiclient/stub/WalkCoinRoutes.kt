// Stand-in for the adhub ("adcamp") server's walk-coin endpoints: coins offered by today's steps, each claimed once a day.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import java.time.LocalDate

/** The steps a slot needs today; a slot pays a hundredth of them in gold. */
private val walkSlots = listOf(1000, 3000, 5000, 8000, 10000)

/** Each user's steps today as the server knows them (the app sends none): set by whoever runs the stand-in. */
object WalkSteps {
    val today = HashMap<Long, Int>()
    val claimed = HashMap<Long, MutableSet<String>>()
}

internal fun BackendStandIn.walkCoinRoutes() {
    fun claimed(u: User) = WalkSteps.claimed.getOrPut(u.id) { HashSet() }
    fun offer(u: User, slot: Int): Int {
        val steps = WalkSteps.today[u.id] ?: 0
        return if (steps >= walkSlots[slot] && "${LocalDate.now()}#$slot" !in claimed(u)) walkSlots[slot] / 100 else 0
    }

    route("/activity/walk_coin_list", Family.Adcamp) { req ->
        val u = user(req)
        GetWalkCoinListRsp(walkSlots.indices.map { offer(u, it) })
    }
    route("/activity/walk_coin", Family.Adcamp) { req ->
        val u = user(req)
        val slot = req.int("Position", -1)
        if (slot !in walkSlots.indices) throw Refused(BaseRspCode.Fail.value, "没有这个金币")
        val coins = offer(u, slot)
        if (coins == 0) throw Refused(BaseRspCode.Fail.value, "步数不够或已领取")
        claimed(u).add("${LocalDate.now()}#$slot")
        u.gold += coins
        null
    }
}
