/*
 * A Room DAO for collected videos keyed by `url`, with single lookups, batch lookups, paging,
 * counting and clearing.
 */
package com.miroto.appshare.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

/**
 * selectPaged is 1-based: page 2 with size 20 skips (2-1)*20 = 20 rows and returns rows 21 to 40,
 * newest `createdAt` first. Page 0 yields a negative offset.
 */
@Dao
    interface VideoCollectionDao {
    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: VideoCollection)

    /**
     * Deleting a url that is not stored changes nothing.
     */
    @Query("DELETE FROM `video_collection` WHERE `url` = :url")
    fun deleteByUrl(url: String)

    /**
     * Room's RxJava Observable runs the COUNT again and emits a new Boolean whenever the table
     * changes, so subscribers see later inserts and deletes.
     */
    @Query("SELECT COUNT(1) FROM `video_collection` WHERE `url` = :url")
    fun hasExist(url: String): Observable<Boolean>

    /**
     * Urls that are not present are simply absent from the result.
     */
    @Query("SELECT * FROM `video_collection` WHERE `url` IN (:urls)")
    fun selectIn(urls: List<String>): List<VideoCollection>

    /**
     * Returns null when no row has this url.
     */
    @Query("SELECT * FROM `video_collection` WHERE `url` = :url")
    fun selectByUrl(url: String): VideoCollection?

    @Query("SELECT * FROM `video_collection` ORDER BY `createdAt` DESC LIMIT :size offset (:page-1) * :size")
    fun selectPaged(page: Int, size: Int): List<VideoCollection>

    /**
     * This total, together with a page size, gives the number of pages for selectPaged.
     */
    @Query("SELECT COUNT(1) FROM `video_collection`")
    fun selectTotalCount(): Long

    /**
     * Unordered, unlike selectPaged, which sorts by `createdAt`.
     */
    @Query("SELECT * FROM `video_collection`")
    fun selectAll(): List<VideoCollection>

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM `video_collection`")
    fun clear()
}
