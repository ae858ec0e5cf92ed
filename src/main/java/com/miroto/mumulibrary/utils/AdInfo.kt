/*
 * Reports whether the active network is connected, using the application context. A missing
 * service or no active network gives false.
 */
package com.miroto.mumulibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import com.miroto.mumulibrary.manager.ActivityStackManager

object AdInfo {
    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = ActivityStackManager.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
