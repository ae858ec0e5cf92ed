package com.miroto.stepcounter

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.stub.BackendStandIn
import com.melnerex.apiclient.stub.WalkSteps
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.idleUntil
import com.miroto.appshare.signInNewUser
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.fragment.first.WalkToEarnFragment
import com.miroto.stepcounter.service.StepService
import com.miroto.stepcounter.util.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Steps from the sensor through StepService to the walk screen, and the walk coins on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalkToEarnTest {
    companion object {
        // the first stand-in started serves every test class (ApiBaseUrls reads its address once): seeded as the others expect
        val standIn get() = BackendStandIn.forApp
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Starts StepService and gives the step counter these readings (steps since boot). */
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * A shadow step-counter sensor is added to the SensorManager shadow so that StepService can
     * find it.
     */
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }

    private fun walk(vararg totals: Float): StepService {
        // Only create() runs. The readings that follow reach whatever listeners are registered at
        // the moment they are sent.
        val service = Robolectric.buildService(StepService::class.java).create().get()
        for (total in totals) {
            // Each value is a running total since boot, not a step delta.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
        }
        return service
    }

    @Test
    fun sensorStepsAreStoredForTodayAndShownWithTheirDay() {
        // the first reading is the baseline
        val service = walk(1000f, 1800f, 4200f)
        // With a baseline of 1000 and a latest reading of 4200, today has 4200 - 1000 = 3200
        // steps; the middle reading does not change the sum.
        assertEquals("3200", StepDao(app).queryByDate(DateUtils.getToday())!!.totalSteps)

        // The permission is granted and the built service is bound by its component name, so the
        // fragment's bindService gets this instance.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(Intent(app, StepService::class.java)))
        // The theme is applied between build and setup, so it is in place before onCreate runs.
        val host = Robolectric.buildActivity(BaseFragmentAttachActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val screen = WalkToEarnFragment()
        host.loadRootFragment(R.id.fl_container, screen)
        shadowOf(Looper.getMainLooper()).idle()
        val steps = screen.requireView().findViewById<TextView>(R.id.tv_steps)
        assertEquals("3200", steps.text)

        // the calendar row: yesterday has no record, today has the day's steps
        val days = screen.requireView().findViewById<ViewGroup>(R.id.movement_records_calender_ll).getChildAt(0) as ViewGroup
        // In the calendar row, child 5 is yesterday and child 6 is today. Clicking a day shows
        // that day's stored steps, or 0 where no record exists.
        days.getChildAt(5).performClick()
        assertEquals("0", steps.text)
        days.getChildAt(6).performClick()
        assertEquals("3200", steps.text)

        // restarted after a reboot the same day: the count goes on from the stored record
        service.onDestroy()
        walk(50f, 150f)
        // The new service takes a new baseline of 50, so 150 - 50 = 100 steps are added to the
        // stored 3200, giving 3300.
        assertEquals("3300", StepDao(app).queryByDate(DateUtils.getToday())!!.totalSteps)
    }

    @Test
    fun coinsFollowTheStepsAndEachIsClaimedOnce() {
        standIn
        ActivityStackManager.init(app)
        AdCampApiClientDataManager.init()
        // Global settings and a login come first; both calls block, so the user id is set before
        // it is used below.
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("walker", "at").blockingFirst()
        fun coins() = AdCampApiClientDataManager.getWalkCoinList().blockingFirst().CurrentCoinList
        fun gold() = AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!.UserGoldCoinBalance

        // A new user with no steps has nothing to claim in any of the five slots.
        assertEquals(listOf(0, 0, 0, 0, 0), coins())
        WalkSteps.today[AdCampApiClientDataManager.userId] = 3200
        assertEquals(listOf(10, 30, 0, 0, 0), coins())
        // Slot 2 shows 0 coins, so claiming it must fail.
        assertFalse(AdCampApiClientDataManager.getWalkCoin(2).blockingFirst().isSuccess)

        assertTrue(AdCampApiClientDataManager.getWalkCoin(0).blockingFirst().isSuccess)
        assertEquals(10, gold())
        // A second claim of slot 0 fails; the slot then shows 0 and the balance stays at 10.
        assertFalse(AdCampApiClientDataManager.getWalkCoin(0).blockingFirst().isSuccess)
        assertEquals(listOf(0, 30, 0, 0, 0), coins())
        assertEquals(10, gold())
    }

    @Test
    fun walkTabShowsTheStepsAndItsCoinPendantClaimsOnce() {
        standIn
        signInNewUser("walk-tab")
        AdEntryConfig.areaEnable = 0 // area disabled: a pendant pays without a video
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val service = walk(1000f, 4200f)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(Intent(app, StepService::class.java)))
        WalkSteps.today[AdCampApiClientDataManager.userId] = 3200
        val host = Robolectric.buildActivity(BaseFragmentAttachActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // Fully qualified because this is a different WalkToEarnFragment from the one imported
        // above.
        val tab = com.miroto.appshare.fragment.WalkToEarnFragment().apply { arguments = Bundle().apply { putBoolean("is_first_fragment", true) } }
        host.loadRootFragment(R.id.fl_container, tab)
        val view = { id: Int -> tab.requireView().findViewById<View>(id) }
        // Waits for both the step text and the second pendant, which appear only after
        // asynchronous loads.
        idleUntil { (view(R.id.tv_steps) as TextView).text.startsWith("3200") && view(R.id.pendant_2).visibility == View.VISIBLE }
        assertEquals("10", (view(R.id.tv_pendant_1) as TextView).text)
        // The third slot has no coins at 3200 steps, so its pendant stays hidden.
        assertEquals(View.GONE, view(R.id.pendant_3).visibility)

        view(R.id.pendant_1).performClick()
        // A claimed pendant hides itself, and the balance then reflects its 10 coins.
        idleUntil { view(R.id.pendant_1).visibility == View.GONE }
        assertEquals(10, AccountApi.accountService.getUserAccountInfo().execute().body()!!.BusParam!!.UserGoldCoinBalance)
        // today's record closes the last-7-days chart
        val chart = view(R.id.line_chart) as LineChart
        idleUntil { chart.data != null }
        assertEquals(3200f, chart.data.dataSets[0].entries.last().y)
    }
}
