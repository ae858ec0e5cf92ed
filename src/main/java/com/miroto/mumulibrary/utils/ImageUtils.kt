/*
 * Turns Base64 image text into a bitmap.
 */
package com.miroto.mumulibrary.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageUtils {
    /**
     * Decodes an image given as Base64 text, with or without a data: prefix.
     */
    fun decodeBitmap(base64: String): Bitmap? {
        // Decodes the text after the first "base64," marker, or all of it when there is none. For
        // example, data:image/png;base64,AAAA decodes AAAA.
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
