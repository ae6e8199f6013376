/*
 * Gathers the callbacks used by this repository's RxJava chains: predicates that accept a response
 * only when its status reads "success", extractors that unwrap a payload, mappers that turn
 * contacts or shared mails into list items, and side-effect steps that write to the local store.
 * Most writes cast localDataSource to MailItemLocalDataSource, so they throw ClassCastException
 * with any other MailItemDataSource. Several steps start a local write with their own subscribe()
 * and then re-emit the server response unchanged through Flowable.just, so the stream after them
 * still carries server data. FolderSyncAction merges the server folder list into the local one by
 * name, using EmptyListAppender to pick folders not yet stored.
 */
package mail.repository

import android.graphics.Color
import android.text.TextUtils
import app.mail.model.CalendarEventData
import app.mail.model.ContactData
import app.mail.model.FolderItem
import app.mail.model.MailDesc
import app.mail.model.MailItemData
import app.mail.model.SharedMailItemData
import app.util.AppSettings
import app.util.DebugLogger
import com.google.gson.Gson
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

/**
 * Holds only the data source; every other member is a function value or a nested Function1 class
 * shaped to fit Rx operator callbacks.
 */
class MailItemRepository (val localDataSource: MailItemDataSource){

    // The callback classes in this package reach the data source both as the property and
    // through this getter.
    internal fun getLocalDataSource(): MailItemDataSource = localDataSource

    /**
     * Lowercasing before comparing makes the check case-insensitive, so "SUCCESS" or "Success"
     * pass while any other status, including an empty one, gives false. The same rule holds for
     * every "success" predicate below.
     */
    internal val isSharedCalendarResponseSuccess: (GetAllSharedCalendarResponse) -> Boolean = {
        it.status.lowercase() == "success"
    }

    /**
     * Returns a per-item callback that captures the folder values, so one closure can be applied
     * to each item of a batch.
     */
    internal fun applyMailItemDefaults(folderId: Long?, folderName: String?, folderPath: String?): (MailItemData) -> Unit = { item ->
        if (folderId != null) {
            item.folderId = folderId
        }
        item.userId = AppSettings.userId
        item.folderName = folderName
        item.folderPath = folderPath
    }

    internal val ignoreError: (Throwable) -> Unit = { }

    internal val signatureToPublisher: (GetSignatureResponse) -> Publisher<GetSignatureResponse> = {
        Flowable.just(it)
    }

    /**
     * Builds one GabItem per contact in input order, with first and last name joined by a space;
     * under Kotlin string templates a null part appears as the text "null", e.g. "Ann null". The
     * sort key is written onto the contact, not the GabItem.
     */
    internal val contactsToGabItems: (List<ContactData>) -> ObservableSource<List<GabItem>> = {
        val list: MutableList<GabItem> = ArrayList()
        for (contact in it) {
            // contacts without a numeric id are sorted last
            if (!contact.contactId.isNullOrBlank()) {
                // A contact id that is not blank but is not a number gets the same fallback key
                // as a missing one.
                contact.sortKey = contact.contactId?.toLongOrNull() ?: 2147483647L
            } else {
                // Example: contactId "42" gives sortKey 42, while null, "" or "abc" all give
                // 2147483647.
                contact.sortKey = 2147483647L
            }
            list.add(GabItem("${contact.firstName} ${contact.lastName}", null, null, null, contact.email, null,
                contact.contactId, contact.phoneNumber, contact.designation, contact.addressBookId))
        }
        Observable.just(list)
    }

    /**
     * Gives the same list as contactsToGabItems, with the same sortKey side effect on each
     * contact.
     */
    internal val searchContactsToGabItems: (List<ContactData>) -> ObservableSource<List<GabItem>> = {
        val list: MutableList<GabItem> = ArrayList()
        for (contact in it) {
            // contacts without a numeric id are sorted last
            if (!contact.contactId.isNullOrBlank()) {
                // A contact id that is not blank but is not a number gets the same fallback key
                // as a missing one.
                contact.sortKey = contact.contactId?.toLongOrNull() ?: 2147483647L
            } else {
                contact.sortKey = 2147483647L
            }
            list.add(GabItem("${contact.firstName} ${contact.lastName}", null, null, null, contact.email, null,
                contact.contactId, contact.phoneNumber, contact.designation, contact.addressBookId))
        }
        Observable.just(list)
    }

