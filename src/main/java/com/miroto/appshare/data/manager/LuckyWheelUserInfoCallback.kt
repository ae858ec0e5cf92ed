/*
 * On a successful response that has a payload, stores the user info in AdCampApiClientDataManager
 * and then runs the success action.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

internal class LuckyWheelUserInfoCallback(private val success: () -> Unit) : (BaseRsp<LuckyWheel2UserInfo>) -> Unit {
    override fun invoke(it: BaseRsp<LuckyWheel2UserInfo>) {
        it.busParam?.let { param ->
            if(!it.isSuccess) return
            AdCampApiClientDataManager.apply {
                setLuckyWheelUserInfo(param)
            }
            // Runs after the store, so the action sees the updated info.
            success()
        }
    }
}
