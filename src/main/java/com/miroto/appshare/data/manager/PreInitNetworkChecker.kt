/*
 * Reports network availability through AdInfo.isNetworkAvailable, checked anew on every call.
 */
package com.miroto.appshare.data.manager

import com.miroto.mumulibrary.utils.AdInfo

internal object PreInitNetworkChecker : () -> Boolean {
    override fun invoke(): Boolean  = AdInfo.isNetworkAvailable()
}
