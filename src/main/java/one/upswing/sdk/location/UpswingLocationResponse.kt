/*
 * Holds one location lookup result: only success and isPrecise must be given, while coordinates,
 * accuracy and error default to null and isMocked to false.
 */
package one.upswing.sdk.location

import androidx.annotation.Keep

@Keep
data class UpswingLocationResponse(
    val success: Boolean,
    val latitude: String? = null,
    val longitude: String? = null,
    val error: String? = null,
    val isPrecise: Boolean,
    val accuracy: String? = null,
    val isMocked: Boolean = false
)
