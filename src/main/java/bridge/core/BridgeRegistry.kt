/*
 * Keeps process-wide state in two maps. The first maps each namespace to its own PlatformRegistry,
 * and register creates an entry the first time it sees a namespace. The second caches one
 * BridgeMethod per class, and getOrCreate fills it on demand. Lookups through getClasses are
 * read-only and return null when the namespace has never been registered.
 */
package bridge.core

object BridgeRegistry {

    private val instances = mutableMapOf<Class<out BridgeMethod>, BridgeMethod>()
    private val namespaces = mutableMapOf<String, PlatformRegistry>()

    /**
     * Returns null for an unknown namespace, and PlatformRegistry also returns null for NONE.
     */
    fun getClasses(platformType: PlatformType, namespace: String = "DEFAULT"): Map<String, Class<out BridgeModule>>? {
        return if (namespaces[namespace] != null) {
            namespaces[namespace]?.getClasses(platformType)
        } else {
            null
        }
    }

    /**
     * Creates the instance lazily with the no-argument constructor and reuses it on later calls.
     * If creation fails, null is returned and nothing is cached, so the next call tries again.
     */
    fun <T : BridgeMethod> getOrCreate(clazz: Class<T>): T? {
        var instance = instances[clazz]
        if (instance == null) {
            instance = try {
                val created = clazz.newInstance()
                instances[clazz] = created
                created
            } catch (e: Exception) {
                null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return instance as T?
    }

    /**
     * With the default scope ALL, the class is filed under ALL, WEB, LYNX and RN in the "DEFAULT"
     * namespace.
     */
    @JvmOverloads
    fun register(
        clazz: Class<out BridgeModule>,
        scope: PlatformType = PlatformType.ALL,
        namespace: String = "DEFAULT"
    ) {
        if (namespaces[namespace] == null) {
            namespaces[namespace] = PlatformRegistry()
        }
        namespaces[namespace]?.register(clazz, scope)
    }
}
