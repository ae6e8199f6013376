package com.jallenor.entmail.and.data.network.response.obdeto_upload

import com.google.gson.annotations.SerializedName

/**
 * Only rmail carries a SerializedName name; progress has none, is mutable, and stays 0.0 unless set.
 */
data class ObdeToUploadResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null,
    var progress: Double = 0.0
)
