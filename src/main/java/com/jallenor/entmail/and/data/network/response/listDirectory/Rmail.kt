package com.jallenor.entmail.and.data.network.response.listDirectory

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.google.gson.annotations.SerializedName

/**
 * Tree entries are typed CloudFolderData, not TreeItem; every field may be null.
 */
public data class Rmail(
  @SerializedName("tree") public val treeData: List<CloudFolderData>? = null,
  @SerializedName("action") public val action: String? = null,
  @SerializedName("sessionid") public val sessionid: String? = null,
  @SerializedName("login") public val login: String? = null,
  @SerializedName("status") public val status: String? = null,
  @SerializedName("uid") public val uid: String? = null,
)
