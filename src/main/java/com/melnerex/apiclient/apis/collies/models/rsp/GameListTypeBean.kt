package com.melnerex.apiclient.apis.collies.models.rsp

import com.melnerex.apiclient.apis.collies.models.enums.GameListType

/**
 * 游戏列表类型项
 */
data class GameListTypeBean(
    val Key: GameListType,//key
    val Display: String?,//显示文本
    val IsShow: Boolean//是否显示
)
