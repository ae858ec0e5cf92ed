/*
 * Ordered text fields for a multipart upload; add returns the same object for chaining, and a
 * repeated key replaces its value.
 */
package com.miroto.utillibrary.upload

/**
 * The text fields sent beside the files of an upload.
 */
class FormData {
    val fields = LinkedHashMap<String, String>()

    fun add(key: String, value: String): FormData {
        fields[key] = value
        return this
    }
}
