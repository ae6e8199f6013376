/*
 * Holds one global address book entry as read by Gson, mixing JSON fields with mutable view state
 * such as chip text, close-button and list visibility flags.
 */
package com.jallenor.entmail.and.data.network.response.globalAddressBook

import com.google.gson.annotations.SerializedName

data class GabItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("rank")
    val rank: String? = null,
    val isGroup:Int?=null,
    val groupAddressList:String?=null,
    var numericalRank: Long? = null,

    var hasCloseButton:Boolean = true,
    var isVisibleInList:Boolean = true,
    var chipCountText:String?=null
)
