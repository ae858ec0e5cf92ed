/*
 * Checks BridgeRegistry in four ways: registering a module class under a platform scope and a
 * namespace, looking up classes by platform and namespace, creating BridgeMethod instances once
 * per class, and sending invoke calls to modules through a MethodRegistry. JsObject and
 * BridgeValue arguments are built with java.lang.reflect.Proxy over plain maps, so each test
 * decides exactly what the bridge can read. EchoModule answers with its text parameter and the
 * platform it was called for. Each test uses its own namespace, such as test-all or test-rn, so
 * registrations made by one test don't show up in another.
 */
package bridge.core

import bridge.api.base.core.provider.factory.ProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class BridgeRegistryTest {

    /**
     * Answers with the text parameter, or none when it is absent, along with the platform passed
     * in, so a test sees both what it sent and which platform handled it.
     */
    class EchoModule : BridgeModule {
        override val name = "echo"
        override val access = BridgeModule.AccessLevel.PUBLIC
        override fun setProviderFactory(factory: ProviderFactory?) {}
        override fun handle(params: JsObject, callback: BridgeModule.Callback2, platformType: PlatformType) {
            callback.onResult(mutableMapOf("text" to params.optString("text", "none"), "platform" to platformType))
        }
    }

    class WebMethod : BridgeMethod() {
        override fun getType() = PlatformType.WEB
    }

    /**
     * Its only constructor takes an Int, so a no-argument construction fails and getOrCreate must
     * return null.
     */
    class NoDefaultConstructor(@Suppress("UNUSED_PARAMETER") x: Int) : BridgeMethod() {
        override fun getType() = PlatformType.RN
    }

    /** A JsObject over a map: only has/get, which the bridge's helpers read. */
    private fun jsObject(values: Map<String, Any>): JsObject =
        Proxy.newProxyInstance(JsObject::class.java.classLoader, arrayOf(JsObject::class.java)) { _, m, args ->
            when (m.name) {
                "has" -> values.containsKey(args[0])
                "get" -> value(values.getValue(args[0] as String))
                else -> throw UnsupportedOperationException(m.name)
            }
        } as JsObject

    /**
     * Reports String for Kotlin strings and Map for anything else, and returns the raw value from
     * both getString and getMap. Any other method throws, so a helper that reads something else
     * fails the test loudly.
     */
    private fun value(v: Any): BridgeValue =
        Proxy.newProxyInstance(BridgeValue::class.java.classLoader, arrayOf(BridgeValue::class.java)) { _, m, _ ->
            when (m.name) {
                "getType" -> if (v is String) ValueType.String else ValueType.Map
                "getString" -> v
                "getMap" -> v
                else -> throw UnsupportedOperationException(m.name)
            }
        } as BridgeValue

    @Test
    fun registeredModuleIsCalledThroughTheRegistry() {
        // Registering for ALL makes the class visible to the WEB lookup on the next line. The map
        // is keyed by echo, the module's name.
        BridgeRegistry.register(EchoModule::class.java, PlatformType.ALL, "test-all")
        val moduleClass = BridgeRegistry.getClasses(PlatformType.WEB, "test-all")!!.getValue("echo")
        val methods = MethodRegistry()
        // Each getMethod call makes a new module from the class that was looked up.
        methods.registerMethod("echo", object : MethodProvider {
            override fun getMethod(): BridgeModule = moduleClass.newInstance()
        })
        var result: Map<String, Any>? = null
        val callback = object : BridgeModule.Callback2 {
            override fun onResult(params: MutableMap<String, Any>) { result = params }
        }
        // WebMethod's getType is WEB, so the echo comes back with PlatformType.WEB.
        val method = BridgeRegistry.getOrCreate(WebMethod::class.java)!!

        method.invoke("echo", jsObject(mapOf("text" to "hi")), callback, methods)
        assertEquals(mapOf("text" to "hi", "platform" to PlatformType.WEB), result)

        result = null
        // A name that methods never registered produces no callback at all, so result stays null.
        method.invoke("missing", jsObject(emptyMap()), callback, methods)
        assertNull(result)
    }

    @Test
    fun scopesAndNamespacesKeepModulesApart() {
        BridgeRegistry.register(EchoModule::class.java, PlatformType.RN, "test-rn")
        assertTrue(BridgeRegistry.getClasses(PlatformType.RN, "test-rn")!!.containsKey("echo"))
        // Registered only for RN, the namespace gives null for WEB and NONE, and an unknown
        // namespace also gives null rather than an empty map.
        assertNull(BridgeRegistry.getClasses(PlatformType.WEB, "test-rn"))
        assertNull(BridgeRegistry.getClasses(PlatformType.NONE, "test-rn"))
        assertNull(BridgeRegistry.getClasses(PlatformType.RN, "no-such-namespace"))
    }

    @Test
    fun methodsAreCreatedOnceAndUncreatableOnesGiveNull() {
        // Getting the same instance on both calls shows that methods are cached by class.
        assertSame(BridgeRegistry.getOrCreate(WebMethod::class.java), BridgeRegistry.getOrCreate(WebMethod::class.java))
        assertNull(BridgeRegistry.getOrCreate(NoDefaultConstructor::class.java))
    }

    @Test
    fun optionalReadsFallBackWhenMissingOrOfAnotherType() {
        val nested = jsObject(emptyMap())
        val params = jsObject(mapOf("s" to "x", "m" to nested))
        assertEquals("x", params.optString("s"))
        // The m key holds a map, so optString falls back to the default, just as it does for a
        // missing key.
        assertEquals("d", params.optString("m", "d"))
        assertEquals("d", params.optString("absent", "d"))
        // optMap hands back the nested JsObject itself, and it gives null for a string value or a
        // missing key.
        assertSame(nested, params.optMap("m"))
        assertNull(params.optMap("s"))
        assertNull(params.optMap("absent"))
    }
}
