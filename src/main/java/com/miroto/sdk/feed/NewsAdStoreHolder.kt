/*
 * Holds one process-wide AdManager, built lazily on first access to store. It is registered with
 * six code ids read from string resources: three news-list slots and three news-detail slots. The
 * list ids are the same resources that NewsAdProvider queries.
 */
package com.miroto.sdk.feed

import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdManager

/**
 * 新闻广告存储持有者
 */
object NewsAdStoreHolder {
    
    /**
     * 广告存储实例（延迟初始化）
     * 
     * 包含 6 个广告位：新闻列表 3 个，新闻详情 3 个
     */
    val store: AdManager by lazy {
        AdManager.create(
            // 新闻列表广告位
            getString(R.string.csj_news_list_1_codeid),
            getString(R.string.csj_news_list_2_codeid),
            getString(R.string.csj_news_list_3_codeid),
            // 新闻详情广告位
            getString(R.string.csj_news_detail_list_1_codeid),
            getString(R.string.csj_news_detail_list_2_codeid),
            getString(R.string.csj_news_detail_list_3_codeid)
        )
    }
}
