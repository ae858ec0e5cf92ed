/*
 * Groups a single NewGuyTask with a list of daily task entries.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetJobCenterList (
    val NewGuyTask: GetNewGuyTaskDTO,
    val DailyTasks: List<GetDailyTaskDTO>
    ){

}
