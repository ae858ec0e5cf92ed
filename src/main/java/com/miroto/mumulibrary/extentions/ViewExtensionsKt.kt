package com.miroto.mumulibrary.extentions

import android.view.View

// Simple extension to add a click listener and support debouncing
fun <T : View> T.setOnClickDebounced(action: T.(T) -> Unit) {
    setOnClickListener {
        // Skipped while any debounced view's click still awaits its reset.
        if (ClickDebouncer.tryClick(it)) {
            @Suppress("UNCHECKED_CAST")
            (it as T).let { v -> v.action(v) }  // Execute the click action if allowed
        }
    }
}
