package com.miroto.appshare.util

import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.db.ArticleReward
import com.miroto.mumulibrary.extentions.CoroutineUtils

object RewardHelper {
    /**
     * Reports false when the database is not built.
     */
    fun isRewarded(aid:Long):Boolean{
        if(MuMuAppDataBase.builder.instance==null)return false
        return MuMuAppDataBase.builder.instance!!.articleRewardDao().isRewardDone(aid.toString())
    }

    fun markRewarded(aid:Long){
        CoroutineUtils.runOnMainThreadBlock {
            MuMuAppDataBase.builder.instance
                ?.articleRewardDao()?.setRewardDone(
                    ArticleReward().apply {
                        // Keyed by the article id as text, the same form isRewarded looks up.
                        id=aid.toString()
                    }
                )
        }
    }
}
