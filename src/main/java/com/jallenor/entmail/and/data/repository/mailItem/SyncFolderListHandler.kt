/*
 * Rebuilds the non-system folder table from a sync response. It first indexes the given local
 * folders by name, then starts deleteNonSystemFolders. Next it walks the response's folders,
 * copying a local folderId onto any folder whose name matches, and keeps those that are not one of
 * six fixed system names. Each kept folder's id lookup result is passed to
 * FilterEmptyFolderInserter with finalInsertList, and finalInsertList is then handed to
 * insertAllFolder.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.utils.Logger

internal class SyncFolderListHandler(
    private val systemFolderList: MutableMap<String, FolderItemData>,
    private val repository: MailItemRepository,
    private val response: SyncMailResponse
) : (List<FolderItemData>) -> Unit {
    override fun invoke(folderDataList: List<FolderItemData>) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug NonSystemFolders --> 1")
        for (data in folderDataList) {
            // A null foldername throws here; a repeated name keeps the last entry.
            systemFolderList[data.foldername!!] = data
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug NonSystemFolders --> ${data.foldername}")
        }
        (repository.mLocalDataSource as MailItemLocalDataSource).deleteNonSystemFolders().subscribe()
        val inserFolderList = mutableListOf<FolderItemData>()
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug NonSystemFolders --> size --> ${response.rmail?.folder?.size} 2")
        // Throws if the response has no rmail or folder list.
        for (folderData in response.rmail!!.folder!!) {
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug NonSystemFolders --> ${folderData.foldername}")
            if (systemFolderList.containsKey(folderData.foldername))
                // Matching is by exact name, so the local folderId is carried onto the incoming
                // folder.
                folderData.folderId = systemFolderList[folderData.foldername]!!.folderId
            // The comparison ignores case, so "INBOX" or "trash" are excluded while e.g. "Work" is
            // kept.
            if (folderData.foldername!!.lowercase() != "Inbox".lowercase() &&
                folderData.foldername!!.lowercase() != "Outbox".lowercase() &&
                folderData.foldername!!.lowercase() != "Drafts".lowercase() &&
                folderData.foldername!!.lowercase() != "Sent_messages".lowercase() &&
                folderData.foldername!!.lowercase() != "Trash".lowercase() &&
                folderData.foldername!!.lowercase() != "Junk".lowercase()
            ) {
                inserFolderList.add(folderData)
            }
        }
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug NonSystemFolders --> inserFolderList --> ${inserFolderList.size} 3")
        val finalInsertList = mutableListOf<FolderItemData>()
        // One local lookup is run per kept folder, each subscribed on its own.
        for (folder in inserFolderList) {
            (repository.mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(folder.foldername!!)
                .doOnSuccess(FilterEmptyFolderInserter(finalInsertList, folder)).subscribe()
        }
        (repository.mLocalDataSource as MailItemLocalDataSource).insertAllFolder(finalInsertList)
    }

}
