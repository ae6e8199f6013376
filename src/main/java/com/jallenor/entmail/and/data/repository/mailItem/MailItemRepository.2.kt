package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.deleteFolder.DeleteFolderResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.reactivestreams.Publisher

/**
 * Every method casts the constructor sources to MailItemLocalDataSource or
 * MailItemRemoteDataSource, so each must be a non-null instance of that class or the call throws.
 */
class MailItemRepository(
    private val mLocalDataSource: MailItemDataSource?,
    private val mRemoteDataSource: MailItemDataSource?
) : MailItemDataSource {
    fun fetchSMBMailListFromDbSingle(folder: String, msgCount: Int, startCount: Int,
                                     smbId: String, smbGrantor: String): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchSMBMailListSingle(folder, msgCount, startCount, smbId, smbGrantor)
            .map {
                it.toList()
            }
    }

    fun fetchFolderListFromServer(): Flowable<List<FolderItemData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).folderListFromServer()
            .filter {
                // This filter makes sure rmail and its folder list are non-null for the !!
                // dereference below.
                it != null && it.rmail != null && it.rmail!!.folder != null
            }
            .flatMapIterable {
                it.rmail!!.folder
            }
            .doOnNext { it ->
                // The standard mailbox folders are flagged as system folders
                it.systemFolder = if (it.foldername!!.equals("Inbox", true) ||
                    it.foldername.equals("Outbox", true) ||
                    it.foldername.equals("Drafts", true) ||
                    it.foldername.equals("Sent_messages", true) ||
                    it.foldername.equals("Trash", true) ||
                    it.foldername.equals("Junk", true)) 1 else 0
               (mLocalDataSource as MailItemLocalDataSource).insertFolderItem(it)
            }
            .toList()
            .toFlowable()
    }

    fun addFolder(name: String, parentFolder: String): Flowable<FolderResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).addFolder(name, parentFolder)
                .concatMap {
                        if(isHandleWithProMailConfiguration()){
                            this.folderListChange(it)
                        }else{
                            this.folderListChange(it)
                        }
                    // The response is emitted unchanged after the local folder table has been
                    // updated.
                    Flowable.just(it)

                }
    }


    internal fun folderListChange(response1: FolderResponse?) {
        // Keyed by folder name, so if two local folders share a name, the later one replaces the
        // earlier.
        val localfolderHCM: MutableMap<String?, FolderItemData> = LinkedHashMap()
        (mLocalDataSource as MailItemLocalDataSource).nonSystemFolders.doOnSuccess { data ->
            data.forEach {
                localfolderHCM[it.foldername] = it
            }
        }.subscribe()
        Logger.logcatLogger("MailitemRepo", "folderlistChange 3")

        val responesList = ArrayList<FolderItemData>()
        response1?.rmail?.folder?.forEach { data ->
            if (localfolderHCM.containsKey(data.foldername)) {
                // The response item takes the folderId of the local folder with the same name.
                data.folderId = localfolderHCM[data.foldername]!!.folderId
            }
            // These are the same six system names as in fetchFolderListFromServer, compared in
            // lowercase, so system folders are never rewritten here.
            if (data.foldername!!.lowercase() != "Inbox".lowercase()
                && data.foldername.lowercase() != "Outbox".lowercase()
                && data.foldername.lowercase() != "Drafts".lowercase()
                && data.foldername.lowercase() != "Sent_messages".lowercase()
                && data.foldername.lowercase() != "Trash".lowercase()
                && data.foldername.lowercase() != "Junk".lowercase()
            ) {
                responesList.add(data)
            }
        }

        val folderDataList = ArrayList<FolderItemData>()
        responesList.forEach { data ->
            (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(data.foldername!!).doOnSuccess {
                // If the name lookup finds nothing, the folderId set earlier is kept.
                if (it.isNotEmpty()) {
                    data.folderId = it[0].folderId
                }
                // The item is added whether or not a stored row matched its name.
                folderDataList.add(data)
            }.subscribe()
        }
        (mLocalDataSource as MailItemLocalDataSource).insertAllFolder(folderDataList)
    }

    fun deleteFolder(name: String): Flowable<DeleteFolderResponse>{
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteFolder(name)
    }

    fun fetchFolderListFromDb(): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).folderList
                .filter {
                    !it.isNullOrEmpty()
                }.switchIfEmpty(Publisher {
                    fetchFolderListFromServer().subscribe(it)
                })
    }

    fun insertOutboxFolder() {
        val data = FolderItemData(null, null, "Outbox",1,"","","","","")
        (mLocalDataSource as MailItemLocalDataSource).insertFolderItem(data)
    }

    fun getOutboxMailList(): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchMailByFolderName("Outbox")
    }

    fun getMailItemByComposeKey(ckey : String ): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getMailByComposeKey(ckey)
    }

    fun fetchGlobalSearchSuggestionListDb(): Flowable<List<GlobalSearchSuggestionData>> {
        return (mLocalDataSource as MailItemLocalDataSource).globalSearchSuggestionList
    }

    fun insertSearchSuggestionList(searchSuggestionData : GlobalSearchSuggestionData) :Completable
    {
        return (mLocalDataSource as MailItemLocalDataSource).insertSearchSuggestionList(searchSuggestionData)
    }

    fun getFolderIdFromName(name: String): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(name)
            .toFlowable()
    }
    fun getFolderIdFromNameWithoutRx(name: String):FolderItemData{
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByNameWithoutRx(name)
    }

    fun getFolderIdAndFetchMail(name: String): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(name).doOnSuccess {
            // Only the first matching row is used; an empty result throws. The fetch asks for 20
            // mails starting at offset 0.
            fetchMailList(name, it[0].folderId!!, 20, 0, true)
        }.toFlowable()
    }


    fun getEmailDescription(uidl: String): Flowable<List<MailDescData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getEmailDescription(uidl)
    }

    fun getEmailDescriptionSync(uidl: String): List<MailDescData> {
        return (mLocalDataSource as MailItemLocalDataSource).getEmailDescriptionSync(uidl)
    }

    fun clearEmailDescriptionTable(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).clearEmailDescriptionTable()
    }

    fun getAttachmentsFromDb(uidl: String): Flowable<List<AttachmentsItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAttachmentByUidl(uidl)
    }

}
