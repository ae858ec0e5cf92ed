/*
 * A property delegate that keeps a value in a private SharedPreferences file, reading it through
 * readPref with a default and class and writing it through writePref.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceProperty<T>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private val defaultValue: T,
    private val name: String = "save_canch"
) : ReadWriteProperty<Any?, T> {


    // 缓存SharedPreferences实例
    private val preferences by lazy {
        ActivityStackManager.getApplication().getSharedPreferences(
            name,
            Context.MODE_PRIVATE
        )
    }

    /**
     * The key is computed once, on the first get or set; later changes to keyProvider's result are
     * not seen.
     */
    private val key by lazy { keyProvider() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        readPref(key, defaultValue, clazz, preferences)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePref(key, value, preferences)
    }
}
