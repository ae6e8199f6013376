/*
 * Holds one contact for Gson, which reads each annotated property from its named JSON key and each
 * other property from a key matching its own name.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName

/**
 * Only id, isMostContacted and numericalRank are var, so they can be set after construction, and
 * id is -1 unless given.
 */
data class ContactData(
    var id: Long = -1,

    @SerializedName("cell")
    val cell: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("firstname")
    val firstname: String?,

    @SerializedName("lastname")
    val lastname: String?,

    @SerializedName("nickname")
    val nickname: String?,

    var isMostContacted: Int?,

    val isGroup: Int?,

    val groupAddressList: String?,

    @SerializedName("rank")
    val rank: String?,

    var numericalRank: Long?
)
