package com.melnerex.apiclient.apis.collies.models.rsp

import java.util.ArrayList

/**
 * 全局设置
 */
data class GlobalSettingBean (
    val DefaultIndexKey:String?,//默认首页
    val IsInformer:Boolean = false,
    val GameListType: Int = 0, //游戏列表类型
    val BottomTabItems:ArrayList<BottomTabItemBean> = arrayListOf(),//底部导航项
    val ShortVideoCategories: ArrayList<ShortVideoCategoryBean> = arrayListOf(),//视频分类项
    val YiLanVideoChannelInfos: ArrayList<YiLanVideoChannelInfoBean> = arrayListOf(),//视频频道列表
    val JDFinanceUrl:String = "",//京东金融地址
    val AliPayAdUrl:String = "",//支付宝页面广告
    val GameQQGroup: String = "",//游戏群
    val Fonts: ArrayList<FontItemBean> = arrayListOf()//支持的字体列表
)
