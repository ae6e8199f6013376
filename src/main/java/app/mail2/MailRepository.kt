/*
 * Forwards each mail, search, calendar, account and file request from the MailItemDataSource
 * interface to a remote API call, fixing extra arguments such as format flags, action names and
 * page numbers. Most methods build no state of their own: they pick one of three injected
 * MailApiService instances, pass the caller's values through and return the RxJava stream
 * unchanged, so nothing is sent until the caller subscribes. Many methods take an optional
 * smbId/smbGrantor pair and choose between a plain endpoint and one that also carries that pair.
 * Most calls end with the same pair of trailing arguments, "json" and 1. The only value
 * conversions are -1 sentinels, a mode rename, an all-day flag and timezone fields computed from
 * the device clock.
 */
package app.mail2

import android.text.TextUtils
import app.cookie.MailApiService
import util.AppSettings
import app.util.DebugLogger
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import permission.PermissionUtils
import http.MultipartBody
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import mail.repository.MailItemDataSource
import upload.MultipartBuilder
import java.util.Date
import java.util.TimeZone

/**
 * Remote data source over three MailApiService instances. syncMails alone uses ralbeNixService.
 * Signature fetch, calendar sharing, preferences, uploads, downloads and global address-book
 * search use mailServiceUploadDownload. Every other request uses mailService. fileUploader only
 * wraps upload fields as multipart text parts.
 */
