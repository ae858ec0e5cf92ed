// Stand-in for the adhub ("adcamp") server's share report: shares counted per user and day.
package com.melnerex.apiclient.stub

import java.time.LocalDate

internal fun BackendStandIn.newsRoutes() {
    val shares = HashMap<Pair<Long, LocalDate>, Int>()
    // A finished share: the user's count of shares today, after this one.
    route("/daily/share/url", Family.Adcamp) { req ->
        val key = user(req).id to LocalDate.now()
        synchronized(shares) { shares.merge(key, 1, Int::plus) }
    }
}
