/*
 * Gson-mapped tree node: five string attributes plus an optional list of child nodes.
 */
package com.jallenor.entmail.and.data.network.response.listDirectory

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null, so code that walks children must handle a
 * null list.
 */
public data class TreeItem(
  @SerializedName("nodename") public val nodename: String? = null,
  @SerializedName("nodetype") public val nodetype: String? = null,
  @SerializedName("nodepath") public val nodepath: String? = null,
  @SerializedName("nodeid") public val nodeid: String? = null,
  @SerializedName("parentid") public val parentid: String? = null,
  // optional recursive reference to TreeItem (list)
  @SerializedName("children") public val children: List<TreeItem>? = null,
)
