/*
 * Reports network availability by calling AdInfo.isNetworkAvailable anew on each invocation.
 */
package com.miroto.appshare.data.manager

import com.miroto.mumulibrary.utils.AdInfo

internal object InitNetworkChecker : () -> Boolean {
    override fun invoke(): Boolean = AdInfo.isNetworkAvailable()
}