    /**
     * One MailItemData per shared item, in the same order and count as the input.
     */
    internal val sharedMailToMailItems: (List<SharedMailItemData>) -> List<MailItemData> = { sharedMailItems ->
        sharedMailItems.map {
            // Arguments are positional, so their order has to follow MailItemData's constructor
            // parameters; sharedBy is passed last.
            MailItemData(it.mailId, it.userName, it.folderId, it.fromAddress, it.subject, it.attachmentCount, it.sentDate,
                it.toAddress, it.ccAddress, it.bccAddress, it.flag, it.folderName, it.mailSize, it.snippet, it.messageId,
                it.readStatus, it.priority, it.autoSaveId, it.replyTo, it.receivedDate, it.replyStatus, it.threadId,
                it.hasAttachment, it.contentType, it.charset, it.timestamp, it.sensitivity, it.fromName, it.fromEmail,
                it.displayName, it.folderPath, it.status, it.category, it.body, it.sharedBy)
        }
    }

    /**
     * Unlike the two contact mappers above, passes no contact or address book id and sets no
     * sortKey.
     */
    internal val contactsToGabItemsWithoutId: (List<ContactData>) -> ObservableSource<List<GabItem>> = {
        val list: MutableList<GabItem> = ArrayList()
        for (contact in it) {
            list.add(GabItem("${contact.firstName} ${contact.lastName}", null, null, null, contact.email, null,
                null, contact.phoneNumber, contact.designation))
        }
        Observable.just(list)
    }

    /**
     * Indexes the folders by name into the caller's map, so a later folder with the same name
     * replaces an earlier one and a null name throws from the !!; then subscribes to
     * observeFolderItems on the local store.
     */
    internal fun onFolderListChanged(folderMap: MutableMap<String, FolderItem>): (List<FolderItem>) -> Unit = {
        DebugLogger.log("MailitemRepo", "folderlistChange 1")
        for (folder in it) folderMap[folder.folderName!!] = folder
        (localDataSource as MailItemLocalDataSource).observeFolderItems().subscribe()
        DebugLogger.log("MailitemRepo", "folderlistChange 2")
    }

    /**
     * Passes the response through unchanged; its only effect is deleting the stored draft for
     * compose_key, and only when status is success, the action is "send mail" and deleteSavedDraft
     * is true. A null rmail throws.
     */
    internal fun handleWriteMailResponse(deleteSavedDraft: Boolean, compose_key: String): (WriteMailResponse) -> WriteMailResponse = { response ->
        if (response.rmail!!.status?.lowercase() == "success") {
            // Write, save-draft and draft actions, like any unlisted action, leave local data
            // untouched.
            when (response.rmail!!.action?.lowercase()) {
                "writemail", "save draft", "draft" -> {}
                "send mail" -> if (deleteSavedDraft) {
                    // the stored draft is dropped once the mail has been sent
                    Completable.fromAction {
                        (localDataSource as MailItemLocalDataSource).deleteDraft(compose_key)
                    }.subscribe()
                }
            }
        }
        response
    }

    internal fun addFolderIfAbsent(folders: MutableList<FolderItem>, folder: FolderItem): (List<FolderItem>) -> Unit = {
        if (it.isEmpty()) {
            folders.add(folder)
        }
    }

    /**
     * Any error becomes a default WriteMailResponse, so the stream emits a value instead of
     * failing.
     */
    internal val writeMailErrorResponse: (Throwable) -> WriteMailResponse = {
        WriteMailResponse()
    }

    internal val isWriteMailSuccess: (WriteMailResponse) -> Boolean = {
        it.rmail!!.status?.lowercase() == "success"
    }

    internal val isSharedCalendarListSuccess: (GetAllSharedCalendarResponse) -> Boolean = {
        it.status.lowercase() == "success"
    }

    internal val checkSendMail: (WriteMailResponse) -> WriteMailResponse = {
        if (it.rmail!!.action?.lowercase() == "send mail") {
        }
        it
    }

    /**
     * Uses the login id when emailId is null or empty, starts deleting the local events between
     * start and end for that address, and emits the fetched list unchanged; the deletion's result
     * is not part of the returned stream.
     */
    internal fun replaceCalendarEvents(emailId: String?, start: Long, end: Long): (List<CalendarEventData>) -> Publisher<List<CalendarEventData>> = {
        val email = if (TextUtils.isEmpty(emailId)) AppSettings.loginId else emailId
        (localDataSource as MailItemLocalDataSource).deleteEventsInRange(start, end, email!!).subscribe()
        Flowable.just(it)
    }

    internal val isMailFlagSuccess: (MailFlagResponse) -> Boolean = {
        it.rmail.status.lowercase() == "success"
    }

    internal val listToIterable: (List<Any>) -> Iterable<Any> = {
        it
    }

    internal val isAddressBookSuccess: (AddressBookResponse) -> Boolean = {
        it.rmail.status.lowercase() == "success"
    }

