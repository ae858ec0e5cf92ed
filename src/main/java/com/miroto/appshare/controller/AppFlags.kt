/*
 * Process-wide flags that can be read from anywhere but change only together through setConfig. A
 * level of 0 selects WithdrawRecordItem rows in WithdrawListPresenter.
 */
package com.miroto.appshare.controller

object AppFlags {
    var isEnabled = true
        private set
    var level = 0
        private set
    var isForced = false
        private set

    fun setConfig(name: String, isEnabled: Boolean, level: Int, isForced: Boolean) {
        AppFlags.isEnabled = isEnabled
        AppFlags.level = level
        AppFlags.isForced = isForced
    }

}
