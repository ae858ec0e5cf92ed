/*
 * Keeps a set of finished reward ids: setRewardDone writes the given rows in one transaction, and
 * isRewardDone reports whether a row for an id exists. INSERT OR REPLACE means marking an id done
 * twice leaves one row and raises no error, and the answer turns true once the write commits.
 */
package com.miroto.appshare.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over `article_reward`. Each call runs synchronously and asserts that it is not in
 * a suspending transaction.
 */
public final class ArticleRewardDao_Impl implements ArticleRewardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArticleReward> __insertionAdapterOfArticleReward;

  public ArticleRewardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleReward = new EntityInsertionAdapter<ArticleReward>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_reward` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleReward value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public boolean isRewardDone(final String id) {
    // COUNT(*) gives one row holding 0 or 1, as id is the primary key; a null id binds NULL and
    // counts nothing.
    final String _sql = "SELECT COUNT(*) count from article_reward where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Runs even when reading throws, returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setRewardDone(ArticleReward... rewards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in together; if one insert throws, endTransaction rolls back those before it.
      __insertionAdapterOfArticleReward.insert(rewards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
