package mail.repository

import android.graphics.Color
import android.text.TextUtils
import app.mail.model.CalendarEventData
import app.mail.model.ContactData
import app.mail.model.FolderItem
import app.mail.model.MailItemData
import app.mail.model.SharedMailItemData
import app.util.AppSettings
import app.util.DebugLogger
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.text.SimpleDateFormat
import java.util.Locale
import mail.local.MailItemLocalDataSource
import org.reactivestreams.Publisher

class MailItemRepository (private val localDataSource: MailItemDataSource){

    internal val isSharedCalendarResponseSuccess: (GetAllSharedCalendarResponse) -> Boolean = {
        it.status.lowercase() == "success"
    }

    internal fun applyMailItemDefaults(folderId: Long?, folderName: String?, folderPath: String?): (MailItemData) -> Unit = { item ->
        if (folderId != null) {
            item.folderId = folderId
        }
        item.userId = AppSettings.userId
        item.folderName = folderName
        item.folderPath = folderPath
    }

    /**
     * Errors passed here are swallowed without logging.
     */
    internal val ignoreError: (Throwable) -> Unit = { }

    internal val signatureToPublisher: (GetSignatureResponse) -> Publisher<GetSignatureResponse> = {
        Flowable.just(it)
    }

    internal val contactsToGabItems: (List<ContactData>) -> ObservableSource<List<GabItem>> = {
        val list: MutableList<GabItem> = ArrayList()
        for (contact in it) {
            // contacts without a numeric id are sorted last
            if (!contact.contactId.isNullOrBlank()) {
                // A contact id that is not blank but is not a number gets the same fallback key
                // as a missing one.
                contact.sortKey = contact.contactId?.toLongOrNull() ?: 2147483647L
            } else {
                // This is Int.MAX_VALUE, so it only sorts after ids that fit in an Int.
                contact.sortKey = 2147483647L
            }
            list.add(GabItem("${contact.firstName} ${contact.lastName}", null, null, null, contact.email, null,
                contact.contactId, contact.phoneNumber, contact.designation, contact.addressBookId))
        }
        Observable.just(list)
    }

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

    internal val sharedMailToMailItems: (List<SharedMailItemData>) -> List<MailItemData> = { sharedMailItems ->
        sharedMailItems.map {
            MailItemData(it.mailId, it.userName, it.folderId, it.fromAddress, it.subject, it.attachmentCount, it.sentDate,
                it.toAddress, it.ccAddress, it.bccAddress, it.flag, it.folderName, it.mailSize, it.snippet, it.messageId,
                it.readStatus, it.priority, it.autoSaveId, it.replyTo, it.receivedDate, it.replyStatus, it.threadId,
                it.hasAttachment, it.contentType, it.charset, it.timestamp, it.sensitivity, it.fromName, it.fromEmail,
                it.displayName, it.folderPath, it.status, it.category, it.body, it.sharedBy)
        }
    }

    internal val contactsToGabItemsWithoutId: (List<ContactData>) -> ObservableSource<List<GabItem>> = {
        val list: MutableList<GabItem> = ArrayList()
        for (contact in it) {
            // The contact id is left out on purpose in this variant.
            list.add(GabItem("${contact.firstName} ${contact.lastName}", null, null, null, contact.email, null,
                null, contact.phoneNumber, contact.designation))
        }
        Observable.just(list)
    }

    internal fun onFolderListChanged(folderMap: MutableMap<String, FolderItem>): (List<FolderItem>) -> Unit = {
        DebugLogger.log("MailitemRepo", "folderlistChange 1")
        for (folder in it) folderMap[folder.folderName!!] = folder
        (localDataSource as MailItemLocalDataSource).observeFolderItems().subscribe()
        DebugLogger.log("MailitemRepo", "folderlistChange 2")
    }

    internal fun handleWriteMailResponse(deleteSavedDraft: Boolean, compose_key: String): (WriteMailResponse) -> WriteMailResponse = { response ->
        if (response.rmail!!.status?.lowercase() == "success") {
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
            // A null or empty emailId falls back to the login id, as in replaceCalendarEvents.
            event.emailId = settings.loginId
        } else {
            event.emailId = emailId
        }
    }

    internal val isSweepDeleteSuccess: (SweepDeleteResponse) -> Boolean = {
        it.rmail.status.lowercase() == "success"
    }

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

}
