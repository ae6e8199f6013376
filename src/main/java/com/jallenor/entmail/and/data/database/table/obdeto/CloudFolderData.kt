/*
 * Holds one node of a cloud folder tree parsed from JSON, with children nesting further nodes of
 * this type.
 */
package com.jallenor.entmail.and.data.database.table.obdeto

import com.google.gson.annotations.SerializedName

/**
 * children is null when its key is absent, so tree walkers must check it.
 */
data class CloudFolderData(
    var folder_id: Long? = null,
    var userid: Long? = null,
    @SerializedName("nodename")
    var nodename: String? = null,
    @SerializedName("nodetype")
    var nodetype: String? = null,
    @SerializedName("nodepath")
    var nodepath: String? = null,
    @SerializedName("nodeid")
    var nodeid: String? = null,
    @SerializedName("parentid")
    var parentid: String? = null,
    @SerializedName("children")
    var children: List<CloudFolderData>? = null,
)
