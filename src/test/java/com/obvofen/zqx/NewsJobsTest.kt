/*
 * Hosts the news screens in FragmentStackTest's host activity and drives them against the standIn
 * API clients: the channel list with its paging, an article's body, recommendations, collect and
 * share, the collection screen and image clicks inside the article. The before-method resets
 * ActivityStackManager for the new Application, initializes both data managers, signs a reader in
 * on the standIn and clears stored collections. Answers arrive on other threads in real time while
 * the UI runs on Robolectric's paused main looper, so waitFor alternates idling the looper with
 * short real sleeps. Where a test reroutes a standIn handler or file route it puts the original
 * back in a finally.
 */
package com.obvofen.zqx

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import com.melnerex.apiclient.ApiClientsTest
import com.melnerex.apiclient.stub.BackendStandIn
import com.melnerex.apiclient.stub.Family
import com.melnerex.apiclient.stub.Request
import com.miroto.appshare.allowClicks
import com.miroto.appshare.data.ArticleCollectionRowDTO
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.FragmentStackTest
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.obvofen.fastfunny.R
import com.obvofen.zqx.fragment.first.news.ArticleCollectionFragment
import com.obvofen.zqx.fragment.first.news.NewsDetailFragment
import com.obvofen.zqx.fragment.first.news.NewsFragment
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** The news tab, an article's detail with its collect and share actions, and the collection screen. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    // One stand-in per run: the API clients keep the host they were first built with.
    private val standIn = ApiClientsTest.standIn

    /**
     * Set anew in every before-method; every test loads its fragments into it.
     */
    private lateinit var host: FragmentStackTest.Host

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest carries the channel meta-data the clients read.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = Bundle()
        // Must come before the data managers' init, so the manager already tracks this test's
        // Application.
        trackActivities()
        AdCampApiClientDataManager.init()
        NewsApiDataManager.init()
        // Signs the reader in on the standIn directly and hands its token to the client, without
        // any login screen.
        AdCampApiClientDataManager.setAppAuthToken(standIn.users.signIn("test:reader", "读者", "").token)
        host = Robolectric.buildActivity(FragmentStackTest.Host::class.java).setup().get()
        // Collections left by an earlier test are cleared, and the idle lets the clear land before
        // the test reads them.
        ArticleCollectionHelper.clear(); idle()
    }

    /**
     * Advances the main looper by 100 ms of Robolectric time, which also runs delayed posts due in
     * that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Tracks this test's activities: each test has a new Application, the manager's flag outlives it. */
    private fun trackActivities() = ActivityStackManager.javaClass.getDeclaredField("initialized").run {
        isAccessible = true
        // The private flag is reset first, so init takes the new Application instead of keeping
        // the previous test's.
        setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Up to 100 rounds of idle and a 30 ms real sleep, roughly three seconds of real waiting; the
     * closing assert reports a timeout if the condition never held.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(100) { idle(); if (what()) return; Thread.sleep(30) }
        assertTrue("timed out", what())
    }

    /**
     * Keeps only article rows; items of any other kind in the adapter are dropped.
     */
    private fun rows(list: ListFragment) = list.getAdapter().items.map { it.data }.filterIsInstance<NewsArticleRowDTO>()

    private fun <T : View> View.find(id: Int) = findViewById<T>(id)

    @Test
    fun newsTabListsTheChannelsAndPagesTheChannelOnScroll() {
        host.loadRootFragment(FragmentStackTest.CONTAINER, NewsFragment().apply { arguments = Bundle() })
        lateinit var list: ListFragment
        // NewsFragment's first child is the channel list; it is captured once it holds article
        // rows.
        waitFor { host.supportFragmentManager.fragments[0].childFragmentManager.fragments.firstOrNull()?.let { list = it as ListFragment; rows(it).isNotEmpty() } == true }
        val tabs = host.findViewById<android.view.ViewGroup>(R.id.st_tab)
        assertEquals(listOf("推荐"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // The first page holds 20 articles, ids 1 to 3 and 5 to 21.
        assertEquals((1L..3L) + (5L..21L), rows(list).map { it.Id })

        val refresh = list.requireView().find<SmartRefreshLayout>(R.id.refresh)
        // Scrolls to the last row, then a drag from y 300 up to y 20 within 60 ms pulls up past
        // the end, which the refresh layout takes as load more.
        list.getRecycler().scrollToPosition(list.getAdapter().itemCount - 1); idle()
        val t = SystemClock.uptimeMillis()
        for ((dt, action, y) in listOf(Triple(0, MotionEvent.ACTION_DOWN, 300f), Triple(50, MotionEvent.ACTION_MOVE, 20f), Triple(60, MotionEvent.ACTION_UP, 20f)))
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 10f, y, 0))
        waitFor { rows(list).size == 22 }
        // The next page appends ids 22 and 23, bringing the list to 22 rows.
        assertEquals(listOf(22L, 23L), rows(list).drop(20).map { it.Id })

        // a refresh asks for page 1 again, and the next pull goes on at page 2
        @Suppress("UNCHECKED_CAST")
        val handlers = BackendStandIn::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(standIn) as HashMap<String, Pair<Family, (Request) -> Any?>>
        // The standIn's private handler map is reached by reflection to wrap /article/list so each
        // requested PageNum is recorded; the finally restores the original handler.
        val list0 = handlers.getValue("/article/list")
        val asked = CopyOnWriteArrayList<Int>()
        handlers["/article/list"] = list0.first to { req -> asked += req.int("PageNum"); list0.second(req) }
        try {
            refresh.autoRefresh()
            // Waits for exactly one request, the refresh, and the list it rebuilds.
            waitFor { asked.size == 1 && rows(list).size == 42 }
            // autoLoadMore is private, so it is invoked by reflection; the load more must go on at
            // page 2, giving [1, 2].
            SmartRefreshLayout::class.java.getDeclaredMethod("autoLoadMore").apply { isAccessible = true }.invoke(refresh)
            waitFor { asked.size == 2 }
            assertEquals(listOf(1, 2), asked)
        } finally {
            handlers["/article/list"] = list0
        }
    }

    @Test
    fun aCollectedArticleWithoutCoversIsListedAndCanBeRemoved() {
        // Article 2 has no cover images, the case under test.
        val article = NewsApiDataManager.getNewsDetail(2).blockingFirst()
        assertTrue(article.CoverImgs.isEmpty())
        // The idle lets the collection be stored before the screen lists it.
        ArticleCollectionHelper.collect(article); idle()
        val collection = ArticleCollectionFragment.newInstance()
        host.loadRootFragment(FragmentStackTest.CONTAINER, collection); idle()
        val shown = collection.childFragmentManager.fragments[0] as ListFragment
        waitFor { shown.getRecycler().findViewHolderForAdapterPosition(0) != null }
        val row = shown.getRecycler().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(article.Title, row.find<TextView>(R.id.art_title).text.toString())
        allowClicks()
        // Cancel on the row removes article 2 from ArticleCollectionHelper.
        row.find<View>(R.id.tv_cancel_collection).performClick(); idle()
        assertFalse(ArticleCollectionHelper.isCollected(2))
    }

    @Test
    fun articleShowsBodyAndRecommendationsAndIsCollectedAndShared() {
        val detail = NewsDetailFragment.newInstance(1)
        host.loadRootFragment(FragmentStackTest.CONTAINER, detail)
        lateinit var web: WebView
        // The web view exists only once the fragment has its view.
        waitFor { detail.view?.findViewById<WebView>(R.id.web_view)?.also { web = it } != null }
        assertEquals("春日出游指南", detail.requireView().find<TextView>(R.id.tvTitle).text.toString())
        // The body is loaded as data with a base URL, so the check reads lastLoadDataWithBaseURL
        // rather than a loaded URL.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>去郊外走走。</p>"))
        // Robolectric's WebView does not call its client, so onPageFinished is called by hand to
        // let the fragment go on.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        val list = detail.childFragmentManager.fragments[0] as ListFragment
        waitFor { rows(list).isNotEmpty() }
        // Recommendations come from the same pool of articles, ids 1 to 23.
        assertTrue(rows(list).all { it.Id in 1L..23L })

        // The collect tap is stored asynchronously, hence the wait.
        detail.requireView().find<View>(R.id.ll_collect).performClick()
        waitFor { ArticleCollectionHelper.isCollected(1) }

        detail.requireView().find<View>(R.id.ll_share).performClick(); idle()
        // Sharing to WeChat completes the share daily task on the server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_to_wx).performClick()
        // The job center list is fetched synchronously through ActivitiesApi on each poll until
        // that task reports IsCompleted.
        waitFor { ActivitiesApi.activitiesService.getJobCenterList().execute().body()!!.BusParam!!.DailyTasks
            .single { it.UrlType == SameDayTaskActivityType.ShareInvitationLink }.IsCompleted }

        val collection = ArticleCollectionFragment.newInstance()
        // start pushes the collection screen above the article detail.
        host.start(collection); idle()
        val shown = collection.childFragmentManager.fragments[0] as ListFragment
        waitFor { shown.getAdapter().items.any { (it.data as? ArticleCollectionRowDTO)?.Id == 1L } }
        // After the clear in the before-method article 1 is the only collection, so row 0 is its
        // row; removing it leaves no collection rows.
        shown.getRecycler().findViewHolderForAdapterPosition(0)!!.itemView.find<View>(R.id.tv_cancel_collection).performClick(); idle()
        assertFalse(ArticleCollectionHelper.isCollected(1))
        assertTrue(shown.getAdapter().items.none { it.data is ArticleCollectionRowDTO })
    }

    /** Calls [method] of the object the page reaches as window.[name], as the web view's JS bridge does. */
    private fun WebView.js(name: String, method: String, arg: String) {
        val bridge = shadowOf(this).getJavascriptInterface(name)
        val call = bridge.javaClass.getMethod(method, String::class.java)
        // The method must carry @JavascriptInterface, as a real WebView exposes only such methods
        // to the page.
        assertTrue(call.isAnnotationPresent(JavascriptInterface::class.java))
        call.apply { isAccessible = true }.invoke(bridge, arg)
    }

    @Test
    fun clickingAnArticleImageOpensTheViewerAtThatImage() {
        val fetched = ConcurrentLinkedQueue<String>()
        // /img/ files are served through the /v/ route while each requested name is recorded, so
        // the test sees which images were fetched; the finally removes the route.
        standIn.files["/img/"] = { fetched.add(it); standIn.files.getValue("/v/")(it) }
        try {
            val detail = NewsDetailFragment.newInstance(1)
            host.loadRootFragment(FragmentStackTest.CONTAINER, detail)
            lateinit var web: WebView
            waitFor { detail.view?.findViewById<WebView>(R.id.web_view)?.also { web = it } != null }
            shadowOf(web).webViewClient.onPageFinished(web, null)
            // After the page finishes, the fragment loads script that routes each image click to
            // imageListener.
            assertTrue(shadowOf(web).lastLoadedUrl.contains("window.imageListener.onImageClick(this.src)"))

            val (first, second) = listOf("a", "b").map { "${standIn.baseUrl}/img/$it.png" }
            // showSource hands the page's HTML, with two images, to the fragment, which takes its
            // image list from it.
            web.js("local_obj", "showSource", "<head><p>图</p><img src=\"$first\"><img src=\"$second\"></head>")
            // Clicking the second image opens the viewer popup as the last child of the content
            // view.
            web.js("imageListener", "onImageClick", second)
            val content = host.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(content.getChildAt(content.childCount - 1) is ImageViewerPopupView)
            // Only b.png is fetched, the image the viewer opens at.
            waitFor { fetched.isNotEmpty() }
            assertEquals(setOf("b.png"), fetched.toSet())
        } finally {
            standIn.files.remove("/img/")
        }
    }
}
