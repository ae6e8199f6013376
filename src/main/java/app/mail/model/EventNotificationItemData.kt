/*
 * Models one calendar event notification read by Gson from keys such as event_title and
 * exception_confirmed. The flags isattachment and isreminder are Int, while allDay and
 * isrecurrence arrive as String.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable. md5 is the single var, so it alone can be reassigned after parsing;
 * every other value stays as received.
 */
data class EventNotificationItemData (
    @SerializedName("id"     )
    val id:String,
    @SerializedName("allDay"     )
    val allDay:String?,
    @SerializedName("end"     )
    val end  : String?,
    @SerializedName("event_title"     )
    val eventTitle    : String?,
    @SerializedName("exception_confirmed")
    val exceptionConfirmed : String?,
    @SerializedName("isattachment"     )
    val isattachment  : Int?,
    @SerializedName("isorganizer"     )
    val isorganizer : Int?,
    @SerializedName("isrecurrence"     )
    val isrecurrence : String?,
    @SerializedName("isreminder"     )
    val isreminder : Int?,
    @SerializedName("location"     )
    val location : String?,
    @SerializedName("start"     )
    val start : String?,
    @SerializedName("title"     )
    val title : String?,
    @SerializedName("url"     )
    val url : String?,

    @SerializedName("md5"     )
    var md5 : String?,


)
