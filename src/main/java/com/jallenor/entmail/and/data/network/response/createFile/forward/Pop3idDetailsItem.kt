package com.jallenor.entmail.and.data.network.response.createFile.forward

import x9.c_2

/**
 * id stays text and defaults to null; callers check before use.
 */
data class Pop3idDetailsItem(
    @c_2("id")
    val id: String? = null
)
