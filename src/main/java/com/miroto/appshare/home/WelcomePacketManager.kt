/*
 * A process-wide singleton that ties the welcome red-packet flow and user account data to the view
 * bound most recently. bindOwnerView must run before the observer and fetch methods, which return
 * early or skip work while no view is bound. The binding and the observer set are dropped when
 * that view is destroyed. Fetched user info is posted into MuMuMainModel LiveData, and the
 * red-packet state persists in shared preferences. AdEntryConfig.areaEnable gates both the packet
 * claim and the area check.
 */
package com.miroto.appshare.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.viewmodel.MuMuMainModel
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.toast
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

object WelcomePacketManager {

    private var ownerView: IView? = null

    /**
     * The model is created once, from the view bound at first access, and is reused for all later
     * views; reading it while no view is bound throws a NullPointerException.
     */
    val mainModel by lazy {
        ViewModelProvider(ownerView!!).get(MuMuMainModel::class.java)
    }

    private val observers = HashSet<Observer<in Any>>()

    /**
     * Stores the time, in milliseconds, of the most recent claim callback.
     */
    private var clickWelcomePacket by SharedPreferenceProperty({ "CLICK_WELCOME_PACKET" }, Long::class.javaObjectType, 0L)

    var loginCallerWelcomeRedPackageOn by SharedPreferenceProperty({ "login_caller_welcome_red_packet_on" }, Boolean::class.javaObjectType, false)

    fun bindOwnerView(ownerView: IView) {
        this.ownerView = ownerView
        // The identity check stops the destroy event of an older view from clearing a newer
        // binding.
        ownerView.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.ownerView === ownerView) {
                this.ownerView = null
                observers.clear()
            }
        })
    }

    fun receiveNoviceRedEnvelope(fragment: BaseFragment) {
        // A negative areaEnable means the area check has not answered yet, so no claim is made.
        if (AdEntryConfig.areaEnable < 0) {
            return
        }
        if (!loginCallerWelcomeRedPackageOn) {
            return
        }
        AdCampApiClientDataManager.receiveNoviceUserRedEnvelope {
            // The flag is cleared before the null check, so even a null response uses up the
            // one-time offer.
            clickWelcomePacket = System.currentTimeMillis()
            loginCallerWelcomeRedPackageOn = false
            if (it == null) {
                //res null 什么都不做
                return@receiveNoviceUserRedEnvelope
            }

            // Coin amounts show GetPrice truncated by toLong, so 12.9 appears as 12.
            if (it.PriceUnit == NoviceUserPriceUnit.Rmb) {
                "${it.GetPrice}元已到账！请立即提现吧~".toast()
            } else {
                "${it.GetPrice.toLong()}金币已到账！".toast()
            }

            // Only an areaEnable of 1 opens the withdraw page; 0 leaves just the toast.
            if (AdEntryConfig.areaEnable == 0) {
            } else if (AdEntryConfig.areaEnable == 1) {
                fragment.startAnotherTopFragment(Withdraw2Fragment.newInstance(true))
            }

        }
    }

    fun fetchAreaEnable(): Boolean {
        // Returns false when the area result is already known. Otherwise it returns true, even
        // when no request is sent because no view is bound or there is no user base info.
        if(AdEntryConfig.areaEnable >= 0){
            return false
        }
        val view = ownerView
        if (view != null) {
            AdCampApiClientDataManager.run {
                if(getUserBaseInfo() != null){
                    checkAreaEnable()
                        .observeIO()
                        .bindToLifecycle(view)
                        .doOnCallbackIgnoreError {
                            // A not-ready answer leaves areaEnable negative, so a later call asks
                            // again.
                            if(it.IsReady){
                                AdEntryConfig.areaEnable = if(it.IsEnable){ 1 }else{ 0 }
                                AdEntryConfig.notifyRefreshViews()
                            }
                        }
                }
            }
        }
        return true
    }

    fun isObserving(observer: Observer<in Any>): Boolean{
        return observers.contains(observer)
    }

    /**
     * The observer is recorded in the set even when no view is bound, but it is then not attached
     * to either LiveData.
     */
    fun addObserver(observer: Observer<in Any>){
        observers.add(observer)
        val view = this.ownerView?:return
        mainModel.userAccountInfo.observe(view,observer)
        mainModel.userBaseInfo.observe(view,observer)
    }

    fun removeObserver(observer: Observer<in Any>){
        observers.remove(observer)
        // With no view bound, the observer leaves the set but is not detached from the LiveData
        // here.
        this.ownerView ?: return
        mainModel.userAccountInfo.removeObserver(observer)
        mainModel.userBaseInfo.removeObserver(observer)
    }

    fun fetchUserAccountInfo(isCacheFirst:Boolean){
        val view = this.ownerView?:return
        AdCampApiClientDataManager.getUserAccountInfo(view,isCacheFirst){
            // Null results are dropped, so the LiveData keeps its previous value.
            if (it != null) mainModel.userAccountInfo.postValue(it)
        }
    }

    fun fetchUserBaseInfo(isCacheFirst:Boolean = false){
        val view = this.ownerView?:return
        AdCampApiClientDataManager.getUserBaseInfo(view,isCacheFirst){
            if (it != null) mainModel.userBaseInfo.postValue(it)
        }
    }
}