class MailRepository constructor(
    private val ralbeNixService: MailApiService,
    private val mailService: MailApiService,
    private val mailServiceUploadDownload: MailApiService,
    private val fileUploader: MultipartBuilder) : MailItemDataSource {

    /**
     * Builds the URL from AppSettings.serverHost on every call, so a changed host applies to the
     * next request without rebuilding this repository.
     */
    override fun fetchSignatureUrl(): Observable<*> {
        return mailServiceUploadDownload.getSignatureByUrl("https://" + AppSettings.serverHost + "/ajaxprism/signature",  "json")
    }

    /**
     * Searches keywords either in the user's own mailbox or in a mailbox reached through the
     * smbId/smbGrantor pair.
     */
    override fun searchKeywords(
        keyword: String,
        offset: Int,
        limit: Int,
        smbId: String?,
        smbGrantor: String?
    ): Observable<GlobalSearchGetKeywordResponse> {
        // The plain search is chosen only when both values are null; if just one is set, the else
        // branch runs and its !! throws NullPointerException, so callers must pass both or
        // neither.
        return if (smbId == null && smbGrantor == null) {
            mailService.searchMailByKeyword(keyword, offset, limit, "json", 1)
        } else {
            // This endpoint takes the grantor before the id, the reverse of getSearchResults in
            // searchMails, so the order here must be kept when either call changes.
            mailService.searchMailKeyword(smbGrantor!!, smbId!!, keyword, offset, limit, "json", 1)
        }
    }

    /**
     * Returns one page of global search results; startIndex and count set the window, and the
     * date, range and filter values are passed to the server unchanged.
     */
    override fun searchMails(
        srchq: String,
        startIndex: Int,
        count: Int,
        sortField: Int,
        sortOrder: Int,
        dateFrom: Int,
        dateTo: Int,
        range: String,
        mailFilets: String,
        smbId: String?,
        smbGrantor: String?
    ): Observable<GlobalSearchResultResponse> {
        // Same rule as searchKeywords: both values null selects the plain page call, and any other
        // mix reaches the !! below.
        return if (smbId == null && smbGrantor == null) {
            mailService.getSearchResultsPage(
                srchq,
                startIndex,
                count,
                sortField,
                sortOrder,
                dateFrom,
                dateTo,
                range,
                mailFilets,
                "json",
                1
            )
        } else {
            // Here the id comes first and the grantor second.
            mailService.getSearchResults(
                smbId!!,
                smbGrantor!!,
                srchq,
                startIndex,
                count,
                sortField,
                sortOrder,
                dateFrom,
                dateTo,
                range,
                mailFilets,
                "json",
                1
            )
        }
    }

    /**
     * Adds a calendar share by sending the fixed action name "addsharedcalendar" to the caller's
     * URL with the grantee and permission.
     */
    override fun addSharedCalendar(url: String, shared_to: String, permission: String): Observable<*> {
        return mailServiceUploadDownload.getSharedCalendarPermissions(
            url,
            "addsharedcalendar",
            shared_to,
            permission)
    }

    /**
     * Sets one message's read state; readFlag goes to the server as given and is the only argument
     * not written to the debug log.
     */
    override fun markReadStatus(fileName: String, btn_name: String, action: String, folder: String, readFlag: Int): Observable<*> {
        // Only the first four log lines show caller values; the others write fixed text next to
        // the constants used in the request below.
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> fileName " + fileName)
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> btn_name " + btn_name)
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> action " + action)
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> folder " + folder)
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> output json")
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> els")
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> ols")
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "markReadStatus--> angular 1")

        // The constants 2 and 1 before btn_name appear in the same position in every
        // single-message and multi-message action call in this class.
        return mailService.markReadStatus(
            fileName,
            2,
            1,
            btn_name,
            action,
            folder,
            readFlag,
            "json",
            1
        )
    }

    /**
     * Despite its name this sends a markSafe request, sending the sender address plus the list
     * position (sortOrder, pageIndex, nextFn) so the server can answer relative to the current
     * page.
     */
    override fun fetchMailDetails(
        fileName: String,
        fromEmail: String,
        action: String,
        folder: String,
        sortOrder: Int,
        pageIndex: Int,
        nextFn: String
    ): Observable<*> {
        // Unlike markSpam it sends two 1 values after nextFn instead of one.
        return mailService.markSafe(
            fileName,
            2,
            1,
            fromEmail,
            action,
            folder,
            sortOrder,
            pageIndex,
            nextFn,
            1,
            1,
            "json",
            1
        )
    }

    /**
     * Sends the message with the button and action names to the markSpam endpoint, keeping the
     * caller's page position.
     */
    override fun performMailAction(
        fileName: String,
        btn_name: String,
        action: String,
        folder: String,
        sortOrder: Int,
        pageIndex: Int,
        nextFn: String
    ): Observable<*> {
        // The argument list matches markSafe except for the missing second 1 after nextFn.
        return mailService.markSpam(
            fileName,
            2,
            1,
            btn_name,
            action,
            folder,
            sortOrder,
            pageIndex,
            nextFn,
            1,
            "json",
            1
        )
    }

    /**
     * Moves one message to moveToFolder, keeping the current sort and page so the server can
     * answer for the same view.
     */
    override fun moveMailToFolder(
        fileName: String,
        btn_name: String,
        action: String,
        folder: String,
        moveToFolder: String,
        sortOrder: Int,
        pageIndex: Int,
        nextFn: String,
        smbId: String?,
        smbGrantor: String?
    ): Observable<*> {
        // Uses || so a half-set pair falls back to the plain move; for example smbId "a" with
        // smbGrantor null calls moveMailSelection and sends neither value.
        return if (smbGrantor == null || smbId == null) {
            mailService.moveMailSelection(
                fileName,
                2,
                1,
                btn_name,
                action,
                folder,
                moveToFolder,
                sortOrder,
                pageIndex,
                nextFn,
                1,
                "json",
                1
            )
        } else {
            mailService.moveMail(
                fileName,
                2,
                1,
                btn_name,
                action,
                folder,
                moveToFolder,
                sortOrder,
                pageIndex,
                nextFn,
                1,
                smbId,
                smbGrantor,
                "json",
                1
            )
        }
    }

    /**
     * Deletes a set of messages described by map, which is passed last as a whole map of request
     * fields.
     */
    override fun deleteMails(
        map: Map<*, *>,
        folder: String,
        sortOrder: Int,
        pageIndex: Int,
        nextFn: String,
        smbId: String?,
        smbGrantor: String?
    ): Observable<*> {
        // The plain and shared calls send the same fixed "delete" and "Delete" values; the shared
        // call only adds smbId and smbGrantor before "json".
        return if (smbGrantor == null || smbId == null) {
            mailService.getMailList(
                2,
                1,
                "delete",
                "Delete",
                nextFn,
                1,
                folder,
                sortOrder,
                pageIndex,
                "json",
                1,
                map
            )
        } else {
            mailService.getAllMailListSorted(
                2,
                1,
                "delete",
                "Delete",
                nextFn,
                1,
                folder,
                sortOrder,
                pageIndex,
                smbId,
                smbGrantor,
                "json",
                1,
                map
            )
        }
    }

    /**
     * Changes the read state of many messages at once; the selected messages travel in map rather
     * than as a file name.
     */
    override fun postMailData(
        map: Map<*, *>,
        btn_name: String,
        action: String,
        folder: String,
        readFlag: Int
    ): Observable<*> {
        // Mirrors markReadStatus, but the selection comes from map instead of a fileName argument.
        return mailService.markReadStatusSelection(
            2,
            1,
            btn_name,
            action,
            folder,
            readFlag,
            "json",
            1,
            map
        )
    }

    /**
     * Runs one button action over a selection in map, with moveToFolder as the target when the
     * action is a move.
     */
    override fun sendMail(
        btn_name: String,
        action: String,
        folder: String,
        moveToFolder: String,
        sortOrder: Int,
        pageIndex: Int,
        nextFn: String,
        map: Map<*, *>,
        smbId: String?,
        smbGrantor: String?
    ): Observable<*> {
        // Either value null selects multiAction; the shared call adds smbId and smbGrantor after
        // the fixed 1 and before "json".
        return if (smbGrantor == null || smbId == null) {
            mailService.multiAction(
                2,
                1,
                btn_name,
                action,
                folder,
                moveToFolder,
                sortOrder,
                pageIndex,
                nextFn,
                1,
                "json",
                1,
                map
            )
        } else {
            mailService.moveMultiAction(
                2,
                1,
                btn_name,
                action,
                folder,
                moveToFolder,
                sortOrder,
                pageIndex,
                nextFn,
                1,
                smbId,
                smbGrantor,
                "json",
                1,
                map
            )
        }
    }

    /**
     * Passes uidl, folder and action straight to the recallMail endpoint.
     */
    override fun updateMailStatus(uidl: String, folder: String, action: String): Observable<*> {
        return mailService.recallMail(uidl, folder, action, "json", 1)
    }

    /**
     * Reads preferences through registerApp with the fixed "get" action and the edition read from
     * AppSettings.Config at call time.
     */
    override fun fetchUserPreferences(): Observable<*> {
        return mailServiceUploadDownload.registerApp(
            "get",
            AppSettings.Config.edition,
            "json",
            "android",
            "mailclient",
            1
        )
    }

    /**
     * Clears a flag by sending the fixed action "removeflag"; setFlag is its counterpart.
     */
    override fun removeFlag(uidl: String, folderName: String): Observable<*> {
        return mailService.getMailFlag(uidl, folderName, "removeflag", "json", 1)
    }

    /**
     * Removes a calendar share with the action name "deletesharedcalendar"; no permission is sent.
     */
    override fun deleteSharedCalendar(url: String, shared_to: String): Observable<*> {
        return mailServiceUploadDownload.getSharedCalendarsTo(
            url,
            "deletesharedcalendar",
            shared_to)
    }

    /**
     * Saves the signature text with an empty second value, "1" and the action "savesignature"; the
     * fetch goes through the upload/download service instead.
     */
    override fun saveSignature(signature: String): Observable<*> {
        return mailService.getSignature(signature,"", "1","savesignature","json", 1)
    }

    /**
     * Hands the caller's complete URL to the service and adds nothing else.
     */
    override fun fetchUrlContent(url: String): Observable<*> {
        return mailServiceUploadDownload.getCalendarReadMailAction(url)
    }

    /**
     * Submits the compose form as one long argument list; int ids use -1 for "none", and the list
     * order must match the service method exactly.
     */
    override fun sendComposedMail(
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        priority: Int,
        mailType: Int,
        draftFlag: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        replyToMsgId: Int,
        inreplyto: String,
        forwardMsgId: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        attachmentId: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        sourceMsgId: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        originalMsgId: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        logFlag: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String
    ): Observable<WriteMailResponse> {
        // Shadows the parameter so the rename below can reassign it.
        var prevmode = prevmode
        // Only "forward" and "Forward" are renamed; any other value, such as "reply", is sent
        // unchanged.
        if (prevmode == "forward" || prevmode == "Forward") {
            prevmode = "forwardinline"
        }
        // TextUtils.isEmpty is true for null and for a zero-length string, so only non-empty
        // imagetext selects the image-text call.
        return if (TextUtils.isEmpty(imagetext)) {
            // Each optional id goes through the same rule: -1 becomes an empty string, anything
            // else its decimal text; for example replyToMsgId 42 sends "42" and -1 sends "".
            // originallist is sent in two positions.
            mailService.postMail(
                autosave_id,
                to,
                cc,
                bcc,
                priority,
                mailType,
                draftFlag,
                mailsensitivity,
                compose_key,
                decide,
                filename,
                folder,
                if (replyToMsgId != -1) replyToMsgId.toString() else "",
                inreplyto,
                if (forwardMsgId != -1) forwardMsgId.toString() else "",
                mailmime,
                mode,
                formdatapost,
                msgbody,
                if (attachmentId != -1) attachmentId.toString() else "",
                prevmode,
                sendas,
                sigarray,
                SrtFld,
                if (sourceMsgId != -1) sourceMsgId.toString() else "",
                subject,
                to_full_email,
                cc_full_email,
                bcc_full_email,
                attachments,
                SelMsg1,
                if (originalMsgId != -1) originalMsgId.toString() else "",
                imagetext,
                originallist,
                originallist,
                lmail,
                logFlag,
                timestamp,
                logaction,
                return_receipt,
                "json",
                1
            )
        } else {
            // Same arguments as postMail, plus a fixed "1" just before "json".
            mailService.postMailWithImageText(
                autosave_id,
                to,
                cc,
                bcc,
                priority,
                mailType,
                draftFlag,
                mailsensitivity,
                compose_key,
                decide,
                filename,
                folder,
                if (replyToMsgId != -1) replyToMsgId.toString() else "",
                inreplyto,
                if (forwardMsgId != -1) forwardMsgId.toString() else "",
                mailmime,
                mode,
                formdatapost,
                msgbody,
                if (attachmentId != -1) attachmentId.toString() else "",
                prevmode,
                sendas,
                sigarray,
                SrtFld,
                if (sourceMsgId != -1) sourceMsgId.toString() else "",
                subject,
                to_full_email,
                cc_full_email,
                bcc_full_email,
                attachments,
                SelMsg1,
                if (originalMsgId != -1) originalMsgId.toString() else "",
                imagetext,
                originallist,
                originallist,
                lmail,
                logFlag,
                timestamp,
                logaction,
                return_receipt,
                "1",
                "json",
                1
            )
        }
    }

    /**
     * Sets a flag with the action "setflag" and the fixed value "flagged".
     */
    override fun setFlag(uidl: String, folderName: String): Observable<*> {
        return mailService.setMailFlag(uidl, folderName, "setflag", "flagged", "json", 1)
    }

    /**
     * Empties the named folder with the action "emptyfolder", passing the caller's timestamp
     * through.
     */
    override fun emptyFolder(folderName: String, timestamp: String): Observable<*> {
        return mailService.sweepDelete(
            "emptyfolder",
            folderName,
            timestamp,
            "json",
            1
        )
    }

    /**
     * Sends the caller's action in two positions, with 1 between them and an empty string before
     * the folder.
     */
    override fun performFolderAction(action: String, folder: String, pageIndex: Int, pageSize: Int): Observable<*> {
        return mailService.getAllMailList(
            2,
            1,
            action,
            1,
            action,
            "",
            folder,
            "json",
            1
        )
    }

    /**
     * The sync time and flag go to the server as given; this class neither reads nor stores a sync
     * time.
     */
    override fun syncMails(userMail: String, lastSyncTime: String, syncFlag: Int): Observable<*> {
        return ralbeNixService.syncMail(userMail, lastSyncTime, syncFlag, "json", 1)
    }

    /**
     * Updates an existing share with "updatesharedcalendar", sending the same fields as
     * addSharedCalendar.
     */
    override fun updateSharedCalendar(url: String, shared_to: String, permission: String): Observable<*> {
        return mailServiceUploadDownload.getSharedCalendars(
            url,
            "updatesharedcalendar",
            shared_to,
            permission
        )
    }

    /**
     * Sends password-recovery and profile fields together with the device's current timezone so
     * the server gets the offset in effect now.
     */
    override fun changeAccountSettings(
        oldPwd: String,
        hintQ: String,
        hintA: String,
        alternateMail: String,
        city: String,
        dobMonth: String,
        dobDay: String,
        dobYear: String,
        countryCode: String,
        mobile: String,
        imageText: String
    ): Observable<*> {
        // TimeZone.getOffset returns milliseconds and includes daylight saving for the given
        // instant; dividing by 1000 gives seconds, so a zone two hours east of UTC gives 7200000 /
        // 1000 = 7200, sent as "7200".
        val offset =
                    TimeZone.getDefault().getOffset(Date().time) / 1000
        // The third value is always an empty string; the timezone fields follow "change" and 1 and
        // come before "json".
        return mailService.updatePasswordRecovery(
            oldPwd,
            hintQ,
            "",
            hintA,
            alternateMail,
            city,
            dobMonth,
            dobDay,
            dobYear,
            countryCode,
            mobile,
            imageText,
            "change",
            1,
            offset.toString(),
            TimeZone.getDefault().displayName,
            "json",
            1
        )
    }

    /**
     * Uploads one chunk of a calendar attachment; each plain field is wrapped as a multipart text
     * part and the file data arrives already built as part.
     */
    override fun uploadAttachment(
        fileName: String,
        sessionid: String,
        valid: String,
        chunkIndex: Int,
        chunkCount: Int,
        login: String,
        rm: String,
        ckey: String,
        part: MultipartBody.Part
    ): Single<*> {
        // The parts are sent in this fixed order: name, "json", valid, sessionid, chunk index,
        // chunk count, login, rm, ckey, then the data; for chunk 3 of 5 the index and count parts
        // hold "3" and "5".
        return mailServiceUploadDownload.uploadCalendarAttachment(fileUploader.createTextPart(fileName),
                fileUploader.createTextPart("json"),
                fileUploader.createTextPart(valid),
                fileUploader.createTextPart(sessionid),
                fileUploader.createTextPart(chunkIndex.toString()),
                fileUploader.createTextPart(chunkCount.toString()),
                fileUploader.createTextPart(login),
                fileUploader.createTextPart(rm),
                fileUploader.createTextPart(ckey),
                part)
    }

    /**
     * Builds the same parts in the same order as uploadAttachment, but sends them to the mail
     * attachment endpoint instead of the calendar one.
     */
    override fun uploadAttachmentDirect(
        fileName: String,
        sessionid: String,
        valid: String,
        chunkIndex: Int,
        chunkCount: Int,
        login: String,
        rm: String,
        ckey: String,
        part: MultipartBody.Part
    ): Single<*> {
        return mailServiceUploadDownload.uploadAttachment(
            fileUploader.createTextPart(fileName),
            fileUploader.createTextPart("json"),
            fileUploader.createTextPart(valid),
            fileUploader.createTextPart(sessionid),
            fileUploader.createTextPart(chunkIndex.toString()),
            fileUploader.createTextPart(chunkCount.toString()),
            fileUploader.createTextPart(login),
            fileUploader.createTextPart(rm),
            fileUploader.createTextPart(ckey),
            part
        )
    }

    /**
     * Creates a calendar event; eventType 0 selects a single event, and any other value selects
     * the recurring call, which also sends the repeat fields.
     */
    override fun addCalendarEvent(
        sharecalEmail: String,
        shareCalName: String,
        hideTitle: String,
        hideDesc: String,
        event_date_new: String,
        event_date_end_new: String,
        selectFrom: String,
        selectTo: String,
        composeKey: String,
        event_title: String,
        event_location: String,
        allDay: String,
        chkAllDay: String,
        invitee_email: String,
        eventUID: String,
        mode: String,
        has_rem: String,
        reminder_select: String,
        event_desc: String,
        event_time_hrs: String,
        event_time_mns: String,
        time_mns_end: String,
        time_hrs_end: String,
        event_date_end: String,
        event_date: String,
        accept_date_new: String,
        event_recurrence_until: String,
        recurrenceCount: Int,
        eventType: Int,
        event_recurrence_type: String,
        repeatDays: Int,
        repeatInterval: Int,
        endType: Int,
        endCount: Int,
        reminderMinutes: Int
    ): Observable<CalendarEventCreateResponse> {
        // Both branches send an empty first value and turn allDay into the checkbox value: "0"
        // gives "" and anything else, for example "1", gives "on".
        return if (eventType == 0) {
            mailService.addCalendarEvent(
                "",
                event_date_new,
                event_date_end_new,
                selectFrom,
                selectTo,
                composeKey,
                event_title,
                event_location,
                allDay,
                if (allDay != "0") "on" else "",
                invitee_email,
                eventUID,
                mode,
                has_rem,
                reminder_select,
                event_desc,
                event_time_hrs,
                event_time_mns,
                time_mns_end,
                time_hrs_end,
                event_date_end,
                event_date,
                accept_date_new,
                event_recurrence_until,
                recurrenceCount,
                sharecalEmail,
                shareCalName,
                hideTitle,
                hideDesc,
                "json",
                1,
                1
            )
        } else {
            // Adds eventType, the recurrence type, repeatDays, repeatInterval, endType, endCount
            // and reminderMinutes before recurrenceCount; the shared-calendar fields follow in the
            // same order as the single-event call.
            mailService.addRecurringCalendarEvent(
                "",
                event_date_new,
                event_date_end_new,
                selectFrom,
                selectTo,
                composeKey,
                event_title,
                event_location,
                allDay,
                if (allDay != "0") "on" else "",
                invitee_email,
                eventUID,
                mode,
                has_rem,
                reminder_select,
                event_desc,
                event_time_hrs,
                event_time_mns,
                time_mns_end,
                time_hrs_end,
                event_date_end,
                event_date,
                accept_date_new,
                event_recurrence_until,
                eventType,
                event_recurrence_type,
                repeatDays,
                repeatInterval,
                endType,
                endCount,
                reminderMinutes,
                recurrenceCount,
                sharecalEmail,
                shareCalName,
                hideTitle,
                hideDesc,
                "json",
                1,
                1
            )
        }
    }

    /**
     * Asks for the compose form data with the fixed pair "writemail" and "writemaildetails".
     */
    override fun fetchWriteMailForm(): Observable<*> {
        return mailService.getComposeMailConfig(
            "writemail",
            "writemaildetails",
            "json",
            1
        )
    }

    /**
     * Creates folderName under parentFolder.
     */
    override fun createFolder(folderName: String, parentFolder: String): Observable<*> {
        // The offset and zone sent here are fixed strings, not computed from the device clock as
        // in changePassword and changeAccountSettings.
        return mailService.createFolder(
            "create",
            folderName,
            parentFolder,
            "json",
            1,
            "-19800",
            "Asia/Kolkata"
        )
    }

    /**
     * Passes the message, folder, log action and mode through to logAction.
     */
    override fun logMailAction(fileName: String, folder: String, logaction: String, mode: String): Observable<*> {
        return mailService.logAction(fileName, folder, logaction, mode, "json", 1)
    }

    /**
     * Calls showAddressBook with fixed string flags "1", "1", "0" and an empty value.
     */
    override fun fetchMailList(): Observable<*> {
        return mailService.showAddressBook(
            "1",
            "1",
            "0",
            "",
            "json",
            1
        )
    }

    /**
     * Builds the showaddrbook URL from the current AppSettings.serverHost, like fetchSignatureUrl,
     * and sends the same flags as int values.
     */
    override fun fetchAddressBook(): Observable<*> {
        return mailService.getAddressBook(
            "https://" + AppSettings.serverHost + "/ajaxprism/showaddrbook",
            1,
            1,
            0,
            "json",
            1
        )
    }

    /**
     * Works out the timezone offset the same way as changeAccountSettings, reading the default
     * zone again for the display name.
     */
    override fun changePassword(oldPwd: String, newPassword: String, confirmPassword: String, imagetext: String): Observable<*> {
        val offset =
                    TimeZone.getDefault().getOffset(Date().time) / 1000
        // The fixed "change" action and the timezone fields come before the three password values
        // and imagetext.
        return(mailService.changePassword("change", 1, offset.toString(), TimeZone.getDefault().displayName, "json", 1, oldPwd, newPassword, confirmPassword, imagetext))
    }

    /**
     * Sends the form fields through the deleteAttachment endpoint; urlParam is passed first, as
     * the request target.
     */
    override fun submitForm(urlParam: String, ckey: String, formName: String, fileName: String, login: String, sessionid: String, sid: String): Observable<*> {
        return mailService.deleteAttachment(urlParam, formName, fileName, ckey, login, sessionid, sid, "json", 1)
    }

    /**
     * Sends the event id and share email through deleteCalendarEvent with a fixed "0" and an empty
     * value around startdate.
     */
    override fun fetchCalendarEvent(eventId: String, startdate: String, shareCalEmail: String): Observable<*> {
        return mailService.deleteCalendarEvent(
            eventId,
            shareCalEmail,
            "0",
            startdate,
            "",
            "json",
            1,
            1
        )
    }

    /**
     * Deletes messages named in the selMsg string, unlike deleteMails, which sends a map.
     */
    override fun deleteMail(selMsg: String, folder: String, sortOrder: Int, pageIndex: Int, nextFn: String, smbId: String?, smbGrantor: String?): Observable<*> {
        // Either value null sends the plain request; only a complete pair adds smbId and
        // smbGrantor after pageIndex.
        return if (smbGrantor == null || smbId == null) {
            mailService.getMailListSelection(
                selMsg,
                2,
                1,
                "delete",
                "Delete",
                nextFn,
                1,
                folder,
                sortOrder,
                pageIndex,
                "json",
                1
            )
        } else {
            mailService.getAllMailListByFolder(
                selMsg,
                2,
                1,
                "delete",
                "Delete",
                nextFn,
                1,
                folder,
                sortOrder,
                pageIndex,
                smbId,
                smbGrantor,
                "json",
                1
            )
        }
    }

    /**
     * Sends the autosave id, folder and mode through the discardDraft endpoint.
     */
    override fun fetchAutosavedDraft(autosave_id: String, folder: String, mode: String): Observable<*> =
        mailService.discardDraft(autosave_id, folder, mode, "json", 1)

    /**
     * Calls downloadFile on the upload/download service, adding "yes" and "mobilemail" before the
     * folder.
     */
    override fun uploadFile(url: String, login: String, session_id: String, formname: String, file_name: String, filetype: String, folder: String): Observable<*> {
        return mailServiceUploadDownload.downloadFile(
            url,
            login,
            session_id,
            formname,
            file_name,
            filetype,
            "yes",
            "mobilemail",
            1,
            folder
        )
    }

    /**
     * Adds fixed values 1, 40 and 30 after the folder in the resized-image request.
     */
    override fun uploadFileWithLimits(url: String, login: String, session_id: String, formname: String, file_name: String, filetype: String, folder: String): Observable<*> {
        return mailServiceUploadDownload.downloadResizedImage(url, login, session_id, formname, file_name, filetype, folder, 1, 40, 30)
    }

    /**
     * Passes the event id so the server can find the attachment of that event.
     */
    override fun fetchEventDetails(url: String, login: String, session_id: String, formname: String, file_name: String, event_id: String): Observable<*> {
        return mailServiceUploadDownload.downloadEventAttachment(url, login, session_id, formname, file_name, event_id)
    }

    /**
     * Reads one message body; prefetch, offset and limit are passed through, and the log line
     * records the file name and prefetch value before the request.
     */
    override fun fetchMailDescription(mailType: Int, fileName: String, folder: String, prefetch: Int, offset: Int, limit: Int, smbId: String?, smbGrantor: String?): Observable<*> {
        DebugLogger.logDebug(DebugLogger.debugLogFileName, "----Readmail_log MailItemRemoteDataSource fetchMailDescriptionFromServer filename --> $fileName ---> prefetch $prefetch")
        // The check is written as smbId first, then smbGrantor, but as in the other methods either
        // one null selects the plain preview call.
        return if (smbId == null || smbGrantor == null) {
            mailService.readMailPreview(
                mailType,
                fileName,
                folder,
                prefetch,
                offset,
                limit,
                1,
                "json",
                1
            )
        } else {
            mailService.readMail(
                mailType,
                fileName,
                folder,
                prefetch,
                offset,
                limit,
                1,
                smbId,
                smbGrantor,
                "json",
                1
            )
        }
    }

    // Paged mail list by folder
    override fun fetchMailListByFolder(folder: String, pageIndex: Int, pageSize: Int): Observable<*> =
        mailService.getMailPageSimple(folder, pageIndex, pageSize, "json", 1)

    // Paged mail list by folder for a shared mailbox
    override fun fetchSharedMailList(folder: String, pageIndex: Int, pageSize: Int, smbId: String, smbGrantor: String): Observable<*> =
        mailService.getMailPage(folder, pageIndex, pageSize, smbId, smbGrantor, "json", 1)

    /**
     * Requests the folder list with only the format arguments.
     */
    override fun fetchFolders(): Observable<*> =
        mailService.getFolders("json", 1)

    /**
     * Requests forward data with "forwardinline" in both mode positions, matching the mode
     * sendComposedMail sends for a forward.
     */
    override fun forwardMail(fileName: String, folder: String): Observable<*> =
        mailService.getForwardMailConfig(fileName, folder, "forwardinline", "forwardinline", "json", 1)

    /**
     * Returns a Flowable instead of an Observable and adds no format arguments.
     */
    override fun searchGlobalAddressBook(gabUrl: String, query: String): Flowable<*> =
        mailServiceUploadDownload.searchGlobalAddressBook(gabUrl, query)

    /**
     * Fetches events for a date range in one of two formats, depending on
     * PermissionUtils.isGranted.
     */
    override fun fetchCalendarEvents(url: String, start: String, end: String, offset: String, currentTimestamp: String, shareCalEmail: String, startMillis: Long, endMillis: Long): Observable<*> {
        // When granted, the caller's start and end strings, shareCalEmail and currentTimestamp are
        // sent; otherwise the millisecond bounds are used.
        return if (PermissionUtils.isGranted(this)) {
            mailService.getSharedCalendarEvents(
                url,
                "fullcal",
                start,
                end,
                shareCalEmail,
                offset,
                currentTimestamp,
                "json",
                1
            )
        } else {
            // This branch sends no share email and replaces currentTimestamp with the device time
            // read at call time, for example System.currentTimeMillis() giving "1700000000000".
            mailService.getCalendarEvents(
                url,
                "fullcal",
                startMillis.toString(),
                endMillis.toString(),
                offset,
                System.currentTimeMillis().toString(),
                "json",
                1
            )
        }

    }

    /**
     * "json" is sent twice, once before startdate and again in the usual trailing position.
     */
    override fun fetchEventInvitation(eventId: String, startdate: String, shareCalEmail: String): Observable<*> =
        mailService.viewCalendarEvent(eventId, shareCalEmail, "json", startdate, "json", 1)

    /**
     * Not part of the interface; the millisecond bounds default to 0L, so a call without them that
     * reaches the else branch sends "0" for both.
     */
    fun fetchCalendarEventsUrl(url: String, start: String, end: String, offset: String, currentTimestamp: String, shareCalEmail: String, startMillis: Long = 0L, endMillis: Long = 0L): Observable<*> {
        return if (PermissionUtils.isGranted(this)) {
            mailService.getEventNotifications(
                url,
                "fullcal",
                start,
                end,
                shareCalEmail,
                offset,
                currentTimestamp,
                "json",
                1
            )
        } else {
            // Like fetchCalendarEvents, this branch ignores shareCalEmail and currentTimestamp and
            // sends the current device time instead.
            mailService.getEventNotificationsList(
                url,
                "fullcal",
                startMillis.toString(),
                endMillis.toString(),
                offset,
                System.currentTimeMillis().toString(),
                "json",
                1
            )
        }
    }

    /**
     * Sends only the action name "getpasswordcomplexity" and the format arguments.
     */
    override fun fetchPasswordComplexity(): Observable<*> =
        mailService.getPasswordComplexity(
            "getpasswordcomplexity",
            "json",
            1
        )

    /**
     * Sends the getRoom request with only the format arguments.
     */
    override fun fetchMailSettings(): Observable<*> =
            mailService.getRoom("json", 1)

    /**
     * Sends getSharedMailboxes with only the format arguments.
     */
    override fun fetchMailAccountInfo(): Observable<*> =
        (mailService.getSharedMailboxes("json", 1))

    /**
     * Lists shares at the given URL with the action name "getsharedcalendars", through the
     * upload/download service like the other share calls.
     */
    override fun fetchSharedCalendars(url: String): Observable<*> =
        mailServiceUploadDownload.getSharedCalendarList(url, "getsharedcalendars")

}
