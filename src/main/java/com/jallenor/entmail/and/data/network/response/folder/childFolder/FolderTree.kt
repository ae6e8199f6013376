/*
 * Holds one node of a folder tree as Gson decodes it from a JSON response, with further nodes
 * nested through the children list and sizes and counts kept beside the names.
 */
package com.jallenor.entmail.and.data.network.response.folder.childFolder

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string must equal its JSON key; totalmails is read as Int while
 * totalmailsize and totalnewmails stay String, so callers convert those themselves.
 */
data class FolderTree(

    @SerializedName("children") val children: List<Children>,

    @SerializedName("displayname") val displayname: String,

    @SerializedName("flagpopfolder") val flagpopfolder: String,

    @SerializedName("foldername") val foldername: String,

    @SerializedName("foldertype") val foldertype: Int,

    @SerializedName("nodeid") val nodeid: Int,

    @SerializedName("nodepath") val nodepath: String,

    @SerializedName("parentid") val parentid: Int,

    @SerializedName("popaccountruntimeID") val popaccountruntimeID: String,

    @SerializedName("totalmails") val totalmails: Int,

    @SerializedName("totalmailsize") val totalmailsize: String,

    @SerializedName("totalnewmails") val totalnewmails: String
)
