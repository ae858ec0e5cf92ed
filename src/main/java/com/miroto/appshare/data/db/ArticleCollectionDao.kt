/*
 * A Room DAO for saved articles, keyed by the `code` column and listed newest first by `timecode`.
 */
package com.miroto.appshare.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * isCollected reads a COUNT, which Room maps to Boolean: 0 gives false and any positive count
 * gives true. collect with REPLACE overwrites a row that has the same primary key and returns the
 * row ids.
 */
@Dao
interface ArticleCollectionDao {
    // 收藏
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun collect(vararg collects: ArticleCollection): Array<Long>
    // 已收藏
    @Query("SELECT COUNT(1) `count` FROM `article_collection` WHERE `code` = :id")
    fun isCollected(id: String): Boolean
    // 移除收藏
    @Query("DELETE FROM `article_collection` where `code` = :id")
    fun delete(id: String)
    // 获取收藏列表
    @Query("SELECT * FROM `article_collection` ORDER BY `timecode` DESC")
    fun queryCollect(): List<ArticleCollection>
    // 清空
    @Query("DELETE FROM `article_collection`")
    fun empty()
}
