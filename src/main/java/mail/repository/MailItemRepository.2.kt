package mail.repository

import android.text.TextUtils
import app.mail.model.FolderItem
import app.mail.model.MailDesc
import app.mail.model.MailItemData
import app.util.DebugLogger
import com.google.gson.Gson
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.Locale
import kotlin.jvm.internal.Ref

class MailItemRepository(private val localDataSource: MailRepository?) {

    private fun saveAttachments(oldFilename: String, newFileName: String) {
    }

    private fun storeFolder(folderResponse: FolderResponse) {
        localDataSource!!.saveFolderItems(folderResponse.folderItem)
    }




    object ReadMailSuccessPredicate : Function1<ReadMailResponse, Boolean> {
        /**
         * This is the only status check using Locale.ROOT, which keeps "SUCCESS" matching
         * regardless of the device locale. A null rmail or status throws here rather than yielding
         * false.
         */
        override fun invoke(it: ReadMailResponse) = it.rmail!!.status!!.lowercase(Locale.ROOT) == "success"
    }


    object ReadMailExtractor : Function1<ReadMailResponse, MailDesc> {
        override fun invoke(it: ReadMailResponse): MailDesc = it.rmail!!
    }


    class ReadMailHandler(private val fileName: String, private val repository: MailItemRepository) :
        Function1<ReadMailResponse, Unit> {
        override fun invoke(p1: ReadMailResponse) {
            // Attachments are moved only when the server returned a non-empty new file name that
            // differs from the current one.
            if (!TextUtils.isEmpty(p1.rmail!!.newFileName) && (fileName != p1.rmail!!.newFileName)) {
                repository.saveAttachments(fileName, p1.rmail!!.newFileName!!)
            }
        }

    }


    object SweepDeleteMapper : Function1<SweepDeleteResponse, Publisher<SweepDeleteResponse>> {
        /**
         * Wraps the response as a one-item Publisher so it can be returned from a flat-mapping
         * step.
         */
        override fun invoke(it: SweepDeleteResponse): Publisher<SweepDeleteResponse> = Flowable.just(it)
    }



    object AllMailSuccessPredicate : Function1<AllMailListResponse, Boolean> {
        /**
         * The safe calls make a missing rmail or status fail the check instead of throwing.
         */
        override fun invoke(it: AllMailListResponse) = it.rmail?.status?.lowercase() == "success"
    }



    object MarkReadSuccessPredicate : Function1<MarkReadStatusResponse, Boolean> {
        override fun invoke(it: MarkReadStatusResponse) = it.rmail!!.status?.lowercase() == "success"
    }



    object AddressBookSuccessPredicate : Function1<AddressBookResponse, Boolean> {
        override fun invoke(it: AddressBookResponse) = it.rmail.status.lowercase() == "success"
    }


    object AddressBookContactsExtractor2 : Function1<AddressBookResponse, Iterable<Contact>> {
        override fun invoke(it: AddressBookResponse): Iterable<Contact> = it.rmail.contactData
    }


    /**
     * Serializes the whole response, not just its list, into a JSON string.
     */
    object SmbListSerializer : Function1<SMBListResponse, String?> {
        override fun invoke(response: SMBListResponse): String? {
            return Gson().toJson(response)
        }
    }

