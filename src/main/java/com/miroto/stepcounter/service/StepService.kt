/*
 * Turns the boot-relative step-counter sensor into per-day totals. The first event of a day loads
 * that day's stored record and sets a baseline; each later event recomputes steps from it and
 * saves. Minutes in which steps rose count as walking time, and as fast time once that minute's
 * steps pass fastStepStandard. The Messenger handler and the sensor callback both run on the main
 * thread and share these fields.
 */
package com.miroto.stepcounter.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.util.DateUtils

/**
 * Counts steps from the step-counter sensor and keeps each day's total in StepDao. A bound client
 * sends what = 0 with replyTo and gets what = 1 with steps, step_time (minutes walked),
 * steps_per_minute and steps_count_time (seconds into the current minute).
 */
class StepService : Service(), SensorEventListener {
    private lateinit var dao: StepDao
    /**
     * Threshold, in steps within one clock minute, for a minute to count as fast.
     */
    private val fastStepStandard by SharedPreferenceProperty({ "fast_step_standard" }, Int::class.javaObjectType, 167)
    private var day = ""
    private var baseline = -1f
    private var steps = 0
    private var stepTime = 0
    private var fastStepTime = 0
    /**
     * Clock minute (milliseconds / 60000) of the last minute with steps; -1 makes the next step
     * open a new minute.
     */
    private var minute = -1L
    private var minuteStartSteps = 0

    private val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 0) {
            val reply = Message.obtain(null, 1)
            val now = System.currentTimeMillis()
            reply.data = Bundle().apply {
                // Before today's first sensor event, day still holds another date or is empty, so
                // 0 is sent.
                putInt("steps", if (day == DateUtils.getToday()) steps else 0)
                putInt("step_time", stepTime)
                // Reports steps only while the last counted minute is the current one; otherwise
                // no step has arrived this minute.
                putInt("steps_per_minute", if (now / 60_000 == minute) steps - minuteStartSteps else 0)
                putInt("steps_count_time", ((now / 1000) % 60).toInt())
            }
            // Sending to a client that has gone away throws, and that failure is dropped.
            runCatching { msg.replyTo?.send(reply) }
        }
        true
    })

    override fun onCreate() {
        super.onCreate()
        running = true
        dao = StepDao(this)
        val sensors = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onBind(intent: Intent): IBinder = messenger.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        running = false
        super.onDestroy()
    }

    /** The sensor reports the steps since boot; today's count continues from what is stored. */
    override fun onSensorChanged(event: SensorEvent) {
        val total = event.values[0]
        val today = DateUtils.getToday()
        if (today != day) {
            val stored = dao.queryByDate(today)
            day = today
            steps = stored?.totalSteps?.toIntOrNull() ?: 0
            stepTime = stored?.stepTime?.toIntOrNull() ?: 0
            fastStepTime = stored?.fastStepTime?.toIntOrNull() ?: 0
            // Example: a stored 500 and a sensor total of 12000 give baseline 11500, so a next
            // total of 12010 makes 510.
            baseline = total - steps
            minute = -1L
        }
        // A reboot restarts the sensor's count below the baseline.
        if (total < baseline) baseline = total - steps
        val before = steps
        steps = (total - baseline).toInt()
        // An equal or lower count, including the first event of a day, neither counts a minute nor
        // saves.
        if (steps <= before) return
        // A minute with steps counts as a minute walked, and as a fast one once it passes the standard.
        val now = System.currentTimeMillis() / 60_000
        if (now != minute) {
            minute = now
            minuteStartSteps = before
            stepTime++
        }
        // Counts once per minute, at the step that crosses the standard. With standard 167 and a
        // minute begun at 1000, going from 1160 to 1170 adds one, and later steps in that minute
        // do not.
        if (steps - minuteStartSteps > fastStepStandard && before - minuteStartSteps <= fastStepStandard) fastStepTime++
        save()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    private fun save() {
        val entity = StepEntity(day, steps.toString(), stepTime.toString(), fastStepTime.toString())
        if (dao.queryByDate(day) == null) dao.insert(entity) else dao.update(entity)
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy; being static, it reflects only this process.
         */
        private var running = false

        fun isServiceRunning(context: Context) = running

        fun startServiceIfNotRunning(context: Context, intent: Intent) {
            if (!running) context.startService(intent)
        }
    }
}
