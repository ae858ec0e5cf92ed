/*
 * Builds, without showing, a loading dialog in the transparent style with the video loading layout
 * as its view; touching outside does not close it, so callers such as showReward must cancel it
 * themselves.
 */
package com.miroto.sdk.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.R

object LoadingDialog {

    fun createLoadingDialog(): AlertDialog {
        // Each !! throws a NullPointerException when ActivityStackManager has no top activity.
        val loadingDialog = AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.transparent_dialog)
            .create()
        val inflate = LayoutInflater.from(ActivityStackManager.getTopActivity()!!).inflate(
            R.layout.dialog_video_loading, null
        )
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setView(inflate)

        return loadingDialog

    }
}
