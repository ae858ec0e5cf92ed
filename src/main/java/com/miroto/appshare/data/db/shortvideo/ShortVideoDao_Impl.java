/*
 * Reads and writes the `short_video` table of ShortVideo rows through a RoomDatabase. Inserts go
 * through the insertion adapter, and all other writes go through executeUpdateDelete, which binds
 * arguments into one of the statements compiled once in the constructor and runs it in its own
 * transaction. Reads go through query or count, which bind into a pooled RoomSQLiteQuery and
 * release it after closing the cursor. Every argument passes through bindArg, so calls can take
 * only null, Boolean or numeric values.
 */
package com.miroto.appshare.data.db.shortvideo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over `short_video`. Each call runs synchronously and asserts that it is not in a
 * suspending transaction. Boolean arguments bind as 1 or 0, and null as SQL NULL.
 */
public final class ShortVideoDao_Impl implements ShortVideoDao {
  private final RoomDatabase __db;

  /**
   * Binds a ShortVideo to the twelve placeholders of an INSERT OR REPLACE, so a row that clashes
   * with an existing row on a unique key replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ShortVideo> __insertionAdapterOfShortVideo;

  /**
   * Each prepared statement field holds one compiled statement reused by every call;
   * executeUpdateDelete pairs each acquire with a release so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsShow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllIsShow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsCollection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShow;

  public ShortVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShortVideo = new EntityInsertionAdapter<ShortVideo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `short_video` (`Id`,`Title`,`CoverImg`,`Url`,`Height`,`Width`,`BitRate`,`Duration`,`Capacity`,`IsShow`,`IsCollection`,`CreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortVideo value) {
        // Placeholder numbers 1 to 12 follow the column list of the INSERT, so a new column needs
        // both changed in step; Id goes through bindArg, binding NULL when null and otherwise its
        // long value.
        bindArg(stmt, 1, value.getId());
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
          stmt.bindDouble(9, value.getCapacity());
        }
        // Both flags bind as 1 for true, 0 for false and NULL for null.
        bindArg(stmt, 10, value.getIsShow());
        bindArg(stmt, 11, value.getIsCollection());
        bindArg(stmt, 12, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = prepare(__db, "DELETE FROM `short_video`");
    // SQLite matches column names without regard to case, so `id`, `isShow` and `isCollection`
    // here are the `Id`, `IsShow` and `IsCollection` columns of the insert.
    this.__preparedStmtOfDelete = prepare(__db, "DELETE FROM `short_video` WHERE `id` = ?");
    this.__preparedStmtOfUpdateIsShow = prepare(__db, "UPDATE `short_video` SET `isShow` = 1 WHERE `id` = ?");
    // A null argument sets isShow to NULL on every row, not to false.
    this.__preparedStmtOfUpdateAllIsShow = prepare(__db, "UPDATE `short_video` SET `isShow` = ?");
    this.__preparedStmtOfUpdateIsCollection = prepare(__db, "UPDATE `short_video` SET `isCollection` = ? WHERE `id` = ?");
    // Deletes no rows: sets isCollection to 0 on every row, so the videos stay in the table.
    this.__preparedStmtOfDeleteAllCollection = prepare(__db, "UPDATE `short_video` SET `isCollection` = 0");
    // Removes only rows whose isShow is 1; rows holding 0 or NULL stay.
    this.__preparedStmtOfDeleteAllShow = prepare(__db, "DELETE FROM `short_video` WHERE `isShow` = 1");
  }

  /**
   * This DAO needs no Room type converters, as every column is bound and read by hand.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static SharedSQLiteStatement prepare(RoomDatabase __db, final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  // Binds the arguments to placeholders 1, 2, ... in order.
  private static void bindArgs(SupportSQLiteProgram _statement, Object... args) {
    for (int _i = 0; _i < args.length; _i++) {
      bindArg(_statement, _i + 1, args[_i]);
    }
  }

  /**
   * Accepts only null, Boolean and Number; any other type throws ClassCastException at the cast. A
   * Float or Double loses its fraction through longValue, so 2.7 would bind as 2.
   */
  private static void bindArg(SupportSQLiteProgram _statement, int _argIndex, Object arg) {
    if (arg == null) {
      _statement.bindNull(_argIndex);
    } else if (arg instanceof Boolean) {
      _statement.bindLong(_argIndex, (Boolean) arg ? 1 : 0);
    } else {
      _statement.bindLong(_argIndex, ((Number) arg).longValue());
    }
  }

