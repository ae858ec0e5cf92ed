/*
 * Counts down against elapsedRealtime, which ignores wall-clock changes. Integer division drops
 * partial seconds, so 10 seconds with 2500 ms gone gives 8.
 */
package com.miroto.mumulibrary.recyclerview.countdown

import android.os.SystemClock

/**
 * A count-down of [seconds] that starts when it is made.
 */
class CountDownState(private val seconds: Long) {
    private val startedAt = SystemClock.elapsedRealtime()

    /**
     * Seconds left, never below 0.
     */
    fun remainingTime(): Long = maxOf(0L, seconds - (SystemClock.elapsedRealtime() - startedAt) / 1000)
}
