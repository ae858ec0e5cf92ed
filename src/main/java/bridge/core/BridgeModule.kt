/*
 * Defines the contract for a module that script code can call. The caller supplies the arguments
 * to handle and receives the reply through Callback2. The module's name is the key under which
 * PlatformRegistry files its class. EventSender lets native code push events back to script, and
 * Defaults provides no-op or null fallbacks for the optional hooks.
 */
package bridge.core

import bridge.api.base.core.provider.factory.ProviderFactory
import bridge.api.base.core.provider.rn.RnProvider
import bridge.api.base.core.provider.web.WebProvider
import org.json.JSONException

interface BridgeModule {

    @Throws(JSONException::class)
    fun handle(params: JsObject, callback: Callback2, platformType: PlatformType)

    val name: String

    fun setProviderFactory(factory: ProviderFactory?)

    val access: AccessLevel

    /**
     * Each level carries a lowercase string form in value, for example SECURE has the value
     * "secure".
     */
    enum class AccessLevel(val value: String) {
        PUBLIC("public"),
        PRIVATE("private"),
        PROTECT("protect"),
        SECURE("secure")
    }

    interface EventSender {

        fun sendJsEvent(eventName: String, params: JsObject?)
    }

    interface Callback2 {

        /**
         * The module writes its reply into this map, and the receiver reads it from there.
         */
        fun onResult(params: MutableMap<String, Any>)

    }

    /**
     * attach does nothing, and both provider getters return null, which means no provider class.
     */
    object Defaults {
        fun attach(module: BridgeModule) { }

        fun getRnProvider(module: BridgeModule): Class<out RnProvider>? = null

        fun getWebProvider(module: BridgeModule): Class<out WebProvider>? = null
    }
}
