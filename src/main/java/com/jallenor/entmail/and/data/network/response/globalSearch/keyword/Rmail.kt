package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import x9.c_2

/**
 * Every field defaults to null, so a partial response leaves the missing fields null instead of
 * failing.
 */
data class Rmail(

    @c_2("RESULTS")
    val rESULTS: RESULTS? = null,

    @c_2("action")
    val action: String? = null,

    @c_2("status")
    val status: String? = null
)
