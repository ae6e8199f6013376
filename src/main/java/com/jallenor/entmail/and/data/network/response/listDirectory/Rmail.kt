package com.jallenor.entmail.and.data.network.response.listDirectory

import sync.SyncScheduler
import x9.c_2

/**
 * Tree entries are typed SyncScheduler, not TreeItem; every field may be null.
 */
public data class Rmail(
  @c_2("tree") public val treeData: List<SyncScheduler>? = null,
  @c_2("action") public val action: String? = null,
  @c_2("sessionid") public val sessionid: String? = null,
  @c_2("login") public val login: String? = null,
  @c_2("status") public val status: String? = null,
)
