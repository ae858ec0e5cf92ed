/*
 * Exercises the wallpaper screens under Robolectric against BackendStandIn.forApp: the home tab's
 * video list, download, report, collecting, clearing, applying a video as a live wallpaper, and
 * the grid's detail pager. setUp registers ActivityStackManager and the short-video SDK for the
 * current application, then starts a Host activity. Each test mounts a fragment with show, uses
 * waitFor while the main looper runs, and taps views inside list rows. leaveNoAds runs after every
 * test to let pending ad loads finish and to empty the shared feed-ad pool. WallpaperManager is
 * shadowed so that clear only counts its calls.
 */
package com.miroto.appshare

import android.app.ActivityThread
import android.app.WallpaperManager
import android.content.Intent
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.runBlocking
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataReq
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.appshare.data.manager.ShortVideoDataManager
import com.miroto.appshare.fragment.wallpaper.GridListFragment
import com.miroto.appshare.fragment.wallpaper.ShortVideoDetailFragment
import com.miroto.appshare.fragment.wallpaper.StorageShortVideoDetailFragment
import com.miroto.appshare.fragment.wallpaper.WallpaperCombinerFragment
import com.miroto.appshare.fragment.wallpaper.WallpaperShortVideoFragment
import com.miroto.appshare.fragment.wallpaper.WallpaperStoragePagerFragment
import com.miroto.appshare.service.VideoWallpaper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.sdk.ad.loader.AdDatabase
import com.miroto.sdk.ad.loader.AdManager
import com.miroto.utillibrary.widget.TopToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperJobsTest.ClearOnlyWallpaperManager::class])
class WallpaperJobsTest {
    companion object {
        val standIn get() = BackendStandIn.forApp
    }

    /**
     * A BaseFragmentActivity whose whole content is one FrameLayout; show loads root fragments
     * into it.
     */
    class Host : BaseFragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            // This is the id that show passes to loadRootFragment, kept apart from the system
            // content id.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    /** WallpaperManager without Robolectric's own shadow, whose SDK 36 fields don't load on SDK 35. */
    @Implements(WallpaperManager::class)
    class ClearOnlyWallpaperManager {
        /**
         * Does nothing but count.
         * appliedAsWallpaperTheVideoIsCopiedAndTheChooserOpensOnVideoWallpaper expects exactly one
         * call.
         */
        @Implementation
        fun clear() {
            cleared++
        }

