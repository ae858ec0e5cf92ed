/*
 * Adapts a Kotlin lambda to Retrofit's Callback, so enqueue callers receive only the decoded body.
 * The ten typealiases give this same class per-endpoint names without adding any behavior.
 */
package com.melnerex.apiclient.apis.adcamp.service

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a parsed answer to the lambda; a null body (non-2xx) or a failure calls nothing.
 */
class BodyCallback<T>(private val callback: (T) -> Unit) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // let passes the non-null body straight into the lambda, which runs on Retrofit's callback
        // executor.
        response.body()?.let(callback)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
    }
}

/**
 * Each alias is BodyCallback itself, so instances are interchangeable and is-checks cannot tell
 * the aliases apart.
 */
typealias GetScratchTicketIconsCallback<T> = BodyCallback<T>
typealias GetScratchTicketListCallback<T> = BodyCallback<T>
typealias GetSportTaskListCallback<T> = BodyCallback<T>
typealias GetTaskCenterListCallback<T> = BodyCallback<T>
typealias GetTaskCenterRewardCallback<T> = BodyCallback<T>
typealias GetTodayTaskCallback<T> = BodyCallback<T>
typealias GetUnCompletedDailyTaskCallback<T> = BodyCallback<T>
typealias GetWalkCoinCallback<T> = BodyCallback<T>
typealias GetWalkCoinListCallback<T> = BodyCallback<T>
typealias GetWithdrawRecordHorseraceLampsCallback<T> = BodyCallback<T>
