/*
 * Fetches popup window settings by running a blocking call on the IO dispatcher, so any coroutine
 * can await it.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPopupWindowReq
import com.melnerex.apiclient.apis.adcamp.models.PopupWindowRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppSettingApi.AppSettingApiPopupWindowFetch(req: GetPopupWindowReq): BaseRsp<PopupWindowRsp>{
    // execute() blocks the thread, so it runs here; a null body makes !! throw
    // NullPointerException to the caller.
    return withContext(Dispatchers.IO) { appSettingService.getPopupWindowV2(req).execute().body()!! }
}
