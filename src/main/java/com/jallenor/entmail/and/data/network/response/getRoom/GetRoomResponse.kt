package com.jallenor.entmail.and.data.network.response.getRoom

import x9.JsonName

/**
 * Top-level wrapper. The room list sits under conv, which may be null.
 */
data class GetRoomResponse (
    @JsonName("conv") val conv: Conv?
)