    /**
     * Fills in user, dates, times, colour and email on the event in place; startDate, endDate and
     * title must be non-null.
     */
    internal fun prepareCalendarEvent(colorMap: Map<String, String>, emailId: String?): (CalendarEventData) -> Unit = { event ->
        val settings = AppSettings
        event.userId = settings.userId
        val startDate = event.startDate!!
        val locale = Locale.US
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
        event.eventDate = dateFormat.format(dateTimeFormat.parse(startDate)!!)
        event.startTime = dateTimeFormat.parse(event.startDate)!!.time / 1000L
        event.endTime = dateTimeFormat.parse(event.endDate!!)!!.time / 1000L
        // the event colour is picked by the first letter of the title, "z" being the fallback
        val initial = event.title!![0].lowercaseChar()
        event.color = Color.parseColor(
            if (colorMap.containsKey(initial.toString())) colorMap[initial.toString()] else colorMap["z"]
        )
        if (TextUtils.isEmpty(emailId)) {
            event.emailId = settings.loginId
        } else {
            event.emailId = emailId
        }
    }

    internal val isSweepDeleteSuccess: (SweepDeleteResponse) -> Boolean = {
        it.rmail.status.lowercase() == "success"
    }

    /**
     * Clears the local folder after a sweep delete, by id when one is given and by name otherwise,
     * then re-emits the response unchanged.
     */
    internal fun clearFolderAfterSweep(folderId: Long?, folderName: String): (SweepDeleteResponse) -> Publisher<SweepDeleteResponse> = {
        Completable.fromAction {
            if (folderId != null) {
                (localDataSource as MailItemLocalDataSource).clearFolderById(folderId)
            } else {
                (localDataSource as MailItemLocalDataSource).clearFolderByName(folderName)
            }
        }.subscribe()
        Flowable.just(it)
    }

    internal val addressBookContacts: (AddressBookResponse) -> Iterable<ContactData> = {
        it.rmail.contactData
    }

    private fun saveAttachments(oldFilename: String, newFileName: String) {
    }

    /**
     * Writes the response's folder list through the MailItemDataSource interface, without the cast
     * the other writers use.
     */
    private fun storeFolder(folderResponse: FolderResponse) {
        localDataSource!!.saveFolderItems(folderResponse.folderItem)
    }




    /**
     * A null rmail or status throws NullPointerException instead of giving false.
     */
    object ReadMailSuccessPredicate : Function1<ReadMailResponse, Boolean> {
        override fun invoke(it: ReadMailResponse) = it.rmail!!.status!!.lowercase(Locale.ROOT) == "success"
    }


    object ReadMailExtractor : Function1<ReadMailResponse, MailDesc> {
        override fun invoke(it: ReadMailResponse): MailDesc = it.rmail!!
    }


    /**
     * Compares the constructor's fileName with the newFileName in the response and calls
     * saveAttachments(old, new) only when the new name is non-empty and differs.
     */
    class ReadMailHandler(private val fileName: String, private val repository: MailItemRepository) :
        Function1<ReadMailResponse, Unit> {
        override fun invoke(response: ReadMailResponse) {
            if (!TextUtils.isEmpty(response.rmail!!.newFileName) && (fileName != response.rmail!!.newFileName)) {
                repository.saveAttachments(fileName, response.rmail!!.newFileName!!)
            }
        }

    }


    /**
     * Wraps the response in a one-item Flowable so it can be returned from flatMap.
     */
    object SweepDeleteMapper : Function1<SweepDeleteResponse, Publisher<SweepDeleteResponse>> {
        override fun invoke(it: SweepDeleteResponse): Publisher<SweepDeleteResponse> = Flowable.just(it)
    }



    /**
     * Safe calls make a missing rmail or status count as failure rather than throw.
     */
    object AllMailSuccessPredicate : Function1<AllMailListResponse, Boolean> {
        override fun invoke(it: AllMailListResponse) = it.rmail?.status?.lowercase() == "success"
    }



    /**
     * rmail must be present, but a null status just gives false.
     */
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
     * A new Gson instance turns the whole response, not just its list, into a JSON string.
     */
    object SmbListSerializer : Function1<SMBListResponse, String?> {
        override fun invoke(response: SMBListResponse): String? {
            return Gson().toJson(response)
        }
    }

