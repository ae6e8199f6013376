package com.jallenor.entmail.and.data.network.response.obdeto_upload

import x9.c_2

/**
 * Only rmail carries a c_2 name; progress has none, is mutable, and stays 0.0 unless set.
 */
data class ObdeToUploadResponse(
    @c_2("rmail")
    val rmail: Rmail? = null,
    var progress: Double = 0.0
)
