/*
 * Names the event that triggers a prompt, each carried as a string value.
 */
package com.miroto.appshare.data.enums

enum class TriggeredPosition(val value: String) {
    IncentiveVideoTriggered("IncentiveVideoTriggered"),//激励视频触发
    /**
     * The value "CommonShakeRewardTriggered" differs from the entry name, so `name` and `value`
     * cannot be swapped here.
     */
    CommonVideoShakeRewardTriggered("CommonShakeRewardTriggered"),//视频摇红包触发
    WithDrawTriggered("WithDrawTriggered"),//首次提取现金触发
    NextDayTriggered("NextDayTriggered"),//次日触发
}
