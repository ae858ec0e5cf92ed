/*
 * Provides a fluent setup object. initialize registers the application with ActivityStackManager
 * and returns a lazily created single instance. Its setters forward callbacks to extension-level
 * hooks and return that same instance, so calls can be chained. Debug state lives in the
 * companion, so isDebugEnabled shows the last setDebugEnabled value process-wide.
 */
package com.miroto.mumulibrary.config

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.miroto.mumulibrary.log.LogOptions
import com.miroto.mumulibrary.extentions.mockEventHandler
import com.miroto.mumulibrary.extentions.mockThrowableHandler
import com.miroto.mumulibrary.extentions.setStringifier
import com.miroto.mumulibrary.extentions.setToastMaker
import com.miroto.mumulibrary.extentions.setValueResolver
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryConfig private constructor() {

    fun observeDebugState(action: (Boolean) -> Unit): LibraryConfig {
        // Launches in a new, unowned IO coroutine, so action runs later off the calling thread and
        // may see a value set by a setDebugEnabled call chained after this one.
        CoroutineScope(Dispatchers.IO).launch {
            action(isDebugEnabled)
        }
        return this
    }

    fun setParser(parser: (String?, Class<*>) -> Any?): LibraryConfig {
        setValueResolver(parser)
        return this
    }

    fun installCrashHandler(): LibraryConfig {
        CrashReporter.installHandler()
        return this
    }

    fun setDebugEnabled(enabled: Boolean): LibraryConfig {
        debugEnabled = enabled
        return this
    }

    fun setMockHandler(mock: (Context, String) -> Unit): LibraryConfig {
        mockEventHandler = mock
        return this
    }

    fun setLogger(logger: (LogOptions) -> Unit): LibraryConfig {
        // logger is called at once with the shared LogOptions to configure it in place, and the
        // function itself is not kept.
        logger(LogOptions.instance)
        return this
    }

    fun setToastMaker(
        maker: (context: Context,
                message: CharSequence,
                duration: Int) -> Toast): LibraryConfig {
        com.miroto.mumulibrary.extentions.setToastMaker(maker)
        return this
    }

    fun setThrowableHandler(throwable: (context: Context, throwable: Throwable) -> Unit): LibraryConfig {
        mockThrowableHandler = throwable
        return this
    }

    fun notifyDebugState(action: (Boolean) -> Unit): LibraryConfig {
        // Unlike observeDebugState, this runs action synchronously with the value as it stands
        // now.
        action(debugEnabled)
        return this
    }

    fun setObjectSerializer(parser: (Any?) -> String): LibraryConfig {
        setStringifier(parser)
        return this
    }

    companion object {

        /**
         * The private constructor leaves initialize as the only way to get this instance.
         */
        private val instance: LibraryConfig by lazy { LibraryConfig() }

        private var debugEnabled = false

        val isDebugEnabled: Boolean
            get() = debugEnabled

        @JvmStatic
        fun initialize(app: Application): LibraryConfig {
            // Each call repeats this registration before returning the same builder.
            ActivityStackManager.init(app)
            return instance
        }
    }
}
