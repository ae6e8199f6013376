package com.jallenor.entmail.and.data.network.response.getRoom

import x9.JsonName

/**
 * Every field is nullable, so callers must handle null; next_link, pager and prev_link are
 * integers, the rest strings.
 */
data class Conv (
    @JsonName("action") val action:String?,
    @JsonName("login") val login:String?,
    @JsonName("next_link") val nextLink:Int?,
    @JsonName("pager") val pager:Int?,
    @JsonName("prev_link") val prevLink:Int?,
    @JsonName("room_base_url") val roomBaseUrl:String?,
    @JsonName("rooms") val rooms:List<Room>?,
    @JsonName("session_id") val sessionId:String?,
    @JsonName("status") val status:String?,
    @JsonName("ts") val ts:String?
)
