/*
 * Implements ShortVideoCacheDao for the short_video_cache table against a RoomDatabase. The
 * constructor builds two reusable statements: an insertion adapter that binds all twelve
 * ShortVideoCache fields, and a shared DELETE. Both writes run inside a transaction. Reads acquire
 * a pooled query and map each row into a new ShortVideoCache through its setters, then close the
 * cursor and release the query in finally.
 */
package com.miroto.appshare.data.db.shortvideo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShortVideoCacheDao_Impl implements ShortVideoCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShortVideoCache> __insertionAdapterOfShortVideoCache;

  /**
   * One DELETE statement shared by all deleteAll calls; each use must acquire it and then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShortVideoCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShortVideoCache = new EntityInsertionAdapter<ShortVideoCache>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose Id already exists and keeps the stored row. Inserting the
        // same Id again therefore never updates cached data, so replacing the cache requires
        // deleteAll first.
        return "INSERT OR IGNORE INTO `short_video_cache` (`Id`,`Title`,`CoverImg`,`Url`,`Height`,`Width`,`BitRate`,`Duration`,`Capacity`,`Sort`,`Page`,`TypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortVideoCache value) {
        // Id, Title, CoverImg and Url get null checks. The primitive columns, Height through
        // Duration and Sort through TypeId, are bound directly with bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverImg());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getHeight());
        stmt.bindLong(6, value.getWidth());
        stmt.bindLong(7, value.getBitRate());
        stmt.bindLong(8, value.getDuration());
        if (value.getCapacity() == null) {
          stmt.bindNull(9);
        } else {
          // Capacity is a Float widened to double for bindDouble. Reading it back with getFloat
          // returns it at float precision.
          stmt.bindDouble(9, value.getCapacity());
        }
        stmt.bindLong(10, value.getSort());
        stmt.bindLong(11, value.getPage());
        stmt.bindLong(12, value.getTypeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `short_video_cache`";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted, which is 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertShortVideos(ShortVideoCache... shortVideos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in one call commits or rolls back together. Rows skipped by IGNORE raise no
      // error and do not abort the batch.
      __insertionAdapterOfShortVideoCache.insert(shortVideos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShortVideoCache> selectAll() {
    final String _sql = "SELECT * FROM `short_video_cache`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverImg");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "Width");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BitRate");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "Capacity");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "Page");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeId");
      final List<ShortVideoCache> _result = new ArrayList<ShortVideoCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShortVideoCache _item;
        // Created with the no-argument constructor, so the field defaults stay in place until each
        // setter below overwrites them.
        _item = new ShortVideoCache();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _item.setCoverImg(_tmpCoverImg);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final int _tmpHeight;
        // Integer columns are read with getInt and no null check because the matching entity
        // fields are primitives.
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpBitRate;
        _tmpBitRate = _cursor.getInt(_cursorIndexOfBitRate);
        _item.setBitRate(_tmpBitRate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final Float _tmpCapacity;
        // Capacity keeps a null check because its field is a boxed Float.
        if (_cursor.isNull(_cursorIndexOfCapacity)) {
          _tmpCapacity = null;
        } else {
          _tmpCapacity = _cursor.getFloat(_cursorIndexOfCapacity);
        }
        _item.setCapacity(_tmpCapacity);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _item.setPage(_tmpPage);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectCount() {
    // COUNT always returns exactly one row, even when the table is empty.
    final String _sql = "SELECT COUNT(1) FROM `short_video_cache`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt reads the count as an int, matching this method's return type.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
