/*
 * Builds a bottom-anchored share dialog with four targets and passes the tapped target, with the
 * caller's title, content, link, image and listener, to ShareHelper. showShareDialog() inflates
 * the layout and attaches one listener to all four buttons. It then hands the view to
 * showDialog(), which creates, shows and positions the dialog and wires its close view.
 * lastClickTime lives on the object, so the click throttle spans every dialog it creates.
 */
package com.obvofen.zqx.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.sharesdk.framework.PlatformActionListener

import com.obvofen.fastfunny.R
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.MyDialog

object ShareDialog {
    /**
     * Milliseconds of the last accepted share click; starting at 0 lets the first click pass.
     */
    var lastClickTime:Long = 0
    private fun showDialog(context:Context,view: View): MyDialog {
        val dialog = MyDialog(context, R.style.transparent_dialog)
        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        view.findViewById<View>(R.id.close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })
        return dialog
    }

    fun showShareDialog(
        titleStr: String,
        content: String,
        urlStr: String,
        image: String,
        listener: PlatformActionListener
    ): MyDialog {
        // Declared before the listener so the listener can cancel it; it is assigned at the end
        // and read only when a click arrives.
        var dialog: MyDialog? = null
        val layoutInflater = LayoutInflater.from(ActivityStackManager.getTopActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_share, null)
        val wechatButton = dialogView.findViewById<View>(R.id.share_to_wx)
        val momentsButton = dialogView.findViewById<View>(R.id.share_to_pyq)
        val qqButton = dialogView.findViewById<View>(R.id.share_to_qq)
        val qzoneButton = dialogView.findViewById<View>(R.id.share_to_qqkj)
        val onClickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // 5秒内忽略重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with lastClickTime 10000, a click at 13000 gives 3000 and is dropped,
                // and one at 15000 gives 5000 and proceeds; dropped clicks do not move
                // lastClickTime.
                if (currentTimeMillis - lastClickTime < 5000) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                val id = view?.id
                // Each branch shows the same text and cancels the dialog before ShareHelper is
                // called.
                if (id == R.id.share_to_wx) {
                    showText("正在分享...")
                    dialog?.cancel()
                    ShareHelper.shareWechatLink(titleStr, content, urlStr, image, listener)
                } else if (id == R.id.share_to_pyq) {
                    showText("正在分享...")
                    dialog?.cancel()
                    ShareHelper.shareWechatMomentsLink(titleStr, content, urlStr, image, listener)
                } else if (id == R.id.share_to_qq) {
                    showText("正在分享...")
                    dialog?.cancel()
                    // The QQ and Qzone calls pass an extra empty string and null beyond the four
                    // share fields.
                    ShareHelper.shareQqWithBitmap(titleStr, content, urlStr, image,"",null, listener)
                } else if (id == R.id.share_to_qqkj) {
                    showText("正在分享...")
                    dialog?.cancel()
                    ShareHelper.shareQzoneWithBitmap( titleStr, content, urlStr, image,"", null,listener)
                }
            }
        }
        wechatButton.setOnClickListener(onClickListener)
        momentsButton.setOnClickListener(onClickListener)
        qqButton.setOnClickListener(onClickListener)
        qzoneButton.setOnClickListener(onClickListener)
        // Throws if no activity is on the stack.
        dialog = showDialog(ActivityStackManager.getTopActivity()!!,dialogView)
        return dialog
    }
}
