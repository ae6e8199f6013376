/*
 * Presenter for a mail-reading screen. It loads a mail's description from the local database or
 * the server, caches the plain and threaded bodies on disk AES-encrypted per uidl, and stores
 * decoded headers and attachment rows before handing the mail to the view. It also downloads and
 * previews attachments, saves attachments to cloud folders, moves mail, changes read status,
 * answers calendar invites and sends read receipts. Every operation is an Rx chain subscribed on
 * the injected IO scheduler and observed on the UI scheduler, and each chain is kept in one of two
 * CompositeDisposables. Results reach the view through the nullable mView, so onAttach must come
 * first, and anything that finishes after onDetach is dropped.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.jallenor.entmail.and.broadcast.InstallNotificationReceiver
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.readMail.ReadMailContract
import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.NotificationBuilder
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

/**
 * The two schedulers are told apart only by their RunOn qualifiers, so swapping the qualifiers
 * would run database and network work on the UI scheduler.
 */
class ReadMailPresenter @Inject constructor(
    mailItemRepository: MailItemRepository,
    obdeToRepository: ObdeToRepository,
    @RunOn(SchedulerType.IO)
    ioScheduler: Scheduler,
    @RunOn(SchedulerType.UI)
    uiScheduler: Scheduler,
    context: Context
) : ReadMailContract.Presenter {
    private val mMailItemRepository: MailItemRepository = mailItemRepository
    private val mObdeToRepository: ObdeToRepository = obdeToRepository
    private val mIoScheduler: Scheduler = ioScheduler
    private val mUiScheduler: Scheduler = uiScheduler
    /**
     * Set by onAttach and nulled by onDetach; every callback uses a safe call, so a result that
     * arrives while no view is attached is silently discarded.
     */
    internal var mView: ReadMailContract.View? = null
    /**
     * Holds screen-bound work and is cleared in onDetach, which disposes pending fetches so they
     * no longer call the view.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Holds only attachment downloads; onDetach leaves it alone, so downloads keep running after
     * the view detaches until clearDisposables is called.
     */
    private val mDownloadDisposable = CompositeDisposable()
    internal var mContext: Context = context

    /**
     * Filled by downloadNotification; until then cancelNotification has nothing to hide and does
     * nothing.
     */
    private var mNotificationManager: NotificationManager? = null
    /**
     * True from the start of fetchLatestFileName until its success or error consumer runs, so
     * callers can tell whether a filename result is still on its way.
     */
    var mIsPendingResultToUI: Boolean = false

    override fun onAttach(view: ReadMailContract.View) {
        mView = view
    }

    override fun onDetach() {
        mView = null
        // CompositeDisposable.clear disposes current subscriptions but leaves the container
        // usable, so a later onAttach can start new work without building a new presenter.
        mDisposable.clear()
    }

    override fun fetchMail(
        uidl: String, folder: String, file_name: String, isSearch: Int, block_image: Int, prefetch: Int,
        threaded: Int, smbId: String?, smbGrantor: String?
    ) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "---Readmail presenter fetchMail $file_name")
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "----Readmail_log presenter fetchMail uidl -> $uidl filename $file_name ----prefetch ---$prefetch")
        // There are three cases: with no local row the server is queried; with a row but no cached
        // threaded body file the local row is reused only when the condition below holds,
        // otherwise the server is queried; with both row and file the local row is used as is.
        // Every non-empty result then passes through writeToFile before reaching the view.
        mDisposable.add(
            mMailItemRepository.getEmailDescription(uidl)
                .flatMap { mailDesc ->
                    if (mailDesc.isEmpty()) {
                        /**
                         * Local DB doesn't have entry for particular uidl
                         */
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "----Readmail_log presenter fetchMail mail_desc_empty 1")
                        mMailItemRepository.getEmailDescriptionFromServer(
                            block_image,
                            file_name,
                            folder,
                            prefetch,
                            threaded,
                            isSearch,
                            smbId,
                            smbGrantor
                        )
                    } else {
                        // This is the threaded-body cache file that writeToFile creates for the
                        // uidl, so its absence means the body has never been cached on this
                        // device.
                        val filePath = mContext.getExternalFilesDir(null)!!.path +
                                "/rediffmail/mail/appData/$uidl"
                        val file = File(filePath)
                        if (!file.exists()) {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "----Readmail_log presenter fetchMail mail_desc_empty 2"
                            )
                            // The local row is kept when neither pro-mail handling applies nor the
                            // account is free mail, or when a free-mail row has an nliframeurl;
                            // for example, a free-mail row with an empty nliframeurl falls through
                            // to the server request.
                            if (!isHandleWithProMailConfiguration()
                                && (!isFreeMail() || !TextUtils.isEmpty(mailDesc[0].nliframeurl))
                            ) {
                                Flowable.just(mailDesc)
                            } else {
                                mMailItemRepository.getEmailDescriptionFromServer(
                                    block_image,
                                    file_name,
                                    folder,
                                    prefetch,
                                    threaded,
                                    isSearch,
                                    smbId,
                                    smbGrantor
                                )
                            }
                        } else {
                            Flowable.just(mailDesc)
                        }
                    }
                }
                .doOnNext { mailDesc ->
                    if (mailDesc.isNotEmpty()) {
                        // Runs before observeOn moves to the UI scheduler, so file and database
                        // work stays off the UI thread; false lets an already cached threaded body
                        // be reused instead of rewritten.
                        writeToFile(mailDesc[0], false)
                    }
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ mailDesc ->
                    if (mailDesc.isNotEmpty()) {
                        mView?.setMail(mailDesc[0])
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "---Readmail presenter fetchMail mview $mView --> fileName ${mailDesc[0].filename} ---> ${mailDesc[0].newfilename}  --> sender ${mailDesc[0].sender}"
                        )
                    } else {
                        // Reached when the local or server source emits an empty list, which is a
                        // different outcome from a stream error.
                        mView?.setMailFailed("We are unable to process your request right now. Please try later.")
                    }
                }, { throwable: Throwable ->
                    FetchMailError(file_name, this).invoke(throwable)
                })
        )
    }

    /**
     * Always queries the server with no smb values, and passes true to writeToFile so the threaded
     * body cache is rewritten even when the file already exists.
     */
    fun fetchMailFromServer(
        uidl: String, folder: String, file_name: String, isSearch: Int, block_image: Int, prefetch: Int,
        threaded: Int
    ) {
        mDisposable.add(
            mMailItemRepository.getEmailDescriptionFromServer(
                block_image,
                file_name,
                folder,
                prefetch,
                threaded,
                isSearch,
                null,
                null
            )
                .doOnNext { mailDesc ->
                    if (mailDesc.isNotEmpty()) {
                        writeToFile(mailDesc[0], true)
                    }
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ mailDesc ->
                    if (mailDesc.isNotEmpty()) {
                        // An empty server result produces no view callback here, unlike fetchMail,
                        // which reports a failure message.
                        mView?.setMail(mailDesc[0])
                    }
                }, { throwable ->
                    FetchMailFromServerError.invoke(throwable)
                })
        )
    }

    fun previewAttachment(
        mailfilename: String,
        attach_filename: String,
        attach_displayname: String,
        folder: String,
        contenttype: String,
    ) {
        // The result and any error are handled by the PreviewAttachmentSuccess and
        // PreviewAttachmentError consumers rather than by inline lambdas.
        mDisposable.add(
            mObdeToRepository.previewAttachment(
                mailfilename,
                attach_filename,
                attach_displayname,
                folder,
                contenttype
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    PreviewAttachmentSuccess,
                    PreviewAttachmentError
                )
        )
    }


    fun saveAttachmentToObdeto(
        file_name: String,
        attach_fileName: String,
        fileType: String,
        folder: String,
        parentid: String
    ) {
        mDisposable.add(
            mObdeToRepository.saveToObdetoAttachment(file_name, attach_fileName, fileType, folder, parentid)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ saveToObdeToResponse ->
                    if (saveToObdeToResponse.rmail!!.status!!.lowercase(Locale.ROOT) == "success") {
                        // TextUtils.isEmpty treats null as empty, so a missing message becomes ""
                        // and the view always receives a non-null string.
                        mView?.onObdeToAttachmentSave(true, (if (TextUtils.isEmpty(saveToObdeToResponse.rmail!!.message)) "" else saveToObdeToResponse.rmail!!.message)!!)
                    } else {
                        mView?.onObdeToAttachmentSave(false, (if (TextUtils.isEmpty(saveToObdeToResponse.rmail!!.message)) "" else saveToObdeToResponse.rmail!!.message)!!)
                    }
                }, { t ->
                    mView?.onObdeToAttachmentSave(false, "")
                    t.printStackTrace()
                })
        )
    }

    fun previewAttachmentInObdeto(
        mailfilename: String,
        mailUidl: String,
        attach_filename: String,
        attach_displayname: String,
        folder: String,
        contenttype: String,
        mailsubject: String,
        mailFromName: String,
        mailfromemail: String,
        mailDate: String,
        mailReturnPath: String
    ) {
        mDisposable.add(
            mObdeToRepository.obdetoDocPreviewEdit(
                mailfilename, mailUidl, attach_filename, attach_displayname, folder, contenttype,
                mailsubject, mailFromName, mailfromemail, mailDate, mailReturnPath
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ obdetoPreviewEditResponse: ObdetoPreviewEditResponse ->
                    if (obdetoPreviewEditResponse.rmail!!.status!!.lowercase(Locale.US) == "success") {
                        mView?.onObdetoPreviewEditResponse(true, obdetoPreviewEditResponse)
                    } else {
                        mView?.onObdetoPreviewEditResponse(false, obdetoPreviewEditResponse)
                    }
                }, { t ->
                    mView?.onObdetoPreviewEditResponse(false, null)
                    t.printStackTrace()
                })
        )
    }

    /**
     * position is not used in the request; it is passed back unchanged so the view can tie the
     * folder list to the item that asked for it.
     */
    fun getObdetoFolderList(position: Int) {
        mDisposable.add(
            mObdeToRepository.getListDir()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ data: List<CloudFolderData> ->
                    mView?.getObdeToFolderList(position, data)
                }, { t ->
                    GetObdetoFolderListError.invoke(t)
                })
        )
    }

    /**
     * Mutates the given MailDescData in place, and this is the same object the caller later hands
     * to the view. For free mail with an nliframeurl, only the header fields are decoded, and the
     * row is stored and marked read without any body cache or attachments. Otherwise the plain
     * body goes to appData/nothread/<uidl> and the threaded body to appData/<uidl>, both encrypted
     * with the account email as the key. The database row is written with empty body fields, and
     * the decoded bodies are put back on the object afterwards.
     */
    private fun writeToFile(mailDataArr: MailDescData, loadImageContent: Boolean) {
        // This alias points to the same object, so every assignment below is visible to the
        // caller.
        var mailDesc = mailDataArr
        if (isFreeMail() && !TextUtils.isEmpty(mailDesc.nliframeurl)) {
            mailDesc.bcc = decodeBase64(mailDesc.bcc)
            mailDesc.cc = decodeBase64(mailDesc.cc)
            mailDesc.fromemail = decodeBase64(mailDesc.fromemail)
            mailDesc.fromname = decodeBase64(mailDesc.fromname)
            mailDesc.recipient = decodeBase64(mailDesc.recipient)
            mailDesc.sender = decodeBase64(mailDesc.sender)
            mailDesc.subject = decodeBase64(mailDesc.subject)
            mailDesc.replyto = decodeBase64(mailDesc.replyto)
            mMailItemRepository.insertMailDesc(mailDesc)
            mMailItemRepository.markReadMail(mailDesc)
        } else {
            // Bodies are cached AES-encrypted per uidl: threaded body in appData/, plain body in appData/nothread/
            val storageDir = DirectoryBuilder.createDir(mContext.getExternalFilesDir(null)!!.path +
                        "/rediffmail/mail/appData/", true
            )

            val storageDirThread = DirectoryBuilder.createDir(mContext.getExternalFilesDir(null)!!.path +
                        "/rediffmail/mail/appData/nothread/", true
            )
            val file = File(storageDir, mailDesc.uidl)
            val noThreadFile = File(storageDirThread, mailDesc.uidl)

            var msgbody: String? = null

            // On first sight of the uidl the plain body is decoded, encrypted and written, and the
            // field is cleared; the decoded text stays in msgbody for the restore at the end of
            // the write branch.
            if (!noThreadFile.exists()) {
                msgbody = decodeBase64(mailDesc.msgbody!!)
                writeToFile(noThreadFile, AESUtils.encrypt(msgbody, SystemParamsConfig.email))
                mailDesc.msgbody = ""
            } else {
                // The plain body is already cached, so the file is decrypted with the same key it
                // was written with; msgbody keeps the text so it can be restored after the insert.
                val msgbodyEncrypted = readFromFile(noThreadFile)
                msgbody = AESUtils.decrypt(msgbodyEncrypted, SystemParamsConfig.email)
                mailDesc.msgbody = msgbody
            }

            // A cached threaded body is reused only when the caller did not ask to reload image
            // content; in that case the database row is neither rewritten nor marked read again.
            if (!loadImageContent && file.exists()) {
                val msgbodythreadedEncrypted = readFromFile(file)
                mailDesc.msgbodythreaded = AESUtils.decrypt(msgbodythreadedEncrypted, SystemParamsConfig.email)
            } else {

                // decodeBase64 returns text without the marker unchanged, so this works for bodies
                // sent either encoded or plain.
                val msgbodythreaded = decodeBase64(mailDesc.msgbodythreaded!!)

                writeToFile(file, AESUtils.encrypt(msgbodythreaded, SystemParamsConfig.email))
                mailDesc.msgbodythreaded = ""
                mailDesc.msgbody = ""
                mailDesc.bcc = decodeBase64(mailDesc.bcc)
                mailDesc.cc = decodeBase64(mailDesc.cc)
                mailDesc.fromemail = decodeBase64(mailDesc.fromemail)
                mailDesc.fromname = decodeBase64(mailDesc.fromname)
                mailDesc.recipient = decodeBase64(mailDesc.recipient)
                mailDesc.sender = decodeBase64(mailDesc.sender)
                mailDesc.subject = decodeBase64(mailDesc.subject)
                mailDesc.replyto = decodeBase64(mailDesc.replyto)
                // Both body fields are empty at this point, so the database row holds only the
                // decoded headers while the bodies live in the encrypted files.
                mMailItemRepository.insertMailDesc(mailDesc)
                mMailItemRepository.markReadMail(mailDesc)
                // Restored after the insert so the view gets the readable bodies even though the
                // database row does not hold them.
                mailDesc.msgbodythreaded = msgbodythreaded
                mailDesc.msgbody = msgbody
            }

            // Each attachment is tagged with the mail's uidl and given a fresh random UUID on
            // every call, so writing the same mail twice gives its attachments new ids; the whole
            // list is then inserted in one call.
            if (mailDesc.attachments != null) {
                val mailData: List<AttachmentsItemData> = mailDesc.attachments!!
                for (attachmentsItem in mailData) {
                    attachmentsItem.uidl = mailDesc.uidl
                    val randomId = UUID.randomUUID().toString()
                    attachmentsItem.id = randomId
                    attachmentsItem.displayname = decodeBase64(attachmentsItem.displayname)
                    attachmentsItem.filename = decodeBase64(attachmentsItem.filename)
                    attachmentsItem.name = decodeBase64(attachmentsItem.name)
                }

                mMailItemRepository.insertAttachment(mailDesc.uidl, mailData)
            }
        }
    }



    /**
     * Null gives "". Text containing the marker "__b64__" anywhere has every copy of the marker
     * removed and the rest base64-decoded; if decoding throws IllegalArgumentException, the
     * original input is returned with the marker still in place. Any other text is returned
     * unchanged; for example, "Hello" stays "Hello", while "__b64__xyz" becomes whatever
     * base64Decode gives for "xyz".
     */
    private fun decodeBase64(body: String?): String {
        return if (body == null) "" else if (body.indexOf("__b64__") >= 0) {
            try {
                return CommonUtility.base64Decode(body.replace("__b64__", ""))
            } catch (e: IllegalArgumentException) {
                body
            }
        } else {
            body
        }
    }

    /**
     * Builds a MailDescData for a queued outbox item from its stored compose row, because such a
     * mail has no server-side description; the filter drops empty lists, so a missing row produces
     * no view callback.
     */
    fun fetchOutboxMail(ckey: String) {
        mDisposable.add(
            mMailItemRepository.getMailItemByComposeKey(ckey)
                .filter { list -> list.isNotEmpty() }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ list: List<MailItemData?> ->
                    val mailItem = list[0]
                    // The stored timestamp is a string of seconds; a null or non-numeric value
                    // throws inside the consumer, and that exception only reaches the error
                    // consumer's printStackTrace.
                    val time = dateFormatting(mailItem!!.timestamp!!.toLong())
                    // The arguments are positional and must follow the MailDescData constructor
                    // order exactly; "Outbox" and the account's email and userId from
                    // SystemParamsConfig fill the fields that a server fetch would supply.
                    val mailDesc = MailDescData(
                        mailItem.uidl, "", time, mailItem.draftContent, null,
                        mailItem.bcclist, null, mailItem.subject, "Outbox", "", "",
                        "", "", SystemParamsConfig.email, "", "", mailItem.recipient,
                        "", "", "", "", "", mailItem.cclist, "", "", "", "", "", mailItem.fromemail,
                        "", "", "", mailItem.filename, mailItem.fromemail, "", "", mailItem.tolist,
                        "", mailItem.draftContent, SystemParamsConfig.userId, ""
                    )
                    mView?.setMail(mailDesc)
                }, { t -> t.printStackTrace() }))
    }

    /**
     * Looks up the current filename stored for a uidl; the flag is raised before subscribing so it
     * is already true while the query is in flight.
     */
    fun fetchLatestFileName(uidl: String) {
        mIsPendingResultToUI = true
        mDisposable.add(
            mMailItemRepository.getMailByUidl(uidl)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ mailItemList ->
                    mIsPendingResultToUI = false
                    if (mailItemList.isNotEmpty()) {
                        val fileName = mailItemList[0]!!.filename
                        mView?.onGetLatestFilename(fileName!!)
                    } else {
                        // Both a missing row and a query error give the view an empty string, so
                        // the view cannot tell them apart.
                        mView?.onGetLatestFilename("")
                    }
                }, {
                    mIsPendingResultToUI = false
                    mView?.onGetLatestFilename("")
                })
        )
    }

    fun moveMail(
        destinationFolderId: Long,
        uidl: String,
        fileName: String,
        folder: String,
        moveToFolder: String,
        smbId: String? = null,
        smbGrantor: String? = null
    ) {
        isHandleWithProMailConfiguration()
        // The action strings and numeric values are fixed for every move; only the identifiers,
        // folders and optional smb values come from the caller.
        mDisposable.add(
            mMailItemRepository.moveMail(
                destinationFolderId,
                uidl,
                fileName,
                "Move",
                "move",
                folder,
                moveToFolder,
                20,
                0,
                "",
                smbId,
                smbGrantor
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // Only the destination folder name is passed back; the completion signal
                    // carries no other data used here.
                    mView?.onMoveMail(moveToFolder)
                }, MoveMailError)
        )
    }



    /**
     * Converts a timestamp in seconds to milliseconds and formats it in the device's default time
     * zone with English month names; for example, 90061 seconds in a UTC zone gives "01:01 2
     * January 1970".
     */
    private fun dateFormatting(timeStamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp * 1000
        val formatter = SimpleDateFormat("HH:mm d MMMM yyyy", Locale.US)
        return formatter.format(calendar.timeInMillis)
    }


    /**
     * Reads attachments from the local database only; the success consumer is built with the uidl
     * and this presenter so it can work with the result for that mail.
     */
    override fun fetchAttachments(uidl: String) {
        mDisposable.add(
            mMailItemRepository.getAttachmentsFromDb(uidl)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    FetchAttachmentsSuccess(uidl, this),
                    FetchAttachmentsError
                )
        )
    }

    /**
     * cloud2html holds a comma-separated list of formats. The LinkedHashSet drops duplicates while
     * keeping first-seen order, so "pdf,doc,pdf" becomes [pdf, doc]; entries are not trimmed, so
     * "pdf, doc" keeps " doc" with its leading space.
     */
    fun fetchCompliantFormatForPreview() {
        mDisposable.add(
            mMailItemRepository.getLastMailItem()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ ralbeNixDetailList: List<RalbeNixDetailData?> ->
                    if (ralbeNixDetailList.isNotEmpty() && !TextUtils.isEmpty(ralbeNixDetailList[0]!!.cloud2html)) {
                        val compliantFormatList = ralbeNixDetailList[0]!!.cloud2html!!.split(",").toTypedArray()
                        val compliantFormatNewList: LinkedHashSet<String> = LinkedHashSet<String>()
                        for (compliantFormat in compliantFormatList) {
                            compliantFormatNewList.add(compliantFormat)
                        }
                        mView?.setCompliantFormatForPreview(compliantFormatNewList)
                    }
                }, FetchCompliantFormatForPreviewError)
        )
    }

    /**
     * The email and the Rsc cookie are asserted non-null when the request is built, so a missing
     * session value throws a NullPointerException in the caller before anything is subscribed.
     */
    fun downloadThumbnailAttachment(
        position: Int,
        fileName: String,
        mailFileName: String,
        fileType: String,
        folder: String,
        tempFile: File
    ) {
        // The file name is appended to the path as given, without URL encoding.
        val downloadPath = "bn/downloadajax.cgi/$fileName"

        // ThumbnailDownloader writes the response into tempFile and emits the resulting File,
        // which goes back to the view together with the list position.
        mDownloadDisposable.add(
            mMailItemRepository.downloadThumbnailAttachment(
                downloadPath,
                SystemParamsConfig.email!!,
                SystemParamsConfig.cookieMap["Rsc"]!!.value,
                "download",
                mailFileName,
                fileType,
                folder
            )
                .flatMap { responseBodyResponse ->
                    ThumbnailDownloader(fileName, tempFile).invoke(
                        responseBodyResponse
                    )
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ file: File ->
                    mView?.onAttachmentThumbnailDownload(position, file)
                }, ThumbnailDownloadError)
        )
    }

    /**
     * Saves the attachment through MediaStore.Downloads, an API the platform provides from level
     * 29, and reports a content Uri instead of a File.
     */
    fun downloadAttachmentsQ(originalFileName: String, file_name: String, fileType: String, folder: String) {
        val downloadPath = "bn/downloadajax.cgi/$originalFileName"

        var mime: String? = null
        // The extension is the text after the last dot; for example, "report.final.pdf" gives
        // "pdf", and a name with no dot gives the whole name.
        val extArr = originalFileName.split(".")
        val extension = extArr[extArr.size - 1]

        val mimeMap = MimeTypeMap.getSingleton()
        mime = mimeMap.getMimeTypeFromExtension(extension)

        // Without a non-empty Rsc cookie no request is made; the progress notification is hidden
        // and the view is told the download ended with a null Uri.
        var rscToken: String? = if (SystemParamsConfig.cookieMap.containsKey("Rsc")) SystemParamsConfig.cookieMap["Rsc"]?.value else null
        if (TextUtils.isEmpty(rscToken)) {
            cancelNotification()
            mView?.onAttachmentDownloadCompleted(originalFileName, null,true,null)
            return
        }


        mDownloadDisposable.add(
            mMailItemRepository.downloadAttachment(
                downloadPath,
                SystemParamsConfig.email!!,
                rscToken!!,
                "download",
                file_name,
                fileType,
                folder
            ).flatMap { response: Response<ResponseBody> ->
                Flowable.create({ emitter: FlowableEmitter<Uri> ->
                    try {
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, originalFileName)

                        if (mime != null || mime.equals("")) {
                            values.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
                        }
                        // IS_PENDING set to 1 keeps the new Downloads entry hidden from other apps
                        // until the bytes are written and the flag is reset below.
                        values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);

                        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val fileUri = mContext.getContentResolver().insert(collection, values)
                        // If the insert returns null, the Flowable completes without emitting, so
                        // neither consumer below runs.
                        if (fileUri != null) {
                            mContext.getContentResolver().openOutputStream(fileUri)?.use { outputStream ->
                                val sink = outputStream.sink().buffer()
                                // The whole response body is streamed into the MediaStore entry;
                                // an IOException becomes an error, and Flowable.create also sends
                                // any other thrown exception to onError.
                                sink.writeAll(response.body()!!.source())
                                sink.close()
                            }
                            // The values are rebuilt with only the display name and IS_PENDING set
                            // to 0, which publishes the finished file.
                            values.clear()
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, originalFileName)
                            values.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                            mContext.getContentResolver().update(fileUri, values, null, null)
                            emitter.onNext(fileUri)
                        }
                        emitter.onComplete()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                        emitter.onError(exception)
                    }
                }, BackpressureStrategy.BUFFER)
            }.subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ uri: Uri ->
                    cancelNotification()
                    val pendingIntent: PendingIntent
                    // An apk opens through a broadcast to InstallNotificationReceiver carrying the
                    // Uri, and any other file opens through an activity intent. Request code 100
                    // with FLAG_CANCEL_CURRENT means each new download replaces the previous
                    // PendingIntent, and FLAG_IMMUTABLE meets the mutability flag requirement of
                    // newer Android versions.
                    if (CommonUtility.getExtension(originalFileName) == "apk") {
                        val installApkIntent = Intent(
                            mContext,
                            InstallNotificationReceiver::class.java
                        )
                        installApkIntent.putExtra("install_apk", true)
                        installApkIntent.putExtra("uri", uri as Parcelable)
                        pendingIntent = PendingIntent.getBroadcast(
                            mContext,
                            100,
                            installApkIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        // No extension is passed, so getOpenFileIntentUsingUri takes its
                        // ACTION_VIEW branch here.
                        pendingIntent = PendingIntent.getActivity(
                            mContext,
                            100,
                            getOpenFileIntentUsingUri(uri),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                    // Notification id 2 is used for every completed download, so a later download
                    // notification replaces the earlier one.
                    NotificationBuilder.showDownloadedNotification(
                        mContext,
                        2,
                        "Downloaded $originalFileName ",
                        "",
                        pendingIntent
                    )
                    mView?.onAttachmentDownloadCompleted(originalFileName, null, true, uri)
                }, {
                    cancelNotification()
                    mView?.onAttachmentDownloadCompleted(originalFileName, null, true, null)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Downloads through AttachmentDownloader, which turns the response into a local File. If the
     * email is empty or the Rsc cookie is missing, the method returns with no request and no view
     * callback.
     */
    fun downloadAttachments(
        originalFileName: String,
        file_name: String,
        fileType: String,
        folder: String
    ) {
        val downloadPath = "bn/downloadajax.cgi/$originalFileName"
        if (TextUtils.isEmpty(SystemParamsConfig.email) || SystemParamsConfig.cookieMap["Rsc"]?.value == null)
            return
        mDownloadDisposable.add(
            mMailItemRepository.downloadAttachment(
                downloadPath,
                SystemParamsConfig.email!!,
                SystemParamsConfig.cookieMap["Rsc"]!!.value,
                "download",
                file_name,
                fileType,
                folder
            )
                .flatMap { responseBodyResponse ->
                    AttachmentDownloader(originalFileName, this).invoke(
                        responseBodyResponse
                    )
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ file: File ->
                    cancelNotification()
                    val extension = CommonUtility.getExtension(file.name)

                    val pendingIntent: PendingIntent
                    // The extension comes from the saved file's name, not from originalFileName.
                    if (extension == "apk") {
                        val installApkIntent = Intent(
                            mContext,
                            InstallNotificationReceiver::class.java
                        )
                        installApkIntent.putExtra("install_apk", true)
                        // The install receiver gets a FileProvider content Uri rather than a file
                        // path, because file paths cannot be shared with other apps directly.
                        installApkIntent.putExtra(
                            "uri",
                            FileProvider.getUriForFile(
                                mContext,
                                "com.jallenor.mail.and.fileprovider",
                                file
                            ) as Parcelable
                        )
                        pendingIntent = PendingIntent.getBroadcast(
                            mContext,
                            100,
                            installApkIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        pendingIntent = PendingIntent.getActivity(
                            mContext,
                            100,
                            getOpenFileIntent(file),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                    NotificationBuilder.showDownloadedNotification(
                        mContext,
                        2,
                        "Downloaded $originalFileName ",
                        "",
                        pendingIntent
                    )
                    mView?.onAttachmentDownloadCompleted(originalFileName,file,false,null)
                }, {
                    cancelNotification()
                    mView?.onAttachmentDownloadCompleted(originalFileName,null,false,null)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Downloads into tempFile through PreviewAttachmentDownloader and hands the file to the view
     * for in-app preview; no notification is shown or cancelled on this path.
     */
    fun downloadAttachmentForPreview(
        originalFileName: String,
        file_name: String,
        fileType: String,
        folder: String,
        tempFile: File
    ) {
        val downloadPath = "bn/downloadajax.cgi/$file_name"
        mDownloadDisposable.add(
            mMailItemRepository.downloadAttachment(
                downloadPath,
                SystemParamsConfig.email!!,
                SystemParamsConfig.cookieMap["Rsc"]!!.value,
                "download",
                originalFileName,
                fileType,
                folder
            ).flatMap { responseBodyResponse ->
                PreviewAttachmentDownloader(
                    file_name,
                    tempFile,
                    originalFileName
                ).invoke(
                    responseBodyResponse
                )
            }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ file: File ->
                    mView?.onAttachmentDownloadCompleteForPreview(file)
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "PREVIEW_ISSUE -- Download file fileName--> ${file.name} :: path--> ${file.absolutePath} ")
                }, {
                    PreviewAttachmentDownloadError.invoke(it)
                })
        )
    }

    /**
     * Only the first configuration row is used, and an empty table produces no callback.
     */
    fun getShowButtonConfiguration() {
        mDisposable.add(
            mMailItemRepository.getShowButtonConfig()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ showButtonData: List<ShowButtonData> ->
                    if (showButtonData.isNotEmpty()) {
                        mView?.getShowButtonConfig(showButtonData[0])
                    }
                }, {
                    GetShowButtonConfigurationError.invoke(it)
                })
        )
    }


    /**
     * The returned manager is stored so cancelNotification can hide the progress notification
     * later; this call has to come before a download for the hide to work.
     */
    fun downloadNotification(notificationId: Int, fileName: String) {
        mNotificationManager = NotificationBuilder.showDownloadProgressNotification(
            mContext,
            notificationId,
            "Downloading $fileName... ", ""
        )
    }

    /**
     * Hides the progress notification with id 102 through the stored manager.
     */
    private fun cancelNotification() {
        mNotificationManager?.let {
            NotificationBuilder.hideProgressNotification(
                it,
                102
            )
        }
    }

    /**
     * Overwrites the file with UTF-8 bytes; the mail cache uses it to store the encrypted body
     * text.
     */
    fun writeToFile(file: File, data: String) {
        FileOutputStream(file).use { stream -> stream.write(data.toByteArray(StandardCharsets.UTF_8)) }
    }

    /**
     * Reads the file into a buffer the size of the file and decodes it as UTF-8; this is the
     * counterpart of writeToFile for the encrypted body cache.
     */
    private fun readFromFile(file: File): String {
        val data = ByteArray(file.length().toInt())
        FileInputStream(file).use { stream -> stream.read(data) }
        return String(data, StandardCharsets.UTF_8)
    }

    /**
     * Sends the invite action URL as given; on success or a non-success status the server message
     * is shown, and on a stream error the fixed text "error" is shown.
     */
    fun sendCalendarInviteAction(url: String) {
        mDisposable.add(
            mMailItemRepository.sendCalendarAction(url)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ response: CalendarReadMailActionResponse ->
                    if (response.rmail!!.status.lowercase(Locale.ROOT) == "success") {
                        mView?.onCalendarInviteActionResponse(response.rmail!!.message, true)
                    } else {
                        mView?.onCalendarInviteActionResponse(response.rmail!!.message, false)
                    }
                }, { t ->
                    mView?.onCalendarInviteActionResponse("error", false)
                    t.printStackTrace()
                })
        )
    }


    /**
     * The extension is the text after the last dot, and a name with no dot gives the whole name
     * because lastIndexOf returns -1. getUriForFile runs first and throws IllegalArgumentException
     * for files outside the provider's configured paths. An apk gets a plain VIEW_DOWNLOADS
     * intent; any other file gets ACTION_VIEW with a read grant and the MIME type resolved from
     * the Uri.
     */
    fun getOpenFileIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(mContext, "com.jallenor.mail.and.fileprovider", file)
        val map = MimeTypeMap.getSingleton()
        val ext = file.name.substring(file.name.lastIndexOf(".") + 1)
        if (ext == "apk")
            return Intent("android.intent.action.VIEW_DOWNLOADS")
                else {
                    val mimeType = CommonUtility.getMimeType(uri, mContext.contentResolver)

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, mimeType)
                    return intent
        }

    }

    /**
     * The extension defaults to "", so the VIEW_DOWNLOADS branch is taken only when a caller
     * passes "apk" explicitly.
     */
    fun getOpenFileIntentUsingUri(uri: Uri, extension: String = ""): Intent {
        if (extension == "apk") {
            return Intent("android.intent.action.VIEW_DOWNLOADS")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            val mimeType = CommonUtility.getMimeType(uri, mContext.contentResolver)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, mimeType)
            return intent
        }

    }

    fun sendMailReadReceipt(
        to: String, //Here recipient mailid will be passed
        compose_key: String,
        filename: String,
        folder: String,
        inreplyto: String,
        msgbody: String,
        subject: String,
        to_full_email: String
    ) {
        // The arguments are positional and must follow the repository signature; the current time
        // is passed in seconds, for example 1,700,000,000,123 ms becomes "1700000000".
        mDisposable.add(
            mMailItemRepository.sendMailReturnReceipt(
                "", to, "", "", 0,
                1, 0, "", compose_key, "",
                filename, folder, -1, inreplyto,
                -1, "html", "sendmail", "false",
                msgbody, -1, "reply", "", "",
                "", -1, subject, to_full_email, "",
                "", "", "", -1, "",
                "", "", 1, (System.currentTimeMillis() / 1000).toString(),
                "sendmail", "1"
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ response: WriteMailResponse ->
                    if (response.rmail!!.action?.lowercase(Locale.ROOT) == "send mail") {
                        mView?.onReturnReceiptSuccess(true,"")
                    } else {
                        mView?.onReturnReceiptSuccess(false,response.rmail!!.statusmessage)
                    }
                }, { t ->
                    mView?.onReturnReceiptSuccess(false,"")
                    t.printStackTrace()
                })
        )
    }

    /**
     * Returns without a request or callback when the uidl, file name or folder is null or empty;
     * the "mark" and "markread" actions are fixed, and readStatus carries the requested state.
     */
    fun changeReadStatus(uidl: String?, fileName: String?, folder: String?, readStatus: Int) {
        if (TextUtils.isEmpty(uidl) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(folder)) {
            return
        }
        mDisposable.add(
            mMailItemRepository.changeReadStatus(
                uidl!!,
                fileName!!,
                "mark",
                "markread",
                folder!!,
                readStatus
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(ChangeReadStatusSuccess, ChangeReadStatusError)
        )
    }

    /**
     * Unlike onDetach, this also cancels in-flight attachment downloads held in
     * mDownloadDisposable.
     */
    fun clearDisposables(){
        mDisposable.clear()
        mDownloadDisposable.clear()
    }
}
