package com.obvofen.zqx.controller

import com.bytedance.novel.pangolin.a_2
import com.bytedance.novel.pangolin.b
import com.bytedance.novel.pangolin.c
import com.qq.e.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object NovelSdkInitializer {

    fun init(){

        // The application comes from ActivityStackManager, so it has to be set before init is
        // called.
        val context = ActivityStackManager.getApplication()

        // Pangolin Novel初始化
        val config = a_2.b()
            .a(getString(R.string.app_name))
            .c("10.8.5")
            .b(80500)
            .e("app_channel")
            .f(true)
            .g(true)
            .h(getString(com.obvofen.fastfunny.R.string.hs_config))
            .d()
        // The built config and the application context go to the SDK in this single call.
        b.a.a(c(config),context)
    }
}
