/*
 * Holds user base info and user account info responses in separate LiveData fields, each created
 * on first access and holding no value until a caller sets one.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

class MuMuMainModel : ViewModel() {
    val userBaseInfo: MutableLiveData<UserBaseInfoRsp> by lazy { MutableLiveData<UserBaseInfoRsp>() }
    val userAccountInfo: MutableLiveData<UserAccountInfoRsp> by lazy { MutableLiveData<UserAccountInfoRsp>() }
}
