/*
 * Indexes module classes per platform as maps from module name to class. register expands the
 * scope into a list of platforms, and addClass files the class under each one. getClasses reads
 * those maps back.
 */
package bridge.core

class PlatformRegistry {

    private val classesByPlatform = mutableMapOf<PlatformType, MutableMap<String, Class<out BridgeModule>>>()

    private fun addClass(clazz: Class<out BridgeModule>, platformType: PlatformType) {
        // The class is instantiated only to read its name, so it needs a usable no-argument
        // constructor, and any failure propagates out of register. A second class with the same
        // name replaces the first.
        classesByPlatform[platformType] = (classesByPlatform[platformType] ?: mutableMapOf()).apply {
            this[clazz.newInstance().name] = clazz
        }
    }

    fun getClasses(platformType: PlatformType): Map<String, Class<out BridgeModule>>? {
        // NONE always yields null, even though ALL and the concrete platforms can hold entries.
        return if (platformType == PlatformType.NONE) {
            null
        } else {
            classesByPlatform[platformType]
        }
    }

    fun register(clazz: Class<out BridgeModule>, scope: PlatformType) {
        // ALL expands to ALL, WEB, LYNX and RN, never NONE, so one such registration creates four
        // instances to read the name. For example, register(Foo, WEB) alone leaves getClasses(RN)
        // returning null.
        val platforms = if (scope == PlatformType.ALL) {
            listOf(
                PlatformType.ALL,
                PlatformType.WEB,
                PlatformType.LYNX,
                PlatformType.RN
            )
        } else {
            listOf(scope)
        }

        platforms.forEach { platform -> addClass(clazz, platform) }
    }
}
