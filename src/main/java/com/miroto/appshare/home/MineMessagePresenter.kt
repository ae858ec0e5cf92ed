/*
 * Loads the user's quick unread messages and H5 advertising-space messages off the main thread and
 * publishes them into MineModel LiveData that the view observes through observeMessages. Each
 * fetch is bound to ownerView's lifecycle. Results are handed over with postValue, which lets the
 * callback run on a background thread.
 */
package com.miroto.appshare.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.viewmodel.MineModel
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName

class MineMessagePresenter(private val ownerView: IView) {

    private val mineModel by lazy {
        ViewModelProvider(ownerView).get(MineModel::class.java)
    }

    /**
     * One observer receives values from both LiveData objects with no source tag, so it can tell
     * them apart only by the payload.
     */
    fun observeMessages(observer: Observer<in Any>) {
        mineModel.quickMsg.observe(ownerView,observer)
        mineModel.importantMsg.observe(ownerView,observer)
    }

    fun fetchQuickMessages(){
        AdCampApiClientDataManager
            .quickGetUnReadMessage()
            .observeIO()
            .bindToLifecycle(ownerView)
            .doOnCallbackIgnoreError {
                // postValue delivers on the main thread, and several posts made before it runs
                // collapse into the latest value.
                mineModel.quickMsg.postValue(it)
            }
    }

    fun fetchImportantMessage(){
        AdCampApiClientDataManager
            .getH5Ad(AdveringSpaceName.ImportantMessage)
            .observeIO()
            .bindToLifecycle(ownerView)
            .doOnCallbackIgnoreError {
                // Only a successful response with a non-null busParam is published; any other
                // result leaves importantMsg unchanged.
                when(it.isSuccess&&it.busParam!=null){
                    true->{
                        mineModel.importantMsg.postValue(
                            it.busParam!!)
                    }
                    else->{

                    }
                }
            }
    }

    fun fetchPopUpMessage(){
        AdCampApiClientDataManager
            .getH5Ad(AdveringSpaceName.PopUp)
            .observeIO()
            .bindToLifecycle(ownerView)
            .doOnCallbackIgnoreError {
                when(it.isSuccess&&it.busParam!=null){
                    true->{
                        // Pop-up results go into the same importantMsg LiveData, so observers
                        // receive them in the same way as important messages.
                        mineModel.importantMsg.postValue(
                            it.busParam!!
                        )
                    }
                    else->{

                    }
                }
            }
    }

}