    object SyncMailPresentPredicate : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) = it.rmail != null
    }


    object SyncMailSuccessPredicate : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) = it.rmail!!.status!!.lowercase() == "success"
    }


    object SyncMailRefreshCheck : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) =
            if (it.rmail?.refreshlist != "0" && !TextUtils.isEmpty(it.rmail?.refreshlist)) false else true
    }

    class LongResultParser(private val result: Ref.LongRef) :
        Function1<List<MailItemData>?, Unit> {
        override fun invoke(p1: List<MailItemData>?) {
            // Only the first item's timestamp is read. A null or empty list, or an empty
            // timestamp, gives 0. A non-numeric timestamp throws NumberFormatException.
            result.element = if (p1.isNullOrEmpty() || TextUtils.isEmpty(p1[0].timestamp)) 0 else p1[0].timestamp!!.toLong()
        }
    }



    object FolderResponseConsumer : Function1<FolderResponse, Unit> {
        override fun invoke(p1: FolderResponse) = Unit
    }


    object FolderErrorIgnorer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) = Unit
    }


    object FolderItemPresentPredicate : Function1<FolderResponse, Boolean> {
        /**
         * Guards FolderPersister, which passes folderItem straight to the local store.
         */
        override fun invoke(folderResponse: FolderResponse) = folderResponse.folderItem != null
    }

    class FolderPersister(private val repository: MailItemRepository) : Function1<FolderResponse, Publisher<FolderResponse>> {
        override fun invoke(folderResponse: FolderResponse): Publisher<FolderResponse> {
            // Stored first, then re-emitted unchanged, so downstream still receives the response.
            repository.storeFolder(folderResponse)
            return Flowable.just(folderResponse)
        }
    }


    object ComposeConfigSuccessPredicate : Function1<ComposeMailConfigResponse, Boolean> {
        override fun invoke(it: ComposeMailConfigResponse) =
            it.composeMailConfigData!!.status?.lowercase() == "success"
    }


    object GlobalAddressBookSuccessPredicate : Function1<GlobalAddressBookResponse, Boolean> {
        override fun invoke(it: GlobalAddressBookResponse) = it.rmail!!.status!!.lowercase() == "success"
    }


    object GlobalAddressBookItemsExtractor : Function1<GlobalAddressBookResponse, Iterable<GabItem>> {
        override fun invoke(it: GlobalAddressBookResponse): Iterable<GabItem> {
            return it.rmail!!.gab
        }
    }


    object GabRankNormalizer : Function1<GabItem, GabItem> {
        override fun invoke(it: GabItem): GabItem {
            // A missing rank becomes Int.MAX_VALUE (2147483647) so the item orders after every
            // ranked one. A non-numeric rank throws NumberFormatException.
            if (it.rank.isNullOrEmpty())
                it.numericalRank = Int.MAX_VALUE.toLong()
            else
                it.numericalRank = it.rank.toLong()
            return it
        }
    }


    class FolderSyncAction(
        private val map: MutableMap<String, FolderItem>,
        private val repository: MailItemRepository,
        private val response: SyncMailResponse
    ) : Function1<List<FolderItem>, Unit> {
        override fun invoke(p1: List<FolderItem>) {
            DebugLogger.Logger2.writeToFile(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug NonSystemFolders --> " + 1
            )
            for (f in p1) {
                // Keyed by name, so of two local folders with the same name the later one wins. A
                // null name throws.
                map[f.folderName!!] = f
                DebugLogger.Logger2.writeToFile(
                    DebugLogger.Logger2.debugLogFileName,
                    "Mail_missing_debug NonSystemFolders --> " + f.folderName
                )
            }
            (repository.localDataSource as MailItemLocalDataSource).observeFolderItems().subscribe()
            val inserFolderList: MutableList<FolderItem> = ArrayList()
            DebugLogger.Logger2.writeToFile(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug NonSystemFolders --> size --> " + response.rmail.folder?.size + " " + 2
            )
            for (f in response.rmail.folder!!) {
                DebugLogger.Logger2.writeToFile(
                    DebugLogger.Logger2.debugLogFileName,
                    "Mail_missing_debug NonSystemFolders --> " + f.folderName
                )
                // A server folder matching a local one by exact name takes over the local
                // folderId.
                if (map.containsKey(f.folderName)) {
                    val i = map[f.folderName]
                    f.folderId = i!!.folderId
                }
                // Only folders other than the system folders are inserted
                if (f.folderName!!.lowercase() != "Inbox".lowercase()
                    && f.folderName.lowercase() != "Outbox".lowercase()
                    && f.folderName.lowercase() != "Drafts".lowercase()
                    && f.folderName.lowercase() != "Sent_messages".lowercase()
                    && f.folderName.lowercase() != "Trash".lowercase()
                    && f.folderName.lowercase() != "Junk".lowercase()
                ) {
                    inserFolderList.add(f)
                }
            }
            DebugLogger.Logger2.writeToFile(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug NonSystemFolders --> inserFolderList --> " + inserFolderList.size + " " + 3
            )
            val insertList: MutableList<FolderItem> = ArrayList()
            for (a in inserFolderList) {
                // The folder is queued only when the lookup by its name returns an empty list, so
                // folders already stored are not saved again.
                val appender: (List<FolderItem>) -> Unit = EmptyListAppender(insertList, a)
                (repository.localDataSource as MailItemLocalDataSource).observeFolderItemsByKey(a.folderName!!)
                    .doOnSuccess(appender).subscribe()
            }
            (repository.localDataSource as MailItemLocalDataSource).saveFolderItems(insertList)
        }
    }


    class EmptyListAppender(private val target: MutableList<FolderItem>, private val folder: FolderItem) :
        Function1<List<FolderItem>, Unit> {
        override fun invoke(any: List<FolderItem>) {
            // A non-empty result means a folder with this name already exists, so nothing is
            // added.
            if (any.isEmpty()) {
                target.add(folder)
            }
        }
    }


    object ErrorIgnoreHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
        }

    }
}
