package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * Counts and sizes are nullable Strings; parse and null-check them before any arithmetic.
 */
data class FolderItem(
    @c_2("foldername")
    val foldername: String? = null,
    @c_2("newmails")
    val newmails: String? = null,
    @c_2("foldersize")
    val foldersize: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("nummails")
    val nummails: String? = null
)
