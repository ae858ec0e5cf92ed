/*
 * Supplies the app's global settings from a JSON text built into the code, instead of loading them
 * from elsewhere. A caller asks getAppGlobalSettings. That method reads the running application's
 * package name through ActivityStackManager. For the one package it knows, it hands the private
 * settingsJson text to the resolve extension to build an AppGlobalSettingDTO. Nothing is cached or
 * changed between calls: every call checks the package again and parses the text again, so each
 * call costs one full parse of the whole document.
 */
package com.obvofen.zqx.controller

import com.miroto.mumulibrary.extentions.resolve
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO

/**
 * A Kotlin object has one instance, created on first use. This one has no mutable state of its
 * own, and its only field is the read-only settings text. An object runs all its property
 * initialisers when it is first accessed. So settingsJson is already set when any outside caller
 * reaches getAppGlobalSettings, even though it is declared below the method.
 */
object AppSettingsHolder {


    /**
     * Only the com.obvofen.fastfunny package gets settings. Every other package gets null, so callers
     * must handle a missing result.
     */
    fun getAppGlobalSettings(): AppGlobalSettingDTO? {

        // The name comes from the application object rather than from any activity, so the answer
        // is the same on every screen. On Android this is the package name the installed app runs
        // under. A build that ships this same code under another application id therefore gets
        // null from this method.
        val name = ActivityStackManager.getApplication().packageName

        // This is an exact, case-sensitive string comparison with a single matching branch. A name
        // that only adds a suffix, for example com.obvofen.fastfunny.debug, falls to else and
        // yields null. The PackName field inside the JSON is never consulted, so only this literal
        // decides which package receives settings. Serving another package means adding a branch
        // here.
        return when(name){
            "com.obvofen.fastfunny" -> {

                // The text is parsed here on each matching call, not when the object is created. A
                // malformed edit to settingsJson therefore shows up only when a matching app asks
                // for settings, and resolve decides how that shows up. Whatever resolve gives back
                // is returned to the caller unchanged.
                settingsJson.resolve(AppGlobalSettingDTO::class.java)
            }

            else -> null
        }
    }

