/*
 * Immutable request value that pairs a task's Long ID with its MakeMoreTaskType.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MakeMoreTaskType

data class DoTheTaskReq(
    val TaskId: Long,
    val TaskType: MakeMoreTaskType
)
