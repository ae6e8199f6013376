/*
 * Holds the parsed JSON reply for a cloud file listing, binding each key to a property through
 * Gson's SerializedName, including nested ShowButton and Filescatcnt objects and a list of
 * CloudFileData rows.
 */
package com.jallenor.entmail.and.data.network.response.fileList

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor for Gson, and any
 * key missing from the JSON stays null. The field target puts each annotation on the backing field
 * Gson reads. Only recentfiles is a var, so it can be replaced after parsing.
 */
data class Rmail(
    @field:SerializedName("listview") val listview: String? = null,
    @field:SerializedName("show_button") val showButton: ShowButton? = null,
    @field:SerializedName("sessionid") val sessionid: String? = null,
    @field:SerializedName("login") val login: String? = null,
    @field:SerializedName("recentfiles") var recentfiles: List<CloudFileData>? = null,
    @field:SerializedName("pager") val pager: String? = null,
    @field:SerializedName("fileMaxSize") val fileMaxSize: String? = null,
    @field:SerializedName("filescatcnt") val filescatcnt: Filescatcnt? = null,
    @field:SerializedName("prevlink") val prevlink: String? = null,
    @field:SerializedName("action") val action: String? = null,
    @field:SerializedName("nextlink") val nextlink: String? = null,
    @field:SerializedName("fileExtlist") val fileExtlist: String? = null,
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("newfilename") val newfilename: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("uid") val uid: String? = null
)
