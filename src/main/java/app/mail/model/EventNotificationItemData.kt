package app.mail.model

import x9.c_2

/**
 * Only id is non-null. Flags use mixed types: isattachment is an Int, but allDay and isrecurrence
 * are strings. Reassigning md5 changes equals and hashCode.
 */
data class EventNotificationItemData (
    @c_2("id"     )
    val id:String,
    @c_2("allDay"     )
    val allDay:String?,
    @c_2("end"     )
    val end  : String?,
    @c_2("event_title"     )
    val eventTitle    : String?,
    @c_2("exception_confirmed")
    val exceptionConfirmed : String?,
    @c_2("isattachment"     )
    val isattachment  : Int?,
    @c_2("isorganizer"     )
    val isorganizer : Int?,
    @c_2("isrecurrence"     )
    val isrecurrence : String?,
    @c_2("isreminder"     )
    val isreminder : Int?,
    @c_2("location"     )
    val location : String?,
    @c_2("start"     )
    val start : String?,
    @c_2("title"     )
    val title : String?,
    @c_2("url"     )
    val url : String?,

    @c_2("md5"     )
    var md5 : String?,


)
