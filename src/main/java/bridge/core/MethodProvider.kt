/*
 * Supplies the BridgeModule that MethodRegistry hands out for a registered name.
 */
package bridge.core

interface MethodProvider {

    fun getMethod(): BridgeModule

}
