/*
 * Implements VideoDownloadDao over a RoomDatabase for the video_download table, with one write
 * path and three read paths. The constructor prepares an insertion adapter that binds the six
 * VideoDownload properties in column order, and insert passes every argument to it inside one
 * transaction. Each read acquires a pooled RoomSQLiteQuery and runs it through DBUtil.query. It
 * then maps rows back through the VideoDownload constructor and, in a finally block, closes the
 * cursor and releases the query. All methods are blocking and first assert that they are not
 * called inside a suspending transaction.
 */
package com.miroto.appshare.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoDownloadDao_Impl implements VideoDownloadDao {
  /**
   * Shared database handle; every transaction and query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<VideoDownload> __insertionAdapterOfVideoDownload;

  public VideoDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoDownload = new EntityInsertionAdapter<VideoDownload>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a stored one on a primary or unique key
        // replaces it instead of failing. The six placeholders map in order to bind indexes 1 to 6
        // below.
        return "INSERT OR REPLACE INTO `video_download` (`url`,`title`,`durationStr`,`thumb`,`videoFormat`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDownload value) {
        // Each nullable property is bound as SQL NULL when absent, so null never reaches
        // bindString. The indexes must stay aligned with the column list in the query.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDurationStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDurationStr());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumb());
        }
        if (value.getVideoFormat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoFormat());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          // createdAt is a boxed Long that is unboxed only after the null check, so a missing
          // timestamp is stored as NULL rather than throwing.
          stmt.bindLong(6, value.getCreatedAt());
        }
      }
    };
  }

  /**
   * Returns an empty list because every bound value is a String or a long, which need no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(VideoDownload... videoDownload) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of one varargs call commit together. If binding or inserting any of them throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An empty
    // argument list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoDownload.insert(videoDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoDownload> selectAll() {
    final String _sql = "SELECT * FROM `video_download`";
    // Pooled query object with zero bound arguments; the finally block must release it so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws instead of
      // letting the code read the wrong field.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStr");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFormat");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<VideoDownload> _result = new ArrayList<VideoDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoDownload _item;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationStr;
        if (_cursor.isNull(_cursorIndexOfDurationStr)) {
          _tmpDurationStr = null;
        } else {
          _tmpDurationStr = _cursor.getString(_cursorIndexOfDurationStr);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getString(_cursorIndexOfVideoFormat);
        }
        // Read as a boxed Long so that a NULL createdAt comes back as null rather than 0.
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // Rows are built through the six-argument constructor, so this argument order must match
        // its parameter order.
        _item = new VideoDownload(_tmpUrl,_tmpTitle,_tmpDurationStr,_tmpThumb,_tmpVideoFormat,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, so no cursor or pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoDownload> selectPaged(final int page, final int pageSize) {
    // Pages are 1-based, with OFFSET computed as (page - 1) * pageSize. For example, page 3 with
    // pageSize 20 skips 40 rows and returns rows 41 to 60, newest createdAt first.
    final String _sql = "SELECT * FROM `video_download` ORDER BY `createdAt` DESC LIMIT ? offset (? - 1) * ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // pageSize is bound twice: once as the LIMIT at index 1 and once as the multiplier at index 3.
    // page fills index 2.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup and row mapping as selectAll.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStr");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFormat");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<VideoDownload> _result = new ArrayList<VideoDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoDownload _item;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationStr;
        if (_cursor.isNull(_cursorIndexOfDurationStr)) {
          _tmpDurationStr = null;
        } else {
          _tmpDurationStr = _cursor.getString(_cursorIndexOfDurationStr);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getString(_cursorIndexOfVideoFormat);
        }
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item = new VideoDownload(_tmpUrl,_tmpTitle,_tmpDurationStr,_tmpThumb,_tmpVideoFormat,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectTotalCount() {
    // COUNT always yields exactly one row, even for an empty table.
    final String _sql = "SELECT COUNT(1) FROM `video_download`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // The count is read as a long, matching this method's return type.
        _result = _cursor.getLong(0);
      } else {
        // Fallback for a cursor with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
