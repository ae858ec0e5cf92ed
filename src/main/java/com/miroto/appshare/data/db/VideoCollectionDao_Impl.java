/*
 * Each DAO call becomes SQL on `video_collection` through shared private helpers: bindString binds
 * nullable text, queryLong reads one count, and queryList maps every row of a SELECT * into a
 * VideoCollection, so all readers share one column mapping. Writes commit only when
 * setTransactionSuccessful is reached. hasExist wraps countByUrl in an Observable that re-queries
 * whenever Room's invalidation tracker reports a change to the table. Pooled queries and shared
 * statements are given back in finally blocks.
 */
package com.miroto.appshare.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * Room-style DAO over `video_collection`. Each call runs synchronously and asserts that it is not
 * in a suspending transaction.
 */
public final class VideoCollectionDao_Impl implements VideoCollectionDao {
  /**
   * Shared by every query and transaction, and by the invalidation tracker that hasExist listens
   * to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoCollection> __insertionAdapterOfVideoCollection;

  /**
   * Reused between acquire and release; deleteByUrl is its only user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public VideoCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoCollection = new EntityInsertionAdapter<VideoCollection>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting a stored url overwrite that row instead of failing on the
        // primary key.
        return "INSERT OR REPLACE INTO `video_collection` (`url`,`title`,`durationStr`,`thumb`,`previewImages`,`videoFormat`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCollection value) {
        bindString(stmt, 1, value.getUrl());
        bindString(stmt, 2, value.getTitle());
        bindString(stmt, 3, value.getDurationStr());
        bindString(stmt, 4, value.getThumb());
        bindString(stmt, 5, value.getPreviewImages());
        bindString(stmt, 6, value.getVideoFormat());
        // createdAt is a nullable Long, so null is bound explicitly; otherwise it is unboxed into
        // bindLong.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `video_collection` WHERE `url` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `video_collection`";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A null String binds SQL NULL.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    // Taking SupportSQLiteProgram lets one helper bind both the shared delete statements and the
    // pooled RoomSQLiteQuery arguments.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(VideoCollection... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given rows go in one transaction; a throw on any of them rolls back the others.
      __insertionAdapterOfVideoCollection.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    // A null url binds NULL, which matches no row, so nothing is deleted.
    bindString(_stmt, 1, url);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next call can reuse it.
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Emits the answer at subscription and again after every change to `video_collection`, until
   * the subscriber disposes, when the table observer is removed.
   */
  @Override
  public Observable<Boolean> hasExist(final String url) {
    // Nothing runs until subscription; each subscriber gets its own table observer.
    return Observable.create(emitter -> {
      final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer("video_collection") {
        @Override
        public void onInvalidated(Set<String> tables) {
          // Re-queries on every change to the table, even one touching other urls, so the same
          // value can be emitted several times in a row.
          emitter.onNext(countByUrl(url) != 0);
        }
      };
      // Registered before the first query, so a change landing between the two still triggers an
      // emission.
      __db.getInvalidationTracker().addObserver(_observer);
      emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(_observer));
      // The first answer is queried synchronously on the subscribing thread.
      emitter.onNext(countByUrl(url) != 0);
    });
  }

  private long countByUrl(final String url) {
    // COUNT(1) gives one row; url is the primary key, so the value is 0 or 1.
    final String _sql = "SELECT COUNT(1) FROM `video_collection` WHERE `url` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, url);
    return queryLong(_statement);
  }

  @Override
  public long selectTotalCount() {
    final String _sql = "SELECT COUNT(1) FROM `video_collection`";
    return queryLong(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private long queryLong(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A cursor with no row yields 0; COUNT always returns a row, so this is a guard.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      // Releases the query it was given, so callers hand it over and must not use it afterwards.
      _statement.release();
    }
  }

  @Override
  public List<VideoCollection> selectIn(final List<String> urls) {
    // One placeholder per url; an empty list gives `IN ()`, which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `video_collection` WHERE `url` IN (");
    final int _inputSize = urls.size();
    // Three urls build `IN (?,?,?)`, bound at indexes 1 to 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Acquired with as many arguments as placeholders, matching the binding loop below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : urls) {
      bindString(_statement, _argIndex, _item);
      _argIndex++;
    }
    return queryList(_statement);
  }

  @Override
  public VideoCollection selectByUrl(final String url) {
    final String _sql = "SELECT * FROM `video_collection` WHERE `url` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, url);
    final List<VideoCollection> _result = queryList(_statement);
    // url is the primary key, so at most one row comes back; no row gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<VideoCollection> selectPaged(final int page, final int size) {
    // page counts from 1: page 3 with size 10 gives LIMIT 10 OFFSET 20, and page 1 starts at
    // offset 0. SQLite sorts NULL createdAt after every other value in DESC order.
    final String _sql = "SELECT * FROM `video_collection` ORDER BY `createdAt` DESC LIMIT ? offset (? - 1) * ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // size is bound twice, as LIMIT and in the offset product, so indexes 1 and 3 must hold the
    // same value.
    _statement.bindLong(1, size);
    _statement.bindLong(2, page);
    _statement.bindLong(3, size);
    return queryList(_statement);
  }

  @Override
  public List<VideoCollection> selectAll() {
    final String _sql = "SELECT * FROM `video_collection`";
    // No ORDER BY, so the row order is whatever SQLite returns.
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private List<VideoCollection> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name once per query, so the mapping does not depend on column order; a
      // missing column throws before any row is read.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStr");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfPreviewImages = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImages");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFormat");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<VideoCollection> _result = new ArrayList<VideoCollection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // getString returns null for a NULL column; createdAt is checked because getLong gives 0.
        final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.add(new VideoCollection(_cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfDurationStr), _cursor.getString(_cursorIndexOfThumb),
            _cursor.getString(_cursorIndexOfPreviewImages), _cursor.getString(_cursorIndexOfVideoFormat), _tmpCreatedAt));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
