/*
 * Describes one entry of the rooms array, with Gson mapping each snake_case key onto a property.
 */
package com.jallenor.entmail.and.data.network.response.getRoom

import com.google.gson.annotations.SerializedName

/**
 * All values, even room_has_password and created, arrive as nullable strings, so callers must
 * parse them.
 */
data class Room (
    @SerializedName("created") val created:String?,
    @SerializedName("created_short") val createdShort:String?,
    @SerializedName("domain") val domain:String?,
    @SerializedName("moderator") val moderator:String?,
    @SerializedName("room_has_password") val roomHasPassword:String?,
    @SerializedName("room_id") val roomId:String?,
    @SerializedName("room_name") val roomName:String?,
    @SerializedName("room_owner") val roomOwner:String?,
    @SerializedName("room_password") val roomPassword:String?,
    @SerializedName("room_type") val roomType:String?
)
