/*
 * Each DAO call becomes one SQL statement on the shared RoomDatabase: collect upserts whole rows,
 * delete and empty reuse two shared DELETE statements, and isCollected and queryCollect run pooled
 * queries read by column name. Writes commit only when setTransactionSuccessful is reached, so an
 * exception rolls the whole batch back. Every cursor, pooled query and shared statement is given
 * back in a finally block, so a failing call leaves nothing acquired.
 */
package com.miroto.appshare.data.db;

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

/**
 * Room-style DAO over `article_collection`. Each call runs synchronously and asserts that it is not
 * in a suspending transaction.
 */
public final class ArticleCollectionDao_Impl implements ArticleCollectionDao {
  /**
   * Supplied by the caller; every statement, query and transaction here runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the upsert once and binds each entity into it; collect is its only user.
   */
  private final EntityInsertionAdapter<ArticleCollection> __insertionAdapterOfArticleCollection;

  /**
   * Handed out by acquire and made available to the next delete by the matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reused the same way, for the unconditional DELETE that clears the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfEmpty;

  public ArticleCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleCollection = new EntityInsertionAdapter<ArticleCollection>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes collecting an already stored code overwrite that row, timecode
        // included, instead of failing on the primary key. `desc` is an SQL keyword, which the
        // backtick quoting allows as a column name.
        return "INSERT OR REPLACE INTO `article_collection` (`code`,`title`,`detailurl`,`icon`,`coverImg`,`price`,`shareurl`,`desc`,`status`,`readcount`,`timecode`,`platforms`,`publishTimeStr`,`authorName`,`authorHeaderImgUrl`,`durationStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleCollection value) {
        // Indexes 1 to 16 follow the column list in createQuery; reordering only one side would
        // write values into the wrong columns.
        bindString(stmt, 1, value.code);
        bindString(stmt, 2, value.title);
        bindString(stmt, 3, value.detailurl);
        bindString(stmt, 4, value.icon);
        bindString(stmt, 5, value.coverImg);
        bindString(stmt, 6, value.price);
        bindString(stmt, 7, value.shareurl);
        bindString(stmt, 8, value.desc);
        bindString(stmt, 9, value.status);
        bindString(stmt, 10, value.readcount);
        // timecode is a primitive long, so it is bound directly and is never NULL; an unset field
        // stores 0.
        stmt.bindLong(11, value.timecode);
        bindString(stmt, 12, value.platforms);
        bindString(stmt, 13, value.publishTimeStr);
        bindString(stmt, 14, value.authorName);
        bindString(stmt, 15, value.authorHeaderImgUrl);
        bindString(stmt, 16, value.durationStr);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `article_collection` where `code` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEmpty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `article_collection`";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a String or a long with no TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A null String binds SQL NULL.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Long[] collect(ArticleCollection... collects) {
    // Checked before beginTransaction, so misuse fails before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one row id per entity in argument order; no arguments give an empty array and no
      // write.
      final Long[] _result = __insertionAdapterOfArticleCollection.insertAndReturnIdsArrayBox(collects);
      // Reached only when every insert succeeded; otherwise endTransaction rolls them all back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isCollected(final String id) {
    // COUNT(1) returns exactly one row, and since code is the primary key its value is 0 or 1.
    final String _sql = "SELECT COUNT(1) `count` FROM `article_collection` WHERE `code` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `code = NULL` is never true in SQL, so the answer is false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Guards the read, so a cursor with no row yields false instead of an error.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the pooled query is returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after it ends, whether or not
    // the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // A code that is not stored affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ArticleCollection> queryCollect() {
    // Rows with equal timecode come back in no order the query fixes.
    final String _sql = "SELECT * FROM `article_collection` ORDER BY `timecode` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, so the loop does not depend on column order; a missing
      // column throws before any row is read.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetailurl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailurl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShareurl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareurl");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadcount = CursorUtil.getColumnIndexOrThrow(_cursor, "readcount");
      final int _cursorIndexOfTimecode = CursorUtil.getColumnIndexOrThrow(_cursor, "timecode");
      final int _cursorIndexOfPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "platforms");
      final int _cursorIndexOfPublishTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTimeStr");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAuthorHeaderImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHeaderImgUrl");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStr");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ArticleCollection> _result = new ArrayList<ArticleCollection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleCollection _item = new ArticleCollection();
        // getString returns null for a NULL column, so the text columns need no isNull check.
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.detailurl = _cursor.getString(_cursorIndexOfDetailurl);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.shareurl = _cursor.getString(_cursorIndexOfShareurl);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.readcount = _cursor.getString(_cursorIndexOfReadcount);
        _item.timecode = _cursor.getLong(_cursorIndexOfTimecode);
        _item.platforms = _cursor.getString(_cursorIndexOfPlatforms);
        _item.publishTimeStr = _cursor.getString(_cursorIndexOfPublishTimeStr);
        _item.authorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.authorHeaderImgUrl = _cursor.getString(_cursorIndexOfAuthorHeaderImgUrl);
        _item.durationStr = _cursor.getString(_cursorIndexOfDurationStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void empty() {
    // Deletes every row in one statement; on an empty table nothing changes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEmpty.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEmpty.release(_stmt);
    }
  }
}
