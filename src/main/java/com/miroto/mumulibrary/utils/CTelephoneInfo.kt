/*
 * Holds one shared reader whose two values stay null until init runs, and afterwards keep what the
 * last init read.
 */
package com.miroto.mumulibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/**
 * Reads the IMEI of both SIM slots; a slot that can't be read gives null.
 */
class CTelephoneInfo private constructor() {
    private var firstImei: String? = null
    private var secondImei: String? = null

    @SuppressLint("MissingPermission", "HardwareIds")
    fun init(context: Context) {
        // Without a telephony service, init returns and the earlier values stay.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        // Any exception, such as a missing permission, leaves that slot null instead of failing
        // init.
        firstImei = runCatching { tm.getImei(0) }.getOrNull()
        secondImei = runCatching { tm.getImei(1) }.getOrNull()
    }

    fun getFirstImei(): String? = firstImei

    fun getSecondImei(): String? = secondImei

    companion object {
        private val shared by lazy { CTelephoneInfo() }

        fun getInstance() = shared
    }
}
