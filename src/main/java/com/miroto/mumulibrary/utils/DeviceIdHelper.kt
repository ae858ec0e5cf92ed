/*
 * Builds and caches a device number. When READ_PHONE_STATE is granted, collectDeviceIds gathers
 * IMEI-style identifiers and joins them with '|'. If none are found, the OAID from the
 * MdidSdkHelper SDK callback is stored instead. Results persist in SharedPreferences through
 * DEVICE_NO and MY_OAID, so once DEVICE_NO is non-empty, obtainDeviceNo returns it without
 * collecting again.
 */
package com.miroto.mumulibrary.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.miroto.mumulibrary.extentions.ConstantKey
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.logError
import java.lang.reflect.Method

/**
 * 获取设备唯一编号
 */
object DeviceIdHelper {

    /**
     * Empty means not yet determined; both entry points fill it only while it is empty.
     */
    var DEVICE_NO by SharedPreferenceProperty(ConstantKey("device_no"), String::class.java, "")

    /**
     * Holds the latest non-empty OAID; only requestDeviceNo writes it.
     */
    var MY_OAID by SharedPreferenceProperty(ConstantKey("my_oaid"), String::class.java, "")

    private fun addValidId(ids: ArrayList<String>, id: String?) {
        // Keeps only non-null, new ids of exactly 14 or 15 characters; a 15-character id seen
        // twice is added once, and a 16-character one is never added.
        id.takeIf { it != null && !ids.contains(it) && (it.length == 14 || it.length == 15) }
            ?.let {
                ids.add(it)
            }
    }

    private fun initOaidSdk(context: Context, block: (oaid: String) -> Unit) {
        MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
            // A null supplier means block is never called for this initialization.
            override fun OnSupport(p0: Boolean, idSupplier: IdSupplier?) {
                if (idSupplier == null) {
                    return
                }
                block.invoke(idSupplier.oaid)
            }
        })
    }


    @Synchronized
    fun obtainDeviceNo(context: Context?): String {

        if (DEVICE_NO.isNotEmpty()) {
            return DEVICE_NO
        }
        context?.let {
            val _deviceNo = collectDeviceIds(it)
            if (_deviceNo.isEmpty()) {
                initOaidSdk(it) { oaid ->
                    if (oaid.isNotEmpty()) {
                        this.DEVICE_NO = oaid
                    }
                }
            } else {
                DEVICE_NO = _deviceNo
            }
        }

        return DEVICE_NO
    }


    @SuppressLint("HardwareIds")
    fun collectDeviceIds(context: Context): String {
        val ids = ArrayList<String>()
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // Adds the default id, then slots 0 and 1 through a reflected getImei(int); an
                // exception on slot 0 skips slot 1 and is only logged.
                addValidId(ids, tm.deviceId)
                try {
                    val method: Method =
                        tm.javaClass.getDeclaredMethod("getImei", Int::class.javaPrimitiveType)

                    try {
                        addValidId(ids, method.invoke(tm, 0) as String)
                        addValidId(ids, method.invoke(tm, 1) as String)
                    } catch (e: Exception) {
                        e.logError()
                    }
                } catch (e: Exception) {
                    e.logError()
                }
                val cTelephoneInfo = CTelephoneInfo.getInstance()
                cTelephoneInfo.init(context)
                addValidId(ids, cTelephoneInfo.getFirstImei())
                addValidId(ids, cTelephoneInfo.getSecondImei())
            }
        } catch (e: Exception) {
            e.logError()
        } finally {
            // Returning from finally yields the joined ids even after a logged exception; ids A
            // and B give "A|B", and no ids give an empty string, which triggers the OAID fallback.
            return try {
                val temp = StringBuilder()
                for (i in 0 until ids.size) {
                    if (!isBlankOrNull(ids[i])) {
                        if (i < ids.size - 1) {
                            temp.append(ids[i]).append("|")
                        } else {
                            temp.append(ids[i])
                        }
                    }
                }
                temp.toString()
            } catch (e: Exception) {
                e.logError()
                ""
            }
        }
    }


    /**
     * @param callback 仅在设备编号需通过 OAID 获取时，于 SDK 回调后调用
     */
    fun requestDeviceNo(context: Context, callback: () -> Unit) {
        // Refreshes MY_OAID on every call, whether or not DEVICE_NO is already set.
        initOaidSdk(context) { oaid ->
            if (oaid.isNotEmpty()) {
                this.MY_OAID = oaid
            }
        }
        if (DEVICE_NO.isEmpty()) {

            val _deviceNo = collectDeviceIds(context)
            if (_deviceNo.isEmpty()) {
                // The callback runs only here, after the listener fires; when ids are found or
                // DEVICE_NO was already cached, it is not called.
                initOaidSdk(context) { oaid ->
                    if (oaid.isNotEmpty()) {
                        this.MY_OAID = oaid
                        this.DEVICE_NO = oaid
                    }
                    callback.invoke()
                }
            } else {
                DEVICE_NO = _deviceNo
            }
        }
    }

    // 为空、空白或内容为 "null" 时返回 true
    fun isBlankOrNull(str: String?): Boolean {
        // Trimming removes every char at or below the space code, so "  null\t" counts as blank.
        return str == null || str.trim { it <= ' ' }.isEmpty() || str.trim { it <= ' ' } == "null"
    }

}
