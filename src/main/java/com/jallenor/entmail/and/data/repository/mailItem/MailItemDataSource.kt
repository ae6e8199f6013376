/*
 * Defines a contract for getting a folder's mail items as a stream of lists, and for clearing that
 * data.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData

import io.reactivex.Flowable

interface MailItemDataSource {
    /**
     * The return type is nullable, so callers must handle getting null instead of a stream.
     */
    fun fetchMailList(folder : String,folderId : Long?,msgCount : Int,startCount : Int,forceRemote : Boolean) : Flowable<List<MailItemData>>?
    fun clearData()
}
