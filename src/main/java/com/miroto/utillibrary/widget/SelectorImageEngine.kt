/*
 * Exposes one shared PictureEngine subclass, created lazily; the private constructor leaves
 * getInstance as the only way to obtain it.
 */
package com.miroto.utillibrary.widget

/**
 * The image engine of the picker that chooses feedback images; it loads like PictureEngine.
 */
class SelectorImageEngine private constructor() : PictureEngine() {
    companion object {
        private val shared by lazy { SelectorImageEngine() }
        fun getInstance(): SelectorImageEngine = shared
    }
}
