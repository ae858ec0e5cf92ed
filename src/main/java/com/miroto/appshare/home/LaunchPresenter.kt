/*
 * Runs the startup checks as one sequential Rx chain and reports the outcome as a code on
 * LauncherModel.returnCode, which the view receives through observeReturnCode. startLaunchCheck
 * always checks the global setting. It adds the user-info and account checks only when an auth
 * token is stored. Each emitted LaunchResType updates the three volatile flags, and 200 is posted
 * once every flag required for that run is set.
 */
package com.miroto.appshare.home

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.LauncherModel
import com.miroto.appshare.data.enums.LaunchResType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.toast
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LaunchPresenter(private val ownerView: IView) {

    /**
     * The subscriber sets these flags, and startLaunchCheck does not reset them, so values from an
     * earlier run carry over.
     */
    @Volatile
    var adCampOk = false
    @Volatile
    var userInfoOk = false
    @Volatile
    var userAccountOk = false

    private val launcherModel by lazy {
        ViewModelProvider(ownerView).get(LauncherModel::class.java)
    }

    @SuppressLint("CheckResult")
    fun startLaunchCheck() {

        val hasToken = AdCampApiClientDataManager.getAppAuthToken().isNotEmpty()

        // Observable.concat subscribes to these one after another, so the user checks start only
        // after the global-setting check completes.
        val list = ArrayList<Observable<LaunchResType>>()
        list.add(AdCampApiClientDataManager.getAppGlobalSetting())
        if (hasToken) {
            list.add(AdCampApiClientDataManager.getUserInfoObservable())
            list.add(AdCampApiClientDataManager.getUserAccountObservable())
        }
        val concatObservable = Observable.concat(list)

        // The 3-second timeout covers the wait for the first item and each gap between items; when
        // it elapses, the chain switches to a single TIME_OUT item instead of failing.
        concatObservable.observeIO()
                .timeout(3, TimeUnit.SECONDS, Observable.just(LaunchResType.TIME_OUT))
                .iOToMain()
                .bindToLifecycle(ownerView)
                .subscribe({ type ->
                        when (type) {
                            LaunchResType.AD_CAMP_FAIL -> {
                                adCampOk = false
                                launcherModel.returnCode.postValue(-2)
                            }
                            // A user-info failure clears the login and still counts as a finished
                            // check, so launch can go on without a logged-in user.
                            LaunchResType.USER_INFO_FAIL -> {
                                userInfoOk = true
                                AdCampApiClientDataManager.clearByLogout()
                            }
                            LaunchResType.USER_ACCOUNT_FAIL -> {
                                userAccountOk = true
                                AdCampApiClientDataManager.clearByLogout()
                            }
                            // On timeout, a finished global-setting check is enough to post 200.
                            // Otherwise -1 is posted, and the completion check below cannot post
                            // 200 because adCampOk is false.
                            LaunchResType.TIME_OUT -> {
                                if (adCampOk) {
                                    launcherModel.returnCode.postValue(200)
                                    return@subscribe
                                }
                                launcherModel.returnCode.postValue(-1)
                            }
                            LaunchResType.AD_CAMP_OK -> { adCampOk = true }
                            LaunchResType.USER_INFO_OK -> { userInfoOk = true }
                            LaunchResType.USER_ACCOUNT_OK -> { userAccountOk = true }
                            else -> { }
                        }
                    // With a token, the items AD_CAMP_OK, USER_INFO_OK and USER_ACCOUNT_OK post
                    // 200 only on the third one. Without a token, 200 follows AD_CAMP_OK directly.
                    if (hasToken) {
                        if (adCampOk && userInfoOk && userAccountOk) {
                            launcherModel.returnCode.postValue(200)
                        }
                    } else {
                        if (adCampOk) {
                            launcherModel.returnCode.postValue(200)
                        }
                    }
                }) {
                    // Errors that reach the subscriber are logged and shown as a toast, and no
                    // return code is posted.
                    Log.error(it)
                    "网络不给力哦，请稍后重试!${-2}".toast()
                }
    }

    /**
     * Binding to ownerView's lifecycle means the observer gets codes only while that view is
     * active and is removed when it is destroyed.
     */
    fun observeReturnCode(observer: Observer<Any>) {
        launcherModel.returnCode.observe(ownerView, observer)
    }
}
