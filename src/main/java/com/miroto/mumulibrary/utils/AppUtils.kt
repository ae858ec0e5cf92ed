/*
 * Static helpers for app metadata, clipboard and package checks, plus per-key daily counters. A
 * counter is a TodayCountData (timestamp, count) serialized into a SharedPreferences string under
 * ConstantKey(key). The public counter methods load it with readTodayData, test it with isSameDay
 * and store it with saveTodayData. Stale records are not cleared on read, only replaced by the
 * next write.
 */
package com.miroto.mumulibrary.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.miroto.mumulibrary.data.TodayCountData
import com.miroto.mumulibrary.extentions.ConstantKey
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.resolve
import com.miroto.mumulibrary.extentions.toSafeString
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.util.Calendar
import java.util.Date

object AppUtils {

    /**
     * A missing record, or one from an earlier day, becomes count 1; e.g. a stored 4 from
     * yesterday gives 1, and a stored 4 from today gives 5.
     */
    fun incrementDailyCount(key: String) {
        val today = readTodayData(key) ?: run {
            //从未使用
            val data = TodayCountData(System.currentTimeMillis(), 1)
            saveTodayData(key, data)
            return
        }
        // This branch keeps the stored timestamp, so it remains the time of the day's first write.
        if (isSameDay(today.time)) {
            //同一天的数据，日选择数量加一
            today.count++
            saveTodayData(key, today)
        } else {
            //新的一天，日选择重置，数量变为1
            val data = TodayCountData(System.currentTimeMillis(), 1)
            saveTodayData(key, data)
        }
    }

    /**
     * Uses the application context, so no Activity is needed.
     */
    fun copyToClipboard(content: String) {
        val clipboard = ActivityStackManager.getApplicationContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns 0 if the lookup throws, which cannot be told apart from a real code of 0.
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val packageManager = context.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
        }
        return versionCode
    }

    /**
     * Returns an empty string, never null, when the lookup fails or the version name is missing.
     */
    fun getVersionName(context: Context = ActivityStackManager.getApplicationContext()): String {
        var versionName = ""
        try {
            val packageManager = context.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
            if (versionName.isNullOrEmpty()) {
                versionName = ""
            }
        } catch (e: Exception) {
        }
        return versionName
    }

    /**
     * Gives an empty string when the key is absent; unlike the version getters, lookup errors are
     * not caught.
     */
    fun getMetaDataString(key: String): String =
        ActivityStackManager.getApplicationContext().packageManager.getApplicationInfo(
            ActivityStackManager.getApplicationContext().packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString(key, "")

    /**
     * Returns the count only when its timestamp is today, else 0, and leaves a stale record
     * unchanged.
     */
    fun getTodayCount(key: String): Long {
        val today = readTodayData(key) ?: return 0L
        if (isSameDay(today.time)) {
            //同一天的数据，返回日次数
            return today.count
        } else {
            //不是今天的数据，返回0
            return 0L
        }
    }

    /**
     * Reads integer meta-data with a default of 0; the package manager comes from the given
     * context, but the package name comes from the application context.
     */
    fun getUmengChannel(content: Context = ActivityStackManager.getApplicationContext()): Int =
        content.packageManager.getApplicationInfo(
            ActivityStackManager.getApplicationContext().packageName,
            PackageManager.GET_META_DATA
        )
            .metaData.getInt("UMENG_CHANNEL", 0)


    fun isPackageInstalled(context: Context, pkgName: String): Boolean {
        try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(pkgName, 0)
            return true
        } catch (e: java.lang.Exception) {
            return false
        }
    }

    /**
     * Same flow as incrementDailyCount but assigns value; a new day restarts the record at the
     * current time.
     */
    fun setTodayCount(key: String, value: Long) {
        val today = readTodayData(key) ?: run {
            //从未使用
            val data = TodayCountData(System.currentTimeMillis(), value)
            saveTodayData(key, data)
            return
        }
        if (isSameDay(today.time)) {
            //同一天的数据，日选择数量设为value
            today.count = value
            saveTodayData(key, today)
        } else {
            //新的一天，日选择重置，数量变为value
            val data = TodayCountData(System.currentTimeMillis(), value)
            saveTodayData(key, data)
        }
    }

    //读数据
    private fun readTodayData(key: String): TodayCountData? {
        //读取SP
        val todayCountDataStr by SharedPreferenceProperty(ConstantKey(key), String::class.java, "")
        // The empty default means no record was ever saved.
        if (todayCountDataStr.isEmpty()) {
            return null
        }
        val todayCountData = todayCountDataStr.resolve(TodayCountData::class.java)
        return todayCountData
    }

    //判断是否同一天
    private fun isSameDay(time: Long): Boolean {
        // Day fields use the default time zone, so 23:59 and 00:01 on consecutive days compare as
        // different days.
        val todayCalender = Calendar.getInstance()
        val todayYear = todayCalender.get(Calendar.YEAR)
        val todayMonth = todayCalender.get(Calendar.MONTH)
        val todayDay = todayCalender.get(Calendar.DAY_OF_MONTH)

        todayCalender.time = Date(time)
        val dataYear = todayCalender.get(Calendar.YEAR)
        val dataMonth = todayCalender.get(Calendar.MONTH)
        val dataDay = todayCalender.get(Calendar.DAY_OF_MONTH)

        val isSame: Boolean =
            (todayYear == dataYear) && (todayMonth == dataMonth) && (todayDay == dataDay)

        return isSame
    }

    //存数据
    private fun saveTodayData(key: String, data: TodayCountData) {
        // The delegate writes the serialized record under the same key that readTodayData reads.
        var todayCountDataStr by SharedPreferenceProperty(ConstantKey(key), String::class.java, "")
        todayCountDataStr = data.toSafeString()
    }
}
