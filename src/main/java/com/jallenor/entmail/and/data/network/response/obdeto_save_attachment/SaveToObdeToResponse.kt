/*
 * Wraps the save-attachment Rmail under the "rmail" key.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_save_attachment

import com.google.gson.annotations.SerializedName

/**
 * A response without an rmail key leaves rmail null.
 */
data class SaveToObdeToResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
