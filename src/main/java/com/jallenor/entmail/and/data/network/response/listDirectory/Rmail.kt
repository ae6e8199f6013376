package com.jallenor.entmail.and.data.network.response.listDirectory

import sync.SyncScheduler
import com.google.gson.annotations.SerializedName

/**
 * Tree entries are typed SyncScheduler, not TreeItem; every field may be null.
 */
public data class Rmail(
  @SerializedName("tree") public val treeData: List<SyncScheduler>? = null,
  @SerializedName("action") public val action: String? = null,
  @SerializedName("sessionid") public val sessionid: String? = null,
  @SerializedName("login") public val login: String? = null,
  @SerializedName("status") public val status: String? = null,
)
