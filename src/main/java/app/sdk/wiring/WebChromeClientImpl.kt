package app.sdk.wiring

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Passes the page's camera/microphone and location requests to [permissionHandler] and closes the screen when the page closes its window. */
class WebChromeClientImpl(
    private val exitActivityAction: () -> Unit,
    private val permissionHandler: PermissionRequestHandler,
) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        permissionHandler.onPermissionRequest(request)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        PermissionRequestHandler.invokeGeolocation(origin, callback)
    }

    override fun onCloseWindow(window: WebView?) {
        exitActivityAction()
    }
}
