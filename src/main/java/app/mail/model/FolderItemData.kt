package app.mail.model

import x9.c_2

/**
 * systemFolder is the only non-null property. Counts and sizes arrive as nullable strings needing
 * parsing.
 */
data class FolderItemData (
    var folderId: Long?,
    var userid: Long?,
    @c_2("foldername")
    val foldername: String?,
    var systemFolder: Int,
    @c_2("newmails")
    val newmails: String?,
    @c_2("foldersize")
    val foldersize:String?,
    @c_2("type"     )
    val type  : String?,
    @c_2("nummails"     )
    val nummails  : String?,
    @c_2("settingtype"     )
    val settingtype   : String?,


    )
