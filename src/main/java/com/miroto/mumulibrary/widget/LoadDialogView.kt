/*
 * Shows a modal loading dialog holding a looping GIF loaded with Glide, and dismisses it on
 * demand. show builds a new MyDialog into the dialog field but displays it only once the GIF is
 * ready. dismiss cancels and clears that field, and the Glide callbacks read the field, so they
 * act on whatever dialog is current.
 */
package com.miroto.mumulibrary.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager

class LoadDialogView {
    private var dialog: MyDialog? = null

    fun dismiss() {
        dialog?.cancel()
        dialog = null
    }

    /**
     * The default context throws if getTopActivity returns null.
     */
    fun show(context: Context = ActivityStackManager.getTopActivity()!!,
             transparent: Boolean = false, cancelable: Boolean = false) {
        dialog = MyDialog(context, if (transparent) R.style.transparent_dialog_no_background else R.style.transparent_dialog)
        dialog!!.setCancelable(cancelable)
        val view = ImageView(context)
        // One dp size serves as both width and height, giving a square 30 dp image.
        val width = dpToPx(30f)
        view.layoutParams = ViewGroup.LayoutParams(width, width)
        dialog!!.setView(view)
        Glide.with(context).asGif().load(R.drawable.on_loading).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                // On load failure the dialog is never shown.
                e?.logError()
                return false
            }

            override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                resource.setLoopCount(600)
                // Once all loops have played, treat the load as timed out.
                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        showText("加载超时，请稍后重试！")
                        dialog?.cancel()
                    }
                })
                // If dismiss ran first, dialog is null and nothing appears. Returning false lets
                // Glide put the GIF into the view.
                dialog?.show()
                return false
            }
        })
                .into(view)
    }
}
