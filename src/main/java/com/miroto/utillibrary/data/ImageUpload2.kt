/*
 * Carries an upload outcome as a success flag, a message and a list of path strings.
 */
package com.miroto.utillibrary.data

class ImageUpload2 {
    var IsSuccess: Boolean = false
    var Message: String = ""
    var Paths: MutableList<String> = mutableListOf()
}