        companion object {
            /**
             * A static counter kept across tests in the same process.
             */
            var cleared = 0
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: Host
    private lateinit var controller: ActivityController<Host>

    @Before
    fun setUp() {
        standIn
        ActivityStackManager.init(app)
        // Registers the lifecycle listener on this test's application so ActivityStackManager
        // tracks the Host started below.
        app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        ShortVideoDataManager.initShortVideoSDK(app)
        // setup takes the activity through create, start and resume, so fragments can be loaded
        // into it right away.
        controller = Robolectric.buildActivity(Host::class.java).setup()
        host = controller.get()
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun leaveNoAds() {
        // a feed-ad load cut off with this test's looper would keep its slot busy for later tests: let it end
        repeat(5) { runBlocking(AdManager.dispatcher) {}; shadowOf(Looper.getMainLooper()).idle() }
        // the grid's feed ads stay in the app-wide pool: later tests start from an empty one
        AdDatabase.getOrCreate(TTNativeExpressAd::class.java).run { val id = getString(R.string.csj_waterfall_codeid); removeByIds(take(id, countOf(id))) }
    }

    /**
     * Tries up to 500 times. Each try advances the main looper's clock by 50 ms, checks done, then
     * sleeps 10 ms of real time so background threads can progress. If done never returns true,
     * the test fails with a named AssertionError after roughly 500 × 10 ms = 5 s of sleeping plus
     * the time spent idling.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Mounts the fragment as root in Host's container and returns it only once it is resumed, so
     * callers can look up its views at once.
     */
    private fun <F : BaseFragment> show(fragment: F): F = fragment.also {
        host.loadRootFragment(android.R.id.content + 1, it)
        waitFor("${it.javaClass.simpleName} shown") { it.isResumed }
    }

    /**
     * Ids of the video rows in the adapter's items; rows whose data is not a ShortVideoRowBean,
     * such as feed ads, are skipped.
     */
    private fun ListFragment.rowIds() = getAdapter().items.mapNotNull { (it.data as? ShortVideoRowBean)?.Id }

    /** Where the video stands in the list, feed ads counted. */
    private fun ListFragment.positionOf(id: Long) = getAdapter().items.indexOfFirst { (it.data as? ShortVideoRowBean)?.Id == id }

    /** The list's first row, once the stand-in's videos are in. */
    private fun firstRow(list: ListFragment): CommonViewHolder {
        waitFor("videos listed") { list.rowIds().isNotEmpty() }
        // The cast expects the row at adapter position 0 to be bound as a CommonViewHolder.
        return list.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0) as CommonViewHolder
    }

    /**
     * The bean the row holder keeps under the tag short_video_row_bean; the !! fails the test if
     * the tag is missing.
     */
    private fun CommonViewHolder.bean() = getTag<ShortVideoRowBean>("short_video_row_bean")!!

    /**
     * Clicks a child view of the row by its id, such as the download or collect button.
     */
    private fun CommonViewHolder.click(id: Int) = itemView.findViewById<View>(id).performClick()

    @Test
    fun homeTabPagesTheStandInsVideosAndPlaysTheFirst() {
        show(WallpaperCombinerFragment())
        // Read from WallpaperCombinerFragment's companion only after show has resumed the
        // combiner.
        val videos = WallpaperCombinerFragment.shortVideoFragment
        val first = firstRow(videos).bean()

        // Compared as a set, so the order of the three videos does not matter.
        assertEquals(setOf(101L, 102L, 103L), videos.rowIds().toSet())
        // The video's database row having isShow set is taken as the sign that it was played.
        waitFor("first video shown") { MuMuAppDataBase.getInstance()!!.shortVideoDao.select(first.Id)?.isShow == true }
    }

    @Test
    fun downloadWritesTheFileAndReportSendsTheReport() {
        val row = firstRow(show(WallpaperShortVideoFragment()))
        // The download target is deleted first, so the length checked afterwards can only come
        // from this download.
        val file = File(VideoWallpaper.getExternalFilePath(row.bean().Url))
        file.delete()

        row.click(R.id.ll_download)
        waitFor("downloaded") { ShadowToast.getTextOfLatestToast() == "下载成功" }
        // 64 × 1024 bytes is the size the test expects of the served video file.
        assertEquals(64 * 1024L, file.length())

        row.click(R.id.ll_inform)
        waitFor("reported") { ShadowToast.getTextOfLatestToast() == "举报成功！" }
        // After a report, the row hides its report button.
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.ll_inform).visibility)
        // Fetches the list again from the service; the reported video now comes back with
        // IsAdultLimit set.
        val again = ShortVideoDataManager.apiService.getShortVideoData(ShortVideoDataReq(1, 10, 1, 1, 1, 1.0, 0)).blockingFirst()
        assertTrue(again.first { it.Id == row.bean().Id }.IsAdultLimit)
    }

    @Test
    fun collectedVideoShowsInTheCollectionScreen() {
        val row = firstRow(show(WallpaperShortVideoFragment()))
        val id = row.bean().Id
        // Resets the flag so the click below starts from a video that is not collected.
        MuMuAppDataBase.getInstance()!!.shortVideoDao.updateIsCollection(false, id)

        row.click(R.id.ll_collect)
        // Checked right after the click, without waiting, so the click must update the database
        // synchronously.
        assertTrue(MuMuAppDataBase.getInstance()!!.shortVideoDao.select(id).isCollection)

        val storage = show(WallpaperStoragePagerFragment.create(StorageType.MyCollections))
        // fragments maps each StorageType to its list fragment; the ?. covers the time before that
        // page exists.
        waitFor("collection listed") { storage.fragments[StorageType.MyCollections]?.rowIds()?.contains(id) == true }

        // it opens in its pager, which a configuration change makes again
        allowClicks()
        val list = storage.fragments[StorageType.MyCollections]!!
        // The row is found by its adapter position through positionOf, which counts any feed ads
        // ahead of it.
        list.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(list.positionOf(id))!!.itemView.performClick()
        waitFor("detail opened") { host.supportFragmentManager.fragments.any { it is StorageShortVideoDetailFragment && it.isResumed } }
        // recreate destroys and rebuilds Host, so host is reassigned to the new activity.
        host = controller.recreate().get()
        // The restored detail fragment's first child fragment is its pager list.
        val pager = host.supportFragmentManager.fragments.first { it is StorageShortVideoDetailFragment }.childFragmentManager.fragments.first() as ListFragment
        waitFor("pager listed again") { id in pager.rowIds() }
    }

