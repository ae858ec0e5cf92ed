/*
 * Checks a few library helpers under Robolectric. The SharedPreferenceProperty and sp delegates
 * read back what they store. CountDownCenterImpl ticks for a recycler's three items and stops
 * after release. Timer's progress count stops on pause and goes on from there on resume. Encoder
 * gives the same output for the same input. Each test builds its own objects and advances the main
 * looper by hand with shadowOf so posted work runs.
 */
package com.miroto.mumulibrary

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.miroto.mumulibrary.extentions.ConstantKey
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.sp
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenterImpl
import com.miroto.mumulibrary.recyclerview.countdown.CountDownState
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.Timer
import com.miroto.utillibrary.download.Encoder
import java.time.Duration
import java.util.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreferenceAndTimerTest {

    /**
     * Each Settings() call makes a new instance, so a value read back must come from the stored
     * preferences and not from a field.
     */
    class Settings {
        /**
         * 5 is what count returns while test_count has not been written.
         */
        var count by SharedPreferenceProperty(ConstantKey("test_count"), Int::class.javaObjectType, 5)
        var stored by sp<Int>("test_stored")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sharedPreferencePropertyPersists() {
        // Initialised with this test's application before any delegate is read.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        assertEquals(5, Settings().count)
        Settings().count = 7
        assertEquals(7, Settings().count)
        // without a default: the number is stored with the typed putter and read back as a number
        Settings().stored = 3
        assertEquals(3, Settings().stored)
    }

    @Test
    fun countDownTicksAndStops() {
        val recycler = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw AssertionError()
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        val ticks = mutableListOf<Any?>()
        val center = CountDownCenterImpl(1000, true)
        // remainingTime is expected to fall from 5 to 3 over the 2000 ms the looper is advanced
        // below.
        val state = CountDownState(5)
        center.bind(recycler)
        center.register(Observer { _, range -> ticks += range })
        center.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Two ticks fit in 2000 ms at 1000 ms each, and each one reports the range 0 to 2,
        // covering the adapter's three positions.
        assertEquals(List(2) { CountDownCenterImpl.CountDownRange(0, 2) }, ticks)
        assertEquals(3L, state.remainingTime())
        center.release()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Advancing another 2000 ms after release adds no ticks.
        assertEquals(2, ticks.size)
    }

    @Test
    fun timerTicksStopsWhenPausedAndGoesOnWhenResumed() {
        // FragmentStackTest.Host supplies a resumed lifecycle for the Timer to observe.
        val owner = Robolectric.buildActivity(FragmentStackTest.Host::class.java).setup().get()
        val seenSteps = mutableListOf<Float>()
        val timer = Timer(owner.lifecycle, "t").apply {
            setSpeed(10f)
            addCallback(object : ITimer.TimerListener {
                override fun onProgress(progress: Float, total: Float, totalTime: Float, id: String) {
                    seenSteps += progress
                }
            })
        }
        timer.start()
        val deadline = System.currentTimeMillis() + 5000
        // Sleeps in real time, then idles the main looper so callbacks posted there get delivered;
        // it gives up 5 seconds after deadline was set.
        while (seenSteps.size < 3 && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        timer.pause()
        Thread.sleep(200); idle()
        // Counted after one 200 ms wait and compared after a second one, so a callback already
        // posted when pause ran is not taken for a tick after the pause.
        val seen = seenSteps.size
        Thread.sleep(200); idle()
        assertTrue(seen >= 3)
        assertEquals(seen, seenSteps.size)
        // Progress counts up by one per callback, starting at 1.
        assertEquals(listOf(1f, 2f, 3f), seenSteps.take(3))

        // resume counts on from where the pause left it
        timer.resume()
        while (seenSteps.size == seen && System.currentTimeMillis() < deadline + 5000) { Thread.sleep(20); idle() }
        // For example, with 4 steps seen before the pause, the first progress after resume must be
        // 5.
        assertEquals(seen + 1f, seenSteps[seen])
    }

    @Test
    fun encoderGivesTheSameDigestForTheSameInput() {
        assertEquals(Encoder.encode("3_Pangolin_2024"), Encoder.encode("3_Pangolin_2024"))
        assertNotEquals(Encoder.encode("3_Pangolin_2024"), Encoder.encode("4_Pangolin_2024"))
    }
}
