/*
 * Offers an app update based on the UpGrande section of
 * AdCampApiClientDataManager.globalInitSetting, downloads the APK through ApkDownloader and hands
 * the file to the system installer. checkAndShowUpdate is the entry point: it starts a background
 * download and, when required, shows the dialog built by buildUpdateDialog. The dialog's confirm
 * button asks for storage permission and starts a second download whose listener drives the
 * progress bar. CommentPromptController.onLoginStateChanged receives true whenever a dialog is
 * shown and false whenever one closes. In forced mode a new dialog replaces the old one after a
 * failure or after install, so the prompt keeps reappearing.
 */
package com.miroto.appshare.controller

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.CommentPromptController
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.post
import com.miroto.mumulibrary.extentions.postDelayed
import androidx.core.app.ActivityCompat
import com.miroto.mumulibrary.permission.PermissionRequester
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.MyDialog
import com.miroto.utillibrary.download.ApkDownloader
import com.miroto.utillibrary.widget.CustomProgressBar
import java.io.File

object AppUpdater {

    /**
     * 安装已下载好的 APK 文件
     * @param file 文件对象
     */
    private fun installApk(file: File) {
        // The activity is started from the application context, and Android needs
        // FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an activity.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val type = "application/vnd.android.package-archive"  //设置数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判断版本是否在7.0以上
            //参数1：应用上下文；参数2：在AndroidManifest中的android:authorities值；参数3：共享的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The authority must match a provider declared in the manifest as packageName plus
            // ".fileProvider", otherwise getUriForFile throws IllegalArgumentException.
            val apkUri = FileProvider.getUriForFile(ActivityStackManager.getApplicationContext(),
                    "${ActivityStackManager.getApplicationContext().packageName}.fileProvider", file)
            intent.setDataAndType(apkUri, type)
        } else {
            intent.setDataAndType(Uri.fromFile(file), type)  //设置Uri和类型
        }

        ActivityStackManager.getApplicationContext().startActivity(intent)
    }

    /**
     * Returns the dialog without showing it. When isForce is true, the dialog has no cancel button
     * and ignores the back key.
     */
    private fun buildUpdateDialog(context: Context, isForce: Boolean): MyDialog {
        val dialog = MyDialog(context, R.style.transparent_dialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        dialog.setView(dialogView)

        dialog.setCanceledOnTouchOutside(false)
        // The body text is the NewVersionDesc value from the upgrade settings.
        dialogView.findViewById<TextView>(R.id.content).text = AdCampApiClientDataManager.globalInitSetting.UpGrande.NewVersionDesc.toString()
        if (isForce) {
            dialogView.findViewById<Button>(R.id.cancle).visibility = View.GONE
            dialogView.findViewById<Button>(R.id.enter).setBackgroundResource(R.drawable.bg_update_full_confirm)
            dialogView.findViewById<Button>(R.id.enter).text = "我知道了"
        } else {
            dialogView.findViewById<Button>(R.id.cancle).setOnClickListener {
                dialog.dismiss()
                CommentPromptController.onLoginStateChanged(false)
            }
        }
        // The lookup is nullable and every call uses ?., so a layout without this view still
        // works, just without progress display.
        val mProgressBar = dialogView.findViewById<CustomProgressBar?>(R.id.time_reward_progress)
        mProgressBar?.setProgress(0)
        // Tapping confirm replaces the button row with the progress bar before the permission
        // request.
        dialogView.findViewById<Button>(R.id.enter).setOnClickListener {
            dialogView.findViewById<LinearLayout?>(R.id.btn_layout)?.visibility = View.GONE
            dialogView.findViewById<CustomProgressBar?>(R.id.time_reward_progress)?.visibility = View.VISIBLE

            //开始下载
            mProgressBar?.setProgress(0)
            mProgressBar?.setState(102)

            // Permission is requested from the top activity, not from the dialog's context, and
            // the !! throws if there is no top activity.
            val activity = ActivityStackManager.getTopActivity()!! as FragmentActivity
            PermissionRequester.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { if (granted) {
                // This download has a listener and is separate from the listener-less one started
                // in checkAndShowUpdate.
                ApkDownloader.start(AdCampApiClientDataManager.globalInitSetting.UpGrande.DownloadLink!!, object : ApkDownloader.DownloadListener {

                    override fun onProgress(progress: Int) {
                        mProgressBar?.setState(102)
                        mProgressBar?.setProgress(progress)
                    }

                    // onFinish is handled as a failed download.
                    override fun onFinish() {
                        ToastUtils.showText("下载失败，请检查网络情况")
                        dialog.dismiss()
                        CommentPromptController.onLoginStateChanged(false)
                        if (isForce) {
                            // In forced mode the dismissed dialog is replaced with a new one. The
                            // new dialog's mode comes from IsForceUpGrande, not from isForce.
                            this.post {
                                buildUpdateDialog(context, AdCampApiClientDataManager.globalInitSetting.UpGrande.IsForceUpGrande).show()
                                CommentPromptController.onLoginStateChanged(true)
                            }
                        }
                    }

                    override fun onSuccess(file: File) {
                        mProgressBar?.setProgress(100)

                        // dismiss runs the dismiss listener, which calls ApkDownloader.cancel
                        // after the file has been handed to the installer.
                        this.post {
                            installApk(file)
                            dialog.dismiss()
                            CommentPromptController.onLoginStateChanged(false)
                            if (isForce) {
                                buildUpdateDialog(context, AdCampApiClientDataManager.globalInitSetting.UpGrande.IsForceUpGrande).show()
                                CommentPromptController.onLoginStateChanged(true)
                            }
                        }
                    }

                })
            } else {
                // A true result means the user denied the request but may still be asked again, so
                // the toast only points to the setting.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showText("请开启存储权限")
                } else {
                    ToastUtils.showText("访问存储权限被拒绝获取，将会影响功能的使用，建议重新打开")
                    postDelayed(1000) {}
                }
            } }
        }

        // Back is consumed (true) in forced mode. Otherwise the dialog is dismissed and false is
        // returned.
        dialog.setOnKeyListener { dialogInterface, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (isForce) {
                        true
                    } else {
                        dialogInterface?.dismiss()
                        CommentPromptController.onLoginStateChanged(false)
                        false
                    }
                }
                else -> false
            }
        }
        // Every dismissal cancels the download, whatever the reason: cancel, back, success or
        // failure.
        dialog.setOnDismissListener { ApkDownloader.cancel() }
        return dialog

    }

    /**
     * Returns true only when a dialog was shown. The caller's isForce decides whether the dialog
     * appears, not whether it can be cancelled.
     */
    fun checkAndShowUpdate(context: Context, isForce : Boolean): Boolean {
        try {
            if (AdCampApiClientDataManager.globalInitSetting.UpGrande.IsUpGrande) {
                // The download begins, without a listener, as soon as an upgrade exists, even if
                // no dialog follows.
                ApkDownloader.start(AdCampApiClientDataManager.globalInitSetting.UpGrande.DownloadLink!!, null)
                val isForceUpGrande = AdCampApiClientDataManager.globalInitSetting.UpGrande.IsForceUpGrande
                // Example: IsUpGrande true, IsForceUpGrande false, isForce true gives a cancelable
                // dialog and a true return. With both false, no dialog appears and the method
                // returns false.
                if (isForceUpGrande || isForce) {
                    buildUpdateDialog(context, isForceUpGrande).show()
                    CommentPromptController.onLoginStateChanged(true)
                    return true
                }
            }
        } catch (ex: Exception) {
            Log.error(ex)
        }

        return false
    }
}
