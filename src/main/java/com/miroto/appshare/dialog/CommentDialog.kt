/*
 * Shows a rating-prompt dialog over the top activity when the global setting's
 * AppMarketCommentEnable flag allows it, and returns whether it was shown. Both buttons cancel the
 * dialog, and the comment button first calls MixUtil.rateApp. Each successful show increments a
 * persisted counter.
 */
package com.miroto.appshare.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.util.MixUtil
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager

object CommentDialog {

    private var commentDialogShowTime by SharedPreferenceProperty({ "comment_dialog_show_time" }, Long::class.javaObjectType, 0L)

    fun showCommentDialog(): Boolean {
        // Any exception, including a null top activity hitting !!, is logged and reported as
        // false.
        try {
            if (!AdCampApiClientDataManager.getGlobalInitSetting().EntryControlItemSetting.AppMarketCommentEnable)
                return false

            val topActivity = ActivityStackManager.getTopActivity()!!
            val alertDialog =
                AlertDialog.Builder(topActivity, R.style.transparent_dialog).create()
            val contentView =
                LayoutInflater.from(topActivity)
                    .inflate(R.layout.dialog_comment, null)
            alertDialog.setView(contentView)
            contentView.findViewById<ImageView>(R.id.iv_go_to_comment).setOnClickDebounced {
                MixUtil.rateApp()
                alertDialog.cancel()
            }
            contentView.findViewById<ImageView>(R.id.iv_cancel).setOnClickDebounced {
                alertDialog.cancel()
            }
            alertDialog.show()
            // This is a count of displays, not a timestamp: each show adds one to the stored
            // value, which starts at 0.
            commentDialogShowTime++
            return true
        } catch (e: Exception) {
            e.logError()
            return false
        }
    }
}
