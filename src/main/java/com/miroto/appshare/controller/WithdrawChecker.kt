/*
 * Decides whether the user may withdraw and reports the answer through a callback. A positive
 * server answer is remembered in shared preferences as a timestamp, so later checks answer at once
 * without a request. The request goes through observeIO and is bound to the owner's lifecycle. If
 * the owner's lifecycle ends first, the callback may never be invoked.
 */
package com.miroto.appshare.controller

import androidx.lifecycle.LifecycleOwner
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

/**
 * 提现检查器
 */
object WithdrawChecker {

    // 确认可提现时记录的时间戳, 0 表示尚未确认
    private var isWithdraw: Long by SharedPreferenceProperty({ "is_withdraw" }, Long::class.javaObjectType, 0L)

    /**
     * 检查提现是否允许
     */
    fun checkWithdrawAllowed(
        owner: LifecycleOwner,
        callback: (allowWithdraw: Boolean) -> Unit
    ) {
        // Any nonzero stored value returns true with no request. A false answer is not stored, so
        // the server is asked again on every call until it says yes.
        if (isWithdraw == 0L) {
            AdCampApiClientDataManager
                .checkWithdraw()
                .observeIO()
                .bindToLifecycle(owner)
                .doOnCallbackIgnoreError {
                    //已有提现记录, 允许提现
                    if (it.IsWithdraw) {
                        isWithdraw = System.currentTimeMillis()
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                    }
                }
        } else {
            callback.invoke(true)
        }
    }
}
