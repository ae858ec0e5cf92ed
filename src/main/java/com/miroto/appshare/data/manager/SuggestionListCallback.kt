/*
 * Forwards each paged feedback list response to the wrapped callback unchanged, adding no
 * filtering or error handling.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp

internal class SuggestionListCallback(private val callback: (BasePageRsp<FeelBackListRsp>) -> Unit) : (BasePageRsp<FeelBackListRsp>) -> Unit {
    override fun invoke(it: BasePageRsp<FeelBackListRsp>) {
        callback(it)
    }
}
