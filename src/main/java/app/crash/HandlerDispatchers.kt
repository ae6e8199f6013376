@file:JvmName("HandlerDispatchers")

package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

/** Dispatcher for the main looper, or null if it could not be created. */
@JvmField
val mainDispatcher: MainDispatcher? =
    runCatching { HandlerMainDispatcher(asHandler(Looper.getMainLooper(), true)) }.getOrNull()

fun asHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28+ offers Handler.createAsync
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        // Otherwise try the constructor that takes an async flag
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            // Fall back to a plain handler
            return Handler(looper)
        }

        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

fun createMainDispatcher(handler: Handler, name: String?): MainDispatcher {
    return HandlerMainDispatcher(handler, name)
}
