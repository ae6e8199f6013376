/*
 * Gson fills this top-level reply from JSON; any of its three keys that is missing leaves that
 * property null.
 */
package com.jallenor.entmail.and.data.network.response.fileList

import com.google.gson.annotations.SerializedName

data class FileListResponse(
    @SerializedName("rmail")
    var rmail: Rmail? = null,
    @SerializedName("recentfiles")
    var recentfiles: RecentContainer? = null,
    @SerializedName("recentfolders")
    var recentfolders: RecentContainer? = null
)
