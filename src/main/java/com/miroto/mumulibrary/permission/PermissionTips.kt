/*
 * Asks the user for runtime permissions through PermissionRequester and turns the answer into a
 * granted or denied callback. prettyCheck first shows an AlertDialog saying why each permission is
 * needed and only sends the request once the user confirms. checkPermission requests a single
 * permission straight away, and both paths end in checkAll.
 */
package com.miroto.mumulibrary.permission

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 *  用于配置权限的解释
 */
object PermissionTips {
    /**
     * 权限解释
     */
    class PermissionExplanation(permission: String?, explain: String)

    init {
        PermissionExplanation("android.permission.WRITE_EXTERNAL_STORAGE", "用户您好，我们需要读写您的存储卡，以方便我们临时保存一些数据")
        PermissionExplanation("android.permission.READ_PHONE_STATE", "用户您好，我们需要访问您的手机状态，以确定这不是来自于机器人")
    }

    /** Asks for [permission]; [granted] or [denied] runs with the answer. */
    fun checkPermission(activity: FragmentActivity, permission: String, granted: () -> Unit, denied: () -> Unit = {}) {
        checkAll(activity, listOf(permission), granted, denied)
    }

    /** Says why first ([prompt] and what each permission is for), then asks for the permissions. */
    fun prettyCheck(activity: FragmentActivity, prompt: String, permissions: Map<String, String>, granted: () -> Unit, denied: () -> Unit) {
        // With every permission already held, granted runs at once and no dialog appears. An empty
        // map also takes this path, since all is true when there are no items.
        if (permissions.keys.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) return granted()
        // The message joins the map's values with the Chinese enumeration comma, while the map's
        // keys are what actually get requested.
        AlertDialog.Builder(activity)
            .setMessage(prompt + "需要获取以下权限：" + permissions.values.joinToString("、"))
            .setPositiveButton("去授权") { _, _ -> checkAll(activity, permissions.keys, granted, denied) }
            .setNegativeButton("取消") { _, _ -> denied() }
            .show()
    }

    private fun checkAll(activity: FragmentActivity, permissions: Collection<String>, granted: () -> Unit, denied: () -> Unit) {
        // The request callback chooses between the two lambdas by isAllGranted(), so a single
        // denied permission sends the whole set to denied.
        PermissionRequester.with(activity).permissions(*permissions.toTypedArray()).request { if (isAllGranted()) granted() else denied() }
    }
}
