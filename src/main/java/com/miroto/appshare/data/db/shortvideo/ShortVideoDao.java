/*
 * Declares the Room queries for the short_video table: replacing inserts, deletes, lookups and
 * counts filtered by id or by the isShow and isCollection flags, paged lists ordered newest
 * CreatedAt first, and updates to those flags. Room binds each Boolean argument as 1 or 0,
 * matching the literals 1 and 0 that some queries use.
 */
package com.miroto.appshare.data.db.shortvideo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ShortVideoDao {

    /**
     * REPLACE overwrites a conflicting row, unlike the cache table's INSERT OR IGNORE, so saving a
     * video again also resets its flags to the values passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertShortVideos(ShortVideo... videos);


    @Query("DELETE FROM `short_video`")
    int deleteAll();

    @Query("DELETE FROM `short_video` WHERE `id` = :id")
    int delete(long id);

    @Query("SELECT * FROM `short_video`")
    List<ShortVideo> selectAll();

    @Query("SELECT * FROM `short_video` where `isCollection` = :isCollection")
    List<ShortVideo> selectAllCollection(Boolean isCollection);

    @Query("SELECT * FROM `short_video` where `isShow` = :isShow")
    List<ShortVideo> selectAll(Boolean isShow);
    /**
     * page counts from 1: with size 20, page 1 gives offset 0 and page 3 gives offset 40,
     * returning rows 41 to 60 of the newest-first list.
     */
    @Query("SELECT * FROM `short_video` where `isShow` = :isShow ORDER BY `CreatedAt` DESC " +
            "limit :size offset :size*(:page-1)")
    List<ShortVideo> selectAll(Boolean isShow, int page, int size);

    @Query("SELECT * FROM `short_video` where `isCollection` = :isCollection ORDER BY `CreatedAt` DESC " +
            "limit :size offset :size*(:page-1)")
    List<ShortVideo> selectAllCollection(Boolean isCollection, int page, int size);

    @Query("SELECT * FROM `short_video` where `id` = :id")
    ShortVideo select(long id);


    /**
     * Returns a row count rather than a boolean; any value above 0 means the id is present.
     */
    @Query("SELECT count(1) FROM `short_video` where `id` = :id")
    int IsExist(long id);

    @Query("SELECT count(1) FROM `short_video` where `isShow` = :isShow")
    int selectCount(Boolean isShow);

    @Query("SELECT COUNT(1) FROM `short_video` where `isCollection` = :isCollection")
    int selectIsCollectionCount(Boolean isCollection);

    @Query("SELECT COUNT(1) FROM `short_video` where `isShow` = :isShow")
    int selectIsShowCount(Boolean isShow);

    /**
     * Always sets isShow to 1 for one id; clearing the flag is only possible for all rows through
     * updateAllIsShow.
     */
    @Query("UPDATE `short_video` SET `isShow` = 1 WHERE `id` = :id")
    int updateIsShow(long id);

    @Query("UPDATE `short_video` SET `isShow` = :isShow")
    int updateAllIsShow(Boolean isShow);

    @Query("UPDATE `short_video` SET `isCollection` = :isCollection WHERE `id` = :id")
    int updateIsCollection(Boolean isCollection, long id);


    /**
     * Removes no rows: it only clears isCollection on every row, whereas deleteAllShow actually
     * deletes the rows whose isShow is 1.
     */
    @Query("UPDATE `short_video` SET `isCollection` = 0")
    int deleteAllCollection();

    @Query("DELETE FROM `short_video` WHERE `isShow` = 1")
    int deleteAllShow();
}
