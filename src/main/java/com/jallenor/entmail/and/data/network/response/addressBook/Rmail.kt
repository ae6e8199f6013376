/*
 * Gson model of the "rmail" object in an address-book response, each field bound to the JSON key
 * of the same name. Contacts deserialize directly into the database row type ContactData, and
 * groups into AddressGroup.
 */
package com.jallenor.entmail.and.data.network.response.addressBook

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.ContactData

/**
 * Gson fills these fields reflectively, so a missing key can leave null in a non-null type;
 * totalentries arrives as a String.
 */
data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("contact")
    val contactData: List<ContactData>,
    @SerializedName("group")
    val group: List<AddressGroup>,
    @SerializedName("lastmodtime")
    val lastmodtime: Lastmodtime,
    @SerializedName("login")
    val login: String,
    @SerializedName("newnickname")
    val newnickname: String,
    @SerializedName("sessionid")
    val sessionid: String,
    @SerializedName("sortfield")
    val sortfield: String,
    @SerializedName("sortorder")
    val sortorder: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("totalentries")
    val totalentries: String
)
