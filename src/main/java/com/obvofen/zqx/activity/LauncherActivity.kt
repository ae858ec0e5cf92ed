/*
 * Runs the launch screen. On first launch it shows a privacy dialog and stores the time of
 * agreement. After agreement it sets up the library config and SDKs and starts a launch check
 * through LaunchPresenter. The presenter's return code comes back through onChanged, because this
 * activity is its observer: 200 leads to a splash ad when AdEntryConfig allows one, and any other
 * code goes straight to enterMain. The splash ad callbacks, a five-second skip button and the
 * fallback paths all end in enterMain, which opens MainActivity once a global init setting exists,
 * or finishes with an error message.
 */
package com.obvofen.zqx.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.mob.MobSDK
import com.obvofen.fastfunny.R
import com.obvofen.zqx.controller.AppSettingsHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.appshare.data.manager.ShortVideoDataManager
import com.miroto.appshare.home.LaunchPresenter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.config.LibraryConfig
import com.miroto.mumulibrary.logger.PluginAdapter
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.toast.ToastCompat
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.miroto.mumulibrary.widget.UrlLinkTransformation
import com.miroto.sdk.provider.AdProvider
import com.miroto.sdk.reward.AdManager
import me.yokeyword.fragmentation.Fragmentation
import me.yokeyword.fragmentation.helper.ExceptionHandler

class LauncherActivity :BaseFragmentActivity(),Observer<Any> {
    private lateinit var presenter: LaunchPresenter
    /**
     * Built on first use, by the serializer or parser handed to LibraryConfig in init. It is
     * lenient when reading, writes null fields, writes complex map keys as arrays, leaves HTML
     * characters unescaped and pretty-prints its output.
     */
    private val gson: Gson by lazy {
        Gson().newBuilder()
            .serializeNulls()
            .setLenient()
            .enableComplexMapKeySerialization()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
    }

    /**
     * Stored in shared preferences under "click_launch_privacy", with 0 meaning no agreement yet.
     * checkPrivacyAgreement treats any non-zero value as agreed and sets it to the click time.
     */
    private var clickPrivacy: Long by SharedPreferenceProperty({ "click_launch_privacy" }, Long::class.javaObjectType, 0L)
    /**
     * overridePendingTransition(0, 0) after finishing removes the exit animation, so the switch to
     * MainActivity or the close after a refusal shows no transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /** 标记广告是否已经展示了，用于在需要的时候延时展示跳过按钮*/
    @Volatile
    var adExposed = false

    /**
     * 标记广告是否被点击了
     * */
    @Volatile
    private var adClicked = false

    /**
     * 标记广告关闭或者自动跳过了
     * */
    @Volatile
    private var adDismissed = false

    /**
     * Built once, the first time showSplashAd runs, so TogetherAdWeight is read at that moment and
     * later changes are not seen. Without a usable config the weights are GDT 2, CSJ 2, KS 2,
     * BAIDU 1.
     */
    private val adWeightMap by lazy {
        val config = AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.TogetherAdWeight
        val csjWeight = AdProvider.CSJ.type
        val gdtWeight = AdProvider.GDT.type
        val kuaiShouWeight = AdProvider.KS.type
        val baiduWeight = AdProvider.BAIDU.type
        var retMap = linkedMapOf(
            gdtWeight to 2,
            csjWeight to 2,
            kuaiShouWeight to 2,
            baiduWeight to 1
        )
        if (!config.isNullOrBlank()) {
            val config = config.split(':')
            // Only a value with exactly four colon-separated fields replaces the defaults. Only
            // the first three fields are parsed, and they go to CSJ, GDT and KS in that order,
            // while BAIDU gets 0. For example, "3:1:2:9" gives CSJ 3, GDT 1, KS 2, BAIDU 0.
            if (config.size == 4) {
                try {
                    val kuaishou = config[0].toInt()
                    val gdt = config[1].toInt()
                    val baidu = config[2].toInt()
                    retMap = linkedMapOf(
                        csjWeight to kuaishou,
                        gdtWeight to gdt,
                        kuaiShouWeight to baidu,
                        baiduWeight to 0
                    )
                } catch (e: Exception) {
                    // A field that is not an integer throws before retMap is reassigned, so the
                    // default weights stay in effect.
                    e.log()
                }
            }
        }

        retMap

    }

