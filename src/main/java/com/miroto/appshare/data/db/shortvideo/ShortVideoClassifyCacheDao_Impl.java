/*
 * Implements the short-video classify cache DAO on top of Room's RoomDatabase. A single insertion
 * adapter, built in the constructor, writes ShortVideoClassifyCache objects into
 * short_video_classify_cache. A shared DELETE statement clears the table, and two queries built
 * per call read every row back or count the rows. All four methods first assert they are not
 * inside a suspending transaction, and they return their borrowed statement or cursor in finally
 * blocks so an exception does not leak it.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShortVideoClassifyCacheDao_Impl implements ShortVideoClassifyCacheDao {
  private final RoomDatabase __db;

  // Created once and reused by every insertShortVideos call; createQuery supplies the SQL and bind
  // fills one statement per entity.
  private final EntityInsertionAdapter<ShortVideoClassifyCache> __insertionAdapterOfShortVideoClassifyCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShortVideoClassifyCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShortVideoClassifyCache = new EntityInsertionAdapter<ShortVideoClassifyCache>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint, such as a duplicate key, instead
        // of replacing it, so re-inserting a cached video keeps the stored values; the twelve
        // placeholders line up with bind indexes 1 to 12 below.
        return "INSERT OR IGNORE INTO `short_video_classify_cache` (`Id`,`Title`,`CoverImg`,`Url`,`Height`,`Width`,`BitRate`,`Duration`,`Capacity`,`Sort`,`Page`,`TypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortVideoClassifyCache value) {
        // Nullable fields must go through bindNull, so a null Id, Title, CoverImg or Url is stored
        // as SQL NULL.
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
        // These getters return primitives and are bound directly, so these columns are never
        // written as NULL.
        stmt.bindLong(5, value.getHeight());
        stmt.bindLong(6, value.getWidth());
        stmt.bindLong(7, value.getBitRate());
        stmt.bindLong(8, value.getDuration());
        if (value.getCapacity() == null) {
          stmt.bindNull(9);
        } else {
          // Capacity is a boxed float widened to double for binding; selectAll reads it back with
          // getFloat.
          stmt.bindDouble(9, value.getCapacity());
        }
        stmt.bindLong(10, value.getSort());
        stmt.bindLong(11, value.getPage());
        stmt.bindLong(12, value.getTypeId());
      }
    };
    // Shared statement: acquire hands out the compiled DELETE and release must return it, which
    // deleteAll does in its finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `short_video_classify_cache`";
        return _query;
      }
    };
  }

  @Override
  public void insertShortVideos(final ShortVideoClassifyCache... videos) {
    // Blocking DAO calls are rejected inside a suspending transaction, so this check fails fast
    // rather than running the query there.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs batch, making it all-or-nothing: if any insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShortVideoClassifyCache.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Number of rows removed, 0 when the table was already empty.
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, even when the delete throws, so the shared
      // statement is always handed back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ShortVideoClassifyCache> selectAll() {
    final String _sql = "SELECT * FROM `short_video_classify_cache`";
    // Zero bind arguments; the pooled query object is given back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false turns off copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so mapping does not depend on
      // the SELECT * column order; a missing column throws instead of filling the wrong field.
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
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<ShortVideoClassifyCache> _result = new ArrayList<ShortVideoClassifyCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShortVideoClassifyCache _item;
        _item = new ShortVideoClassifyCache();
        final Long _tmpId;
        // Nullable columns are checked with isNull first so a NULL Id stays null instead of being
        // read as a number.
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
        // Mirrors the nullable bind of Capacity, so NULL round-trips as a null Float.
        final Float _tmpCapacity;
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
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectCount() {
    final String _sql = "SELECT COUNT(1) FROM `short_video_classify_cache`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row, so the else branch returning 0 only covers an empty cursor.
      if(_cursor.moveToFirst()) {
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

  // No type converters are needed because every column maps to a primitive, a boxed number or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
