/*
 * Shows toasts on the main thread, and each new toast first cancels the one kept in currentToast.
 * Text toasts come from the maker given to setToastMaker if one is set, otherwise from
 * Toast.makeText. View toasts are always built directly. All toasts use the application context
 * from ActivityStackManager, and any exception is printed and swallowed. The extension functions
 * and ToastUtils only forward to showText and showView.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Shared by showView and showText, so a text toast also cancels a view toast still on screen, and
 * the reverse.
 */
var currentToast: Toast? = null //取消上一个的

/**
 * Stays null until setToastMaker is called, and each later call replaces the earlier maker.
 */
private var toastMaker: ((Context, CharSequence, Int) -> Toast)? = null

fun setToastMaker(maker: (Context, CharSequence, Int) -> Toast) {
    toastMaker = maker
}

fun showView(view: View, isCenter: Boolean = false, duration: Int = Toast.LENGTH_SHORT) {
    runBlockOnMainThread {
        try {
            currentToast?.cancel()
            currentToast = Toast(ActivityStackManager.getApplicationContext())
            currentToast?.let {
                if (isCenter) it.setGravity(Gravity.CENTER, 0, 0)
                it.view = view
                it.duration = duration
                it.show()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}

fun showText(sequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    runBlockOnMainThread {
        try {
            // A null sequence does nothing, so any toast already showing stays up.
            sequence?.let {
                currentToast?.cancel()
                //是否使用用户自定义的 toast
                currentToast = toastMaker?.invoke(
                    ActivityStackManager.getApplicationContext(),
                    sequence,
                    duration
                ) ?: Toast.makeText(
                    ActivityStackManager.getApplicationContext(),
                    sequence,
                    duration
                )
                // The toast is stored before show is called, so the next call can cancel it even
                // while it is on screen.
                currentToast?.show()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}

fun showToast(sequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showText(sequence, duration)

fun CharSequence?.showText() = showText(this, Toast.LENGTH_SHORT)

fun CharSequence?.toast() = showText(this, Toast.LENGTH_SHORT)

/**
 * The names the callers show toasts under.
 */
object ToastUtils {
    // Goes through showToast to the top-level showText, so every name here ends in the same code.
    fun showText(sequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(sequence, duration)
    fun showToast(sequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        com.miroto.mumulibrary.extentions.showText(sequence, duration)
    fun show(sequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(sequence, duration)
    fun showView(view: View, isCenter: Boolean = false, duration: Int = Toast.LENGTH_SHORT) =
        com.miroto.mumulibrary.extentions.showView(view, isCenter, duration)
}
