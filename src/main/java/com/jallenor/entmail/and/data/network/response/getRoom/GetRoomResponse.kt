/*
 * Top-level JSON wrapper whose single conv key holds the Conv payload.
 */
package com.jallenor.entmail.and.data.network.response.getRoom

import com.google.gson.annotations.SerializedName

data class GetRoomResponse (
    @SerializedName("conv") val conv: Conv?
)