    /**
     * Values that are not Int are ignored. For an Int, only 200 takes the splash-ad path; any
     * other code skips the ad and enters the main screen directly. Exceptions are logged, so a
     * failure here leaves the launcher open with no navigation.
     */
    override fun onChanged(entity: Any) {
        try {
            if (entity is Int) {
                if (entity == 200) {
                    showSplashOrEnter()
                } else {
                    enterMain()
                }
            }
        } catch (e: Exception) {
            e.log()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        presenter = LaunchPresenter(this)
        presenter.observeReturnCode(this)
        // init and the presenter flow run only after agreement. A refusal or a cancelled dialog
        // closes the activity without initializing any SDK.
        checkPrivacyAgreement { agreed ->
            if (agreed) {
                init()
                startPresenterFlow()
            } else {
                finish()
            }
        }


    }
    /**
     * Needs the global init setting before MainActivity can open. When the network-loaded setting
     * is missing, it falls back to the copy from AppSettingsHolder. If neither is available, it
     * shows a message and finishes instead of navigating.
     */
    private fun enterMain() {

        if (AdCampApiClientDataManager.globalInitSettingIsNull()) {
            val data = AppSettingsHolder.getAppGlobalSettings()
            if (data == null) {
                showText(
                    "您的网络不稳定，参数获取失败！请重启APP",
                    1
                )
                finish()
                return
            } else {
                AdCampApiClientDataManager.setOffLineGlobalInitSetting(data)
            }
        }

        // Checked again because setOffLineGlobalInitSetting may still leave the setting null.
        // Without this check, MainActivity would open without the setting.
        if (AdCampApiClientDataManager.globalInitSettingIsNull()) {
            showToast("网络请求失败，请重新进入")
            finish()
            return
        }

        startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
        finish()

    }
    private fun showSplashOrEnter(){
        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.SplashAdShow)) {
            showSplashAd()
        } else {
            enterMain()
        }
    }
    /**
     * AdHelperSplash.show runs in the callback passed to AdManager.init. It shows the "ad_splash"
     * placement in ad_display_frame and picks providers by adWeightMap. The listener records
     * exposure, click and dismissal in the volatile flags that startSkipTimer reads.
     */
    private fun showSplashAd() {
        AdManager.init(this) {
            AdHelperSplash.show(
                this,
                "ad_splash",
                adWeightMap,
                findViewById<FrameLayout>(com.obvofen.zqx.R.id.ad_display_frame),
                object : SplashListener {
                    override fun onAdClicked(sdkName: String) {
                        "开屏广告被点击了，$sdkName".log()
                        adClicked = true
                    }

                    // A skip or the end of the countdown is the normal way out of the ad, so it
                    // leads to enterMain.
                    override fun onAdDismissed(sdkName: String) {
                        "开屏广告点了跳过或者倒计时结束， $sdkName".log()
                        adDismissed = true
                        enterMain()
                    }

                    override fun onAdExposure(sdkName: String) {
                        "开屏广告曝光了，$sdkName".log()
                        adExposed = true
                    }

                    override fun onAdFailed(sdkName: String, msg: String?) {
                        "开屏广告单个提供商请求失败了，$msg, $sdkName".log()
                    }

                    // A single provider failing only logs, in onAdFailed; only this all-providers
                    // failure moves on to the main screen.
                    override fun onAdFailedAll(msg: String?) {
                        "全部请求失败了".log()
                        enterMain()
                    }

                    override fun onAdLoaded(sdkName: String) {
                        "开屏广告请求好了，$sdkName".log()
                    }

                    override fun onAdStartRequest(sdkName: String) {
                        "开屏广告开始请求，$sdkName".log()
                    }

                }
            )
        }
    }
    /**
     * 在 5 秒后如果广告没有曝光，或者已被关闭、点击，显示跳过按钮
     * */
    private fun startSkipTimer() {
        // Started right after agreement in startPresenterFlow, so the five seconds count from
        // there, not from when the ad appears. The skip button shows if no ad has been exposed by
        // then, or if the ad was already dismissed or clicked.
        postDelayed(5000) {
            if (!adExposed || adDismissed || adClicked) {
                // The click handler and the visibility change are done inside runOnUiThread, so
                // these view changes run on the main thread whatever thread the delayed block runs
                // on.
                this.runOnUiThread {
                    findViewById<FrameLayout>(com.obvofen.zqx.R.id.fr_skip)?.setOnClickDebounced {
                        enterMain()
                    }
                    findViewById<FrameLayout>(com.obvofen.zqx.R.id.fr_skip)?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun startPresenterFlow() {
        startSkipTimer()
        presenter.startLaunchCheck()
    }
    /**
     * Calls callback with true at once when agreement is stored. Otherwise it calls it with the
     * dialog's result. If building the dialog throws, the error is only logged and callback is
     * never called, so neither init nor finish runs.
     */
    private fun checkPrivacyAgreement(callback:(Boolean)->Unit){
        if (clickPrivacy != 0L){
            callback.invoke(true)
        }else {
            try {
                val dialog = AlertDialog.Builder(this, R.style.transparent_dialog).create()
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_agreement, null)
                view.findViewById<TextView>(R.id.tv_agreement_content)?.apply {
                    text = Html.fromHtml("请充分阅读并理解:<br/>\n" +
                            "<a href='user_agreement'>《用户协议》</a>和<a href='privacy_agreement'>《隐私政策》</a>，" +
                            "点击“同意”按钮代表你已同意前述协议，以及以下约定。<br/>\n" +
                            "1、在您仅浏览时，为了您浏览视频以及缓存相关文件，我们会申请存储权限，同时，为了安全风控所需，我们会申请系统权限收集设备信息、日志信息。<br/>\n"+
                            "2、为了更好的向您展示您喜爱的内容，我们可能会申请位置权限。<br/>\n" +
                            "3、为了更好地向您提供注册认证；信息发布；交流互动等相关服务，我们根据您使用服务的具体功能之需要，在应用启动、运行时收集您的微信头像等必要的个人信息。您有权拒绝提供这些信息，但这将导致您无法使用相关特定功能。<br/>\n" +
                            "4、我们尊重您的选择权,您可以访问、更正、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。<br/>")
                    // The anchors use the bare names user_agreement and privacy_agreement as
                    // hrefs. This transformation maps each name to an ACTION_VIEW intent for the
                    // URL in the matching string resource; any other href does nothing.
                    transformationMethod = UrlLinkTransformation { url ->
                        when (url) {
                            "user_agreement" -> {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(getString(R.string.user_agreement))
                                startActivity(intent)
                            }

                            "privacy_agreement" -> {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(getString(R.string.privacy_agreement))
                                startActivity(intent)
                            }

                            else -> {
                            }
                        }
                    }
                    // Without LinkMovementMethod, the spans from Html.fromHtml would be drawn but
                    // taps on them would not be handled.
                    movementMethod = LinkMovementMethod.getInstance()
                }


                // Touches outside the dialog are ignored, but the back key still cancels it, and
                // the cancel listener treats that as a refusal.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnCancelListener { callback.invoke(false) }
                dialog.setView(view)
                view.findViewById<LinearLayout?>(R.id.ll_agree)?.setOnClickDebounced {
                    // The timestamp is saved before dismissing, so the dialog is not shown on any
                    // later launch.
                    clickPrivacy = System.currentTimeMillis()
                    dialog.dismiss()
                    callback.invoke(true)
                }
                view.findViewById<LinearLayout?>(R.id.ll_disagree)?.setOnClickDebounced {
                    dialog.dismiss()
                    callback.invoke(false)
                }
                dialog.show()
                // The fixed 240 by 340 dp size is applied after show(), when the dialog's window
                // has been created.
                dialog.window?.setLayout(dpToPx(240f),dpToPx(340f))

            } catch (e: Exception) {
                e.log()
            }

        }
    }

    /**
     * Passed to Fragmentation so that exceptions it reports are dropped.
     */
    private object IgnoreExceptionHandler : ExceptionHandler {
        override fun onException(e: Exception) {
            // 异常直接忽略
        }
    }
    /**
     * Fragmentation is installed only in debug, with the bubble stack view. Otherwise nothing is
     * installed here.
     */
    private fun initFragmentation(isDebug:Boolean,app:Application){
        if (isDebug) {
            Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(true)
                .handleException(IgnoreExceptionHandler).install()
        }
    }
    /**
     * Receives the debug flag from LibraryConfig in init. Umeng is set up with the app key from
     * resources and the channel from AppUtils, and its logs are enabled only when debugging.
     */
    private fun initSdks(isDebug:Boolean,app:Application){ // 配置应用KEY appKey,渠道名
        UMConfigure.init(
            app,
            getString(R.string.umeng_appkey),
            "${AppUtils.getUmengChannel()}",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        ) // debug 时开启日志打印
        UMConfigure.setLogEnabled(isDebug) // 设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)

        AppFlags.setConfig("华为", true, 0, false)

        FloatWindowManager.init(app)
        // The privacy grant is submitted as true before MobSDK.init. This is reached only after
        // the user agreed in checkPrivacyAgreement.
        MobSDK.submitPolicyGrantResult(true, null)
        MobSDK.init(app)
        AdCampApiClientDataManager.init()
        NewsApiDataManager.init()
        ShortVideoDataManager.initShortVideoSDK(app)
    }
    private fun init(){
        // The device-number request is started with an empty callback, so its result is not used
        // here.
        DeviceIdHelper.requestDeviceNo(this@LauncherActivity){

        }
        val app = ActivityStackManager.getApplication()
        LibraryConfig.initialize(app).apply {
            installCrashHandler()
            // Debug is switched off explicitly. The flags later passed to notifyDebugState and
            // observeDebugState come from LibraryConfig, not from a local value.
            setDebugEnabled(false)
            setLogger { it.addAdapter(PluginAdapter()) }
            setToastMaker { context, text, length ->
                ToastCompat.makeText(context, text, length)
            }
            setMockHandler { context, event ->
                MobclickAgent.onEvent(context, event)
            }
            setThrowableHandler { context, t ->
                MobclickAgent.reportError(context, t)
            }
            // Lists are serialized with a type built from the list's runtime class; any other
            // object is handed to gson as it is.
            setObjectSerializer {
                if (it is List<*>) {
                    val typeToken = TypeToken.get(it.javaClass)
                    gson.toJson(it, typeToken.type)
                } else {
                    gson.toJson(it)
                }
            }
            setParser { str, clazz ->
                gson.fromJson(str, clazz)
            }
            // initSdks and initFragmentation each receive the debug state reported by
            // LibraryConfig rather than reading it themselves.
            notifyDebugState {
                initSdks(it,app)
            }
            observeDebugState {
                initFragmentation(it,app)
            }
        }
    }
}
