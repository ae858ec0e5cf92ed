/*
 * A ViewModel that shares one observable integer return code.
 */
package com.miroto.appshare.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LauncherModel: ViewModel() {
    /**
     * Built on first access and holds no value until one is set.
     */
    val returnCode: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
}
