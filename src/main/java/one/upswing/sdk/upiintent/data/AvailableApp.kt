package one.upswing.sdk.upiintent.data

import androidx.annotation.Keep
import x9.c_2

/**
 * Neither field has a default, so every instance must carry both values.
 */
@Keep
data class AvailableApp(@c_2("applicationId") val applicationId: String,
                        @c_2("applicationName") val applicationName: String)