    /**
     * Filters out responses without rmail, which SyncMailSuccessPredicate would dereference with
     * !!.
     */
    object SyncMailPresentPredicate : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) = it.rmail != null
    }


    object SyncMailSuccessPredicate : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) = it.rmail!!.status!!.lowercase() == "success"
    }


    /**
     * Returns true when refreshlist is "0", empty or null, and false for any other value such as
     * "1".
     */
    object SyncMailRefreshCheck : Function1<SyncMailResponse, Boolean> {
        override fun invoke(it: SyncMailResponse) =
            if (it.rmail?.refreshlist != "0" && !TextUtils.isEmpty(it.rmail?.refreshlist)) false else true
    }

    /**
     * Writes into the shared LongRef, so the caller reads the value after the callback runs.
     * Example: a first item with timestamp "1500" gives 1500; a null or empty list, or an empty
     * timestamp on the first item, gives 0; a non-numeric timestamp throws NumberFormatException.
     */
    class LongResultParser(private val result: Ref.LongRef) :
        Function1<List<MailItemData>?, Unit> {
        override fun invoke(items: List<MailItemData>?) {
            result.element = if (items.isNullOrEmpty() || TextUtils.isEmpty(items[0].timestamp)) 0 else items[0].timestamp!!.toLong()
        }
    }



    /**
     * Accepts the response and does nothing with it.
     */
    object FolderResponseConsumer : Function1<FolderResponse, Unit> {
        override fun invoke(response: FolderResponse) = Unit
    }


    object FolderErrorIgnorer : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) = Unit
    }


    /**
     * A response that passes this check gives FolderPersister a non-null folder list.
     */
    object FolderItemPresentPredicate : Function1<FolderResponse, Boolean> {
        override fun invoke(folderResponse: FolderResponse) = folderResponse.folderItem != null
    }

    /**
     * Saves the folders through storeFolder before emitting the same response, so later steps get
     * it only after the save call has returned.
     */
    class FolderPersister(private val repository: MailItemRepository) : Function1<FolderResponse, Publisher<FolderResponse>> {
        override fun invoke(folderResponse: FolderResponse): Publisher<FolderResponse> {
            repository.storeFolder(folderResponse)
            return Flowable.just(folderResponse)
        }
    }


    /**
     * composeMailConfigData must be non-null; a null status gives false.
     */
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


    /**
     * Example: rank "3" gives numericalRank 3, while null or "" gives Int.MAX_VALUE (2147483647),
     * so unranked entries come after ranked ones in an ascending sort; a non-numeric rank throws
     * NumberFormatException. The same item is changed and returned.
     */
    object GabRankNormalizer : Function1<GabItem, GabItem> {
        override fun invoke(it: GabItem): GabItem {
            if (it.rank.isNullOrEmpty())
                it.numericalRank = Int.MAX_VALUE.toLong()
            else
                it.numericalRank = it.rank.toLong()
            return it
        }
    }


    /**
     * Needs the name map to fill, the repository for its data source, and the sync response whose
     * folder list is merged.
     */
    class FolderSyncAction(
        private val map: MutableMap<String, FolderItem>,
        private val repository: MailItemRepository,
        private val response: SyncMailResponse
    ) : Function1<List<FolderItem>, Unit> {
        /**
         * Runs in three stages, marked 1, 2 and 3 in the log lines: index local folders by name,
         * match and filter the server folders, then gather and save the ones missing locally.
         */
        override fun invoke(folders: List<FolderItem>) {
            DebugLogger.Logger2.writeToFile(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug NonSystemFolders --> " + 1
            )
            // Local folders are indexed by name first so that server folders can be matched to
            // them below.
            for (f in folders) {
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
            // rmail.folder must be non-null here, or the !! throws.
            for (f in response.rmail.folder!!) {
                DebugLogger.Logger2.writeToFile(
                    DebugLogger.Logger2.debugLogFileName,
                    "Mail_missing_debug NonSystemFolders --> " + f.folderName
                )
                // A server folder whose name matches a local one takes the local folderId, so the
                // stored id is kept.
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
                    // Matching ignores case, so "INBOX" or "trash" are also kept out of the insert
                    // list.
                    inserFolderList.add(f)
                }
            }
            DebugLogger.Logger2.writeToFile(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug NonSystemFolders --> inserFolderList --> " + inserFolderList.size + " " + 3
            )
            // Gets each candidate whose local lookup by name returned an empty list, i.e. a folder
            // not yet stored.
            val insertList: MutableList<FolderItem> = ArrayList()
            for (a in inserFolderList) {
                // One EmptyListAppender per candidate, bound to that folder.
                val appender: (List<FolderItem>) -> Unit = EmptyListAppender(insertList, a)
                (repository.localDataSource as MailItemLocalDataSource).observeFolderItemsByKey(a.folderName!!)
                    .doOnSuccess(appender).subscribe()
            }
            (repository.localDataSource as MailItemLocalDataSource).saveFolderItems(insertList)
        }
    }


    /**
     * Appends the bound folder to the target list only when the list passed in is empty, ignoring
     * the list's contents otherwise; the same rule as addFolderIfAbsent.
     */
    class EmptyListAppender(private val target: MutableList<FolderItem>, private val folder: FolderItem) :
        Function1<List<FolderItem>, Unit> {
        override fun invoke(any: List<FolderItem>) {
            if (any.isEmpty()) {
                target.add(folder)
            }
        }
    }


    /**
     * Takes any error and does nothing, so the subscriber does not fail on it.
     */
    object ErrorIgnoreHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
        }

    }
}
