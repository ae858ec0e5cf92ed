/*
 * Shows a newcomer red-envelope dialog that either claims the reward or sends the user to log in.
 * Once shown, it calls CommentPromptController.onLoginStateChanged(true), and each button path
 * that closes it calls the same method with false. A logged-in user with a negative
 * AdEntryConfig.areaEnable is refused. Otherwise receiveNoviceUserRedEnvelope is called and its
 * result is reported by toast, and an areaEnable of 1 also opens the withdraw screen. The method
 * returns false only if building or showing the dialog throws.
 */
package com.miroto.appshare.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.LoginCallerType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

object WelcomePacketDialog {
    /**
     * Timestamp of the last claim callback, kept in shared preferences. It is written before the
     * null check, so a null result still updates it.
     */
    private var clickWelcomePacket by SharedPreferenceProperty({ "CLICK_WELCOME_PACKET" }, Long::class.javaObjectType, 0L)
    fun showWelcomePacketDialog(context: Context, fragment: BaseFragment): Boolean {
        try {
            val alertDialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val contentView =
                LayoutInflater.from(context).inflate(R.layout.dialog_welcome_packet_to_login, null)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(contentView)
            contentView.findViewById<ImageView>(R.id.fl_btn_click_to_receive).setOnClickDebounced {
                if (AdCampApiClientDataManager.isLogin()) {
                    if (AdEntryConfig.areaEnable < 0) {
                        alertDialog.cancel()
                        CommentPromptController.onLoginStateChanged(false)
                        showText("账号登录异常，请联系客服处理！")
                        // Returning here skips the shared cancel below, which is why this branch
                        // cancels and notifies on its own.
                        return@setOnClickDebounced
                    }

                    AdCampApiClientDataManager.receiveNoviceUserRedEnvelope {
                        clickWelcomePacket = System.currentTimeMillis()
                        if (it == null) return@receiveNoviceUserRedEnvelope

                        if (it.PriceUnit == NoviceUserPriceUnit.Rmb) {
                            showText("${it.GetPrice}元已到账！请立即提现吧~")
                        } else {
                            // Coin amounts are truncated, e.g. 88.9 shows as 88, while RMB amounts
                            // print as they are.
                            showText("${it.GetPrice.toLong()}金币已到账！")
                        }

                        // Only the value 1 opens Withdraw2Fragment; any other value leaves just
                        // the toast.
                        when (AdEntryConfig.areaEnable) {
                            1 -> fragment.startAnotherTopFragment(
                                Withdraw2Fragment.newInstance(true)
                            )

                            else -> {}
                        }
                    }
                } else {
                    showText("请先登录后领取！")
                    fragment.startAnotherTopFragment(
                        LoginFragment.newInstanceForCaller(LoginCallerType.WelcomePacket),
                    )
                }

                // Reached on both the claim and login paths, right after the claim request or
                // login navigation is started. It runs whatever the claim result is.
                alertDialog.cancel()
                CommentPromptController.onLoginStateChanged(false)
            }

            contentView.findViewById<ImageView>(R.id.iv_welcome_to_login_delete)
                .setOnClickListener { view ->
                    mock("newbie_red_envelope_cancel_button")
                    alertDialog.cancel()
                    CommentPromptController.onLoginStateChanged(false)
                }
            alertDialog.show()
            CommentPromptController.onLoginStateChanged(true)
            return true
        } catch (e: Exception) {
            e.logError()
            return false
        }
    }
}
