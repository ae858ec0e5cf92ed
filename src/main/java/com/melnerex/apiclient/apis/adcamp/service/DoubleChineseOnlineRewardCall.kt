/*
 * Sends the caller's reward request through ActivitiesApi.activitiesService and blocks the calling
 * thread until the reply is parsed into a BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq

internal class DoubleChineseOnlineRewardCall(private val req: DoubleChineseOnlineRewardReq) {
    /**
     * Retrofit leaves body() null for non-2xx replies, so the !! then throws NullPointerException;
     * a network failure throws from execute().
     */
    fun execute(): BaseRsp<Any> = ActivitiesApi.activitiesService.doubleChineseOnlineReward(req).execute().body()!!
}
