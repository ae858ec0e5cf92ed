/*
 * Sets up the Pangolin novel SDK when init is called. It takes the application from
 * ActivityStackManager and builds a NovelConfig with the app name and a JSON file name from string
 * resources, plus fixed version and channel values. It then attaches that config through a
 * PangolinDocker.
 */
package com.obvofen.zqx.controller

import com.bytedance.novel.pangolin.NovelConfig
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.novel.pangolin.PangolinDocker
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object NovelSdkInitializer {

    fun init(){

        val context = ActivityStackManager.getApplication()

        // Pangolin Novel初始化
        val config = NovelConfig.Builder()
            .appName(getString(R.string.app_name))
            .appVersionName("10.8.5")
            .appVersionCode(80500)
            .channel("app_channel")
            .initInnerApplog(true)
            .initInnerOpenAdsdk(true)
            .jsonFileName(getString(com.obvofen.fastfunny.R.string.hs_config))
            .build()
        NovelSDK.INSTANCE.attach(PangolinDocker(config),context)
    }
}
