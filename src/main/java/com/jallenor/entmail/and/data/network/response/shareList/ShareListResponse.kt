/*
 * Top-level Gson wrapper for the share-list reply, with its payload under "rmail".
 */
package com.jallenor.entmail.and.data.network.response.shareList

import com.google.gson.annotations.SerializedName

data class ShareListResponse(
    @SerializedName(value ="rmail" )
    val rmail: Rmail
)
