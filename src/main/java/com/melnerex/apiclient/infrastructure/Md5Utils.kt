/*
 * Computes the lowercase hex MD5 digest of a string's UTF-8 bytes, returning an empty string for
 * null or empty input or when MD5 is unavailable.
 */
package com.melnerex.apiclient.infrastructure

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(str: String?): String {
    var result = ""
    if (!str.isNullOrEmpty()) {
        try {
            var digest = MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray(Charsets.UTF_8))
            var pwd = StringBuffer()
            digest.digest().forEach() {
                var i: Byte
                i = it
                // 获取低八位有效值
                var _i = i.toInt()
                // Bytes are signed, so -1 becomes 255; values below 16 get a leading zero, e.g. 10
                // gives "0a", keeping 32 characters.
                if (_i < 0) {
                    _i += 256
                }
                if (_i < 16) {
                    pwd.append("0")
                }
                pwd.append(Integer.toHexString(_i))
            }
            return pwd.toString()//md5 32
        } catch (e: NoSuchAlgorithmException) {
        }
    }
    return result
}
