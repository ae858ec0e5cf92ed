package com.miroto.mumulibrary.extentions

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.miroto.mumulibrary.aspect.annotations.PushError

/**
 * Dispatches on the default's runtime type. A null or non-primitive default takes a value that a
 * typed putter stored as it is, and otherwise reads the key as a string and resolves it into
 * clazz. If that gives null or the wrong type, the default is returned.
 */
fun <R> readPref(key: String, defaultValue: R, clazz: Class<out R>, prefs: SharedPreferences): R {
  @Suppress("UNCHECKED_CAST")
  return when (defaultValue) {
    is Long -> prefs.getLong(key, defaultValue)
    is String -> prefs.getString(key, defaultValue)
    is Int -> prefs.getInt(key, defaultValue)
    is Boolean -> prefs.getBoolean(key, defaultValue)
    is Float -> prefs.getFloat(key, defaultValue)
    else -> prefs.all[key]?.takeUnless { it is String }
  } as? R ?: (prefs.getString(key, null)?.resolve(clazz) as? R ?: defaultValue)
}

/**
 * Values that are not primitives or strings, including null, are stored as the string from
 * toSafeString. readPref reads them back through resolve.
 */
fun writePref(key: String, value: Any?, prefs: SharedPreferences) {
  with(prefs.edit()) {
    when (value) {
      is Long -> putLong(key, value)
      is String -> putString(key, value)
      is Int -> putInt(key, value)
      is Boolean -> putBoolean(key, value)
      is Float -> putFloat(key, value)
      else -> putString(key, value.toSafeString())
    }.apply()
  }
}

@Keep
@PushError
inline fun <reified T : Any> sp(key: String, defaultValue: T) =
  SharedPreferenceProperty({ key }, T::class.java, defaultValue)

@Keep
@PushError
inline fun <reified T : Any> sp(key: String): SP<T> =
  SP({ key }, T::class.java)

@Keep
@PushError
inline fun <reified T : Any> sp(params: kotlin.Pair<String, T?>): SharedPreferenceProperty<T?> {
  val (key, default) = params
  return SharedPreferenceProperty({ key }, T::class.java, default)
}

/**
 * defaultValue is evaluated once, when the delegate is created, not on each read.
 */
@Keep
@PushError
inline fun <reified T : Any> sp(key: String, crossinline defaultValue: () -> T?) =
  SharedPreferenceProperty({ key }, T::class.java, defaultValue())

/**
 * The key is resolved immediately and only once.
 */
@Keep
@PushError
inline fun <reified T : Any> sp(crossinline key: () -> String, crossinline defaultValue: () -> T?) =
  key().let { resolvedKey -> SharedPreferenceProperty({ resolvedKey }, T::class.java, defaultValue()) }
