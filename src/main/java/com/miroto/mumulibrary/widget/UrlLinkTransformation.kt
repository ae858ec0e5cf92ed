/*
 * Transformation that rewrites a TextView's URL links so they carry the onLinkClick callback;
 * focus changes are ignored.
 */
package com.miroto.mumulibrary.widget

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.internal.message.CustomUrlSpan

class UrlLinkTransformation(private val onLinkClick: (String) -> Unit) : TransformationMethod {

    override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        if (view !is TextView) {
            return source
        }

        // Works on the view's current text, not on source, and only when that text is Spannable;
        // otherwise source passes through unchanged.
        if (view.text != null && view.text is Spannable) {
            val spans = (view.text as Spannable).getSpans(0, view.length(), URLSpan::class.java)

            // Replace every URLSpan with one that reports clicks to onLinkClick.
            for (span in spans) {
                // The range is kept: a URLSpan over "docs" at 4 to 8 in "see docs" becomes a
                // CustomUrlSpan over 4 to 8 with the same url.
                val start = (view.text as Spannable).getSpanStart(span)
                val end = (view.text as Spannable).getSpanEnd(span)
                val link = span.url
                (view.text as Spannable).removeSpan(span)
                (view.text as Spannable).setSpan(CustomUrlSpan(link, onLinkClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return view.text
        }
        return source
    }
}
