/*
 * Builds a store-page intent and tests whether any activity can handle a given intent.
 */
package com.miroto.mumulibrary.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object MarketUtils {
    /**
     * Opens the app store's page of [packageName].
     */
    fun getIntent(context: Context?, packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun isIntentUnavailable(context: Context?, intent: Intent): Boolean =
        context?.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNullOrEmpty()
}