  /**
   * Returns how many rows the write changed. If executing throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back; the statement is released only after the
   * transaction has ended, on success or failure.
   */
  private int executeUpdateDelete(SharedSQLiteStatement prepared, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = prepared.acquire();
    bindArgs(_stmt, args);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      prepared.release(_stmt);
    }
  }

  @Override
  public void insertShortVideos(ShortVideo... videos) {
    // All videos go in one transaction, so a failure on any of them writes none; an empty array
    // commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShortVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    return executeUpdateDelete(__preparedStmtOfDeleteAll);
  }

  @Override
  public int delete(final long id) {
    return executeUpdateDelete(__preparedStmtOfDelete, id);
  }

  @Override
  public int updateIsShow(final long id) {
    return executeUpdateDelete(__preparedStmtOfUpdateIsShow, id);
  }

  @Override
  public int updateAllIsShow(final Boolean isShow) {
    return executeUpdateDelete(__preparedStmtOfUpdateAllIsShow, isShow);
  }

  @Override
  public int updateIsCollection(final Boolean isCollection, final long id) {
    // Values bind in placeholder order, the flag first and then the id.
    return executeUpdateDelete(__preparedStmtOfUpdateIsCollection, isCollection, id);
  }

  @Override
  public int deleteAllCollection() {
    return executeUpdateDelete(__preparedStmtOfDeleteAllCollection);
  }

  @Override
  public int deleteAllShow() {
    return executeUpdateDelete(__preparedStmtOfDeleteAllShow);
  }

  @Override
  public List<ShortVideo> selectAll() {
    return query("SELECT * FROM `short_video`");
  }

  @Override
  public List<ShortVideo> selectAllCollection(final Boolean isCollection) {
    return query("SELECT * FROM `short_video` where `isCollection` = ?", isCollection);
  }

  @Override
  public List<ShortVideo> selectAll(final Boolean isShow) {
    return query("SELECT * FROM `short_video` where `isShow` = ?", isShow);
  }

  @Override
  public List<ShortVideo> selectAll(final Boolean isShow, final int page, final int size) {
    // The values fill limit ? offset ?*(?-1) in order: size, size, page. Pages start at 1: page 3
    // with size 10 gives limit 10 offset 20, the 21st to 30th newest rows by CreatedAt; page 1
    // gives offset 0.
    return query("SELECT * FROM `short_video` where `isShow` = ? ORDER BY `CreatedAt` DESC limit ? offset ?*(?-1)",
        isShow, size, size, page);
  }

  @Override
  public List<ShortVideo> selectAllCollection(final Boolean isCollection, final int page, final int size) {
    return query("SELECT * FROM `short_video` where `isCollection` = ? ORDER BY `CreatedAt` DESC limit ? offset ?*(?-1)",
        isCollection, size, size, page);
  }

  @Override
  public ShortVideo select(final long id) {
    final List<ShortVideo> _result = query("SELECT * FROM `short_video` where `id` = ?", id);
    // Null when no row has this id.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public int IsExist(final long id) {
    // Returns a row count rather than a flag: 0 means absent.
    return count("SELECT count(1) FROM `short_video` where `id` = ?", id);
  }

  @Override
  public int selectCount(final Boolean isShow) {
    return count("SELECT count(1) FROM `short_video` where `isShow` = ?", isShow);
  }

  @Override
  public int selectIsCollectionCount(final Boolean isCollection) {
    return count("SELECT COUNT(1) FROM `short_video` where `isCollection` = ?", isCollection);
  }

  @Override
  public int selectIsShowCount(final Boolean isShow) {
    return count("SELECT COUNT(1) FROM `short_video` where `isShow` = ?", isShow);
  }

  /**
   * Reads the first column of the first row as an int, or 0 when the cursor has no row. The cursor
   * is closed and the pooled query released even when reading throws.
   */
  private int count(final String _sql, Object... args) {
    // The argument count given to acquire matches the values bound next, one per ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    bindArgs(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each row to a new ShortVideo. Column indexes are looked up by name once before the loop,
   * and getColumnIndexOrThrow throws when the result lacks one, so only queries returning all
   * twelve columns fit here.
   */
  private List<ShortVideo> query(final String _sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    bindArgs(_statement, args);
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
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShow");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCollection");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedAt");
      // An empty result gives an empty list, never null.
      final List<ShortVideo> _result = new ArrayList<ShortVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShortVideo _item = new ShortVideo();
        // Id, Title, CoverImg and Url are NOT NULL columns; the nullable ones are checked first
        // because getLong, getInt and getFloat return 0 for NULL.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setCoverImg(_cursor.getString(_cursorIndexOfCoverImg));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setBitRate(_cursor.getInt(_cursorIndexOfBitRate));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setCapacity(_cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getFloat(_cursorIndexOfCapacity));
        // A stored nonzero value reads back as true, 0 as false and NULL as null, the inverse of
        // the binding in the insert.
        _item.setIsShow(_cursor.isNull(_cursorIndexOfIsShow) ? null : _cursor.getInt(_cursorIndexOfIsShow) != 0);
        _item.setIsCollection(_cursor.isNull(_cursorIndexOfIsCollection) ? null : _cursor.getInt(_cursorIndexOfIsCollection) != 0);
        _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
