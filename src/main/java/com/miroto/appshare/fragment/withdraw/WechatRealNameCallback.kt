/*
 * Takes the real name entered for a WeChat withdrawal and starts WeChat authorization with a
 * WechatAccountCallback that binds the account and then submits withdrawal withdrawId.
 */
package com.miroto.appshare.fragment.withdraw

class WechatRealNameCallback(
    private val fragment: Withdraw2Fragment,
    private val owner: Withdraw2Fragment,
    private val withdrawId: Long,
    private val isNormal: Boolean,
) : (String) -> Unit {

    override fun invoke(realName: String) {
        fragment.authorizeWechat(WechatAccountCallback(realName, owner, withdrawId, isNormal, fragment))
    }
}
