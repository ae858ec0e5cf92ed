/*
 * Builds a fresh base request on each invocation from the app key resource, the version code, the
 * stored auth token, the channel, the device model, the device number, the OS release and the
 * current time. busParam is left null, so the request carries only these common fields.
 */
package com.miroto.appshare.data.manager

import android.content.Context
import android.os.Build

import com.miroto.appshare.R
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.melnerex.apiclient.apis.adcamp.models.BaseReq

import java.text.SimpleDateFormat
import java.util.Date

internal class InitRequestProvider(private val context: Context) : () -> BaseReq<Any> {
    override fun invoke(): BaseReq<Any> {
        val appKey = context.getString(R.string.app_package_key)
        val appVersionCode = AppUtils.getVersionCode(context)
        val token = AdCampApiClientDataManager.getAppAuthToken()
        val channel =  AppUtils.getUmengChannel(context)
        val model = Build.MODEL.toString()
        val deviceNo = DeviceIdHelper.obtainDeviceNo(context)
        val osVersion = Build.VERSION.RELEASE.toString()
        // Formatted anew on each call as year-month-day and 24-hour time to the second, using the
        // default locale and time zone.
        val reqTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        return BaseReq(
            appKey = appKey,
            appVersionCode = appVersionCode,
            deviceNo = deviceNo,
            osVersion = osVersion,
            model = model,
            channel = channel,
            reqTime = reqTime,
            appAuthToken = token,
            busParam = null

        )
    }
}
