/*
 * Loads the withdraw card number and publishes it through a WithdrawModel LiveData. Observers join
 * through observeWithdrawCardNum or attach, which differ only in whether the observer type accepts
 * null. refresh and loadWithdrawCardNum start the same request, and its result is posted to that
 * LiveData.
 */
package com.miroto.appshare.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.viewmodel.WithdrawModel
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class WithdrawPresenter(ownerView: IView) {

    private val ownerView: IView
    private val modelLazy: Lazy<WithdrawModel>
    private val viewModel: WithdrawModel get() = modelLazy.value

    init {
        this.ownerView = ownerView
        // The ViewModel is resolved lazily from ownerView's store, so presenters created with the
        // same owner share one WithdrawModel instance.
        modelLazy = lazy { ViewModelProvider(ownerView).get(WithdrawModel::class.java) }
    }

    fun observeWithdrawCardNum(observer: Observer<Any?>) {
        viewModel.withdrawCardNum.observe(ownerView, observer)
    }

    fun attach(observer: Observer<Any>) = viewModel.withdrawCardNum.observe(ownerView, observer)

    fun refresh() = loadWithdrawCardNum()

    fun loadWithdrawCardNum() {
        AdCampApiClientDataManager.getWithdrawCardNum().observeIO().bindToLifecycle(ownerView).doOnCallbackIgnoreError {
            viewModel.withdrawCardNum.postValue(it)
        }
    }
}
