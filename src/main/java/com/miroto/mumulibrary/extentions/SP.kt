/*
 * Property delegate that keeps a nullable value under one key in a private SharedPreferences file,
 * named "save_canch" by default. The key and the preferences file are each resolved once, lazily,
 * on the first get or set.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SP<T : Any>(private val keyProvider: () -> String,
                  private val clazz: Class<out T>,
                  private val name: String = "save_canch") :
  ReadWriteProperty<Any?, T?> {

  private var cachedValue: T? = null
  private val prefsLazy = lazy { ActivityStackManager.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE) }
  private val keyLazy = lazy(keyProvider)

  @Keep
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = writePref(key, value, prefs)

  /**
   * cachedValue is never assigned, so readPref always gets a null default and falls back to null.
   */
  @Keep
  override fun getValue(thisRef: Any?, property: KProperty<*>) = readPref(key, cachedValue, clazz, prefs)

  private val key by keyLazy

  private val prefs by prefsLazy

}
