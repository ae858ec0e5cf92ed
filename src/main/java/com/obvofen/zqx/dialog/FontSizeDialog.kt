/*
 * Lets the user pick one of three font sizes from a bottom-anchored dialog and announces the
 * choice. show() decides whether to rebuild, and createDialog() inflates the layout, wires a close
 * area and three option views, and sizes the window. Each option writes a fixed value into
 * fontSize, sends a "font_size_changed" local broadcast, then calls highlightFontOptions() to
 * restyle all three options against the new value. The single dialog, the dialogShown flag and the
 * fontSize delegate are the state shared across calls.
 */
package com.obvofen.zqx.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obvofen.zqx.R
import com.obvofen.fastfunny.R as FastFunnyR
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.sendLocalBroadcast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.MyDialog

/**
 * Holds one dialog for the whole process; it is built on the first show() and reused on later
 * calls while the top activity stays the same.
 */
object FontSizeDialog {
    
    private var dialog: MyDialog? = null
    /**
     * The key comes from a lambda and the default is 120, the same value the medium option writes;
     * fontSize below reads and writes through this delegate.
     */
    private val fontSizePreference = SharedPreferenceProperty({ "font_size" }, Int::class.javaObjectType, 120)
    private var fontSize: Int by fontSizePreference
    /**
     * Set true on the first show() and never reset, so after that a rebuild depends only on the
     * owner-activity check.
     */
    private var dialogShown = false


    fun show() {
        // The flag is set before building; createDialog() runs again only when the top activity
        // is no longer the one the dialog was built for.
        val topActivity = ActivityStackManager.getTopActivity()
        // Example: if the dialog was built on activity A and B is now on top, ownerActivity !== B
        // and a new dialog is built for B; if the top activity is null after the first show, the
        // existing dialog is shown as is.
        if (!dialogShown || (topActivity != null && dialog?.ownerActivity !== topActivity)) {
            dialogShown = true
            createDialog()
        }
        dialog?.show()
    }
    
    private fun createDialog() {
        // Throws if no activity is on the stack; the dialog stays tied to this activity.
        val activity = ActivityStackManager.getTopActivity()!!
        dialog = MyDialog(activity, FastFunnyR.style.transparent_dialog)
        dialog?.setOwnerActivity(activity)
        
        val layoutInflater = LayoutInflater.from(activity)
        // Inflated without a parent, so the root view's own layout_ attributes are not applied;
        // its size comes from the window attributes set below.
        val dialogView = layoutInflater.inflate(FastFunnyR.layout.dialog_font_size, null)
        
        // 初始化按钮状态
        highlightFontOptions(dialogView)
        
        // 取消按钮
        dialogView.findViewById<LinearLayout>(R.id.click_finish)?.setOnClickListener {
            dialog?.dismiss()
        }
        
        // 小字号
        dialogView.findViewById<TextView>(R.id.tv_font_small)?.setOnClickListener {
            // Each option stores the value before highlightFontOptions() runs, so the restyle
            // reads the new size.
            fontSize = 110
            sendLocalBroadcast("font_size_changed")
            highlightFontOptions(dialogView)
        }
        
        // 中字号
        dialogView.findViewById<TextView>(R.id.tv_font_medium)?.setOnClickListener {
            fontSize = 120
            sendLocalBroadcast("font_size_changed")
            highlightFontOptions(dialogView)
        }
        
        // 大字号
        dialogView.findViewById<TextView>(R.id.tv_font_large)?.setOnClickListener {
            fontSize = 150
            sendLocalBroadcast("font_size_changed")
            highlightFontOptions(dialogView)
        }
        
        dialog?.setView(dialogView)
        val window = dialog?.window
        window?.apply {
            // With the decor padding cleared, the MATCH_PARENT width reaches the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes makes the window apply the changed width and height.
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(FastFunnyR.style.AnimDefault) // 弹窗动画
        }
        dialog?.setCanceledOnTouchOutside(true)
    }
    
    private fun highlightFontOptions(view: View) {
        // The top activity resolves the drawables and colors, and the call throws if the stack is
        // empty.
        val activity = ActivityStackManager.getTopActivity()!!
        
        // 先把三个选项都设为未选中样式，再高亮当前字号（110 小、150 大，其余为中）
        
        view.findViewById<TextView>(R.id.tv_font_small)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_small2)
        view.findViewById<TextView>(R.id.tv_font_small)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.font_set))
        
        view.findViewById<TextView>(R.id.tv_font_medium)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_medium2)
        view.findViewById<TextView>(R.id.tv_font_medium)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.font_set))
        
        view.findViewById<TextView>(R.id.tv_font_large)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_large2)
        view.findViewById<TextView>(R.id.tv_font_large)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.font_set))

        // Any value other than 110 or 150, such as a stored 130, falls to else and lights the
        // medium option.
        when (fontSize) {
            110 -> {
                view.findViewById<TextView>(R.id.tv_font_small)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_small1)
                view.findViewById<TextView>(R.id.tv_font_small)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.white))
            }
            150 -> {
                view.findViewById<TextView>(R.id.tv_font_large)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_large1)
                view.findViewById<TextView>(R.id.tv_font_large)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.white))
            }
            else -> {
                view.findViewById<TextView>(R.id.tv_font_medium)?.background = ContextCompat.getDrawable(activity, FastFunnyR.drawable.shape_font_medium1)
                view.findViewById<TextView>(R.id.tv_font_medium)?.setTextColor(ContextCompat.getColor(activity, FastFunnyR.color.white))
            }
        }
    }
}
