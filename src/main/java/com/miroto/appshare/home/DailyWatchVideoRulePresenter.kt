/*
 * Fetches the daily watch-video sign-in rules and exposes them through a ViewModel LiveData. The
 * caller registers with observeDailyChecks and then calls loadDailyChecks. The response is posted
 * to the LiveData, which delivers it to the observer while ownerView's lifecycle is active.
 */
package com.miroto.appshare.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.viewmodel.TaskDailyWatchVideoRuleModel
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class DailyWatchVideoRulePresenter (ownerView: IView) {

    private val ownerView: IView
    private val modelLazy: Lazy<TaskDailyWatchVideoRuleModel>
    private val viewModel: TaskDailyWatchVideoRuleModel get() = modelLazy.value

    init {
        this.ownerView = ownerView
        // The ViewModel is looked up in ownerView's store on first use rather than at
        // construction.
        modelLazy = lazy { ViewModelProvider(ownerView).get(TaskDailyWatchVideoRuleModel::class.java) }
    }

    fun observeDailyChecks(observer: Observer<Any?>) {
        viewModel.dailyChecks.observe(ownerView, observer)
    }

    fun loadDailyChecks() {
        // bindToLifecycle ties the request to ownerView, and postValue can set the result from any
        // thread.
        AdCampApiClientDataManager.getDailyWatchVideoRule().observeIO().bindToLifecycle(ownerView).doOnCallbackIgnoreError {
            viewModel.dailyChecks.postValue(it)
        }
    }
}
