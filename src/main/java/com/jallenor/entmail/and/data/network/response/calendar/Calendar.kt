/*
 * Gson model of the "calendar" object returned after an event is created, holding its identifiers
 * plus action, message and status text.
 */
package com.jallenor.entmail.and.data.network.response.calendar

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable Strings defaulting to null, so an absent key yields null rather than
 * a failure.
 */
data class Calendar(
    @SerializedName("eventId")
    val eventId: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
