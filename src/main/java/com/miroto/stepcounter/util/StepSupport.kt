/*
 * Checks for a step-counter sensor, without which StepService counts nothing; StepSupportChecker
 * is another name for the same object.
 */
package com.miroto.stepcounter.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/** Steps are counted where the device has a step-counter sensor. */
object StepSupport {
    fun isSupported(context: Context): Boolean =
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
}

typealias StepSupportChecker = StepSupport
