/*
 * Answer with IsReady and IsEnable flags, both non-null Booleans.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckAreaEnableRsp(
    val IsReady: Boolean,
    val IsEnable: Boolean
)
