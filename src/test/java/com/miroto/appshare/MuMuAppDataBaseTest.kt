/*
 * Tests the article-collection and short-video DAOs of MuMuAppDataBase. The first test opens the
 * database through getInstance after calling ActivityStackManager.init. The others each build a
 * new in-memory Room database, so no rows are shared between them.
 */
package com.miroto.appshare

import androidx.room.Room
import com.miroto.appshare.data.db.ArticleCollection
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MuMuAppDataBaseTest {

    private fun article(code: String, title: String, timecode: Long) =
        ArticleCollection().apply { this.code = code; this.title = title; this.timecode = timecode }

    /**
     * Room rejects queries on the main thread unless allowMainThreadQueries is set, and these DAO
     * calls run on the test thread.
     */
    private fun inMemory() = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MuMuAppDataBase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun databaseOpensThroughGetInstanceAndKeepsACollectedArticle() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val dao = MuMuAppDataBase.getInstance()!!.articleCollectionDao

        dao.collect(article("42", "news", 1700000000))

        assertTrue(dao.isCollected("42"))
        assertEquals(listOf("news"), dao.queryCollect().map { it.title })
    }

    @Test
    fun collectReplacesBySameCodeListsNewestFirstAndDeletesByCode() {
        val dao = inMemory().articleCollectionDao
        dao.collect(article("1", "old", 10), article("2", "second", 20))
        // The same code 1 with timecode 30 replaces the old row instead of adding a second one,
        // and it now comes ahead of code 2, whose timecode is 20.
        dao.collect(article("1", "again", 30))

        assertEquals(listOf("again", "second"), dao.queryCollect().map { it.title })
        dao.delete("1")
        assertFalse(dao.isCollected("1"))
        // Deleting by code 1 leaves only code 2.
        assertEquals(listOf("2"), dao.queryCollect().map { it.code })
    }

    @Test
    fun shortVideoPagesAreOneBasedNewestFirstAndClearingCollectionKeepsRows() {
        val dao = inMemory().shortVideoDao
        // Five shown rows whose id and createdAt both run from 1 to 5; the even ids, 2 and 4, are
        // marked as collected.
        dao.insertShortVideos(*(1L..5L).map { n ->
            ShortVideo().apply { id = n; createdAt = n; isShow = true; isCollection = n % 2 == 0L }
        }.toTypedArray())

        // Pages count from 1: page 1 with size 2 holds the two newest rows, 5 and 4, and page 2
        // holds 3 and 2.
        assertEquals(listOf(5L, 4L), dao.selectAll(true, 1, 2).map { it.id })
        assertEquals(listOf(3L, 2L), dao.selectAll(true, 2, 2).map { it.id })
        assertEquals(2, dao.selectIsCollectionCount(true))
        // Afterwards no row counts as collected, but all five rows are still there.
        dao.deleteAllCollection()
        assertEquals(0, dao.selectIsCollectionCount(true))
        assertEquals(5, dao.selectCount(true))
    }
}
