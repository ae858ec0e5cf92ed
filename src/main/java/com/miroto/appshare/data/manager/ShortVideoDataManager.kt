/*
 * Sets up the shared ApiConfig singleton that the API client reads: target host, encryption, a
 * factory for the common request envelope, a hook that shows server error messages as a toast, and
 * a network check. Call initShortVideoSDK before issuing requests through apiService, because it
 * is the only code here that assigns these values.
 */
package com.miroto.appshare.data.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.miroto.appshare.R
import com.miroto.appshare.controller.ApiBaseUrls
import com.miroto.appshare.controller.AppFlags
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.utils.AdInfo
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.apis.collies.service.APIService
import com.melnerex.apiclient.apis.collies.service.api
import java.text.SimpleDateFormat
import java.util.Date

object ShortVideoDataManager {

    /**
     * 获取api 接口定义入口
     */
    val apiService: APIService
        get() = api.apiService

    @SuppressLint("SimpleDateFormat")
    fun initShortVideoSDK(context: Context): Boolean {

        // Encryption is off exactly when AppFlags.isForced returns true.
        ApiConfig.instance.isEncrypt = !AppFlags.isForced
        // The URL is read once, at this moment, so a later change to ApiBaseUrls.collieUrl takes
        // effect only if this method runs again.
        ApiConfig.instance.apiHost = ApiBaseUrls.collieUrl
        // The lambda runs again each time ApiConfig invokes it, so the timestamp is formatted at
        // that call rather than fixed at init. It keeps the given context for as long as ApiConfig
        // holds the lambda.
        ApiConfig.instance.createBaseReq = {
            BaseReq<Any>(
                context.getString(R.string.app_package_key),
                AppUtils.getMetaDataString("UMENG_CHANNEL_EN_NAME"),
                AppUtils.getVersionCode(context),
                DeviceIdHelper.obtainDeviceNo(context),
                Build.VERSION.RELEASE.toString(),
                Build.MODEL.toString(),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
                "",
                null
            )
        }
//        网络请求自定义的 code处理
        ApiConfig.instance.responseBodyInterceptor = { baseRsp: BaseRsp<*> ->
            if (!baseRsp.IsSuccess && baseRsp.Msg.isNotEmpty()) {
                // Only failed responses with a non-empty Msg show a toast. A failure with an empty
                // Msg passes silently, and successes never toast.
                ToastUtils.showText(baseRsp.Msg)
            }
        }
//        设置网络连通性校验
        ApiConfig.instance.checkNetWork = {
            AdInfo.isNetworkAvailable()
        }

        // Always true, since nothing above checks or catches errors, so callers cannot use the
        // result to detect a failed setup.
        return true

    }
}
