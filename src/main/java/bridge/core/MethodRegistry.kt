/*
 * Maps method names to providers, with the backing Storage created the first time any method
 * touches it. A name holds at most one provider, so registering the same name again replaces the
 * earlier one.
 */
package bridge.core

import android.annotation.SuppressLint

class MethodRegistry {

    /**
     * Storage is built on first use, so a registry that is never used allocates no map.
     */
    private val lazyStore: Lazy<Storage> = lazy { Storage() }

    private val store: Storage
        get() = lazyStore.value

    fun getMethod(name: String): MethodProvider? {
        return store.findMethod(name)
    }

    fun getMethods(): Map<String, MethodProvider> {
        return store.getAll()
    }

    fun registerMethod(name: String, methodProvider: MethodProvider) {
        store.addMethod(name, methodProvider)
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    class Storage {

        private val methods = mutableMapOf<String, MethodProvider>()

        fun findMethod(name: String): MethodProvider? {
            return methods[name]
        }

        /**
         * Returns a copy, so later registrations are not visible in it and callers cannot change
         * the registry through it.
         */
        fun getAll(): Map<String, MethodProvider> {
            return methods.toMap()
        }

        fun addMethod(name: String, methodProvider: MethodProvider) {
            methods[name] = methodProvider
        }
    }
}
