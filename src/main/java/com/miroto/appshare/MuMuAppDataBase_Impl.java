/*
 * Supplies the SQLite-backed implementation of MuMuAppDataBase: it creates, validates, drops and
 * empties eight tables, and hands out DAO objects that are built lazily. createOpenHelper wires a
 * RoomOpenHelper delegate into the platform open helper, so table creation, schema checks and
 * open-time setup all run as callbacks when a connection is first opened. The invalidation tracker
 * watches the same eight table names, so observers of those tables can learn when their data
 * changes. The DAO getters share the instance lock and cache each DAO in a volatile field, so
 * repeated calls to one getter return the same object.
 */
package com.miroto.appshare;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.miroto.appshare.data.db.ArticleCollectionDao;
import com.miroto.appshare.data.db.ArticleCollectionDao_Impl;
import com.miroto.appshare.data.db.ArticleRewardDao;
import com.miroto.appshare.data.db.ArticleRewardDao_Impl;
import com.miroto.appshare.data.db.ChineseOnlineRewardDao;
import com.miroto.appshare.data.db.ChineseOnlineRewardDao_Impl;
import com.miroto.appshare.data.db.VideoCollectionDao;
import com.miroto.appshare.data.db.VideoCollectionDao_Impl;
import com.miroto.appshare.data.db.VideoDownloadDao;
import com.miroto.appshare.data.db.VideoDownloadDao_Impl;
import com.miroto.appshare.data.db.shortvideo.ShortVideoCacheDao;
import com.miroto.appshare.data.db.shortvideo.ShortVideoCacheDao_Impl;
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCacheDao;
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCacheDao_Impl;
import com.miroto.appshare.data.db.shortvideo.ShortVideoDao;
import com.miroto.appshare.data.db.shortvideo.ShortVideoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CREATE TABLE statements, the column maps in onValidateSchema, the table list given to the
 * invalidation tracker and the DELETE list in clearAllTables all name the same eight tables.
 * Adding, renaming or reshaping a table means editing each of these together, or an opened file
 * will fail validation or go unobserved.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MuMuAppDataBase_Impl extends MuMuAppDataBase {
  // Each cached DAO field stays null until its getter first runs. The fields are volatile so that
  // a thread reading a non-null reference outside the lock also sees a fully constructed object.
  private volatile ArticleCollectionDao _articleCollectionDao;

  private volatile ArticleRewardDao _articleRewardDao;

  private volatile ShortVideoDao _shortVideoDao;

  private volatile ShortVideoCacheDao _shortVideoCacheDao;

  private volatile ShortVideoClassifyCacheDao _shortVideoClassifyCacheDao;

  // Called by the base class to obtain the open helper. Nothing is read or written here; the
  // tables are created and checked later through the callback, when a connection is actually
  // opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 103 is the schema version given to the delegate. RoomOpenHelper compares it with the version
    // stored in the file to choose between creating the tables and migrating them. Raising it
    // needs a matching migration or a destructive fallback in the configuration; otherwise opening
    // an older file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(103) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun of this statement harmless. url is the whole primary key, so
        // a second row with the same url violates the key, and how that conflict is resolved
        // depends on the DAO's insert statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_collection` (`url` TEXT NOT NULL, `title` TEXT, `durationStr` TEXT, `thumb` TEXT, `previewImages` TEXT, `videoFormat` TEXT, `createdAt` INTEGER, PRIMARY KEY(`url`))");
        // Same layout as video_collection except that there is no previewImages column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_download` (`url` TEXT NOT NULL, `title` TEXT, `durationStr` TEXT, `thumb` TEXT, `videoFormat` TEXT, `createdAt` INTEGER, PRIMARY KEY(`url`))");
        // Besides the key, timecode is the only NOT NULL column, which matches its not-null flag
        // in onValidateSchema. icon carries NOCASE collation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_collection` (`code` TEXT NOT NULL, `title` TEXT, `detailurl` TEXT, `icon` TEXT COLLATE NOCASE, `coverImg` TEXT, `price` TEXT, `shareurl` TEXT, `desc` TEXT, `status` TEXT, `readcount` TEXT, `timecode` INTEGER NOT NULL, `platforms` TEXT, `publishTimeStr` TEXT, `authorName` TEXT, `authorHeaderImgUrl` TEXT, `durationStr` TEXT, PRIMARY KEY(`code`))");
        // Both reward tables store only a text id, so whether a row exists is all that each table
        // records.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_reward` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chinese_online_reward` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Id is an INTEGER PRIMARY KEY, which SQLite treats as the rowid. Capacity, IsShow,
        // IsCollection and CreatedAt are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `short_video` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `CoverImg` TEXT NOT NULL, `Url` TEXT NOT NULL, `Height` INTEGER NOT NULL, `Width` INTEGER NOT NULL, `BitRate` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Capacity` REAL, `IsShow` INTEGER, `IsCollection` INTEGER, `CreatedAt` INTEGER, PRIMARY KEY(`Id`))");
        // short_video_cache and short_video_classify_cache share one column layout, with Sort,
        // Page and TypeId required in place of short_video's nullable flag columns. Because they
        // are separate tables, the same Id can be present in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `short_video_cache` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `CoverImg` TEXT NOT NULL, `Url` TEXT NOT NULL, `Height` INTEGER NOT NULL, `Width` INTEGER NOT NULL, `BitRate` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Capacity` REAL, `Sort` INTEGER NOT NULL, `Page` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `short_video_classify_cache` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `CoverImg` TEXT NOT NULL, `Url` TEXT NOT NULL, `Height` INTEGER NOT NULL, `Width` INTEGER NOT NULL, `BitRate` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Capacity` REAL, `Sort` INTEGER NOT NULL, `Page` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // room_master_table keeps a single row, id 42. On open, RoomOpenHelper reads back its
        // identity_hash and compares it with the first hash passed to its constructor, and a
        // mismatch stops the open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves exactly one row even when the table already holds one, as it
        // does after a destructive migration recreates the other tables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4c1544438833a9ebad5289e79521f99')");
      }

      // Used on a destructive migration. It removes the eight data tables and then notifies each
      // registered callback. RoomOpenHelper recreates the tables afterwards through
      // createAllTables, and room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `video_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `video_download`");
        _db.execSQL("DROP TABLE IF EXISTS `article_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `article_reward`");
        _db.execSQL("DROP TABLE IF EXISTS `chinese_online_reward`");
        _db.execSQL("DROP TABLE IF EXISTS `short_video`");
        _db.execSQL("DROP TABLE IF EXISTS `short_video_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `short_video_classify_cache`");
        // mCallbacks can be null when no callbacks were registered, hence the guard. The same
        // guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks; it
      // does not create any tables itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class so that later operations reuse it.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. This happens before the registered callbacks are told about
        // the open.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, this drops the sync triggers that keep FTS tables up to
      // date, so migrations can change those tables. None of the tables declared in this class are
      // FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to run after migrations; the schema check is done separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations, compares the real shape of each table, read from the file, with the
      // expected shape built here. It returns at the first mismatch, so later tables are not
      // checked in that run. A false result makes RoomOpenHelper abort the open with the message
      // built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a declared type, a not-null flag, a position in the primary
        // key, a default value and the source of the definition. For example, url is TEXT, not
        // null and at position 1, making it the only key column, while every other column here has
        // position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVideoCollection = new HashMap<String, TableInfo.Column>(7);
        _columnsVideoCollection.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("durationStr", new TableInfo.Column("durationStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("previewImages", new TableInfo.Column("previewImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("videoFormat", new TableInfo.Column("videoFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCollection.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the sets are empty; the file must also have
        // none for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCollection = new TableInfo("video_collection", _columnsVideoCollection, _foreignKeysVideoCollection, _indicesVideoCollection);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices. A table
        // that is missing reads back with no columns, so it fails the equals check.
        final TableInfo _existingVideoCollection = TableInfo.read(_db, "video_collection");
        if (! _infoVideoCollection.equals(_existingVideoCollection)) {
          // The message names the table and its entity class and prints both descriptions, which
          // shows directly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "video_collection(com.miroto.appshare.data.db.VideoCollection).\n"
                  + " Expected:\n" + _infoVideoCollection + "\n"
                  + " Found:\n" + _existingVideoCollection);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoDownload = new HashMap<String, TableInfo.Column>(6);
        _columnsVideoDownload.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownload.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownload.put("durationStr", new TableInfo.Column("durationStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownload.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownload.put("videoFormat", new TableInfo.Column("videoFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownload.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDownload = new TableInfo("video_download", _columnsVideoDownload, _foreignKeysVideoDownload, _indicesVideoDownload);
        final TableInfo _existingVideoDownload = TableInfo.read(_db, "video_download");
        if (! _infoVideoDownload.equals(_existingVideoDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "video_download(com.miroto.appshare.data.db.VideoDownload).\n"
                  + " Expected:\n" + _infoVideoDownload + "\n"
                  + " Found:\n" + _existingVideoDownload);
        }
        // Sixteen columns are expected, and code is the only one in the primary key.
        final HashMap<String, TableInfo.Column> _columnsArticleCollection = new HashMap<String, TableInfo.Column>(16);
        _columnsArticleCollection.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("detailurl", new TableInfo.Column("detailurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("shareurl", new TableInfo.Column("shareurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("readcount", new TableInfo.Column("readcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timecode is the only non-key column here with the not-null flag set. It must stay in
        // step with NOT NULL in createAllTables, or validation fails after the next migration.
        _columnsArticleCollection.put("timecode", new TableInfo.Column("timecode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("platforms", new TableInfo.Column("platforms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("publishTimeStr", new TableInfo.Column("publishTimeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("authorHeaderImgUrl", new TableInfo.Column("authorHeaderImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCollection.put("durationStr", new TableInfo.Column("durationStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleCollection = new TableInfo("article_collection", _columnsArticleCollection, _foreignKeysArticleCollection, _indicesArticleCollection);
        final TableInfo _existingArticleCollection = TableInfo.read(_db, "article_collection");
        if (! _infoArticleCollection.equals(_existingArticleCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "article_collection(com.miroto.appshare.data.db.ArticleCollection).\n"
                  + " Expected:\n" + _infoArticleCollection + "\n"
                  + " Found:\n" + _existingArticleCollection);
        }
        // A single-column table whose id is the entire primary key; chinese_online_reward below is
        // checked the same way.
        final HashMap<String, TableInfo.Column> _columnsArticleReward = new HashMap<String, TableInfo.Column>(1);
        _columnsArticleReward.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleReward = new TableInfo("article_reward", _columnsArticleReward, _foreignKeysArticleReward, _indicesArticleReward);
        final TableInfo _existingArticleReward = TableInfo.read(_db, "article_reward");
        if (! _infoArticleReward.equals(_existingArticleReward)) {
          return new RoomOpenHelper.ValidationResult(false, "article_reward(com.miroto.appshare.data.db.ArticleReward).\n"
                  + " Expected:\n" + _infoArticleReward + "\n"
                  + " Found:\n" + _existingArticleReward);
        }
        final HashMap<String, TableInfo.Column> _columnsChineseOnlineReward = new HashMap<String, TableInfo.Column>(1);
        _columnsChineseOnlineReward.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChineseOnlineReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChineseOnlineReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChineseOnlineReward = new TableInfo("chinese_online_reward", _columnsChineseOnlineReward, _foreignKeysChineseOnlineReward, _indicesChineseOnlineReward);
        final TableInfo _existingChineseOnlineReward = TableInfo.read(_db, "chinese_online_reward");
        if (! _infoChineseOnlineReward.equals(_existingChineseOnlineReward)) {
          return new RoomOpenHelper.ValidationResult(false, "chinese_online_reward(com.miroto.appshare.data.db.ChineseOnlineReward).\n"
                  + " Expected:\n" + _infoChineseOnlineReward + "\n"
                  + " Found:\n" + _existingChineseOnlineReward);
        }
        // In short_video the eight columns from Id to Duration are not null, while Capacity and
        // the three columns after it may hold null.
        final HashMap<String, TableInfo.Column> _columnsShortVideo = new HashMap<String, TableInfo.Column>(12);
        _columnsShortVideo.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("CoverImg", new TableInfo.Column("CoverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Height", new TableInfo.Column("Height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Width", new TableInfo.Column("Width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("BitRate", new TableInfo.Column("BitRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Duration", new TableInfo.Column("Duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("Capacity", new TableInfo.Column("Capacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("IsShow", new TableInfo.Column("IsShow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("IsCollection", new TableInfo.Column("IsCollection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideo.put("CreatedAt", new TableInfo.Column("CreatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortVideo = new TableInfo("short_video", _columnsShortVideo, _foreignKeysShortVideo, _indicesShortVideo);
        final TableInfo _existingShortVideo = TableInfo.read(_db, "short_video");
        if (! _infoShortVideo.equals(_existingShortVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "short_video(com.miroto.appshare.data.db.shortvideo.ShortVideo).\n"
                  + " Expected:\n" + _infoShortVideo + "\n"
                  + " Found:\n" + _existingShortVideo);
        }
        // Same first nine columns as short_video, from Id through Capacity, followed by Sort, Page
        // and TypeId, all not null.
        final HashMap<String, TableInfo.Column> _columnsShortVideoCache = new HashMap<String, TableInfo.Column>(12);
        _columnsShortVideoCache.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("CoverImg", new TableInfo.Column("CoverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Height", new TableInfo.Column("Height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Width", new TableInfo.Column("Width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("BitRate", new TableInfo.Column("BitRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Duration", new TableInfo.Column("Duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Capacity", new TableInfo.Column("Capacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Sort", new TableInfo.Column("Sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("Page", new TableInfo.Column("Page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoCache.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortVideoCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortVideoCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortVideoCache = new TableInfo("short_video_cache", _columnsShortVideoCache, _foreignKeysShortVideoCache, _indicesShortVideoCache);
        final TableInfo _existingShortVideoCache = TableInfo.read(_db, "short_video_cache");
        if (! _infoShortVideoCache.equals(_existingShortVideoCache)) {
          return new RoomOpenHelper.ValidationResult(false, "short_video_cache(com.miroto.appshare.data.db.shortvideo.ShortVideoCache).\n"
                  + " Expected:\n" + _infoShortVideoCache + "\n"
                  + " Found:\n" + _existingShortVideoCache);
        }
        // Laid out exactly like short_video_cache but checked against its own table name, so each
        // cache table has to match on its own.
        final HashMap<String, TableInfo.Column> _columnsShortVideoClassifyCache = new HashMap<String, TableInfo.Column>(12);
        _columnsShortVideoClassifyCache.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("CoverImg", new TableInfo.Column("CoverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Height", new TableInfo.Column("Height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Width", new TableInfo.Column("Width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("BitRate", new TableInfo.Column("BitRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Duration", new TableInfo.Column("Duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Capacity", new TableInfo.Column("Capacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Sort", new TableInfo.Column("Sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("Page", new TableInfo.Column("Page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortVideoClassifyCache.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortVideoClassifyCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortVideoClassifyCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortVideoClassifyCache = new TableInfo("short_video_classify_cache", _columnsShortVideoClassifyCache, _foreignKeysShortVideoClassifyCache, _indicesShortVideoClassifyCache);
        final TableInfo _existingShortVideoClassifyCache = TableInfo.read(_db, "short_video_classify_cache");
        if (! _infoShortVideoClassifyCache.equals(_existingShortVideoClassifyCache)) {
          return new RoomOpenHelper.ValidationResult(false, "short_video_classify_cache(com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCache).\n"
                  + " Expected:\n" + _infoShortVideoClassifyCache + "\n"
                  + " Found:\n" + _existingShortVideoClassifyCache);
        }
        // Reached only when all eight tables matched their expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b4c1544438833a9ebad5289e79521f99", "8109d97cb6839f1a46e640ef8f201a8a");
    // The helper configuration takes the context and the file name from the Room configuration and
    // uses the RoomOpenHelper as its callback, so every open goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the change tracker over the eight tables, in the same order as the CREATE statements.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty and only the named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list could not be observed through this tracker, even though its
    // DAO could still write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_collection","video_download","article_collection","article_reward","chinese_online_reward","short_video","short_video_cache","short_video_classify_cache");
  }

  // Empties every table without dropping it, so the schema and the stored version stay as they
  // are, and then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none of them are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_collection`");
      _db.execSQL("DELETE FROM `video_download`");
      _db.execSQL("DELETE FROM `article_collection`");
      _db.execSQL("DELETE FROM `article_reward`");
      _db.execSQL("DELETE FROM `chinese_online_reward`");
      _db.execSQL("DELETE FROM `short_video`");
      _db.execSQL("DELETE FROM `short_video_cache`");
      _db.execSQL("DELETE FROM `short_video_classify_cache`");
      // Without this mark, endTransaction rolls everything back, which is exactly what happens
      // when any DELETE throws before it.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded, so the transaction is always
      // closed before the file is compacted.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file. The cursor is closed at
      // once because only the side effect of the query matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so this step is skipped when an outer
      // transaction is still open on the connection, for example when clearAllTables was itself
      // called from within one. VACUUM rebuilds the file, which releases the space freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the base class
  // can match them against the converters supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoCollectionDao.class, VideoCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDownloadDao.class, VideoDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleCollectionDao.class, ArticleCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleRewardDao.class, ArticleRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChineseOnlineRewardDao.class, ChineseOnlineRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortVideoDao.class, ShortVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortVideoCacheDao.class, ShortVideoCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortVideoClassifyCacheDao.class, ShortVideoClassifyCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read handles the common case cheaply, and the
  // second null check inside the lock stops two threads that both saw null from each creating an
  // instance.
  @Override
  public ArticleCollectionDao getArticleCollectionDao() {
    if (_articleCollectionDao != null) {
      return _articleCollectionDao;
    } else {
      // Locking on this instance means all five DAO getters share one lock, so a first call to one
      // getter briefly waits for another getter that is building its DAO.
      synchronized(this) {
        if(_articleCollectionDao == null) {
          _articleCollectionDao = new ArticleCollectionDao_Impl(this);
        }
        return _articleCollectionDao;
      }
    }
  }

  // Same lazy pattern: the DAO is built once with this database and returned on every later call.
  @Override
  public ArticleRewardDao getArticleRewardDao() {
    if (_articleRewardDao != null) {
      return _articleRewardDao;
    } else {
      synchronized(this) {
        if(_articleRewardDao == null) {
          _articleRewardDao = new ArticleRewardDao_Impl(this);
        }
        return _articleRewardDao;
      }
    }
  }

  // Same lazy pattern; the ShortVideoDao_Impl built here is kept in _shortVideoDao for all later
  // calls.
  @Override
  public ShortVideoDao getShortVideoDao() {
    if (_shortVideoDao != null) {
      return _shortVideoDao;
    } else {
      synchronized(this) {
        if(_shortVideoDao == null) {
          _shortVideoDao = new ShortVideoDao_Impl(this);
        }
        return _shortVideoDao;
      }
    }
  }

  // Same lazy pattern, caching the cache-table DAO in _shortVideoCacheDao.
  @Override
  public ShortVideoCacheDao getShortVideoCacheDao() {
    if (_shortVideoCacheDao != null) {
      return _shortVideoCacheDao;
    } else {
      synchronized(this) {
        if(_shortVideoCacheDao == null) {
          _shortVideoCacheDao = new ShortVideoCacheDao_Impl(this);
        }
        return _shortVideoCacheDao;
      }
    }
  }

  // Same lazy pattern, caching the classify-cache DAO in _shortVideoClassifyCacheDao.
  @Override
  public ShortVideoClassifyCacheDao getShortVideoClassifyCacheDao() {
    if (_shortVideoClassifyCacheDao != null) {
      return _shortVideoClassifyCacheDao;
    } else {
      synchronized(this) {
        if(_shortVideoClassifyCacheDao == null) {
          _shortVideoClassifyCacheDao = new ShortVideoClassifyCacheDao_Impl(this);
        }
        return _shortVideoClassifyCacheDao;
      }
    }
  }
}
