/*
 * Holds a list of quick message strings and an H5 ad response as LiveData, each created lazily and
 * empty until set.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

class MineModel : ViewModel() {
    val quickMsg: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val importantMsg: MutableLiveData<GetH5AdRsp> by lazy { MutableLiveData<GetH5AdRsp>() }
}
