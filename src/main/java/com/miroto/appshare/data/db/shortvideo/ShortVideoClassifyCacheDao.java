/*
 * Declares the short_video_classify_cache operations, mirroring ShortVideoCacheDao: a row count, a
 * full read, a batch insert that skips rows whose Id is already stored, and a delete of every row
 * that returns how many were removed.
 */
package com.miroto.appshare.data.db.shortvideo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ShortVideoClassifyCacheDao {

    @Query("SELECT COUNT(1) FROM `short_video_classify_cache`")
    int selectCount();

    @Query("SELECT * FROM `short_video_classify_cache`")
    List<ShortVideoClassifyCache> selectAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertShortVideos(ShortVideoClassifyCache... shortVideoClassifys);

    @Query("DELETE FROM `short_video_classify_cache`")
    int deleteAll();
}
