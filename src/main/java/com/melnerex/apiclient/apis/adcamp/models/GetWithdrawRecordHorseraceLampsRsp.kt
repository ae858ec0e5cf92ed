package com.melnerex.apiclient.apis.adcamp.models

/**
 * 获取所有App最近取现次数最多的10条记录
 *
 */
data class GetWithdrawRecordHorseraceLampsRsp(
    val WithdrawRecordMarquee: List<String>
)
