/*
 * Holds the "rmail" object, each field read by Gson from the JSON key named in its annotation.
 */
package com.jallenor.entmail.and.data.network.response.calendar.readMailAction

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON leaves its non-null String field
 * null at runtime.
 */
data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("changedfilename")
    val changedfilename: String,
    @SerializedName("filename")
    val filename: String,
    @SerializedName("issuccess")
    val issuccess: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("status")
    val status: String
)
