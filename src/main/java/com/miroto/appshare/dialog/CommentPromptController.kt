/*
 * Chooses which prompt to show: an update prompt first, then a market comment dialog, then a
 * welcome dialog. If showPrompt finds that an update prompt was shown, it stops there. Otherwise
 * checkAndShowComment opens the comment dialog or calls back, and that callback posts showWelcome
 * to the main thread. Three Long values stored through SharedPreferenceProperty, each with a
 * default of 0, control these steps across launches.
 */
package com.miroto.appshare.dialog

import android.content.Context
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.controller.AppUpdater
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runBlockOnMainThread

object CommentPromptController {
    private val clickWelcomePacketPref = SharedPreferenceProperty({"CLICK_WELCOME_PACKET"}, Long::class.javaObjectType, 0L)
    private val commentDialogShowTimePref = SharedPreferenceProperty({"comment_dialog_show_time"}, Long::class.javaObjectType, 0L)
    private val alreadyCommentedPref = SharedPreferenceProperty({"already_commented"}, Long::class.javaObjectType, 0L)

    /**
     * Reads and assignments go through the preference properties above, so the values persist;
     * once set, alreadyCommented holds a timestamp.
     */
    private var clickWelcomePacket by clickWelcomePacketPref
    private var commentDialogShowTime by commentDialogShowTimePref
    private var alreadyCommented by alreadyCommentedPref

    fun showPrompt(context: Context, fragment: BaseFragment) {
        // A true result means an update prompt has taken over, so neither the comment dialog nor
        // the welcome dialog is stacked on top of it.
        if (AppUpdater.checkAndShowUpdate(
                context, AdCampApiClientDataManager.isLogin()
            )
        ) return

        checkAndShowComment(context, fragment) {
            runBlockOnMainThread {
                showWelcome(context, fragment)
            }
        }
    }
    fun onLoginStateChanged(loggedIn: Boolean) {}

    // Shows the market comment dialog when the user qualifies; otherwise runs otherShow.
    private fun checkAndShowComment(
        context: Context,
        fragment: BaseFragment,
        otherShow: () -> Unit
    ) {
        // The server check runs only when all four conditions hold: the user is logged in,
        // commentDialogShowTime is at most 3, market comments are enabled in the global settings,
        // and no comment has been recorded. For example, an alreadyCommented value set earlier
        // skips straight to otherShow.
        if (AdCampApiClientDataManager.isLogin() && commentDialogShowTime <= 3 && AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.AppMarketCommentEnable &&
            alreadyCommented == 0L
        ) {
            AdCampApiClientDataManager.checkAppAppMarketComment()
                .observeIO()
                .bindToLifecycle(fragment)
                .doOnCallbackIgnoreError { rsp ->
                    if (rsp.isSuccess && rsp.busParam != null) {
                        rsp.busParam?.let { busParam ->
                            if (busParam.AlreadyCommented) {
                                //查询成功，且已评论
                                alreadyCommented = System.currentTimeMillis()
                                otherShow()
                            } else if (!busParam.NotqualifiedToComment) {
                                //查询成功，并未评论，且有资格评论
                                CommentDialog.showCommentDialog()
                            } else {
                                //查询成功，并未评论，没有评论资格
                                otherShow()
                            }
                        }
                    } else {
                        // A failed response or a missing busParam falls back to the welcome path.
                        otherShow()
                    }
                }
        } else {
            otherShow()
        }
    }

    /**
     * The welcome packet dialog appears only while clickWelcomePacket is still 0 and AppFlags is
     * enabled. In every other case the stimulate welcome dialog is tried, and only when the flag
     * is enabled. Both paths first copy the flag into AdEntryConfig, so when the flag is off the
     * switch is turned off and nothing is shown.
     */
    private fun showWelcome(context: Context, fragment: BaseFragment) {
        if (clickWelcomePacket == 0L) {
            val enabled = AppFlags.isEnabled
            AdEntryConfig.setSwitchOn(enabled)
            if (enabled) {
                WelcomePacketDialog.showWelcomePacketDialog(context, fragment)
                return
            }
        }
        val enabled = AppFlags.isEnabled
        AdEntryConfig.setSwitchOn(enabled)
        if (enabled) {
            if (StimulateDialogs.showWelcomeDialog(context)) {
            }
        }
    }
}
