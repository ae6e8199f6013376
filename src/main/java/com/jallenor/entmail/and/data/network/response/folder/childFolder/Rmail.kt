/*
 * Models a whole folder response decoded by Gson, pairing a flat folder list built from the
 * FolderItemData database table type with a list of FolderTree nodes and status fields.
 */
package com.jallenor.entmail.and.data.network.response.folder.childFolder

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.FolderItemData

/**
 * Typing follows the JSON: totalmails and totalnewmails are String but totalsize is Int, and Gson
 * fills these non-null properties without null checks, so absent keys surface as null.
 */
data class Rmail(

    @SerializedName("action") val action: String,

    @SerializedName("folder") val folder: List<FolderItemData>,

    @SerializedName("folderTree") val folderTree: List<FolderTree>,

    @SerializedName("login") val login: String,

    @SerializedName("ols") val ols: String,

    @SerializedName("sessionid") val sessionid: String,

    @SerializedName("status") val status: String,

    @SerializedName("message") val message: String,

    @SerializedName("totalmails") val totalmails: String,

    @SerializedName("totalnewmails") val totalnewmails: String,

    @SerializedName("totalsize") val totalsize: Int
)
