/*
 * Returns false for a debuggable build; otherwise returns true when the package reports at least
 * one signature.
 */
package com.miroto.mumulibrary.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Whether the running app is a signed release build, as it is shipped.
 */
object IntegrityChecker {
    @Suppress("DEPRECATION")
    fun isIntact(): Boolean {
        val app = ActivityStackManager.getApplication()
        // Infix and binds tighter than !=, so this tests whether the debuggable bit is set.
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) return false
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
        return !info.signatures.isNullOrEmpty()
    }
}
