/*
 * Turns a score response into a call to success, which runs for every response.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp

internal class ReportScoreCallback(private val success: (ReportScoreRsp) -> Unit) :
    (BaseRsp<ReportScoreRsp>) -> Unit {
    override fun invoke(it: BaseRsp<ReportScoreRsp>) {
        if (it.isSuccess) {
            success(it.busParam!!)
        } else {
            // On failure it passes ReportScoreRsp(0, 0), so callers cannot tell a failure from a
            // real zero result.
            success(ReportScoreRsp(0, 0))
        }
    }
}
