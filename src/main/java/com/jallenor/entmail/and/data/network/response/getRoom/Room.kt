package com.jallenor.entmail.and.data.network.response.getRoom

import x9.JsonName

/**
 * Every value is a nullable String, including the room_has_password flag and creation dates, so
 * callers parse them themselves.
 */
data class Room (
    @JsonName("created") val created:String?,
    @JsonName("created_short") val createdShort:String?,
    @JsonName("domain") val domain:String?,
    @JsonName("moderator") val moderator:String?,
    @JsonName("room_has_password") val roomHasPassword:String?,
    @JsonName("room_id") val roomId:String?,
    @JsonName("room_name") val roomName:String?,
    @JsonName("room_owner") val roomOwner:String?,
    @JsonName("room_password") val roomPassword:String?,
    @JsonName("room_type") val roomType:String?
)
