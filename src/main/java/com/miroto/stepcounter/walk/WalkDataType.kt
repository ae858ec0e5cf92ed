/*
 * Immutable record of a walk data type: its id, display name and color value.
 */
package com.miroto.stepcounter.walk

data class WalkDataType(val typeId: Int, val typeName: String, val typeColor: Int)
