package com.melnerex.apiclient.apis.collies.models.rsp

import com.melnerex.apiclient.apis.collies.models.enums.GameListType

/**
 * 游戏列表子项
 */
data class GameListBean(
    val Id: Int,//id
    var type: GameListType,//游戏类型,
    val IconUrl: String,//图标地址
    val Title: String,//标题
    val Tip: String,//提示
    val Cash: Float//赏金
)
