package app.mail.model

import x9.c_2

/**
 * Every argument is required, because none have defaults. Mutable id, isMostContacted and
 * numericalRank are all part of equality.
 */
data class ContactData(
    var id: Long,
    @c_2("cell"     )
    val cell     : String?,
    @c_2("email"     )
    val email    : String?,
    @c_2("firstname"     )
    val firstname :  String?,
    @c_2("lastname"     )
    val lastname  : String?,
    @c_2("nickname"     )
    val nickname : String?,
    var isMostContacted: Int?,
    val isGroup:Int?,
    val groupAddressList:String?,
    @c_2("rank"     )
    val rank : String?,
    var numericalRank:Long?)
