/*
 * Maps each repository operation onto one ApiService request and returns the response stream
 * unchanged. Caller arguments are mixed with fixed action names and flags before the request is
 * made. Some calls branch on the caller's input. Mail calls switch to a shared-mailbox variant
 * when smbId and smbGrantor are supplied. Calendar and profile-picture calls switch on the account
 * configuration helpers, and profile calls read the device time zone at call time. The four
 * injected fields are the only state, so calls need no particular order.
 */
package com.jallenor.entmail.and.data.repository.mailItem.remote

import android.text.TextUtils

import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.api.ApiService
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import com.jallenor.entmail.and.data.network.response.calendar.attachment.CalendarAttachmentUploadResponse
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse
import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse
import com.jallenor.entmail.and.data.network.response.deleteFolder.DeleteFolderResponse
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse
import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse
import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse
import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemDataSource
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Named

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Remote side of the mail repository; it only builds requests and holds no cached state. Sync
 * calls go to the ralbeNixService instance, calls that take an absolute URL or a multipart body go
 * to mailService_upload_download, and the rest go to mailService. Nearly every request ends with
 * the format "json" and a trailing 1, so a new call should keep that pair.
 */
class MailItemRemoteDataSource @Inject constructor(
    @Named("ralbeNixService") ralbeNixService: ApiService, @Named("mailService") mailService: ApiService,
    @Named("mailService_upload_download") mailServiceUploadDownload: ApiService,
    fileUploader: FileUploader
) : MailItemDataSource {

    /**
     * MailItemDataSource requires this method, but the only state here is the four injected
     * collaborators, so a reset has nothing to clear.
     */
    override fun clearData() {
        // nothing to do
    }

    private val mMailApiService: ApiService = mailService
    private val mRalbeNixApiService: ApiService = ralbeNixService

    private val mMailApiServiceUploadDownload: ApiService = mailServiceUploadDownload
    private val mFileUploader: FileUploader = fileUploader

    /**
     * folder, msgCount and startCount are forwarded as given, so the caller decides all paging. No
     * bounds are checked here.
     */
    fun fetchMailListFromServer(
        folder: String,
        msgCount: Int,
        startCount: Int
    ): Flowable<AllMailListResponse> {
        return mMailApiService.getAllMail(folder, msgCount, startCount, "json", 1)
    }

    /**
     * Unlike the optional SMB parameters elsewhere in this class, smbId and smbGrantor are
     * non-null here, so this variant is always sent with both values.
     */
    fun fetchSMBMailListFromServer(
        folder: String,
        msgCount: Int,
        startCount: Int,
        smbId: String,
        smbGrantor: String
    ): Flowable<AllMailListResponse> {
        return mMailApiService.getAllSMBMail(
            folder,
            msgCount,
            startCount,
            smbId,
            smbGrantor,
            "json",
            1
        )
    }


    /**
     * Always returns null, so any code calling through MailItemDataSource must handle a null
     * stream from this source. Raw list pages come from fetchMailListFromServer instead.
     */
    override fun fetchMailList(
        folder: String,
        folderId: Long?,
        msgCount: Int,
        startCount: Int,
        forceRemote: Boolean
    ): Flowable<List<MailItemData>>? {
        return null
    }

    fun folderListFromServer(): Flowable<FolderResponse> {
        return mMailApiService.getFolder("json", 1)
    }

    /**
     * The time-zone pair sent here is a fixed literal. It does not follow the device, unlike
     * getProfileDetails, changePassword and updateProfile, which read TimeZone.getDefault() on
     * every call.
     */
    fun addFolder(folderName: String, parentFolder: String): Flowable<FolderResponse> {
        return mMailApiService.addFolder("create", folderName, parentFolder,
            "json",1,"-19800","Asia/Kolkata")
    }

    /**
     * The third request field is always sent empty. Only the folder name varies.
     */
    fun deleteFolder(folderName: String): Flowable<DeleteFolderResponse> {
        return mMailApiService.deleteFolder("deletefolder", folderName, "", "json", 1)
    }

    fun fetchMailDescriptionFromServer(
        blockImages: Int,
        fileName: String,
        folder: String,
        prefetch: Int,
        threaded: Int,
        isSearch: Int,
        smbId: String?,
        smbGrantor: String?
    ): Flowable<ReadMailResponse> {

        // Runs on every call, whichever overload is chosen, so the debug file gets one line per
        // mail opened, including prefetches.
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "----Readmail_log MailItemRemoteDataSource fetchMailDescriptionFromServer filename --> $fileName ---> prefetch $prefetch"
        )

        // The SMB overload of readMail is used only when both values are non-null. If only one is
        // supplied, the plain overload is used and that value is not sent. Both overloads pass a
        // fixed 1 right after isSearch.
        return if (smbId != null && smbGrantor != null) {
            mMailApiService.readMail(
                blockImages, fileName, folder, prefetch, threaded,
                isSearch, 1, smbId, smbGrantor, "json", 1
            )
        } else {
            mMailApiService.readMail(
                blockImages, fileName, folder, prefetch, threaded,
                isSearch, 1, "json", 1
            )
        }
    }

    /**
     * This is the only method routed through the ralbeNix service. lastSyncTime is passed as the
     * caller's string, with no parsing or formatting here.
     */
    fun syncMailFromServer(
        userMail: String,
        lastSyncTime: String,
        syncManual: Int
    ): Flowable<SyncMailResponse> {
        return mRalbeNixApiService.syncMail(
            userMail,
            lastSyncTime,
            syncManual,
            "json",
            1
        )
    }

    /**
     * gabUrl is the full request address, so the upload/download instance is used. The result is
     * an Observable rather than the Flowable returned by every other request here.
     */
    fun gabQuery(gabUrl: String, query: String): Observable<GlobalAddressBookResponse> {
        return mMailApiServiceUploadDownload.gabQuery(gabUrl, query)
    }

    fun deleteMail(
        selMsg: String, folder: String, msgCount: Int, startCount: Int, nextFn: String,
        smbId: String? = null, smbGrantor: String? = null
    ): Flowable<AllMailListResponse> {

        // Same rule as fetchMailDescriptionFromServer: the SMB call needs both smbId and
        // smbGrantor. If one is null, the plain delete goes out without either value. Both
        // branches send the same fixed action strings and folder paging values.
        return if (smbGrantor != null && smbId != null) {
            mMailApiService.deleteMailSMB(
                selMsg, 2, 1, "delete", "Delete",
                nextFn, 1, folder, msgCount, startCount, smbId, smbGrantor, "json", 1
            )
        } else {
            mMailApiService.deleteMail(
                selMsg, 2, 1, "delete",
                "Delete", nextFn, 1, folder, msgCount, startCount, "json", 1
            )
        }
    }

    /**
     * Selected messages travel in map rather than as a single selMsg string. The map is passed
     * last, after the fixed format and flag, in both branches.
     */
    fun multiDeleteMail(
        map: Map<String, String>, folder: String, msgCount: Int, startCount: Int, nextFn: String,
        smbId: String? = null, smbGrantor: String? = null
    ): Flowable<AllMailListResponse> {

        return if (smbGrantor != null && smbId != null) {
            mMailApiService.multiDeleteMailSMB(
                2, 1, "delete", "Delete",
                nextFn, 1, folder, msgCount, startCount, smbId, smbGrantor, "json", 1, map
            )
        } else {
            mMailApiService.multiDeleteMail(
                2, 1, "delete", "Delete",
                nextFn, 1, folder, msgCount, startCount, "json", 1, map
            )
        }
    }

    /**
     * Uses the fixed action "emptyfolder". Which messages go is bounded by the caller's timestamp
     * string, passed through as is.
     */
    fun sweepDelete(folderName: String, timestamp: String)
            : Flowable<SweepDeleteResponse> {
        return mMailApiService
            .sweepDelete("emptyfolder", folderName, timestamp, "json", 1)
    }

    fun sweepDeleteFreemail(action: String, folder: String, msgCount: Int, startCount: Int)
            :Flowable<AllMailListResponse> {
        // action is sent in two separate request fields, and the field between them is a fixed 1.
        // The response is a mail list page for folder, msgCount and startCount rather than a
        // dedicated sweep result.
        return mMailApiService.sweepDeleteFreemail(2, 1, action, 1, action,
            "", folder, msgCount, startCount, "json", 1)
    }

    fun uploadImageAttachment(
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        part: MultipartBody.Part
    ): Single<UploadAttachmentResponse> {

        // Every text field is wrapped by FileUploader.createTextRequestBody, and only the file
        // itself is a MultipartBody.Part. The arguments are positional, so the order must match
        // ApiService.uploadAttachment exactly. The format literal sits second, right after
        // fileName. Ints are stringified, so sid 7 becomes the text part "7".
        return mMailApiServiceUploadDownload.uploadAttachment(
            mFileUploader.createTextRequestBody(fileName),
            mFileUploader.createTextRequestBody("json"),
            mFileUploader.createTextRequestBody(valid),
            mFileUploader.createTextRequestBody(sessionid),
            mFileUploader.createTextRequestBody(sid.toString()),
            mFileUploader.createTextRequestBody(attachCount.toString()),
            mFileUploader.createTextRequestBody(login),
            mFileUploader.createTextRequestBody(rm),
            mFileUploader.createTextRequestBody(ckey),
            part
        )
    }

    fun uploadCalendarAttachment(
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        part: MultipartBody.Part
    ): Single<CalendarAttachmentUploadResponse> {

        // Builds the same ten multipart fields, in the same order, as uploadImageAttachment,
        // differing only in the endpoint and response type. A field added to one upload should be
        // checked against the other.
        return mMailApiServiceUploadDownload.calendarUploadAttachment(
            mFileUploader.createTextRequestBody(fileName),
            mFileUploader.createTextRequestBody("json"),
            mFileUploader.createTextRequestBody(valid),
            mFileUploader.createTextRequestBody(sessionid),
            mFileUploader.createTextRequestBody(sid.toString()),
            mFileUploader.createTextRequestBody(attachCount.toString()),
            mFileUploader.createTextRequestBody(login),
            mFileUploader.createTextRequestBody(rm),
            mFileUploader.createTextRequestBody(ckey),
            part
        )
    }

    fun sendCalendarAction(url: String): Flowable<CalendarReadMailActionResponse> {
        // The whole request, including any query, is carried in url, so nothing is added here.
        return mMailApiServiceUploadDownload.sendCalendarAction(url)
    }

    fun downloadAttachment(
        url: String, login: String, session_id: String, formname: String,
        file_name: String, filetype: String, folder: String
    ): Flowable<Response<ResponseBody>> {

        // The raw Response<ResponseBody> reaches the caller, who can read status and headers
        // before consuming the body. "yes", "mobilemail" and 1 are fixed fields inserted before
        // folder.
        return mMailApiServiceUploadDownload.downloadAttachment(
            url, login, session_id, formname,
            file_name, filetype, "yes","mobilemail", 1, folder
        )
    }

    fun downloadCalendarAttachment(
        url: String, login: String, session_id: String, formname: String,
        file_name: String, event_id: String
    ): Flowable<Response<ResponseBody>> {

        // Unlike downloadAttachment, no fixed fields are added. The event is identified by
        // event_id instead of a folder.
        return mMailApiServiceUploadDownload.downloadCalendarAttachment(
            url, login, session_id, formname, file_name, event_id
        )
    }

    fun downloadAttachmentThumbnail(
        url: String, login: String, session_id: String, formname: String,
        file_name: String, filetype: String, folder: String
    ): Flowable<Response<ResponseBody>> {

        // Shares the download parameters but calls the thumbnail endpoint. The fixed 1, 40 and 30
        // always follow folder.
        return mMailApiServiceUploadDownload.downloadAttachmentThumbNail(
            url, login, session_id, formname,
            file_name, filetype, folder, 1, 40, 30
        )
    }

    fun downloadProfileThumbnail(user_mail: String): Flowable<Response<ResponseBody>> {
        // isFreeMail() decides the host. Free mail builds the address from
        // SystemParamsConfig.UPDATED_BASE_URL at call time; other accounts use a fixed host. The
        // path is the same in both cases.
        val baseUrl =
            if (isFreeMail()) "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/profiledetails"
            else "https://mail.webmail.example/ajaxprism/profiledetails"

        // A fixed "100x100" size string is sent, so every profile thumbnail is requested at that
        // one size.
        return mMailApiServiceUploadDownload.downloadProfileThumbnail(
            baseUrl, user_mail, "web", 1, "100x100"
        )
    }

    fun sendMail(
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        chknotify: Int,
        chksavesent: Int,
        chksig: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        index: Int,
        inreplyto: String,
        mailcount: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        msgcount: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        startcount: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        autosave: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        pob: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String

    ): Flowable<WriteMailResponse> {

        // Only the exact spellings "forward" and "Forward" become "forwardinline". Something like
        // "FORWARD" is sent unchanged.
        var prevMode = prevmode
        if (prevMode == "forward" || prevMode == "Forward") {
            prevMode = "forwardinline"
        }

        // TextUtils.isEmpty is true for null or "". An empty imagetext picks writeMail. Any
        // non-empty value picks writeMailWithCaptcha, which takes an extra fixed "1" before the
        // format literal.
        return if (TextUtils.isEmpty(imagetext)) {
            // -1 is the "not set" marker for index, mailcount, msgcount, startcount and autosave:
            // index -1 is sent as "", and index 3 as "3". Other Int fields such as chknotify and
            // pob are sent as they are, so -1 there is sent literally.
            mMailApiService.writeMail(autosave_id, to, cc, bcc, chknotify, chksavesent, chksig,
                mailsensitivity, compose_key, decide, filename, folder, if (index != -1) index.toString() else "",
                inreplyto, if (mailcount != -1) mailcount.toString() else "",
                mailmime, mode, formdatapost, msgbody,
                if (msgcount != -1) msgcount.toString() else "",
                prevMode, sendas, sigarray, SrtFld,
                if (startcount != -1) startcount.toString() else "",
                subject, to_full_email, cc_full_email, bcc_full_email, attachments, SelMsg1,
                if (autosave != -1) autosave.toString() else "", imagetext,
                originallist, originallist, lmail, pob, timestamp, logaction, return_receipt, "json", 1
            )
        } else {
            // Mirrors the writeMail argument list field for field, so any field added or reordered
            // in one call must be made in the other too, or sending with and without imagetext
            // will diverge.
            mMailApiService.writeMailWithCaptcha(autosave_id, to, cc, bcc, chknotify, chksavesent, chksig,
                mailsensitivity, compose_key, decide, filename, folder, if (index != -1) index.toString() else "",
                inreplyto, if (mailcount != -1) mailcount.toString() else "",
                mailmime, mode, formdatapost, msgbody,
                if (msgcount != -1) msgcount.toString() else "",
                prevMode, sendas, sigarray, SrtFld,
                if (startcount != -1) startcount.toString() else "",
                subject, to_full_email, cc_full_email, bcc_full_email,
                attachments, SelMsg1,
                if (autosave != -1) autosave.toString() else "", imagetext,
                originallist, originallist, lmail, pob, timestamp, logaction, return_receipt, "1", "json", 1
            )
        }
    }

    fun writeMailConfig(): Flowable<ComposeMailConfigResponse> {
        // Takes no arguments. Both action strings are fixed, so the compose settings returned do
        // not depend on any message.
        return mMailApiService.writeMailConfig("writemail", "writemaildetails", "json", 1)
    }

    fun forwardMailConfig(
        fileName: String,
        folder: String
    ): Flowable<ForwardMailConfigResponse> {
        // The mode string "forwardinline" is fixed and sent twice. It matches the value sendMail
        // rewrites "forward" into.
        return mMailApiService.forwardMailConfig(
            fileName, folder, "forwardinline", "forwardinline", "json", 1
        )
    }

    fun recallMail(
        uidl: String,
        folder: String, action: String
    ): Flowable<RecallMailResponse> {
        // uidl, folder and action are forwarded without any check. Which recall action runs
        // depends entirely on the caller's action string.
        return mMailApiService.recallMail(uidl, folder, action, "json", 1)
    }

    fun writeMailDraft(fileName: String, folder: String, logaction: String, mode: String)
            : Flowable<WriteMailDraftResponse> {
        // Returns the server's draft contents for fileName in folder. Nothing is cached here, so
        // every call is a fresh request.
        return mMailApiService
            .writeMailDraft(fileName, folder, logaction, mode, "json", 1)
    }

    fun discardDraft(autosave_id: String, folder: String, mode: String)
            : Flowable<DiscardDraftResponse> {
        // autosave_id should match the id sendMail sends for the same draft, since it is the only
        // draft identifier this request carries.
        return mMailApiService.discardDraft(autosave_id, folder, mode, "json", 1)
    }

    fun deleteAttachment(
        urlParam: String, ckey: String, formName: String,
        fileName: String, login: String, sessionid: String, sid: String
    ): Flowable<DeleteAttachmentResponse> {
        // Argument order differs from this method's parameter list: ckey moves from second to
        // fourth, after fileName. Keep this mapping when editing, because the ApiService call is
        // positional and several neighbouring values are plain Strings.
        return mMailApiService.deleteAttachment(
            urlParam, formName, fileName, ckey,
            login, sessionid, sid, "json", 1
        )
    }

    fun markReadStatus(
        fileName: String,
        btn_name: String,
        action: String,
        folder: String,
        makeRead: Int
    ): Flowable<MarkReadStatusResponse> {
        // Each argument is written to the debug file log; the session's els and ols values are not.
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> fileName " + fileName)
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> btn_name " + btn_name)
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> action " + action)
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> folder " + folder)
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> output json")
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> els")
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> ols")
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "markReadStatus--> angular 1")

        // makeRead is sent but not logged above. The fixed 2 and 1 before btn_name match the
        // leading values sent by the other message-action calls in this class.
        return mMailApiService.changeReadStatus(
            fileName, 2, 1, btn_name, action,
            folder, makeRead, "json", 1
        )
    }

    fun multiMarkReadStatus(
        map: Map<String, String>,
        btn_name: String, action: String,
        folder: String, makeRead: Int
    ): Flowable<MarkReadStatusResponse> {
        // The same request as markReadStatus, except the selected messages come from map, which
        // goes last, and nothing is logged.
        return mMailApiService.multiChangeReadStatus(
            2, 1, btn_name, action,
            folder, makeRead, "json", 1, map
        )
    }

    fun markSpam(
        fileName: String,
        btn_name: String,
        action: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String
    ): Flowable<MarkSpamResponse> {
        // Also passes paging (msgCount, startCount, nextFn) so the server can return the updated
        // listing. A fixed 1 sits between nextFn and the format literal.
        return mMailApiService.markSpam(
            fileName, 2, 1, btn_name, action, folder, msgCount,
            startCount, nextFn, 1, "json", 1
        )
    }

    fun markSafe(
        fileName: String,
        fromEmail: String,
        action: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String
    ): Flowable<MarkSafeResponse> {
        // fromEmail takes the slot btn_name fills in markSpam. There are two fixed 1 values after
        // nextFn here, against one in markSpam.
        return mMailApiService.markSafe(
            fileName, 2, 1, fromEmail, action, folder,
            msgCount, startCount, nextFn, 1, 1, "json", 1
        )
    }

    fun moveMail(
        fileName: String,
        btn_name: String,
        action: String,
        folder: String,
        moveToFolder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        smbId: String? = null,
        smbGrantor: String? = null
    ): Flowable<MoveMailResponse> {

        // Both smbGrantor and smbId must be non-null for the SMB move. Otherwise the plain move is
        // sent and any single supplied value is dropped.
        return if (smbGrantor != null && smbId != null) {
            mMailApiService.moveMailSMB(
                fileName, 2, 1, btn_name, action, folder, moveToFolder, msgCount,
                startCount, nextFn, 1, smbId, smbGrantor, "json", 1
            )
        } else {
            mMailApiService.moveMail(
                fileName, 2, 1, btn_name, action, folder, moveToFolder,
                msgCount, startCount, nextFn, 1, "json", 1
            )
        }
    }

    fun multiMoveMail(
        btn_name: String,
        action: String,
        folder: String,
        moveToFolder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        map: Map<String, String>,
        smbId: String? = null,
        smbGrantor: String? = null
    ): Flowable<MultiActionResponse> {

        return if (smbGrantor != null && smbId != null) {
            // Follows the same both-non-null rule as moveMail. The message selection comes from
            // map, passed last in both branches.
            mMailApiService.multiMoveMailSMB(
                2, 1, btn_name, action, folder,
                moveToFolder, msgCount, startCount, nextFn, 1, smbId, smbGrantor, "json", 1, map
            )
        } else {
            mMailApiService.multiMoveMail(
                2, 1, btn_name, action, folder,
                moveToFolder, msgCount, startCount, nextFn, 1, "json", 1, map
            )
        }
    }

    fun setFlag(uidl: String, folderName: String): Flowable<MailFlagResponse> {
        // Flag and unflag are separate requests: this one sends "setflag" plus the value
        // "flagged", while removeFlag sends only "removeflag".
        return mMailApiService
            .addFlag(uidl, folderName, "setflag", "flagged", "json", 1)
    }

    fun removeFlag(uidl: String, folderName: String): Flowable<MailFlagResponse> {
        return mMailApiService
            .removeFlag(uidl, folderName, "removeflag", "json", 1)
    }

    fun addCalendarEvent(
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
        event_type_id: Int,
        event_recurrence_flag: Int,
        event_recurrence_type: String,
        event_recurrence_interval: Int,
        event_recurrence_dayofweek: Int,
        event_recurrence_dayofmonth: Int,
        event_recurrence_weekofmonth: Int,
        event_recurrence_monthofyear: Int
    ): Flowable<CalendarEventCreateResponse> {

        // the all-day checkbox value sent to the server is derived from allDay
        return if (event_recurrence_flag == 0)
            // event_recurrence_flag 0 picks the plain request, and the recurrence type, interval
            // and day/week/month fields are not sent. Any other value, including a negative one,
            // picks the recurrence request. Only the exact string "0" maps to ""; "1", or even "",
            // becomes "on". The first field is always empty.
            mMailApiService.addCalendarEvent(
                "", event_date_new, event_date_end_new, selectFrom,
                selectTo, composeKey, event_title, event_location, allDay,
                if (allDay == "0") "" else "on",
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
                event_type_id,
                sharecalEmail,
                shareCalName,
                hideTitle,
                hideDesc,
                "json", 1, 1
            )
        else
            mMailApiService.addCalendarEventWithRecurrence(
                "", event_date_new, event_date_end_new, selectFrom,
                selectTo, composeKey, event_title, event_location,
                allDay,
                if (allDay == "0") "" else "on",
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
                event_recurrence_flag,
                event_recurrence_type,
                event_recurrence_interval,
                event_recurrence_dayofweek,
                event_recurrence_dayofmonth,
                event_recurrence_weekofmonth,
                event_recurrence_monthofyear,
                event_type_id,
                sharecalEmail,
                shareCalName,
                hideTitle,
                hideDesc,
                "json", 1, 1
            )
    }

    fun getEventDescription(
        eventId: String, startdate: String, shareCalEmail: String
    ): Flowable<CalendarEventDescriptionResponse> {
        // The format literal appears twice, once before and once after startdate. The argument
        // order here is shareCalEmail before startdate, which differs from this method's
        // parameters.
        return mMailApiService.calendarEventDescription(
            eventId, shareCalEmail, "json", startdate, "json", 1
        )
    }

    fun deleteEvent(
        eventId: String,
        startdate: String,
        shareCalEmail: String
    ): Flowable<CalendarEventCreateResponse> {
        // The fixed "0" and "" come between shareCalEmail and startdate, and startdate is followed
        // by an empty field. The result reuses CalendarEventCreateResponse.
        return mMailApiService.calendarEventDelete(
            eventId, shareCalEmail, "0", startdate, "", "json", 1, 1
        )
    }


    fun getEvent(
        url: String,
        start: String,
        end: String,
        offset: String,
        currentTimestamp: String,
        shareCalEmail: String,
        fromTs: Long = 0L,
        toTs: Long = 0L
    ): Flowable<List<CalendarEventData>> {
        // With the pro configuration, the caller's start, end, shareCalEmail and currentTimestamp
        // strings are sent. The free-mail branch ignores all four and sends fromTs, toTs and the
        // device clock instead.
        return if (isHandleWithProMailConfiguration()) {
            mMailApiService.viewCalendarEvent(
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
            // fromTs and toTs default to 0, so a free-mail caller that omits them sends "0" for
            // both. The timestamp is read from System.currentTimeMillis() at call time.
            mMailApiService.viewCalendarEventFreemail(
                url,
                "fullcal",
                fromTs.toString(),
                toTs.toString(),
                offset,
                System.currentTimeMillis().toString(),
                "json",
                1
            )
        }
    }

    fun getEventForNotification(
        url: String,
        start: String,
        end: String,
        offset: String,
        currentTimestamp: String,
        shareCalEmail: String,
        startTs: Long = 0L,
        endTs: Long = 0L
    ): Flowable<EventNotificationResponse> {
        // Uses the same branch rule as getEvent. On free mail, start, end, shareCalEmail and
        // currentTimestamp are ignored, and startTs and endTs, defaulting to 0, are sent as
        // strings.
        return if (isHandleWithProMailConfiguration()) {
            mMailApiService.viewCalendarEventForNotification(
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
            mMailApiService.viewCalendarEventForNotificationFreemail(
                url,
                "fullcal",
                startTs.toString(),
                endTs.toString(),
                offset,
                System.currentTimeMillis().toString(),
                "json",
                1
            )
        }
    }

    fun getSharedCalendar(url: String): Flowable<GetAllSharedCalendarResponse> {
        // The action "getsharedcalendars" is fixed, and url is the full address, so only the
        // upload/download instance is involved.
        return mMailApiServiceUploadDownload
            .getSharedCalendar(url, "getsharedcalendars")
    }

    fun getRoom(): Flowable<GetRoomResponse> {
        return mMailApiService.getVideoConferenceRooms("json", 1)
    }

    fun grantAccessForCalendar(
        url: String,
        shared_to: String,
        permission: String
    ): Flowable<GetAllSharedCalendarResponse> {
        // grant, update and revoke share the caller's url and differ only in the fixed action
        // name. Revoke sends no permission.
        return mMailApiServiceUploadDownload
            .grantAccessForCalendar(
                url, "addsharedcalendar",
                shared_to, permission
            )
    }

    fun updateAccessForCalendar(
        url: String,
        shared_to: String,
        permission: String
    ): Flowable<GetAllSharedCalendarResponse> {
        // Identical to grantAccessForCalendar apart from the action "updatesharedcalendar". The
        // response type lists shared calendars in both cases.
        return mMailApiServiceUploadDownload
            .updateAccessForCalendar(
                url, "updatesharedcalendar",
                shared_to, permission
            )

    }

    fun revokeAccessForCalendar(
        url: String,
        shared_to: String
    ): Flowable<GetAllSharedCalendarResponse> {
        // No permission field is sent, because the action "deletesharedcalendar" only needs the
        // grantee in shared_to.
        return mMailApiServiceUploadDownload
            .revokeAccessForCalendar(url, "deletesharedcalendar", shared_to)
    }

    fun globalSearchKeyword(
        keyword: String, lastisend: Int, searchlevel: Int, smbGrantor: String? = null, smbId: String? = null
    ): Flowable<GlobalSearchGetKeywordResponse> {
        // Unlike the mail calls, the plain search is chosen only when both SMB values are null. If
        // either is set, the SMB call runs and both must then be non-null.
        return if (smbGrantor == null && smbId == null) {
            mMailApiService.globalSearchKeyword(
                keyword, lastisend, searchlevel, "json", 1
            )
        } else {
            mMailApiService.globalSearchKeywordForSMB(
                smbId!!, smbGrantor!!, keyword, lastisend, searchlevel, "json", 1
            )
        }
    }

    fun globalSearchResult(
        srchq: String,
        intStart: Int,
        intLength: Int,
        startcount: Int,
        displaycount: Int,
        lastisend: Int,
        searchlevel: Int,
        range: String,
        mailFilets: String,
        smbId: String? = null,
        smbGrantor: String? = null
    ): Flowable<GlobalSearchResultResponse> {

        // Uses the same rule as globalSearchKeyword: both null gives the plain search, and
        // anything else requires both smbId and smbGrantor to be present.
        return if (smbId == null && smbGrantor == null) {
            mMailApiService.globalSearchResult(
                srchq, intStart, intLength, startcount,
                displaycount, lastisend, searchlevel, range, mailFilets,
                "json", 1
            )
        } else {
            mMailApiService.globalSearchResultSMB(
                smbId!!, smbGrantor!!, srchq, intStart, intLength, startcount,
                displaycount, lastisend, searchlevel, range, mailFilets,
                "json", 1
            )
        }

    }
    fun registerApp() : Flowable<RegisterAppResponse>{
        // Sends fixed client identification strings plus SystemParamsConfig.RegisterApp.APP_ID, so
        // no caller input affects this request.
        return mMailApiServiceUploadDownload.registerApp(
            "get", SystemParamsConfig.RegisterApp.APP_ID, "json",
            "android", "mailclient", 1)
    }

    fun getProfileDetails(passwd: String) : Flowable<ProfileInfoResponse> {
        // getOffset includes daylight saving for the current instant and returns milliseconds, so
        // the division gives seconds: a UTC+1 device sends "3600". displayName is the zone's long
        // name in the default locale.
        val offset = (TimeZone.getDefault().getOffset(Date().time) / 1000).toString()
        val timeZone = TimeZone.getDefault().displayName
        return mMailApiService.getProfileInfo("change", 1,
            passwd, offset, timeZone, "json", 1)
    }

    fun changePassword(oldPwd: String,newPassword: String,confirmPassword: String,imagetext: String
    ): Flowable<ProfileInfoResponse> {
        val offset = (TimeZone.getDefault().getOffset(Date().time) / 1000).toString()
        val timeZone = TimeZone.getDefault().displayName
        // The offset and zone name are recomputed on each call, exactly as in getProfileDetails,
        // and sent ahead of the three password fields and imagetext.
        return mMailApiService.changePassword("change", 1, offset, timeZone,
            "json",1,
            oldPwd, newPassword, confirmPassword, imagetext)
    }

    fun getPasswordRules(): Flowable<PasswordComplexityResponse>{
        // Takes no input, so the rules returned are whatever the server applies, fetched fresh on
        // each call.
        return mMailApiService.passwordComplexity("getpasswordcomplexity",
            "json", 1)
    }

    fun updateProfile(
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
        imageText: String) : Flowable<ProfileInfoResponse> {
        // Uses the same seconds-based offset and zone-name pair as getProfileDetails, read at call
        // time.
        val offset = (TimeZone.getDefault().getOffset(Date().time) / 1000).toString()
        val timeZone = TimeZone.getDefault().displayName
        // An empty field is inserted between hintQ and hintA. All fields are positional Strings,
        // so a reorder would not be caught by the compiler.
        return mMailApiService.updateProfileInfo(
            oldPwd, hintQ, "", hintA, alternateMail,
            city, dobMonth, dobDay, dobYear, countryCode,mobile, imageText, "change", 1,
            offset, timeZone, "json", 1
        )
    }

    fun saveSignature(signature: String) : Flowable<GetSignatureResponse> {
        // Only the signature text varies. The empty string and "1" after it are fixed on every
        // save.
        return mMailApiService.saveSignature(
            signature, "", "1", "savesignature", "json", 1
        )
    }

    fun allContactQuery(): Flowable<AddressBookResponse> {
        // Both contact queries use getAddressBook and differ only in the positional values: here
        // the first field is "1" and the fourth is empty.
        return mMailApiService.getAddressBook(
            "1", "1", "0",
            "", "json", 1
        )
    }

    fun mostContactedQuery(): Flowable<AddressBookResponse> {
        // The first field is empty and the fourth is "mostcontacted"; this pair is what separates
        // this request from allContactQuery.
        return mMailApiService.getAddressBook(
            "", "1","0", "mostcontacted",
            "json", 1)
    }

    fun getSignature(): Flowable<GetSignatureResponse> {
        // Unlike downloadProfileThumbnail, no isFreeMail() check is made, so the address is always
        // built from UPDATED_BASE_URL at call time.
        val baseUrl = "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/signature"
        return mMailApiServiceUploadDownload.getSignature(
            baseUrl, "json")
    }

    fun allContactQueryFreemail(): Flowable<AddressBookResponse> {
        val baseUrl = "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/showaddrbook"
        // The full address is built from UPDATED_BASE_URL on every call and sent through
        // mMailApiService, along with the fixed Int fields 1, 1, 0.
        return mMailApiService.allContactQuery(
            baseUrl, 1, 1, 0,
            "json", 1
        )
    }

    fun mostContactedQueryFreemail(): Flowable<AddressBookResponse> {
        val baseUrl = "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/showaddrbook"
        // Shares the showaddrbook address with allContactQueryFreemail and adds "mostcontacted"
        // after the fixed 1 and 0.
        return mMailApiService.mostContactedQuery(
            baseUrl, 1, 0, "mostcontacted",
            "json", 1)
    }

    fun getSMBList(): Flowable<SMBListResponse>{
        // Takes no input and returns the shared mailboxes whose ids and grantors the SMB branches
        // in this class expect.
        return mMailApiService.getSharedMailBoxList("json", 1)
    }

}
