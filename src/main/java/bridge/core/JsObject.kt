/*
 * Gives keyed, typed read access to a script object. Callers use has and isNull to test a key
 * before reading it. get wraps a single entry as a BridgeValue, and getMeta describes the
 * parameter itself.
 */
package bridge.core

import org.json.JSONException

interface JsObject {

    @Throws(JSONException::class)
    fun toMap(): Map<String, Any?>

    fun has(name: String): Boolean

    fun isNull(name: String): Boolean

    fun get(name: String): BridgeValue

    fun getType(name: String): ValueType

    fun getBoolean(name: String): Boolean

    fun getInt(name: String): Int

    fun getString(name: String): String

    fun getDouble(name: String): Double

    fun getMap(name: String): JsObject?

    fun getArray(name: String): JsArray?

    fun getMeta(): ParamMeta

}
