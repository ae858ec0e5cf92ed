/*
 * Holds an optional id, class name and tag name, and @Keep preserves it through code shrinking.
 */
package com.miroto.appshare.tbs

import androidx.annotation.Keep

@Keep
data class Query(val id: String?, val className: String?, val tagName: String?)
