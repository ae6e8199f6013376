package com.jallenor.entmail.and.data.network.response.upload

import json.JsonName

/**
 * All fields default to null, so absent keys parse without error. "size" and "status" stay
 * strings. "msg" and "message" are separate keys.
 */
data class Rmail(
    @JsonName("actualName")
    val actualName: String? = null,
    @JsonName("msg")
    val msg: String? = null,
    @JsonName("size")
    val size: String? = null,
    @JsonName("displayName")
    val displayName: String? = null,
    @JsonName("action")
    val action: String? = null,
    @JsonName("sessionid")
    val sessionid: String? = null,
    @JsonName("login")
    val login: String? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("status")
    val status: String? = null
)
