package com.miroto.appshare

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.miroto.appshare.data.db.ArticleCollection
import com.miroto.appshare.data.db.ArticleCollectionDao
import com.miroto.appshare.data.db.ArticleReward
import com.miroto.appshare.data.db.ArticleRewardDao
import com.miroto.appshare.data.db.ChineseOnlineReward
import com.miroto.appshare.data.db.VideoCollection
import com.miroto.appshare.data.db.VideoDownload
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.appshare.data.db.shortvideo.ShortVideoCache
import com.miroto.appshare.data.db.shortvideo.ShortVideoCacheDao
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCache
import com.miroto.appshare.data.db.shortvideo.ShortVideoClassifyCacheDao
import com.miroto.appshare.data.db.shortvideo.ShortVideoDao
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Raising version with no migration wipes every table listed here, because of the destructive
 * fallback.
 */
@Database(entities = [
    VideoCollection::class,
    VideoDownload::class,
    ArticleCollection::class,
    ArticleReward::class,
    ChineseOnlineReward::class,
    ShortVideo::class,
    ShortVideoCache::class,
    ShortVideoClassifyCache::class
  ], version = 103)
abstract class MuMuAppDataBase : RoomDatabase() {


  abstract fun articleCollectionDao(): ArticleCollectionDao
  abstract fun articleRewardDao(): ArticleRewardDao
  abstract fun shortVideoDao(): ShortVideoDao
  abstract fun shortVideoCacheDao():ShortVideoCacheDao
  abstract fun shortVideoClassifyCacheDao():ShortVideoClassifyCacheDao

  companion object Builder {

    /**
     * While false, buildDatabase returns null without touching Room.
     */
    private var enabled = true

    val isDatabaseEnabled: Boolean
      get() = enabled

    /**
     * May return null if the database is disabled or the build threw; callers must check. The
     * first call triggers the one-time build.
     */
    fun getInstance(): MuMuAppDataBase? {
      return InstanceHolder.database
    }

    fun buildDatabase(): MuMuAppDataBase? {

      if (!isDatabaseEnabled){
        return null
      }

      var database: MuMuAppDataBase? = null

      try {

        // Queries may run on the main thread, and schema changes drop data instead of migrating
        // it.
        database = Room.databaseBuilder(ActivityStackManager.getApplicationContext(), MuMuAppDataBase::class.java,
          getString(R.string.sql_name))
          .allowMainThreadQueries()
          .fallbackToDestructiveMigration()
          .build()

      } catch (e: Exception) {
        // Failures are only logged; the resulting null stays cached in InstanceHolder for the
        // process lifetime.
        Log.error(e)
      }

      return database
    }
  }

  // Initialization the data base when needed
  private object InstanceHolder {
    /**
     * Built on first access to InstanceHolder; JVM class initialization runs this once, even
     * across threads.
     */
    val database = buildDatabase()
  }
}
