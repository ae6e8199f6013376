/*
 * Outer wrapper of a bulk share reply, holding its "rmail" object.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share

import com.google.gson.annotations.SerializedName

data class ObdeToBulkShareResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
