/*
 * Pairs a flag for whether all tasks are done with the task list.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetNewGuyTaskDTO(
    val IsAllTasksCompleted: Boolean,
    val NewGuyTasks: List<NewGuyTaskDTO>
)
