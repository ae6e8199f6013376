/*
 * Groups a device's hardware and build details with an Android ID as immutable values; version is
 * the only integer field.
 */
package one.upswing.sdk.util

import androidx.annotation.Keep

@Keep
data class DeviceSpecs(val manufacturer: String,
                       val product: String,
                       val hardware: String,
                       val fingerprint: String,
                       val brand: String,
                       val host: String,
                       val radioVersion: String,
                       val model: String,
                       val board: String,
                       val version: Int,
                       val versionRelease: String,
                       val androidID: String)