    /**
     * Settings text built from string pieces joined with +, with quotes escaped and \n added only
     * for layout; a JSON parser reads those newlines as whitespace. The top level holds objects
     * such as UpGrande, SDKSetting, AppSetting, OpenScreen, EntryControlItemSetting,
     * MyEntryControlItemSetting and CashWithdrawalItemSetting, plus scalar fields and three
     * arrays: AppStaticPage with six entries of PageKey, PageName and DataUrl, MenuSetting with
     * four entries each carrying a SortIndex, and HallMainTabs with three tabs of Id, Title and
     * BtnName. The compiler checks only the Kotlin string, so a lost comma, brace or escape still
     * builds and is caught only at parse time.
     */
    private val settingsJson ="{\n" +
            "    \"UpGrande\": {\n" +
            "        \"IsUpGrande\": false,\n" +
            "        \"IsForceUpGrande\": false,\n" +
            "        \"NewVersionNo\": 0\n" +
            "    },\n" +
            "    \"SDKSetting\": {\n" +
            "        \"CPAAppCode\": \"\",\n" +
            "        \"CPAAppClientToken\": \"\",\n" +
            "        \"CPAIsAllow\": false,\n" +
            "        \"CPACloseReason\": \"\",\n" +
            "        \"CPLAppCode\": \"\",\n" +
            "        \"CPLAppClientToken\": \"\",\n" +
            "        \"CPLIsAllow\": false,\n" +
            "        \"CPLCloseReason\": \"\",\n" +
            "        \"CPCAppCode\": \"\",\n" +
            "        \"CPCAppClientToken\": \"\",\n" +
            "        \"CPCIsAllow\": false,\n" +
            "        \"CPCCloseReason\": \"\",\n" +
            "        \"YouMiAppCode\": \"\",\n" +
            "        \"YouMiAppClientToken\": \"\",\n" +
            "        \"YouMiAppServerToken\": \"\",\n" +
            "        \"YouMiIsAllow\": false,\n" +
            "        \"YouMiCloseReason\": \"\",\n" +
            "        \"LingYongQianIsAllow\": false,\n" +
            "        \"LingYongQianCloseReason\": \"\",\n" +
            "        \"ThirdAds\": [{\n" +
            "            \"ThirdAdsKey\": \"Sougou\",\n" +
            "            \"ThirdAdsValue\": []\n" +
            "        }],\n" +
            "        \"XianWanAppId\": \"XIANWAN_APP_ID\",\n" +
            "        \"XianWanAppSecret\": \"XIANWAN_APP_SECRET\",\n" +
            "        \"DuoYouAppId\": \"DUOYOU_APP_ID\",\n" +
            "        \"DuoYouAppSecret\": \"DUOYOU_APP_SECRET\"\n" +
            "    },\n" +
            "    \"AppSetting\": {\n" +
            "        \"EnName\": \"fastfunny\",\n" +
            "        \"PackName\": \"com.obvofen.fastfunny\",\n" +
            "        \"WeChatAppId\": \"WECHAT_APP_ID\",\n" +
            "        \"WeChatAppSecret\": \"WECHAT_APP_SECRET\",\n" +
            "        \"QqAppId\": \"QQ_APP_ID\",\n" +
            "        \"QqAppSecret\": \"QQ_APP_SECRET\",\n" +
            "        \"PushAppKey\": \"\",\n" +
            "        \"IsUseSharingAssistant\": false,\n" +
            "        \"SharingAssistantPackName\": \"\",\n" +
            "        \"SharingAssistantDowUrl\": \"\",\n" +
            "        \"State\": \"Normal\",\n" +
            "        \"GoldToRmb\": 10000\n" +
            "    },\n" +
            "    \"AppStaticPage\": [{\n" +
            "        \"PageKey\": \"PRIVACY_AGREEMENT\",\n" +
            "        \"PageName\": \"隐私协议\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/48\"\n" +
            "    }, {\n" +
            "        \"PageKey\": \"USER_AGREEMENT\",\n" +
            "        \"PageName\": \"用户协议\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/49\"\n" +
            "    }, {\n" +
            "        \"PageKey\": \"DELETE_ACCOUNT\",\n" +
            "        \"PageName\": \"账号注销\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/50\"\n" +
            "    }, {\n" +
            "        \"PageKey\": \"FAQ\",\n" +
            "        \"PageName\": \"常见问题\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/47\"\n" +
            "    }, {\n" +
            "        \"PageKey\": \"ABOUT_US\",\n" +
            "        \"PageName\": \"关于我们\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/52\"\n" +
            "    }, {\n" +
            "        \"PageKey\": \"TUTORIAL\",\n" +
            "        \"PageName\": \"赚钱指南\",\n" +
            "        \"DataUrl\": \"http://pages.app.example/ArticleDetail/53\"\n" +
            "    }],\n" +
            "    \"OpenScreen\": {\n" +
            "        \"Id\": 0,\n" +
            "        \"OrderBy\": 0,\n" +
            "        \"ShowTimes\": 0,\n" +
            "        \"IsDefault\": false\n" +
            "    },\n" +
            "    \"MenuSetting\": [{\n" +
            "        \"IsVisible\": true,\n" +
            "        \"Id\": 42205,\n" +
            "        \"MenuName\": \"视频赚\",\n" +
            "        \"SortIndex\": 0,\n" +
            "        \"AppId\": 14,\n" +
            "        \"IdName\": \"huoshan\"\n" +
            "    }, {\n" +
            "        \"IsVisible\": true,\n" +
            "        \"Id\": 42206,\n" +
            "        \"MenuName\": \"任务中心\",\n" +
            "        \"SortIndex\": 2,\n" +
            "        \"AppId\": 14,\n" +
            "        \"IdName\": \"task_center\"\n" +
            "    }, {\n" +
            "        \"IsVisible\": true,\n" +
            "        \"Id\": 42207,\n" +
            "        \"MenuName\": \"刮刮乐\",\n" +
            "        \"SortIndex\": 3,\n" +
            "        \"AppId\": 14,\n" +
            "        \"IdName\": \"scratch_ticket\"\n" +
            "    }, {\n" +
            "        \"IsVisible\": true,\n" +
            "        \"Id\": 42208,\n" +
            "        \"MenuName\": \"我的\",\n" +
            "        \"SortIndex\": 4,\n" +
            "        \"AppId\": 14,\n" +
            "        \"IdName\": \"mine\"\n" +
            "    }],\n" +
            "    \"EntryControlItemSetting\": {\n" +
            "        \"QQ\": \"100000000\",\n" +
            "        \"TogetherAdWeight\": \"10:1:0:0\",\n" +
            "        \"GoldExchangeIsAllow\": true,\n" +
            "        \"LuckyDrawIsAllow\": false,\n" +
            "        \"PlayCenterIsAllow\": false,\n" +
            "        \"RedEnvelopeWelfareIsAllow\": false,\n" +
            "        \"EasilyMakeIsAllow\": false,\n" +
            "        \"QuicklyMakeIsAllow\": false,\n" +
            "        \"LowInterestLendIsAllow\": false,\n" +
            "        \"ShareMakeIsAllow\": false,\n" +
            "        \"OptimizationTask\": false,\n" +
            "        \"ExperienceTask\": false,\n" +
            "        \"DownLoadTask\": false,\n" +
            "        \"WeChatTask\": false,\n" +
            "        \"MaskAd\": true,\n" +
            "        \"ShowTaskTip\": false,\n" +
            "        \"ShowToTop\": true,\n" +
            "        \"GioEnable\": false,\n" +
            "        \"ShowAdvertisingTip\": false,\n" +
            "        \"ShowNewbieGuide\": false,\n" +
            "        \"IncentiveVideoToastEnable\": false,\n" +
            "        \"AppMarketCommentEnable\": false,\n" +
            "        \"MiniGameEnable\": false,\n" +
            "        \"KaijiaEnable\": false,\n" +
            "        \"ScratchTicketEnable\": false,\n" +
            "        \"MaskIntegralWall\": false,\n" +
            "        \"KaijiaOnlySplashEnable\": false,\n" +
            "        \"IncentiveVideo6SecondsSkip\": false,\n" +
            "        \"ForceAd\": false,\n" +
            "        \"MaskFlashAd\": false,\n" +
            "        \"EnhancedGdtExposure\": false,\n" +
            "        \"MaskCsj\": false,\n" +
            "        \"OpenAdDownloadPopup\": true,\n" +
            "        \"OpenTogetherAd\": true,\n" +
            "        \"ClosePrivacySetting\": false,\n" +
            "        \"JfqOnlyWifi\": false\n" +
            "    },\n" +
            "    \"MyEntryControlItemSetting\": {\n" +
            "        \"HighPrize\": false,\n" +
            "        \"DemoMakeMoney\": false,\n" +
            "        \"IncentiveVideo\": false,\n" +
            "        \"LuckyDraw\": false,\n" +
            "        \"GameCenter\": false,\n" +
            "        \"RedPacketWelfare\": false,\n" +
            "        \"Novel\": false,\n" +
            "        \"FunnyVideo\": false,\n" +
            "        \"InformationVideo\": false,\n" +
            "        \"InviteFriends\": false,\n" +
            "        \"HistoricalTask\": false,\n" +
            "        \"TotallyWinning\": false\n" +
            "    },\n" +
            "    \"CashWithdrawalItemSetting\": {\n" +
            "        \"AliPay\": false,\n" +
            "        \"WechatPay\": true\n" +
            "    },\n" +
            "    \"IsSkipRoot\": false,\n" +
            "    \"IsSkipSimulator\": false,\n" +
            "    \"ForeGroundRedPacket\": \"http://files.app.example/Upload/NovicePacked/202104/27/dca92a8f-e59f-4cb5-aec7-753986ca3720.png\",\n" +
            "    \"BackGroundRedPacket\": \"http://files.app.example/Upload/NovicePacked/202104/27/51de8afd-91f9-495d-9f52-1f153b4200d8.jpg\",\n" +
            "    \"NewbieTaskPrizeUnit\": \"Gold\",\n" +
            "    \"NewbieTaskPrize\": 300.0,\n" +
            "    \"NewsHomeListCmGames\": \"qiangwangzhishen;gongzhulaile;fengkuangxiaoxingxing;xiaoxiaokezhan;wojiuyaochiji;KaiXinDiaoDiaoLe;xiaoxiaotanchishe;zhetiwohui;chengyudaguanren\",\n" +
            "    \"TimerRewardTimesControl\": 3,\n" +
            "    \"IsTimerRewardIncentiveVideoNeedDownload\": false,\n" +
            "    \"IntervalIncentiveVideoTime\": 360,\n" +
            "    \"FastFunnyUnderLineType\": 0,\n" +
            "    \"NeedToShow\": true,\n" +
            "    \"PupNewVerTimeLimit\": \"2022-8-10\",\n" +
            "    \"WukongNewVerTimeLimit\": \"2022-8-10\",\n" +
            "    \"ZqxNewVerTimeLimit\": \"2023-8-5\",\n" +
            "    \"JfqQQGroup\": \"100000001\",\n" +
            "    \"HallMainTabs\": [{\n" +
            "        \"Id\": 1,\n" +
            "        \"Title\": \"任务大厅\",\n" +
            "        \"BtnName\": \"开始赚钱\"\n" +
            "    }, {\n" +
            "        \"Id\": 2,\n" +
            "        \"Title\": \"多游大厅\",\n" +
            "        \"BtnName\": \"游戏多多\"\n" +
            "    }, {\n" +
            "        \"Id\": 3,\n" +
            "        \"Title\": \"闲玩大厅\",\n" +
            "        \"BtnName\": \"赚钱不累\"\n" +
            "    }]\n" +
            "}"
}
