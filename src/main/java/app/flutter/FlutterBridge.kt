package app.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import registry.ViewRegistry
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Calls a method of the Flutter side over the messenger that MainActivity registered. */
object FlutterBridge {
    private const val CHANNEL = "nativeChannel"

    /** Suspends until Flutter answers; an error or an unknown method throws. */
    suspend fun callFlutter(method: String): Any? {
        val messenger = ViewRegistry.messenger ?: throw IllegalStateException("Flutter engine not registered")
        return suspendCancellableCoroutine { continuation ->
            MethodChannel(messenger, CHANNEL).invokeMethod(method, null, object : MethodChannel.Result {
                override fun success(result: Any?) = continuation.resume(result)

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    continuation.resumeWithException(IllegalStateException("$errorCode: $errorMessage"))

                override fun notImplemented() =
                    continuation.resumeWithException(UnsupportedOperationException("$method not implemented"))
            })
        }
    }
}
