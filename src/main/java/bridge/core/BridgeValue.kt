/*
 * Holds one dynamically typed value, and getType tells which getter matches its content.
 */
package bridge.core

interface BridgeValue {

    fun getType(): ValueType

    fun getBoolean(): Boolean

    fun getInt(): Int

    fun getString(): String

    fun getDouble(): Double

    fun getMap(): JsObject?

    fun getArray(): JsArray?

}
