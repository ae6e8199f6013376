/*
 * Gson model of one address group: a name and its list, both nullable.
 */
package com.jallenor.entmail.and.data.network.response.addressBook

import com.google.gson.annotations.SerializedName

data class AddressGroup(
    @SerializedName("groupname")
    val groupname: String?,
    @SerializedName("list")
    val list: String?
)
