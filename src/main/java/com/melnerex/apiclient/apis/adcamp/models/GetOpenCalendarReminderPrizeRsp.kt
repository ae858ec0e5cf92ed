/*
 * Carries a user id with a prize amount held as a Double.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetOpenCalendarReminderPrizeRsp(
    val UserId: Long,
    val PrizeMoney: Double
)
