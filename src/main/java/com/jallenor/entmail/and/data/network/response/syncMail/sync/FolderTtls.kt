package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * Annotation keys stay capitalized, unlike the property names; both values default to null.
 */
data class FolderTtls(
    @c_2("Junk")
    val junk: String? = null,
    @c_2("Trash")
    val trash: String? = null
)
