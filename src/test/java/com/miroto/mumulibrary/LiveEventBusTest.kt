/*
 * Tests LiveEventBus delivery against hand-driven lifecycles. observed() subscribes to a String
 * channel under an Owner whose LifecycleRegistry state the test sets directly. post() sends a
 * value and then drains the main looper, so delivery has happened before the check. The bus is a
 * single shared instance, so each test uses its own key to keep values from another test from
 * reaching it.
 */
package com.miroto.mumulibrary

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.miroto.mumulibrary.bus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {

    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun observed(key: String, state: Lifecycle.State): Pair<Owner, MutableList<String>> {
        val owner = Owner().apply { registry.currentState = state }
        val got = mutableListOf<String>()
        LiveEventBus.getInstance().getChannel(key, String::class.java).observe(owner) { got += it }
        return owner to got
    }

    private fun post(key: String, value: String) {
        LiveEventBus.getInstance().getChannel(key, String::class.java).post(value)
        idle()
    }

    @Test
    fun deliversToAnObserverAndNotAfterItsLifecycleEnds() {
        val (owner, got) = observed("bus_test", Lifecycle.State.RESUMED)
        post("bus_test", "a")
        // values posted together each arrive, in order
        LiveEventBus.getInstance().getChannel("bus_test", String::class.java).run { post("b"); post("c") }
        idle()
        // Once the owner is DESTROYED its observer must get nothing more, so "d" must not appear.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        post("bus_test", "d")
        assertEquals(listOf("a", "b", "c"), got)
    }

    @Test
    fun aLateObserverSkipsTheEarlierValueAndAStoppedOneStillHears() {
        post("bus_late", "old")
        // CREATED is below STARTED, yet the test expects delivery. "old" was posted before
        // subscribing and must not be replayed.
        val (_, got) = observed("bus_late", Lifecycle.State.CREATED)
        idle()
        post("bus_late", "new")
        assertEquals(listOf("new"), got)
    }
}
