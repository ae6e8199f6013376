/*
 * Gson maps this reply object from snake_case JSON keys; it carries paging numbers, session
 * details and the list of room entries.
 */
package com.jallenor.entmail.and.data.network.response.getRoom

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves missing keys as null.
 */
data class Conv (
    @SerializedName("action") val action:String?,
    @SerializedName("login") val login:String?,
    @SerializedName("next_link") val nextLink:Int?,
    @SerializedName("pager") val pager:Int?,
    @SerializedName("prev_link") val prevLink:Int?,
    @SerializedName("room_base_url") val roomBaseUrl:String?,
    @SerializedName("rooms") val rooms:List<Room>?,
    @SerializedName("session_id") val sessionId:String?,
    @SerializedName("status") val status:String?,
    @SerializedName("ts") val ts:String?
)
