/*
 * Describes one address-book entry read by Gson. Unannotated fields such as isGroup and
 * numericalRank sit beside the mapped server keys.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value must be passed. rank stays a String while
 * numericalRank is held separately as a Long.
 */
data class ContactData(
    var id: Long,
    @SerializedName("cell"     )
    val cell     : String?,
    @SerializedName("email"     )
    val email    : String?,
    @SerializedName("firstname"     )
    val firstname :  String?,
    @SerializedName("lastname"     )
    val lastname  : String?,
    @SerializedName("nickname"     )
    val nickname : String?,
    var isMostContacted: Int?,
    val isGroup:Int?,
    val groupAddressList:String?,
    @SerializedName("rank"     )
    val rank : String?,
    var numericalRank:Long?)
