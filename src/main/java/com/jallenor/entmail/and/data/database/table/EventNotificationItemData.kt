/*
 * Holds one event entry that Gson reads from JSON, with every property bound to the key named in
 * its @SerializedName annotation.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName

/**
 * id is the only property declared non-null, and md5 is the only var, so it can be replaced after
 * parsing. Some flags are typed Int and others String, so each JSON value must match its
 * property's type.
 */
data class EventNotificationItemData(
    @SerializedName("id")
    val id: String,

    @SerializedName("allDay")
    val allDay: String?,

    @SerializedName("end")
    val end: String?,

    @SerializedName("event_title")
    val eventTitle: String?,

    @SerializedName("exception_confirmed")
    val exceptionConfirmed: String?,

    @SerializedName("isattachment")
    val isattachment: Int?,

    @SerializedName("isorganizer")
    val isorganizer: Int?,

    @SerializedName("isrecurrence")
    val isrecurrence: String?,

    @SerializedName("isreminder")
    val isreminder: Int?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("start")
    val start: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("md5")
    var md5: String?
)
