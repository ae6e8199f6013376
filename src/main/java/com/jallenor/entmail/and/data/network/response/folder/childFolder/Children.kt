/*
 * Describes one node of a folder tree, and each node nests its subfolders in children, so the
 * structure can recurse to any depth.
 */
package com.jallenor.entmail.and.data.network.response.folder.childFolder

import com.google.gson.annotations.SerializedName

/**
 * No property has a default. totalmails is an Int, while totalmailsize and totalnewmails are
 * Strings, so callers receive the counts in two different types.
 */
data class Children(
    @field:SerializedName("children")
    val children: List<Children>,
    @field:SerializedName("displayname")
    val displayname: String,
    @field:SerializedName("flagpopfolder")
    val flagpopfolder: String,
    @field:SerializedName("foldername")
    val foldername: String,
    @field:SerializedName("foldertype")
    val foldertype: Int,
    @field:SerializedName("nodeid")
    val nodeid: Int,
    @field:SerializedName("nodepath")
    val nodepath: String,
    @field:SerializedName("parentid")
    val parentid: Int,
    @field:SerializedName("popaccountruntimeID")
    val popaccountruntimeID: String,
    @field:SerializedName("totalmails")
    val totalmails: Int,
    @field:SerializedName("totalmailsize")
    val totalmailsize: String,
    @field:SerializedName("totalnewmails")
    val totalnewmails: String
)
