/*
 * Creates its web view at construction and makes it fill the frame. Callers reach the web view
 * through the property.
 */
package com.miroto.mumulibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * A frame holding a web view.
 */
class LoadWeb(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val webView = WebView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
}
