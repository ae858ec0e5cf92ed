/*
 * Holds task center data in three independent LiveData fields: a list of daily tasks, a single
 * new-guy task object and today's watch-video sign-in info. Each is created on first access and
 * starts with no value.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO

class TaskCenterModel : ViewModel() {
    val dailyTasks: MutableLiveData<List<GetDailyTaskDTO>> by lazy { MutableLiveData<List<GetDailyTaskDTO>>() }
    val moreTasks: MutableLiveData<GetNewGuyTaskDTO> by lazy { MutableLiveData<GetNewGuyTaskDTO>() }
    val watchVideoSignInInfo: MutableLiveData<TodayWatchVideoSignInDTO> by lazy { MutableLiveData<TodayWatchVideoSignInDTO>() }
}
