/*
 * Wraps the childFolder rmail body and hands out its folder list.
 */
package com.jallenor.entmail.and.data.network.response.folder.childFolder

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.FolderItemData

data class FolderResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail
){
    /**
     * Returns folder unchanged, so a missing list comes back as null, whereas GetFolderResponse
     * throws in that case.
     */
    fun getFolderItem() : List<FolderItemData> ?{
       return  rmail.folder;
    }

}
