package com.jallenor.entmail.and.data.network.response.globalSearch.result

import x9.c_2

/**
 * RESULTS, status, msg and message may each be null.
 */
data class Rmail(
    @c_2("RESULTS") val rESULTS: RESULTS? = null,
    @c_2("action") val action: String? = null,
    @c_2("status") val status: String? = null,
    @c_2("msg") val msg: String? = null,
    @c_2("message") val message: String? = null
)
