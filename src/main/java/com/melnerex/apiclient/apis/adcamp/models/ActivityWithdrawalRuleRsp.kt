package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType

/**
 * 提现分组信息
 */
data class ActivityWithdrawalRuleRsp(
    val Id: Long,//提现分组id
    val ActivityWithdrawalId: Long,//所属提现规则Id
    val FinshTaskName: String?,//任务名称
    val FinshTaskType: FinshTaskType,//完成类型
    val FinshTaskCount: Int,//需完成任务数
    val FinshedTaskCount: Int,//已完成任务数
    val DownloadAppIconLink: String?,//任务app icon
    val DownloadAppLink: String?//任务app 下载链接

)
