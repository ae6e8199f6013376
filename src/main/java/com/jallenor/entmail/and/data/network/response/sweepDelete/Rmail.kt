/*
 * Holds the sweep-delete reply's "rmail" fields, all read by Gson as strings.
 */
package com.jallenor.entmail.and.data.network.response.sweepDelete

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("isend")
    val isend: String,
    @SerializedName("lastmailfile")
    val lastmailfile: String,
    @SerializedName("ref")
    val ref: String,
    @SerializedName("status")
    val status: String
)
