package com.jallenor.entmail.and.data.network.response.obdeto_save_attachment

import x9.c_2

/**
 * rmail defaults to null; check it before reading any field.
 */
data class SaveToObdeToResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
