/*
 * Represents one mail folder. foldername, the counts and the size come from JSON keys, while
 * folderId, userid and systemFolder are unannotated.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * The counts newmails and nummails are Strings and must be parsed before use. systemFolder is the
 * one non-null Int.
 */
data class FolderItemData (
    var folderId: Long?,
    var userid: Long?,
    @SerializedName("foldername")
    val foldername: String?,
    var systemFolder: Int,
    @SerializedName("newmails")
    val newmails: String?,
    @SerializedName("foldersize")
    val foldersize:String?,
    @SerializedName("type"     )
    val type  : String?,
    @SerializedName("nummails"     )
    val nummails  : String?,
    @SerializedName("settingtype"     )
    val settingtype   : String?,


    )
