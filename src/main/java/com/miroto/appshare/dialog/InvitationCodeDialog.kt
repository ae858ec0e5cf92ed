/*
 * Handles the inviter code for the current user. If the stored user info carries a non-zero
 * ParentUserId, showInvitationDialog displays that id with a copy-to-clipboard option. Otherwise
 * it opens an input popup that validates the entry and sends it to bindInvitationCode. Each popup
 * is built on the top activity from ActivityStackManager.
 */
package com.miroto.appshare.dialog

import com.lxj.xpopup.XPopup
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

object InvitationCodeDialog {
    private fun isNumeric(str: String): Boolean {
        // Accepts only ASCII digits. The empty string also matches, so emptiness is checked
        // separately before this is called.
        val pattern: Pattern = Pattern.compile("^[0-9]*$") // 匹配任意数量的数字字符
        val matcher: Matcher = pattern.matcher(str)
        return matcher.matches()
    }

    private fun showInvitationCode(code: String) {
        XPopup.Builder(ActivityStackManager.getTopActivity())
            .asConfirm("师傅邀请码", "$code",
                "取消", "复制到剪切板",
                {
                    copyCodeToClipboard(code)
                }, null, false
            ).show()
    }

    private fun copyCodeToClipboard(code: String) {
        AppUtils.copyToClipboard(code)
        showText("您师傅的邀请码已复制到剪切板")
    }

    private fun showBindDialog() {
        XPopup.Builder(ActivityStackManager.getTopActivity())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .autoOpenSoftInput(true)
            .asInputConfirm("绑定师傅邀请码", null, null, "请输入邀请码") { inputCode ->
                if (inputCode.isNullOrEmpty()) {
                    showText("输入不能为空")
                    return@asInputConfirm
                }

                if (!isNumeric(inputCode)) {
                    showText("邀请码必须为数字")
                    return@asInputConfirm
                }

                // Only a true result posts refresh_current and shows the success toast; false
                // gives no message here.
                AdCampApiClientDataManager.bindInvitationCode(inputCode, success = {
                    if (it) {
                        LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).post(true)
                        showText("绑定成功！")
                    }
                })
            }
            .show()
    }

    fun showInvitationDialog() {
        val parentUserId = AdCampApiClientDataManager.getInitUserBaseInfo()?.ParentUserId
        // Null user info, a null id or 0 all count as unbound, e.g. an id of 0 opens the bind
        // dialog.
        if (parentUserId != null && parentUserId != 0L) {
            showInvitationCode("$parentUserId")
        } else {
            showBindDialog()
        }
    }
}
