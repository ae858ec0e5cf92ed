package com.melnerex.apiclient.apis.adcamp.models

/**
 * Today's flag, a day count and a non-null FutureSignInInfo list.
 */
data class TodayWatchVideoSignInDTO(
    val TodayIsSignIn: Boolean,
    val SignInDayCount: Int,
    val FutureSignInInfos: List<FutureSignInInfo>
)
