/*
 * Holds one read-only snapshot of app-wide settings, combining nested setting objects and lists
 * with plain flags, counts and optional strings in one value.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor property, and
 * every property is a val. Changing one setting therefore means building a new instance with copy.
 * Only the String? properties are declared nullable.
 */
data class AppGlobalSettingDTO(
    val UpGrande: UpGrandeRsp,
    val SDKSetting: SDKSettingRsp,
    val AppSetting: AppSettingRsp,
    val AppStaticPage: List<AppStaticPageDTO>,
    val OpenScreen: OpenScreenDTO,
    val MenuSetting: List<AppMenuSettingDto>,
    val EntryControlItemSetting: EntryControlItemSettingRsp,
    val MyEntryControlItemSetting: MyEntryControlItemSettingRsp,
    val CashWithdrawalItemSetting: CashWithdrawalItemSettingRsp,
    val IsSkipRoot: Boolean,
    val IsSkipSimulator: Boolean,
    val ForeGroundRedPacket: String?,
    val BackGroundRedPacket: String?,
    val NewbieTaskPrizeUnit: NoviceUserPriceUnit,
    val NewbieTaskPrize: Double,
    val NewsHomeListCmGames: String?,
    val TimerRewardTimesControl: Int,//时长奖励限制
    val IsTimerRewardIncentiveVideoNeedDownload: Boolean,//是否下载激励视频
    val IntervalIncentiveVideoTime: Int,//视频间隔时间显示
    val FastFunnyUnderLineType: Int,//是否展示趣享下线
    val NeedToShow: Boolean,
    val PupNewVerTimeLimit: String?,//强更限制时间PNG（S）2c审包
    val WukongNewVerTimeLimit: String?,//强更限制时间WKBK（S）悟空看剧
    val ZqxNewVerTimeLimit: String?,//强更限制时间ZQX（S）追剧侠包
    val JfqQQGroup: String?,//钱包客qq群
)
