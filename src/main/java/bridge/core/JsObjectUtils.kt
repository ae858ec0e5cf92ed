/*
 * Reads a value leniently, falling back to the default when the key is missing or holds another
 * type. For example, optString("id") on an Int 5 returns "".
 */
package bridge.core

fun JsObject.optString(name: String, defaultValue: String = ""): String {
    return if (!has(name)) {
        defaultValue
    } else {
        val v = get(name)
        if (v.getType() == ValueType.String) v.getString() else defaultValue
    }
}

fun JsObject.optMap(name: String, defaultValue: JsObject? = null): JsObject? {
    return if (!has(name)) {
        defaultValue
    } else {
        val v = get(name)
        if (v.getType() == ValueType.Map) v.getMap() else defaultValue
    }
}
