/*
 * Declares the short_video_cache operations: a row count, a full read, a batch insert that skips
 * rows whose Id already exists, and a delete of all rows that returns how many were removed.
 */
package com.miroto.appshare.data.db.shortvideo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ShortVideoCacheDao {

    @Query("SELECT COUNT(1) FROM `short_video_cache`")
    int selectCount();

    @Query("SELECT * FROM `short_video_cache`")
    List<ShortVideoCache> selectAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertShortVideos(ShortVideoCache... shortVideos);

    @Query("DELETE FROM `short_video_cache`")
    int deleteAll();
}
