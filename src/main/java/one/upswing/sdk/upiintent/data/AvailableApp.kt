/*
 * Pairs an application id with its name; @SerializedName pins the Gson JSON keys so renaming
 * properties leaves them unchanged.
 */
package one.upswing.sdk.upiintent.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableApp(@SerializedName("applicationId") val applicationId: String,
                        @SerializedName("applicationName") val applicationName: String)
