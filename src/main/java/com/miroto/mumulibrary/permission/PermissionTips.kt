package com.miroto.mumulibrary.permission

/**
 *  用于配置权限的解释
 */
object PermissionTips {
    /**
     * 权限解释
     */
    class PermissionExplanation(permission: String?, explain: String)

    init {
        /**
         * Each entry pairs a permission name with the text explaining it.
         */
        PermissionExplanation("android.permission.WRITE_EXTERNAL_STORAGE", "用户您好，我们需要读写您的存储卡，以方便我们临时保存一些数据")
        PermissionExplanation("android.permission.READ_PHONE_STATE", "用户您好，我们需要访问您的手机状态，以确定这不是来自于机器人")
    }
}
