/*
 * Body of a folder reply: the folder entries as FolderItemData, plus size, count, session and
 * status fields, most of them kept as strings.
 */
package com.jallenor.entmail.and.data.network.response.folder

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.FolderItemData

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null rather
 * than failing the parse.
 */
data class Rmail(
    @field:SerializedName("totalsize")
    val totalsize: Int? = null,
    @field:SerializedName("folder")
    val folder: List<FolderItemData>? = null,
    @field:SerializedName("ols")
    val ols: String? = null,
    @field:SerializedName("action")
    val action: String? = null,
    @field:SerializedName("totalmails")
    val totalmails: String? = null,
    @field:SerializedName("sessionid")
    val sessionid: String? = null,
    @field:SerializedName("login")
    val login: String? = null,
    @field:SerializedName("totalnewmails")
    val totalnewmails: String? = null,
    @field:SerializedName("status")
    val status: String? = null
)
