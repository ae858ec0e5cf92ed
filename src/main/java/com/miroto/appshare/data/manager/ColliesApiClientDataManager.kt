/*
 * Holds the Collies global setting in memory, backed by the appSetting string property. init must
 * run first so the shared ApiConfig has its host, encryption flag, base request fields, error
 * toast and network check. getGlobalSetting clears the cache, fetches a fresh setting and stores
 * it on success. getGlobalInitSetting and globalInitSettingIsNull read the cache, and the cache
 * reloads from the stored string whenever it is null.
 */
package com.miroto.appshare.data.manager

import android.annotation.SuppressLint
import android.os.Build
import com.miroto.appshare.R
import com.miroto.appshare.controller.ApiBaseUrls
import com.miroto.appshare.controller.AppFlags
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.loadSetting
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.extentions.toJson
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AdInfo
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.apis.collies.models.rsp.GlobalSettingBean
import com.melnerex.apiclient.apis.collies.service.api
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("CheckResult")
object ColliesApiClientDataManager {
    /**
     * Serialized copy of the setting. The appGlobalSetting setter writes it, and its getter reads
     * it back when the in-memory value is null.
     */
    private var appSetting  by SharedPreferenceProperty({"collies_app_setting"},
        String::class.java,"")

    private var appGlobalSetting: GlobalSettingBean? = null
        get() {
            if(field == null) {//如果为空从sp中加载上次保存的内容
                field = loadSetting(appSetting, GlobalSettingBean::class.java)
            }
            return field
        }
        set(value) {
            field = value
            appSetting =toJson(value)
        }
    /**
     * 从sp中加载上次保存的内容
     */
    fun getGlobalInitSetting(): GlobalSettingBean {
        // Throws NullPointerException when neither memory nor the stored string yields a setting,
        // so check globalInitSettingIsNull first.
        return appGlobalSetting!!
    }

    /**
     * 获取网络获取到的最新配置
     */
    fun getGlobalSetting():Observable<Boolean> {
        // Assigning null goes through the setter, so the stored string is also rewritten from
        // toJson(null) before the request starts.
        appGlobalSetting = null
        return api.apiService.getGlobalSetting().observeIO().flatMap {
            // An unsuccessful response or a missing payload emits false, not an error, while
            // upstream errors still reach the subscriber as onError.
            if(it.IsSuccess && it.BusParam != null){
                appGlobalSetting = it.BusParam as GlobalSettingBean
                Observable.just(true)
            }else{
                Observable.just(false)
            }
        }
    }

    fun globalInitSettingIsNull():Boolean{
        // Reading the property runs its getter, so this call also attempts the reload from the
        // stored string.
        return appGlobalSetting == null
    }

    @SuppressLint("SimpleDateFormat")
    fun init() {
        val context = ActivityStackManager.getApplicationContext()
        ApiConfig.instance.isEncrypt = !AppFlags.isForced
        ApiConfig.instance.apiHost = ApiBaseUrls.collieUrl
        // The lambda runs again each time it is invoked, so the timestamp and device fields are
        // current for every base request rather than fixed at init.
        ApiConfig.instance.createBaseReq = {
            BaseReq(context.getString(R.string.app_package_key),
                AppUtils.getMetaDataString("UMENG_CHANNEL_EN_NAME"),
                AppUtils.getVersionCode(context),DeviceIdHelper.obtainDeviceNo(context),
                Build.VERSION.RELEASE.toString(),
                Build.MODEL.toString(),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),"", null)
        }
        ApiConfig.instance.responseBodyInterceptor = {
            if(!it.IsSuccess && (it.Msg.isNotEmpty())){
                it.Msg.toast()
            }
        }
        ApiConfig.instance.checkNetWork = {
            AdInfo.isNetworkAvailable()
        }
    }


}
