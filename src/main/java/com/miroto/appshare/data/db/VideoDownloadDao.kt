/*
 * A Room DAO for downloaded videos: insert, paged listing newest first, total count and full
 * listing.
 */
package com.miroto.appshare.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Unlike VideoCollectionDao, it has no delete or lookup by key.
 */
@Dao
interface VideoDownloadDao {
    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: VideoDownload)

    /**
     * Pages are 1-based: page 3 with size 10 gives offset 20, which is rows 21 to 30.
     */
    @Query("SELECT * FROM `video_download` ORDER BY `createdAt` DESC LIMIT :size offset (:page-1) * :size")
    fun selectPaged(page: Int, size: Int): List<VideoDownload>

    /**
     * Lets callers check whether another page exists.
     */
    @Query("SELECT COUNT(1) FROM `video_download`")
    fun selectTotalCount(): Long

    /**
     * Returns rows in no specified order.
     */
    @Query("SELECT * FROM `video_download`")
    fun selectAll(): List<VideoDownload>
}
