/*
 * Tags the kind of value held by a BridgeValue or a JsObject or JsArray entry.
 */
package bridge.core

import android.annotation.SuppressLint

@SuppressLint("CI_ByteDanceKotlinRules_Enum_Fields_All_Uppercase")
enum class ValueType {
    Null,
    Boolean,
    Number,
    Int,
    String,
    Map,
    Array
}
