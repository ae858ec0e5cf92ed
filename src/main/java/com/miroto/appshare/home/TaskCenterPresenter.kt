/*
 * Loads task-center data and publishes it through three LiveData fields of a TaskCenterModel, all
 * watched by the same observer. loadJobCenterList splits one response into the DailyTasks and
 * NewGuyTask lists. loadWatchVideoSignInInfo fills the sign-in info. Each request is bound to
 * ownerView's lifecycle.
 */
package com.miroto.appshare.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.viewmodel.TaskCenterModel
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class TaskCenterPresenter(ownerView: IView) {

    private val ownerView: IView
    private val modelLazy: Lazy<TaskCenterModel>
    private val viewModel: TaskCenterModel get() = modelLazy.value

    init {
        this.ownerView = ownerView
        modelLazy = lazy { ViewModelProvider(ownerView).get(TaskCenterModel::class.java) }
    }

    /**
     * A single observer is attached to three LiveData fields, so it gets no hint which field
     * changed, only the value itself.
     */
    fun observeTasks(observer: Observer<Any>) {
        viewModel.dailyTasks.observe(ownerView, observer)
        viewModel.moreTasks.observe(ownerView, observer)
        viewModel.watchVideoSignInInfo.observe(ownerView, observer)
    }

    fun loadJobCenterList() {
        AdCampApiClientDataManager.getJobCenterList().observeIO().bindToLifecycle(ownerView)
                .doOnCallbackIgnoreError {
                    // The two posts are separate, so the observer can see dailyTasks change before
                    // moreTasks does.
                    viewModel.dailyTasks.postValue(it.DailyTasks)
                    viewModel.moreTasks.postValue(it.NewGuyTask)
                }
    }

    fun loadWatchVideoSignInInfo() {
        AdCampApiClientDataManager.getTodayWatchVideoSignInInfo().observeIO().bindToLifecycle(ownerView)
                .doOnCallbackIgnoreError {
                    viewModel.watchVideoSignInInfo.postValue(it)
                }
    }
}
