/*
 * Builds the same common request fields as InitRequestProvider, except that deviceNo is an empty
 * string and DeviceIdHelper is never called. No device identifier is read.
 */
package com.miroto.appshare.data.manager

import android.content.Context
import android.os.Build

import com.miroto.appshare.R
import com.miroto.mumulibrary.utils.AppUtils
import com.melnerex.apiclient.apis.adcamp.models.BaseReq

import java.text.SimpleDateFormat
import java.util.Date

//初始化参数为除去设备号
internal class PreInitRequestProvider(private val context: Context) : () -> BaseReq<Any> {
    override fun invoke(): BaseReq<Any> {
        val appKey = context.getString(R.string.app_package_key)
        val appVersionCode = AppUtils.getVersionCode(context)
        // Read from AdCampApiClientDataManager on each call, so a token stored later is picked up
        // by the next request.
        val token = AdCampApiClientDataManager.getAppAuthToken()
        val channel =  AppUtils.getUmengChannel(context)
        val model = Build.MODEL.toString()
        val osVersion = Build.VERSION.RELEASE.toString()
        // The format is year-month-day and 24-hour time to the second, in the default time zone.
        val reqTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        return BaseReq(
            appKey = appKey,
            appVersionCode = appVersionCode,
            deviceNo = "",
            osVersion = osVersion,
            model = model,
            channel = channel,
            reqTime = reqTime,
            appAuthToken = token,
            busParam = null

        )
    }
}
