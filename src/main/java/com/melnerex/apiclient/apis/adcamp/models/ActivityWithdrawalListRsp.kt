package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType

/**
 * 提现相关规则
 */
data class ActivityWithdrawalListRsp(
    val Id: Long,//提现规则Id
    val WithdrawalSill: Double,//提现额度
    val ShowOrder: Int,//排序Code
    val CashRemark: String?,//备注，相关提现说明
    val Fees: Double,//提现手续费
    val RouleList: List<ActivityWithdrawalRuleRsp>,//分组
    val AuditType: WithdrawalAuditType
)
