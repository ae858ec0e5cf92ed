/*
 * Posts true on the LiveEventBus channel "dynamic_add_all_bottom_tab_item". Only observers of that
 * same name and Boolean type receive it.
 */
package com.miroto.appshare.controller

import com.miroto.mumulibrary.bus.LiveEventBus

/**
 * 底部标签通知者
 */
object BottomTabNotifier {

    /**
     *  发送添加所有底部标签的消息提醒
     */
    public fun postAddAllBottomTabItems() {
        LiveEventBus
            .get()
            .getChannel("dynamic_add_all_bottom_tab_item", Boolean::class.javaObjectType)
            .post(true)
    }
}
