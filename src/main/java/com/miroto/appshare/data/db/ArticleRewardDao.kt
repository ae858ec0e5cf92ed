/*
 * A Room DAO that records which article ids have already been rewarded.
 */
package com.miroto.appshare.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room maps the COUNT to a Boolean, 0 to false; REPLACE makes repeated marking harmless.
 */
@Dao
interface ArticleRewardDao {
    // 获取奖励状态
    @Query("SELECT COUNT(*) count from article_reward where id=:id")
    fun isRewardDone(id: String?): Boolean

    // 修改奖励状态
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setRewardDone(vararg rewards: ArticleReward):Unit
}
