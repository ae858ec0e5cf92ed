/*
 * Reduces the response to its success flag. The callback runs once per response, with either true
 * or false.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class SetForceTaskOnCallback(private val success: (isSuccess: Boolean) -> Unit) :
    (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        if (it.isSuccess)
            success(true)
        else
            success(false)
    }
}
