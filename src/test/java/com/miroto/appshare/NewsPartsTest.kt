/*
 * Checks two parts of the news features that work without the article detail screen. The first is
 * ArticleCollectionHelper storing, listing and removing an article fetched through
 * NewsApiDataManager. The second is FontSizeDialog saving the chosen size to preferences.
 * trackActivities clears ActivityStackManager's private initialized flag by reflection before
 * calling init, so the manager takes this test's Application rather than the one from an earlier
 * test.
 */
package com.miroto.appshare

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.melnerex.apiclient.ApiClientsTest
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.FragmentStackTest
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.obvofen.fastfunny.R
import com.obvofen.zqx.dialog.FontSizeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melnerex.apiclient.apis.news.ApiConfig as NewsConfig

/** The parts of the news jobs that stand without the detail screen: collection storage and the font size. */
@RunWith(RobolectricTestRunner::class)
class NewsPartsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Tracks this test's activities: each test has a new Application, the manager's flag outlives it. */
    private fun trackActivities() = ActivityStackManager.javaClass.getDeclaredField("initialized").run {
        isAccessible = true
        setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun anArticleFromTheNewsServerIsCollectedListedAndRemoved() {
        ApiClientsTest.standIn
        val app = RuntimeEnvironment.getApplication()
        // Gives the app's package info an empty metaData bundle, so any read of the application
        // meta-data finds a bundle rather than null.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        trackActivities()
        // The news client's createBaseReq is saved before init and restored after the fetch, even
        // if the fetch throws, so the client builds requests afterwards just as it did before this
        // test.
        val clientRequest = NewsConfig.instance.createBaseReq
        NewsApiDataManager.init()
        val article = try { NewsApiDataManager.getNewsDetail(1).blockingFirst() } finally { NewsConfig.instance.createBaseReq = clientRequest }
        // Starts from an empty collection so that single below sees only this article.
        ArticleCollectionHelper.clear()
        // idle drains the main looper before the collection is read back.
        ArticleCollectionHelper.collect(article); idle()
        assertTrue(ArticleCollectionHelper.isCollected(1))
        val row = ArticleCollectionHelper.collections.single()
        assertEquals(1L to "春日出游指南", row.Id to row.Title)
        // The stored row keeps the fetched article's cover images.
        assertEquals(article.CoverImgs, row.CoverImgs)
        ArticleCollectionHelper.remove(1); idle()
        assertFalse(ArticleCollectionHelper.isCollected(1))
    }

    @Test
    fun theChosenFontSizeIsKept() {
        trackActivities()
        // The host activity is started after trackActivities, so it is the one the manager tracks
        // when the dialog is shown.
        Robolectric.buildActivity(FragmentStackTest.Host::class.java).setup()
        FontSizeDialog.show(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_font_large)!!.performClick()
        // A local delegated property reads font_size back, giving 120 when it is unset; the large
        // choice stores 150.
        val stored by SharedPreferenceProperty({ "font_size" }, Int::class.javaObjectType, 120)
        assertEquals(150, stored)
    }
}
