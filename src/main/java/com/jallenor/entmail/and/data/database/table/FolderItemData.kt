/*
 * Holds one folder's data; Gson fills the annotated fields from their JSON keys, while folderId,
 * userid and systemFolder have no annotation.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName

/**
 * Every property except folderId has a default, so a folder can be built from folderId alone.
 * systemFolder defaults to 0 and the rest to null.
 */
data class FolderItemData(
    var folderId: Long?,
    var userid: Long? = null,

    @SerializedName("foldername")
    val foldername: String? = null,
    var systemFolder: Int = 0,
    @SerializedName("newmails")
    val newmails: String? = null,

    @SerializedName("foldersize")
    val foldersize: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("nummails")
    val nummails: String? = null,

    @SerializedName("settingtype")
    val settingtype: String? = null

)
