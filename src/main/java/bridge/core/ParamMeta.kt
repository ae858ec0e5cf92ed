/*
 * Describes a parameter by its type name and whether it may be null.
 */
package bridge.core

interface ParamMeta {
    fun getTypeName(): String
    fun isNullable(): Boolean
}
