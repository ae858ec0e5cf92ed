/*
 * Routes a call by name to the module registered under that name in a MethodRegistry, passing
 * along the caller's params and callback. The platform type handed to the module comes from the
 * concrete subclass via getType, so one registry can serve several platforms.
 */
package bridge.core

import org.json.JSONException

abstract class BridgeMethod {

    @Throws(JSONException::class)
    fun invoke(
        name: String,
        params: JsObject,
        callback: BridgeModule.Callback2,
        xBridgeRegister: MethodRegistry
    ) {
        if (!isAllowed(name)) return

        // Each safe call stops the chain, so a name with no registered provider is dropped
        // silently and the callback is never invoked.
        xBridgeRegister.getMethod(name)?.getMethod()?.handle(params, callback, getType())
    }

    private fun isAllowed(name: String): Boolean {
        return true
    }

    /**
     * Passed unchanged as the platformType argument of BridgeModule.handle.
     */
    abstract fun getType(): PlatformType

}
