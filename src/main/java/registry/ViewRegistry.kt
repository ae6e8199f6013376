package registry

import io.flutter.plugin.common.BinaryMessenger

/**
 * Keeps the Flutter engine's messenger that MainActivity registers, so native code outside the
 * activity (app.flutter.FlutterBridge) can call the Flutter side.
 */
object ViewRegistry {
    @Volatile
    var messenger: BinaryMessenger? = null
        private set

    @JvmStatic
    fun register(binaryMessenger: BinaryMessenger) {
        messenger = binaryMessenger
    }
}
