/*
 * Shows a confirm dialog with the given text over the top activity and reports whether the dialog
 * could be shown.
 */
package com.miroto.appshare.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.mumulibrary.extentions.logException
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager

object TipsDialog{
    /**
     * Returns true once the dialog is shown. Any exception is logged and gives false, including a
     * missing top activity that fails the non-null assertion. The callback runs only from the OK
     * button.
     */
    fun showTips(tips: String, callback: () -> Unit): Boolean {
        return try {
            val activity = ActivityStackManager.getTopActivity()!!

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.transparent_dialog)
            val alertDialog = builder.create()
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_iv_tips, null)
            alertDialog.setView(view)
            view.findViewById<TextView>(R.id.tv_msg).text = tips
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickDebounced {
                alertDialog.cancel()
            }
            view.findViewById<TextView>(R.id.tv_ok).setOnClickDebounced {
                // The dialog is cancelled before callback runs, so the callback never sees the
                // dialog still open.
                alertDialog.cancel()
                callback()
            }
            alertDialog.show()
            true
        } catch (ex: Exception) {
            ex.logException()
            false
        }
    }
}
