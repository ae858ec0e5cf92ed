/*
 * A Room DAO for reward completion on its own table, separate from the article reward table.
 */
package com.miroto.appshare.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The COUNT becomes a Boolean (0 is false); inserting with REPLACE means marking the same id twice
 * keeps a single row.
 */
@Dao
interface ChineseOnlineRewardDao {
    // 获取奖励状态
    @Query("SELECT COUNT(*) count from chinese_online_reward where id=:id")
    fun isRewardDone(id: String?): Boolean

    // 修改奖励状态
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setRewardDone(vararg rewards: ChineseOnlineReward):Unit
}
