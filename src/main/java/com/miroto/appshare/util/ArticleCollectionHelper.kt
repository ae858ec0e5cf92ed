/*
 * Wraps the article-collection DAO from MuMuAppDataBase so callers can add, delete, empty, check
 * and list saved news articles by article id. The three writers run their DAO call inside
 * CoroutineUtils.runOnMainThreadBlock, while isCollected and collections query the DAO directly on
 * the caller's thread. When getInstance() returns null, writers do nothing and readers return
 * false or an empty list. The article id is stored as a string code and parsed back to Long when
 * rows are read.
 */
package com.miroto.appshare.util

import android.text.TextUtils
import com.google.gson.Gson
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.ArticleCollectionRowDTO
import com.miroto.appshare.data.db.ArticleCollection
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO

object ArticleCollectionHelper {
    fun collect(mode :NewsArticleDetailsDTO){
        CoroutineUtils.runOnMainThreadBlock {
            MuMuAppDataBase.getInstance()?.articleCollectionDao?.let { dao ->
                dao.collect(ArticleCollection().apply {
                    code=mode.Id.toString()
                    title=mode.Title
                    // Cover images are stored as a JSON array with HTML escaping off, so
                    // characters such as = or & in URLs stay literal; the collections getter
                    // parses this text back into a list.
                    icon=Gson().newBuilder().disableHtmlEscaping().create().toJson(mode.CoverImgs)
                    readcount=mode.ReadCount.toString()
                    publishTimeStr=mode.PublishTimeStr
                    // Saved time is kept in whole seconds, not milliseconds.
                    timecode=System.currentTimeMillis()/1000
                })
            }
        }
    }

    fun remove(aid:Long){
        CoroutineUtils.runOnMainThreadBlock {
            MuMuAppDataBase.getInstance()?.articleCollectionDao
                ?.delete(aid.toString())
        }
    }

    fun clear(){
        CoroutineUtils.runOnMainThreadBlock {
            MuMuAppDataBase.getInstance()?.articleCollectionDao
                ?.empty()
        }
    }

    fun isCollected(aid:Long):Boolean{
        if(MuMuAppDataBase.getInstance()==null)return false
        return MuMuAppDataBase.getInstance()!!.articleCollectionDao
            .isCollected(aid.toString())
    }

    val collections: List<ArticleCollectionRowDTO>
        get() {
            if(MuMuAppDataBase.getInstance()==null)return listOf()
            return MuMuAppDataBase.getInstance()!!.articleCollectionDao
                .queryCollect().map {
                    // The icon is parsed only when it has at least two characters, the shortest
                    // JSON array "[]". Blank optional strings become null and a blank readcount
                    // becomes 0. Two positional arguments are fixed at null and 0L. toLong on code
                    // or readcount throws NumberFormatException if the stored text is not numeric.
                    ArticleCollectionRowDTO(
                        it.code.toLong(),
                        // parse the stored JSON list back into its entries
                        it.title,if(!TextUtils.isEmpty(it.icon)&&it.icon!!.length>=2)
                            Gson().fromJson(it.icon, Array<String>::class.java)?.toList() ?: arrayListOf() else arrayListOf(),
                        if(!TextUtils.isEmpty(it.coverImg))it.coverImg else null,null,
                        if(!TextUtils.isEmpty(it.publishTimeStr))it.publishTimeStr else null,
                        if(!TextUtils.isEmpty(it.authorName))it.authorName else null,
                        if(!TextUtils.isEmpty(it.authorHeaderImgUrl))it.authorHeaderImgUrl else null,
                        if(!TextUtils.isEmpty(it.readcount))it.readcount.toLong() else 0L,0L,
                        if(!TextUtils.isEmpty(it.durationStr))it.durationStr else null
                    )
                }
        }
}
