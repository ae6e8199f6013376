/*
 * Gson model for one folder's sync data; every value arrives as a nullable string, including the
 * counts and sizes.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

/**
 * Each key missing from the JSON leaves its property null.
 */
data class FolderItem(
    @SerializedName("foldername")
    val foldername: String? = null,
    @SerializedName("newmails")
    val newmails: String? = null,
    @SerializedName("foldersize")
    val foldersize: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("nummails")
    val nummails: String? = null
)
