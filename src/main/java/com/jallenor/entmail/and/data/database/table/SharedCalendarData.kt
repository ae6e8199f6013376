/*
 * Describes one shared calendar entry, with Gson mapping the snake_case JSON keys onto the
 * annotated properties.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName

data class SharedCalendarData(
    var id: Long?,

    var userid: Long? = null,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("permissions")
    val permissions: String,

    @SerializedName("shared_by")
    val sharedBy: String,

    @SerializedName("shared_to")
    val sharedTo: String,

    @SerializedName("status")
    val status: String
)
