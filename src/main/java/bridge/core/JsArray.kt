/*
 * Gives indexed, typed read access to a script array, and toList converts the whole array,
 * possibly throwing JSONException.
 */
package bridge.core

import org.json.JSONException

interface JsArray {

    fun getType(index: Int): ValueType

    fun getBoolean(index: Int): Boolean

    fun getInt(index: Int): Int

    fun getString(index: Int): String

    fun getDouble(index: Int): Double

    fun getMap(index: Int): JsObject?

    fun getArray(index: Int): JsArray?

    @Throws(JSONException::class)
    fun toList(): List<Any>

}
