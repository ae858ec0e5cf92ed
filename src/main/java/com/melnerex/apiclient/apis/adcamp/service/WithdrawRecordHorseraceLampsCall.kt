/*
 * Loads withdraw record horserace lamp entries with a blocking call and no request data, and
 * throws if the reply has no body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWithdrawRecordHorseraceLampsRsp

internal class WithdrawRecordHorseraceLampsCall {
    fun execute(): BaseRsp<GetWithdrawRecordHorseraceLampsRsp> = ActivitiesApi.activitiesService.getWithdrawRecordHorseraceLamps().execute().body()!!
}
