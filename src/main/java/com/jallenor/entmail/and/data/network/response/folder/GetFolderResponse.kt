/*
 * Decodes a folder reply and exposes its folder list as FolderItemData entries.
 */
package com.jallenor.entmail.and.data.network.response.folder

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.FolderItemData

data class GetFolderResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail? = null
){
    fun getFolderItem() : List<FolderItemData> {
        // Both non-null assertions throw NullPointerException when rmail or its folder list is
        // absent from the reply.
        return rmail!!.folder!!;
    }
}
