/*
 * Takes the real name entered when editing WeChat withdrawal settings and starts WeChat
 * authorization with a WechatAccountUpdateCallback that compares the result against the current
 * setting.
 */
package com.miroto.appshare.fragment.withdraw

import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

class WechatRealNameUpdateCallback(
    private val fragment: Withdraw2Fragment,
    private val setting: UserWithdrawSettingRsp,
    private val owner: Withdraw2Fragment,
) : (String) -> Unit {

    override fun invoke(realName: String) {
        fragment.authorizeWechat(WechatAccountUpdateCallback(realName, setting, owner))
    }
}