    @Test
    fun theRightButtonClearsTheCollectionAndTheHistoryShown() {
        val row = firstRow(show(WallpaperShortVideoFragment()))
        val id = row.bean().Id
        val videos = MuMuAppDataBase.getInstance()!!.shortVideoDao
        videos.updateIsCollection(false, id)
        row.click(R.id.ll_collect)
        // Waiting for isShow as well puts the video in the history that the LocalWallpaper page
        // lists.
        waitFor("first video shown") { videos.select(id)?.isShow == true }

        val storage = show(WallpaperStoragePagerFragment.create(StorageType.MyCollections))
        for (type in listOf(StorageType.MyCollections, StorageType.LocalWallpaper)) {
            // Selects the page by StorageType.value, which the loop uses as the pager index.
            storage.requireView().findViewById<ViewPager>(R.id.wallpaper_storage_view_pager).currentItem = type.value
            waitFor("$type listed") { storage.fragments[type]?.rowIds()?.contains(id) == true }
            // The toolbar's right icon clears whichever page is current.
            storage.requireView().findViewById<TopToolBar>(R.id.top_tool_bar).mRightIv.performClick()
            waitFor("$type cleared") { storage.fragments[type]!!.rowIds().isEmpty() }
        }
        // selectAll(true) and selectAllCollection(true) both come back empty after the two clears.
        assertEquals(listOf(0, 0), listOf(videos.selectAll(true).size, videos.selectAllCollection(true).size))
    }

    @Test
    fun appliedAsWallpaperTheVideoIsCopiedAndTheChooserOpensOnVideoWallpaper() {
        val row = firstRow(show(WallpaperShortVideoFragment()))
        // Deleted first so the length checked at the end comes from this apply.
        File(VideoWallpaper.getDefaultVideoPath()).delete()

        row.click(R.id.ll_set_wallpaper)
        // the app keeps the first Application it was given, and so the instrumentation of that one's test
        val kept = ReflectionHelpers.getField<ActivityThread>(ActivityStackManager.getApplication().baseContext, "mMainThread")
        val started = Shadow.extract<ShadowInstrumentation>(kept.instrumentation)
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below then
        // removes and returns it.
        waitFor("chooser opened") { ReflectionHelpers.callInstanceMethod<Intent?>(started, "peekNextStartedActivity") != null }
        val intent = ReflectionHelpers.callInstanceMethod<Intent>(started, "getNextStartedActivity")
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        // The intent must name VideoWallpaper as the live wallpaper component.
        assertEquals(ComponentName(app, VideoWallpaper::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals(64 * 1024L, File(VideoWallpaper.getDefaultVideoPath()).length())
        // The apply must call clear exactly once through the shadow.
        assertEquals(1, ClearOnlyWallpaperManager.cleared)
    }

    @Test
    fun theGridOpensTheDetailPagerAtTheTappedVideo() {
        val grid = show(GridListFragment(GridListFragment.GridListTypeData(WallpaperType.Dynamic, -1, null)))
        // Waits for exactly three video rows; ad rows are not counted.
        waitFor("grid listed") { grid.rowIds().size == 3 }
        // Taps video 102 at its adapter position.
        grid.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(grid.positionOf(102L))!!.itemView.performClick()

        waitFor("detail opened") { host.supportFragmentManager.fragments.any { it is ShortVideoDetailFragment && it.isResumed } }
        val detail = host.supportFragmentManager.fragments.first { it is ShortVideoDetailFragment }
        val pager = detail.childFragmentManager.fragments.first() as ListFragment
        waitFor("pager listed") { pager.rowIds().size == 3 }
        val recycler = pager.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The pager must scroll to 102's position in its own list, which may differ from its
        // position in the grid if ads sit between rows.
        waitFor("pager at the tapped video") { (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == pager.positionOf(102L) }

        // made again after a configuration change, the pager lists the videos again
        host = controller.recreate().get()
        val again = host.supportFragmentManager.fragments.first { it is ShortVideoDetailFragment }.childFragmentManager.fragments.first() as ListFragment
        waitFor("pager listed again") { again.rowIds().size == 3 }
    }
}
