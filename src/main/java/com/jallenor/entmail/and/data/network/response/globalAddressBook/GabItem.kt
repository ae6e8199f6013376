package com.jallenor.entmail.and.data.network.response.globalAddressBook

import x9.c_2

/**
 * Every field has a default, so an item can be built with no arguments; rank stays a String, while
 * numericalRank is a separate mutable Long.
 */
data class GabItem(
    @c_2("name")
    val name: String? = null,
    @c_2("mobile")
    val mobile: String? = null,
    @c_2("designation")
    val designation: String? = null,
    @c_2("department")
    val department: String? = null,
    @c_2("email")
    val email: String? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("rank")
    val rank: String? = null,
    val isGroup:Int?=null,
    val groupAddressList:String?=null,
    var numericalRank: Long? = null,

    var hasCloseButton:Boolean = true,
    var isVisibleInList:Boolean = true,
    var chipCountText:String?=null
)
