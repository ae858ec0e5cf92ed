/*
 * Each call builds a fresh Cipher from the key, so calls share no cipher state; the DES-suffixed
 * functions only forward to encrypt and decrypt.
 */
package com.melnerex.apiclient.infrastructure

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * The DES body encoding of the API: DES/CBC/PKCS5 with the key's first 8 bytes as key and IV,
 * Base64 text on the wire.
 */
object DesCrypto {

    private fun cipher(mode: Int, key: String): Cipher {
        // copyOf(8) cuts longer keys and pads shorter ones with zero bytes, giving the 8 bytes
        // DESKeySpec reads.
        val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(8)
        val secret = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(keyBytes))
        return Cipher.getInstance("DES/CBC/PKCS5Padding").apply { init(mode, secret, IvParameterSpec(keyBytes)) }
    }

    /**
     * PKCS5 pads to whole blocks: 5 bytes of text give 8 enciphered bytes and 12 Base64
     * characters, while exactly 8 bytes give 16 and 24.
     */
    fun encrypt(text: String, key: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray(Charsets.UTF_8)))

    /**
     * trim drops surrounding whitespace such as a trailing newline; malformed Base64 makes decode
     * throw IllegalArgumentException.
     */
    fun decrypt(text: String, key: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim())), Charsets.UTF_8)

    fun encryptDES(text: String, key: String) = encrypt(text, key)

    fun decryptDES(text: String, key: String) = decrypt(text, key)
}
