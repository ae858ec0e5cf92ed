/*
 * Pairs a reward amount with the unit that says which currency the amount is in.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

data class GetTaskCenterRewardRsp(
    // 免费计算的货币单位
    val RewardPriceUnit: NoviceUserPriceUnit,
    //奖励的金额，通过RewardPriceUnit描述的货币类型
    val RewardPrice: Double
)
