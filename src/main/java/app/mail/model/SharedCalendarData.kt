/*
 * Holds one shared-calendar record whose JSON keys come from @SerializedName; only id and userid
 * are nullable.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

data class SharedCalendarData(
    var id: Long?,
    var userid: Long?,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("permissions") val permissions: String,
    @SerializedName("shared_by") val sharedBy: String,
    @SerializedName("shared_to") val sharedTo: String,
    @SerializedName("status") val status: String
)
