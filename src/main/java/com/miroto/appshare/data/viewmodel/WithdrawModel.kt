/*
 * Holds one Int LiveData, withdrawCardNum, which has no value until set.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WithdrawModel : ViewModel() {
    val withdrawCardNum: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
}
