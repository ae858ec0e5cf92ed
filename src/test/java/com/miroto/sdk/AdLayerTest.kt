/*
 * Tests the ad layer under Robolectric, with a plain AppCompatActivity as host. It covers rewarded
 * video through two paths and a failing slot, the column rules that insert feed ads into a ten-row
 * list, and the app-wide pool of express ads. rows wraps the numbers 0 to 9 with the no-op Row
 * item, so an inserted ad shows up as an entry whose data is a TTNativeExpressAd. Ads load
 * asynchronously into the shared AdDatabase pool, so the tests use idleUntil to wait for enough
 * pooled ads before inserting.
 */
package com.miroto.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.appshare.idleUntil
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.ad.loader.AdDatabase
import com.miroto.sdk.ad.loader.AdManager
import com.miroto.sdk.ad.loader.AdStore
import com.miroto.sdk.ad.loader.ExpressAdLoader
import com.miroto.sdk.feed.FirstColumnRule
import com.miroto.sdk.feed.SecondColumnRule
import com.miroto.sdk.feed.ThirdColumnRule
import com.miroto.sdk.reward.AdHelper
import com.miroto.sdk.reward.AdManager as RewardAdManager
import com.miroto.sdk.reward.RewardVideoController
import com.miroto.sdk.reward.RewardVideoManager
import com.miroto.sdk.waterfall.NativeAdStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Layout 0 and an empty bind: these rows are never drawn, only counted and compared.
     */
    object Row : ComplexItem {
        override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>) = 0
        override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int,
                          source: List<ComplexItem>, payloads: List<Any?>) {}
    }

    private lateinit var host: Host
    /**
     * A getter, so each read goes through AdDatabase.getOrCreate for the express-ad type.
     */
    private val pool get() = AdDatabase.getOrCreate(TTNativeExpressAd::class.java)
    private val rows = ItemWrapper.wrapAll((0 until 10).toList(), Row)

    @Before
    fun setUp() {
        // ActivityStackManager keeps the first test's application: track this test's activities too
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
        host = Robolectric.buildActivity(Host::class.java).setup().get()
    }

    /**
     * Indexes of the entries whose data is an ad; every other entry is a wrapped number.
     */
    private fun adIndexes(list: List<ComplexItem>) = list.indices.filter { list[it].data is TTNativeExpressAd }

    /**
     * True once each named code id's pool holds at least three ads.
     */
    private fun poolsFull(vararg ids: Int) = ids.all { pool.countOf(getString(it)) >= 3 }

    @Test
    fun rewardedVideoEndsInRewardAndFailedLoadInFailure() {
        // TogetherAd, set up as the splash does
        RewardAdManager.init(host) {}
        var together: Pair<Boolean, Boolean>? = null
        // The callback records its two flags as a pair; both are expected to be true here.
        RewardAdManager.showReward(host, linkedMapOf("ks" to 1, "csj" to 1)) { done, click -> together = done to click }
        idleUntil { together != null }
        assertEquals(true to true, together)

        // CSJ through the controller
        AdHelper.ensureInit {}
        idleUntil { AdHelper.adManager != null }
        var csj: Pair<Boolean, Boolean>? = null
        val play = { slot: String? ->
            RewardVideoController.playRewardVideo("金币", 10, "1", false, false, false, slot) { done, click -> csj = done to click }
        }
        play(null)
        idleUntil { csj != null }
        // On this path the second flag comes back false.
        assertEquals(true to false, csj)

        // the reward the caller names goes with the request
        var verified: RewardVideoManager.RewardResult? = null
        // Of all the result events, only RewardVerify is kept.
        RewardVideoManager.playRewardVideo("金币", 10, false, "1", null) { if (it.code == RewardVideoManager.RewardEvent.RewardVerify) verified = it }
        idleUntil { verified != null }
        assertEquals("金币" to 10, verified!!.rewardName to verified!!.rewardAmount)

        // a slot that cannot load: the failure toast and no reward
        csj = null
        play("")
        idleUntil { ShadowToast.getTextOfLatestToast() == "激励视频播放失败，请稍后重试！" }
        // The failed slot shows the toast but never calls the completion callback.
        assertNull(csj)
    }

    @Test
    fun columnRulesInsertAdsAtTheirPositions() {
        // the first query finds the pools empty and starts loading them
        assertEquals(rows, FirstColumnRule.loadFeed(rows))
        val ids = intArrayOf(R.string.csj_news_detail_list_1_codeid, R.string.csj_news_list_2_codeid, R.string.csj_news_list_3_codeid)
        // In the first rule's expected positions, each earlier ad shifts the later rows by one:
        // rows 1, 4, 7 end at 1+1 = 2, 4+2 = 6 and 7+3 = 10. In the second rule's, the ad at 0
        // shifts everything, so rows 2, 5, 8 end at 2+2 = 4, 5+3 = 8 and 8+4 = 12.
        idleUntil { poolsFull(*ids) }
        // after rows 1, 4, 7
        assertEquals(listOf(2, 6, 10), adIndexes(FirstColumnRule.loadFeed(rows)))
        // before the first row, then after rows 2, 5, 8
        assertEquals(listOf(0, 4, 8, 12), adIndexes(SecondColumnRule.loadFeed(rows)))
        // The pools are waited on again before the third rule, which is expected to place ads at
        // the same positions as the first.
        idleUntil { poolsFull(*ids) }
        assertEquals(listOf(2, 6, 10), adIndexes(ThirdColumnRule.loadFeed(rows)))
    }

    @Test
    fun poolKeepsEachAdOnceHandsItOutOnceAndDropsDeletedAds() {
        val id = getString(R.string.csj_waterfall_codeid)
        // The first call finds the pool short, starts loading and returns the rows unchanged.
        assertEquals(rows, NativeAdStrategy.insertAll(rows))
        idleUntil { pool.countOf(id) >= 3 }
        val ads = pool.take(id, 3)
        AdStore(listOf(id)).save(ExpressAdLoader(id), ads)
        // Saving the same three ads again leaves the count at 3, because the pool holds each ad
        // only once.
        assertEquals(3, pool.countOf(id))

        // after rows 1, 5, 9; each ad is handed out once
        val first = NativeAdStrategy.insertAll(rows)
        // Rows 1, 5, 9 shifted by the ads before them: 1+1 = 2, 5+2 = 7, 9+3 = 12.
        assertEquals(listOf(2, 7, 12), adIndexes(first))
        // The three inserted ads are exactly the three that were saved.
        assertEquals(ads.toSet(), adIndexes(first).map { first[it].data }.toSet())

        AdManager.delete(ads[0])
        // delete completes asynchronously, so the test waits until the ad's key is marked deleted.
        idleUntil { AdDatabase.isDeleted(ExpressAdLoader(id).keyOf(ads[0])) }
        // Saving all three again must not bring back the deleted one.
        AdStore(listOf(id)).save(ExpressAdLoader(id), ads)
        val kept = pool.take(id, pool.countOf(id))
        assertTrue(ads[0] !in kept && kept.containsAll(ads.drop(1)))
    }
}
