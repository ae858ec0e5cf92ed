/*
 * Asks the activities service to open a box with no request data, blocking until the typed
 * DoubleOpenBoxRsp body returns.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp

internal class DoubleOpenBoxCall {
    fun execute(): BaseRsp<DoubleOpenBoxRsp> = ActivitiesApi.activitiesService.doubleOpenBox().execute().body()!!
}
