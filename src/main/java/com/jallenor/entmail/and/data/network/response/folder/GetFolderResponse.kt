package com.jallenor.entmail.and.data.network.response.folder

import com.google.gson.annotations.SerializedName
import app.mail.model.FolderItem

data class GetFolderResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail? = null
){
    /**
     * Throws NullPointerException when either "rmail" or its "folder" list is missing, so only
     * call it on a response known to carry both.
     */
    fun getFolderItem() : List<FolderItem> {
        return rmail!!.folder!!;
    }
}
