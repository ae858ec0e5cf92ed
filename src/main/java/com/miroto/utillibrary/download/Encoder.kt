/*
 * Turns a text into a key by passing it to the shared md5 helper.
 */
package com.miroto.utillibrary.download

import com.miroto.mumulibrary.extentions.md5

/**
 * Digests a text into a key: its MD5 in hex.
 */
object Encoder {
    fun encode(text: String): String = md5(text)
}
