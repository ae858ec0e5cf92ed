/*
 * Handles a ShareSDK platform login result. Every outcome first dismisses the loading dialog.
 * Cancel and error each show a toast, and completion passes the platform's stored userID to the
 * callback on the main thread.
 */
package com.miroto.appshare.fragment.withdraw

import android.annotation.SuppressLint
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.widget.LoadDialogView

class ShareLoginListener(private val dialog: LoadDialogView, private val callback: (wechatCode: String) -> Unit) : PlatformActionListener {
    override fun onCancel(p0: Platform?, p1: Int) {
        dialog.dismiss()
        ToastUtils.showToast("微信验证已取消")
    }

    @SuppressLint("CheckResult")
    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
        dialog.dismiss()
        runBlockOnMainThread {
            // The value passed on comes from the platform's db, not from the p2 map, and p0 is
            // asserted non-null.
            val userid = p0!!.db["userID"]
            callback(userid)
        }
    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        dialog.dismiss()
        ToastUtils.showToast("微信验证失败")
    }
}
