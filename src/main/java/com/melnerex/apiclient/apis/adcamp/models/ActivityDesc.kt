/*
 * Holds an activity's optional start and end time strings and its list of SessionDesc entries.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ActivityDesc(
    val StartTime: String?,
    val EndTime: String?,
    val SessionDescs: List<SessionDesc>
)
