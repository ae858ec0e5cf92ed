/*
 * Keeps the list of daily check entries as LiveData, created on first access and empty until a
 * value is set.
 */
package com.miroto.appshare.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO

/**
 * 每日看视频签到规则 view model
 */
class TaskDailyWatchVideoRuleModel : ViewModel() {
    val dailyChecks: MutableLiveData<List<DailyCheckDTO>> by lazy { MutableLiveData<List<DailyCheckDTO>>() }
}
