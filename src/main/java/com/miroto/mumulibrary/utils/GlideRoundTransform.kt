/*
 * A Glide bitmap transformation that rounds corners by a fixed radius and ignores the requested
 * output size.
 */
package com.miroto.mumulibrary.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.miroto.mumulibrary.extentions.dpToPx
import java.security.MessageDigest

/**
 * Rounds an image's corners by [radiusDp] dp.
 */
class GlideRoundTransform(private val radiusDp: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, dpToPx(radiusDp.toFloat()))

    /**
     * Glide keys its disk cache with this digest, so each radius is cached separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundTransform$radiusDp".toByteArray())
    }

    /**
     * Glide compares transformations when it builds memory-cache keys, so equality and hash depend
     * only on the radius.
     */
    override fun equals(other: Any?) = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode() = radiusDp
}
