/*
 * Holds the daily tasks as a list of GetDailyTask2DTO entries only.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetTaskCenterList(
    val DailyTasks: List<GetDailyTask2DTO>
)
