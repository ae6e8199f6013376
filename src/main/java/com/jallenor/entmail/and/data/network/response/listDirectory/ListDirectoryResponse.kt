/*
 * Gson fills both fields from JSON, and an absent key leaves null.
 */
package com.jallenor.entmail.and.data.network.response.listDirectory

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.network.response.fileList.RecentContainer

/**
 * Rmail resolves to the same-package class, not the invalidSession one.
 */
public data class ListDirectoryResponse(
  @SerializedName("rmail") public val rmail: Rmail? = null,
  @SerializedName("recentfolders") public val recentfolders: RecentContainer? = null,
)
