/*
 * Looks up colors, drawables and strings by resource id without a caller-supplied Context, taking
 * one from ActivityStackManager. Colors and drawables are resolved against the top activity, and
 * fall back to the application context when getTopActivity returns null. Strings always use the
 * application context.
 */
package com.miroto.mumulibrary.extentions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.manager.ActivityStackManager

@Keep
fun getColor(@ColorRes color: Int): Int =
    ContextCompat.getColor(ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext(), color)

@Keep
@PushError
fun getDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(
        ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext(),
        id
    )

@Keep
@PushError
fun getString(@StringRes id: Int): String = ActivityStackManager.getApplicationContext().getString(id)
