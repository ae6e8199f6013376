package com.jallenor.entmail.and.data.network.response.fileList

import model.FileItem
import json.JsonName

/**
 * Every property defaults to null, so a key missing from the response leaves it null. Size and
 * link values stay strings. Only recentfiles is var, so that list can be replaced after parsing.
 */
data class Rmail(
    @field:JsonName("listview") val listview: String? = null,
    @field:JsonName("show_button") val showButton: ShowButton? = null,
    @field:JsonName("sessionid") val sessionid: String? = null,
    @field:JsonName("login") val login: String? = null,
    @field:JsonName("recentfiles") var recentfiles: List<FileItem>? = null,
    @field:JsonName("pager") val pager: String? = null,
    @field:JsonName("fileMaxSize") val fileMaxSize: String? = null,
    @field:JsonName("filescatcnt") val filescatcnt: Filescatcnt? = null,
    @field:JsonName("prevlink") val prevlink: String? = null,
    @field:JsonName("action") val action: String? = null,
    @field:JsonName("nextlink") val nextlink: String? = null,
    @field:JsonName("fileExtlist") val fileExtlist: String? = null,
    @field:JsonName("status") val status: String? = null,
    @field:JsonName("message") val message: String? = null,
    @field:JsonName("newfilename") val newfilename: String? = null,
    @field:JsonName("title") val title: String? = null
)
