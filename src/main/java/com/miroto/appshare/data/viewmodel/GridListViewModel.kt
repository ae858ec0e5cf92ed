/*
 * Holds the current grid list type as LiveData, created on first access, so observers of the same
 * ViewModel share it.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miroto.appshare.fragment.wallpaper.GridListFragment

class GridListViewModel : ViewModel() {
    val typeData: MutableLiveData<GridListFragment.GridListTypeData> by lazy { MutableLiveData<GridListFragment.GridListTypeData>() }
}
