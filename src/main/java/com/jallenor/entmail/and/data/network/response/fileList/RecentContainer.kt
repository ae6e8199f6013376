package com.jallenor.entmail.and.data.network.response.fileList

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData

/**
 * The "recentfiles" (files of one folder) and "recentfolders" (its sub-folders) blocks of a drive
 * listing.
 */
data class RecentContainer(
    @SerializedName("folder_name")
    val folder_name: String? = null,
    @SerializedName("parentid")
    val parentid: String? = null,
    @SerializedName("files")
    val files: List<CloudFileData>? = null,
    @SerializedName("folders")
    val folders: List<CloudFolderData>? = null
)
