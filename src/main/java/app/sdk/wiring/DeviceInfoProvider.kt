/*
 * Collects device identity for the web page. getDeviceSpecs packs the Build constants, the SDK
 * level, the release name and the ANDROID_ID from getDeviceId into one DeviceSpecs.
 */
package app.sdk.wiring

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import one.upswing.sdk.util.DeviceSpecs

/** The device id and build details the web page asks for. */
class DeviceInfoProvider(private val context: Context) {

    /**
     * Settings.Secure.getString can return null, and the elvis operator turns that into an empty
     * string so callers always get a non-null id.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceSpecs(): DeviceSpecs = DeviceSpecs(
        Build.MANUFACTURER,
        Build.PRODUCT,
        Build.HARDWARE,
        Build.FINGERPRINT,
        Build.BRAND,
        Build.HOST,
        Build.getRadioVersion() ?: "",
        Build.MODEL,
        Build.BOARD,
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE,
        getDeviceId(),
    )
}
