/*
 * Launch-step results: negative codes mean failure, positive codes mean success, and 0 means a
 * timeout.
 */
package com.miroto.appshare.data.enums

enum class LaunchResType(val type:Int) {
    //广告运营与对接 结果
    AD_CAMP_FAIL(-1),
    //注册用户获取信息 服务器结果
    USER_INFO_FAIL(-2),
    //用户账号与资产 服务器结果
    USER_ACCOUNT_FAIL(-3),
    USER_ANSWER_FAIL(-4),
    /**
     * Each success code is the negation of its failure code, for example USER_INFO_OK(2) and
     * USER_INFO_FAIL(-2).
     */
    TIME_OUT(0),
    AD_CAMP_OK(1),
    USER_INFO_OK(2),
    USER_ACCOUNT_OK(3),
    USER_ANSWER_OK(4)
}
