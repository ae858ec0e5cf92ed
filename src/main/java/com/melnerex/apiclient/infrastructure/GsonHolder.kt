/*
 * One shared instance with default settings, created when the object is first accessed.
 */
package com.melnerex.apiclient.infrastructure

import com.google.gson.Gson

/**
 * The one Gson the interceptors write their error bodies with.
 */
object GsonHolder {
    val gson: Gson = Gson()
}
