/*
 * Records which article ids have had a reward granted, storing each id as a string through the
 * reward DAO. markRewarded writes inside CoroutineUtils.runOnMainThreadBlock and isRewarded reads
 * directly, returning false when no database instance exists.
 */
package com.miroto.appshare.util

import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.data.db.ArticleReward
import com.miroto.mumulibrary.extentions.CoroutineUtils

object RewardHelper {
    fun isRewarded(aid:Long):Boolean{
        if(MuMuAppDataBase.getInstance()==null)return false
        return MuMuAppDataBase.getInstance()!!.articleRewardDao.isRewardDone(aid.toString())
    }

    fun markRewarded(aid:Long){
        CoroutineUtils.runOnMainThreadBlock {
            MuMuAppDataBase.getInstance()
                ?.articleRewardDao?.setRewardDone(
                    ArticleReward().apply {
                        id=aid.toString()
                    }
                )
        }
    }
}
