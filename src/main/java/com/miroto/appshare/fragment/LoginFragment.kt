/*
 * Runs a login screen that offers WeChat and Huawei account sign-in, and both are allowed only
 * after the consent checkbox is ticked. Each attempt shows a loading dialog and gets third-party
 * credentials: WeChat through a ShareSDK authorize callback, Huawei through an activity result.
 * AdCampApiClientDataManager then turns those credentials into a boolean outcome, with a 10-second
 * timeout. That outcome routes to onLoginSuccess or onLoginFailed. Both end by posting any target
 * page from the arguments on the "change_radio" LiveEventBus channel and then popping this
 * fragment.
 */
package com.miroto.appshare.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.enums.LoginCallerType
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.CircleImageView
import com.melnerex.apiclient.apis.adcamp.models.HuaweiUserInfoReq

import java.util.concurrent.TimeUnit

class LoginFragment : BaseFragment() {
    private val logTag = "LoginFragment"
    companion object Factory {
        /**
         * Leaves the bundle empty, so initView reads null for both target pages and
         * handleLoginCallerType finds no caller to act on.
         */
        fun newInstance(): LoginFragment {
            val args = Bundle()
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The caller is stored under "login_caller_type" and is read only after a successful
         * login, in handleLoginCallerType.
         */
        fun newInstanceForCaller(loginCallerType: LoginCallerType): LoginFragment {
            val args = Bundle()
            args.putSerializable("login_caller_type", loginCallerType)
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 登录成功或者失败时要切换到的 radio 页面。
         * **/
        fun newInstanceWithPages(successToGoPage: String, failToGoPage: String): LoginFragment {
            // These keys must match the ones read back in initView, or the pages are silently
            // ignored.
            val args = Bundle()
            args.putString("successToGoPage", successToGoPage)
            args.putString("failToGoPage", failToGoPage)
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both are filled from arguments in initView; a null or empty value means no page switch is
     * posted.
     */
    private var successToGoPage: String? = null
    private var failToGoPage: String? = null

    /**
     * Only kept in memory: toggling writes nothing, and only a login attempt made while agreed
     * records clickPrivacy.
     */
    private var agreed: Boolean = false //是否同意用户和隐私政策
    /**
     * Shown at the start of each login attempt and dismissed by the cancel, error and outcome
     * paths below.
     */
    private val loadDialog = LoadDialogView()
    /**
     * 同意隐私政策后点击登录的时间，
     * 为 0 表示没点击过。
     * **/
    private var clickPrivacy: Long by SharedPreferenceProperty({
        "click_privacy"
    }, Long::class.javaObjectType, 0L)
    /**
     * 登录的调用方是启动了新人红包。
     * **/
    private var loginCallerWelcomeRedPackageOn: Boolean by SharedPreferenceProperty({
        "login_caller_welcome_red_packet_on"
    }, Boolean::class.javaObjectType, false)

    /**
     * 华为登录
     * **/
    private fun loginWithHuawei() {
        // The consent guard comes before any dialog or SDK call, so a refused tap has no side
        // effects.
        if (!agreed) {
            ToastUtils.showText("勾选下方已阅读并同意，才可以登录")
            return
        }
        // Saving the time here is what makes restoreAgreed treat consent as given the next time
        // the fragment opens.
        clickPrivacy = System.currentTimeMillis()
        loadDialog.show(requireActivity())

        // 使用 id_token 登录
        val authParams: AccountAuthParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .createParams()
        // The auth params request an ID token, which onActivityResult forwards to the server as
        // authAccount.idToken.
        val mAuthService = AccountAuthManager.getService(requireActivity(), authParams)
        // The result arrives in onActivityResult, not here; the request code passed must equal the
        // one tested there.
        startActivityForResult(mAuthService.signInIntent, 8888)
    }

    /**
     * 微信登录
     * **/
    private fun loginWithWeChat() {
        if (!agreed) {
            ToastUtils.showText("勾选下方已阅读并同意，才可以登录")
            return
        }
        clickPrivacy = System.currentTimeMillis()
        loadDialog.show(requireActivity())

        // The listener is attached before authorize() so that no callback is missed.
        val weChat = ShareSDK.getPlatform(Wechat.NAME)
        weChat.setPlatformActionListener(object : PlatformActionListener {
            // A cancel only closes the dialog: no failure toast, no page switch, and the fragment
            // stays open.
            override fun onCancel(platform: Platform?, i: Int) {
                loadDialog.dismiss()
            }

            @SuppressLint("CheckResult")
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                // Work moves to the main thread because the dialog and fragment are touched;
                // bindToLifecycle drops the result if the fragment is destroyed first.
                runBlockOnMainThread {
                    val platform = platform!!
                    // The WeChat user ID and token come from the platform's stored data and are
                    // passed together to the server call.
                    val wechatId = platform.db["userID"]
                    val wechatToken = platform.db.token
                    // The 10-second timeout makes a stalled request end in the error branch
                    // instead of leaving the dialog up.
                    val loginDataObs = AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(wechatId, wechatToken)
                        .timeout(10, TimeUnit.SECONDS)
                        .iOToMain()
                        .bindToLifecycle(this@LoginFragment)
                    loginDataObs.subscribe({
                            // true means the server accepted the login; false clears the local
                            // session and refetches global settings, and only in that request's
                            // callback is the dialog closed and failure reported.
                            if (it) {
                                loadDialog.dismiss()
                                onLoginSuccess()
                            } else {
                                AdCampApiClientDataManager.clearByLogout()
                                AdCampApiClientDataManager.getAppGlobalSetting()
                                    .doOnCallbackIgnoreError {
                                        loadDialog.dismiss()
                                        onLoginFailed()
                                    }
                            }
                        }, {
                            // A network error or timeout reports failure directly, without
                            // clearing the session or dismissing the dialog here.
                            Log.error(it)
                            onLoginFailed()
                        })
                }
            }

            // An authorization error clears the session and refetches settings, then only closes
            // the dialog; no failure toast or pop follows.
            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                AdCampApiClientDataManager.clearByLogout()
                AdCampApiClientDataManager.getAppGlobalSetting()
                    .doOnCallbackIgnoreError {
                        loadDialog.dismiss()
                    }
            }
        })
        weChat.authorize()
    }

    /**
     * 华为登录返回
     * **/
    private fun onHuaweiSignInResult(loginSuccess: Boolean) {
        // Handles the outcome the same way as the WeChat flow, so both providers leave the same
        // state after success or failure.
        if (loginSuccess) {
            loadDialog.dismiss()
            onLoginSuccess()
        } else {
            AdCampApiClientDataManager.clearByLogout()
            AdCampApiClientDataManager.getAppGlobalSetting()
                .doOnCallbackIgnoreError {
                    loadDialog.dismiss()
                    onLoginFailed()
                }
        }
    }

    /**
     * 华为登录返回，但是错误了
     * **/
    private fun onHuaweiSignInError(throwable: Throwable) {
        // Reached from the subscribe error branch, including the 10-second timeout; the session is
        // not cleared here.
        Log.error(throwable)
        onLoginFailed()
    }

    /**
     * 处理调用类型，对登录进行标记
     * **/
    private fun handleLoginCallerType() {
        // Only set by newInstanceForCaller; with the other factories this is null and the type
        // check skips everything.
        val loginCaller = arguments?.getSerializable("login_caller_type")
        if (loginCaller is LoginCallerType) {
            when (loginCaller) {
                LoginCallerType.WelcomePacket -> {
                    // Of all caller types, only WelcomePacket writes a persisted flag and shows a
                    // wait message.
                    loginCallerWelcomeRedPackageOn = true
                    ToastUtils.showText("新人红包发送中，请稍等片刻~")
                }
                else -> {
                }
            }
        }
    }

    private fun setupClickListeners() {
        // The login_qq view starts the Huawei sign-in.
        requireView().findViewById<ImageView>(R.id.login_wechat).setOnClickDebounced {
            loginWithWeChat()
        }
        requireView().findViewById<ImageView>(R.id.login_qq).setOnClickDebounced {
            loginWithHuawei()
        }
        // Both the text and the icon flip the same consent state.
        requireView().findViewById<TextView>(R.id.tv_the_agree).setOnClickDebounced {
            toggleAgreed()
        }
        requireView().findViewById<ImageView>(R.id.iv_btn_agree).setOnClickDebounced {
            toggleAgreed()
        }
        requireView().findViewById<TextView>(R.id.tv_user_agreement).setOnClickDebounced {
            // When the app_name resource equals this fixed title, the agreement opens in an
            // external viewer via ACTION_VIEW; otherwise it opens as a static page from the data
            // manager.
            if (getString(R.string.app_name) == "小熊看看") {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse("http://pages.example/ArticleDetail/91")
                intent.data = content_url
                startActivity(intent)
            } else {
                openStaticPage(StaticPageKey.UserAgreement)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_user_privacy_agreement).setOnClickDebounced {
            if (getString(R.string.app_name) == "小熊看看") {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse("http://pages.example/ArticleDetail/90")
                intent.data = content_url
                startActivity(intent)
            } else {
                openStaticPage(StaticPageKey.PrivacyAgreement)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.iv_btn_back).setOnClickDebounced {
            pop()
        }
    }

    /**
     * 打开静态页面
     * **/
    private fun openStaticPage(pageKey: StaticPageKey) {
        // If the manager has no page for the key, the tap does nothing.
        AdCampApiClientDataManager.getStaticPage(pageKey.value)?.let {
            startAnotherTopFragment(TbsWebViewFragment.newInstance(it.PageName, it.DataUrl))
        }
    }

    /**
     * 本地登录成功
     * **/
    private fun onLoginSuccess() {
        // Caller handling runs before the bus posts, so the welcome flag is already saved when
        // listeners react.
        ToastUtils.showText("登录成功！")

        // 处理登录调用方的逻辑
        handleLoginCallerType()

        // 登录成功后要做的事情，目前以跳转到指定页面为准
        successToGoPage?.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            LiveEventBus.getInstance().getChannel("change_radio", String::class.java).post(it)
        }
        // Both refresh channels are posted on every success, after any page switch and before this
        // fragment pops.
        LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.javaObjectType).post(true)
        LiveEventBus.getInstance().getChannel("refresh_login", Boolean::class.javaObjectType).post(true)
        pop()
    }

    /**
     * 更新勾选的 UI
     * **/
    private fun updateAgreeCheckbox() {
        // The icon is the only visual state, so it must be refreshed after every change to agreed.
        if (agreed) {
            requireView().findViewById<ImageView>(R.id.iv_btn_agree).setImageResource(R.mipmap.btn_agree_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_btn_agree).setImageResource(R.mipmap.btn_agree_uncheck)
        }
    }

    /**
     * 触发同意事件
     * **/
    private fun toggleAgreed() {
        // Flips consent in memory only; see restoreAgreed for how it is rebuilt on the next open.
        agreed = !agreed
        updateAgreeCheckbox()
    }

    /**
     * 本地登录失败
     * **/
    private fun onLoginFailed() {
        // Unlike success, no refresh channels are posted; only the failure page, if given, is
        // switched to.
        ToastUtils.showText("登录失败！请稍后再试！")
        failToGoPage?.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            LiveEventBus.getInstance().getChannel("change_radio", String::class.java).post(it)
        }
        pop()
    }

    /**
     * 恢复隐私权协议的勾选状态，规则：
     * 如果点击过权限确认，则视为勾选过了，
     * 如果没点击过，那就是没勾选。
     * **/
    private fun restoreAgreed() {
        // Example: a stored 0 (never attempted) gives false, and any earlier attempt's timestamp
        // gives true.
        agreed = clickPrivacy != 0L
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login2
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // The target pages are read before the listeners exist, so success and failure handlers
        // always see the final values.
        successToGoPage = arguments?.getString("successToGoPage")
        failToGoPage = arguments?.getString("failToGoPage")
        setupClickListeners()
        // Sets the greeting from the app name resource.
        requireView().findViewById<TextView>(R.id.tv_login_slogan).text = "欢迎来到" + getString(R.string.app_name)
        restoreAgreed()
        updateAgreeCheckbox()
        // AdEntryConfig.identity gets the same flag; when it is off, the title is blanked and the
        // logo is removed from the layout.
        val showAd = AppFlags.isEnabled
        AdEntryConfig.identity(showAd)
        if (!showAd) {
            requireView().findViewById<TextView>(R.id.tv_top_title).text = ""
            requireView().findViewById<CircleImageView>(R.id.icon_logo).visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Huawei sign-in request is handled here; other results just go to the
        // superclass.
        if (requestCode == 8888) {
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
            // The parsed task shows whether Huawei sign-in succeeded before any server call is
            // made.
            if (authAccountTask.isSuccessful) {
                // 登陆成功
                val authAccount = authAccountTask.result
                android.util.Log.i(logTag, "openId:" + authAccount.openId)
                android.util.Log.i(logTag, "displayName:" + authAccount.displayName)
                android.util.Log.i(logTag, "avatarUri:" + authAccount.avatarUri)
                android.util.Log.i(logTag, "gender:" + authAccount.gender)
                // Sends the ID token and profile fields; a boolean result goes to
                // onHuaweiSignInResult, and errors, including the timeout, go to
                // onHuaweiSignInError.
                AdCampApiClientDataManager.getUserBaseInfoByHuaweiLogin(
                    HuaweiUserInfoReq(
                        authAccount.idToken,
                        authAccount.openId,
                        authAccount.displayName,
                        authAccount.avatarUriString,
                        authAccount.gender
                )).timeout(10, TimeUnit.SECONDS)
                    .iOToMain()
                    .bindToLifecycle(this)
                    .subscribe({
                        onHuaweiSignInResult(it)
                    }, {
                        onHuaweiSignInError(it)
                    })
            } else {
                // 登录失败
                android.util.Log.e(logTag, "sign in failed : " + (authAccountTask.exception as ApiException).statusCode)
                // A failed Huawei sign-in closes the dialog and reports failure without clearing
                // the session.
                loadDialog.dismiss()
                onLoginFailed()
            }
        }

    }

    /**
     * 返回事件，
     * 传递了失败页面时切换到该页面
     * **/
    override fun onBackPressedSupport(): Boolean {
        // Back also switches to the failure page when one was given, then falls through to the
        // default back handling.
        failToGoPage?.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            LiveEventBus.getInstance().getChannel("change_radio", String::class.java).post(it)
        }
        return super.onBackPressedSupport()
    }
}
