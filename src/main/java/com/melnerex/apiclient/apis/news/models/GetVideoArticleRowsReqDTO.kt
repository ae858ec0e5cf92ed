package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.VideoCategoryType

/*
*   获取视频列表实体
* */
data class GetVideoArticleRowsReqDTO(
    /*
    *   第几页
    * */
    val PageNum: Int,
    /*
    *   每页总数
    * */
    val PageSize: Int,
    val Category:VideoCategoryType,
    val LastRefreshDate:String?,
    /*
    *   刷新视频的位置
    * */
    val RefreshTime: Int
)
