/*
 * Sends the openBox request synchronously on the IO dispatcher and returns its parsed wrapper;
 * network errors and a null body throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 开宝箱

internal suspend fun openBoxCall(): BaseRsp<OpenBoxRsp> {
    return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.openBox().execute().body()!! }
}
