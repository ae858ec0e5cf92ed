/*
 * Deferred action that simply runs the given function when invoked.
 */
package com.miroto.appshare.data.manager

class GetLuckyWheelUserInfoRequest(private val success: () -> Unit): () -> Unit {
    override fun invoke() {
        success.invoke()
    }
}
