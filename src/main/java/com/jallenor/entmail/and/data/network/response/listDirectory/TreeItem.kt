package com.jallenor.entmail.and.data.network.response.listDirectory

import x9.c_2

/**
 * Nests recursively through children; walkers must treat null children like an empty list.
 */
public data class TreeItem(
  @c_2("nodename") public val nodename: String? = null,
  @c_2("nodetype") public val nodetype: String? = null,
  @c_2("nodepath") public val nodepath: String? = null,
  @c_2("nodeid") public val nodeid: String? = null,
  @c_2("parentid") public val parentid: String? = null,
  // optional recursive reference to TreeItem (list)
  @c_2("children") public val children: List<TreeItem>? = null,
)
