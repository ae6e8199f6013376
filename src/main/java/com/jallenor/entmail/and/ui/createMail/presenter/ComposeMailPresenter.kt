/*
 * Drives a mail compose screen: it turns typed text into recipient suggestions, loads folders,
 * drafts, forward data, signature and attachment lists, uploads and deletes attachments, and sends
 * mail or stores it in a local outbox for later sending. Repository work is subscribed on the IO
 * scheduler and observed on the UI scheduler, and results reach the screen through the nullable
 * mView, so anything finishing after onDetach is dropped. onAttach must run first because it wires
 * the only suggestion pipeline that will react to input. Send outcomes go out as local broadcasts
 * rather than view calls, and send subscriptions sit in their own container that onDetach leaves
 * running.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.createMail.ComposeMailContract
import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Both schedulers arrive by injection, so tests can swap them for synchronous ones and every chain
 * below follows the same IO-then-UI pattern.
 */
class ComposeMailPresenter @Inject constructor(
    val mContext: Context,
    private val mMailItemRepository: MailItemRepository,
    private val mObdeToRepository: ObdeToRepository,
    @RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
    @RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler
) : ComposeMailContract.Presenter {

    /**
     * Set by onAttach and cleared by onDetach; every callback uses a safe call, so a result
     * arriving with no view attached is discarded rather than failing.
     */
    internal var mView: ComposeMailContract.View? = null
    /**
     * Holds screen-scoped subscriptions; clear() is used instead of dispose() so the container
     * keeps accepting new subscriptions after the screen re-attaches.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Kept apart from mDisposable so a send or outbox run keeps going when the screen detaches;
     * only clearDisposables cancels these.
     */
    private val mSendMailDisposable = CompositeDisposable()
    /**
     * Input for configureAutoComplete; a relay has no error path, so the pipeline can be
     * re-subscribed to the same source after a failure.
     */
    private val mAutoCompletePublishSubject = PublishRelay.create<String>()
    /**
     * Folder name to folder id, filled once by fetchFolderList; saveMailToOutbox reads the
     * "Outbox" entry and gets null if loading has not finished yet.
     */
    var mFolderList: HashMap<String, Long> = HashMap()
    /**
     * Input for setupSearchObservable, used only when the pro configuration check is false.
     */
    private val mPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Empty until getLastRalbeNixDetails finds a non-empty gabApi; it is read at query time, so a
     * later update applies to the next search.
     */
    private var mGabUrl = ""
    /**
     * Copied into every status broadcast as the "fromFcm" extra.
     */
    var mFromFcm = false
    /**
     * Set by onServiceStarted; sendOutboxMail uses it to report that an outbox pass ended or
     * failed.
     */
    var mListener: ComposeMailContract.NetworkChangeServiceListener? = null

    override fun onAttach(view: ComposeMailContract.View) {
        mView = view
        // Only one suggestion pipeline is subscribed, so gabQuery has an effect only in the pro
        // configuration and searchAddressBook only otherwise.
        if (isHandleWithProMailConfiguration()) {
            configureAutoComplete()
        } else {
            setupSearchObservable()
        }
    }

    /**
     * Waits for 300 ms of quiet, drops a query equal to the previous one, and switchMap cancels an
     * unfinished search as soon as a newer query arrives.
     */
    private fun setupSearchObservable() {
        mDisposable.add(
            mPublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap {
                    mMailItemRepository.searchContact(it)
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // Deduplicates by email while keeping first-seen order; for results [a@x (A),
                    // b@x, a@x (B)] the view gets [a@x (A), b@x].
                    val uniqueGabItems = LinkedHashSet<String?>()
                    val uniqueList = mutableListOf<GabItem>()
                    it.onEach {
                        if (uniqueGabItems.add(it!!.email)) {
                            uniqueList.add(it)
                        }
                    }
                    mView?.onSuggestionList(uniqueList)
                }, {
                    // An error ends this chain and nothing re-subscribes it, so searches stop
                    // until the next onAttach.
                    mView?.setError(it.stackTraceToString())
                })
        )
    }

    override fun onDetach() {
        mView = null
        // Cancels screen work only; mSendMailDisposable is untouched, so sending continues.
        mDisposable.clear()
    }

    fun onServiceStarted(listener: ComposeMailContract.NetworkChangeServiceListener) {
        mListener = listener
    }

    fun onServiceStopped() {
        mListener = null
    }

    override fun gabQuery(query: String) {
        val query = if (query.contains(",")) {
            val list = query.split(",")
            list[list.size - 1].trim()
        } else {
            query
        }
        mAutoCompletePublishSubject.accept(query)
    }

    /**
     * Passes the query unchanged; any trimming or splitting is left to the caller.
     */
    fun searchAddressBook(query: String) {
        mPublishSubject.onNext(query)
    }

    /**
     * Loads only while the map is empty, and the map fills asynchronously, so a caller reading it
     * right after this call may still see no entries.
     */
    fun fetchFolderList() {
        if (mFolderList.isEmpty()) {
            mDisposable.add(
                mMailItemRepository.fetchFolderListFromDb()
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe({
                        for (mailItem in it) {
                            // A repeated folder name overwrites the earlier id.
                            mFolderList[mailItem.foldername!!] = mailItem.folderId!!
                        }
                    }) {
                        it.printStackTrace()
                    }
            )
        }
    }

    fun fetchShowButton() {
        mDisposable.add(
            mMailItemRepository.getShowButtonConfig()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // Only the first configuration row is used; an empty or null result leaves the
                    // view unchanged.
                    if (!it.isNullOrEmpty()) {
                        mView?.onFetchShowButton(it[0])
                    }
                }) {
                    it.printStackTrace()
                }
        )
    }

    /**
     * Each of the three lookups maps its own error to an empty list, so zip still emits and one
     * failing source only removes its share of suggestions.
     */
    private fun configureAutoComplete() {
        mDisposable.add(
            mAutoCompletePublishSubject.debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { query ->
                    //Following requests are independent of each other
                    val gabQuery = mMailItemRepository.globalAddressBookQuery(mGabUrl, query).onErrorReturn { emptyList() }
                    // The results are joined as address book, then contact search, then contact
                    // "contains" search, so on duplicate emails the deduplication below keeps the
                    // address book entry.
                    val contactsQuery = mMailItemRepository.searchContact(query).onErrorReturn { emptyList() }
                    val contactsContainsQuery = mMailItemRepository.searchContactContains(query).onErrorReturn { emptyList() }
                    //All the above requests are merged together
                    Observable.zip(gabQuery, contactsQuery, contactsContainsQuery) { gabQueryResponse, searchContactsResponse, searchContactsContainsResponse ->
                        gabQueryResponse + searchContactsResponse + searchContactsContainsResponse
                    }
                }.subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // An empty or null combined result clears the view's list instead of leaving
                    // stale suggestions.
                    if (!it.isNullOrEmpty()) {
                        val uniqueGabItems = LinkedHashSet<String?>()
                        val uniqueList = mutableListOf<GabItem>()
                        it.onEach {
                            if (uniqueGabItems.add(it!!.email)) {
                                uniqueList.add(it)
                            }
                        }
                        mView?.setSuggestionList(uniqueList)
                    } else {
                        mView?.setSuggestionList(listOf())
                    }
                }, {
                    mView?.setError(it.stackTraceToString())
                    // After reporting, the pipeline re-subscribes itself and adds a fresh
                    // subscription to mDisposable, so typing keeps producing suggestions after a
                    // failure.
                    configureAutoComplete()
                })
        )
    }

    fun uploadImageAttachment(
        attachment: AttachmentInfoModel, sessionId: String,
        valid: String,
        sId: Int,
        attachCount: Int,
        emailId: String,
        region: String,
        cKey: String,
    ) {
        // Requires attachment.id to be non-null. Progress comes as a fraction scaled to a
        // percentage, so 0.42 is shown as 42.
        mDisposable.add(
            mMailItemRepository.uploadImageAttachment(
                attachment.id!!,
                attachment.fileName,
                sessionId,
                valid,
                sId,
                attachCount,
                emailId,
                region,
                cKey,
                attachment.filepath
            )
                .doOnComplete {
                    // Runs on the IO thread once the upload completes and starts a separate
                    // subscription that refreshes the attachment list for this compose key.
                    getAttachmentByComposeKey(cKey)
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.setUploadProgress((it * 100).toInt())
                }, {
                    // The failed model is handed back so the view can mark or remove that
                    // attachment.
                    mView?.uploadFailed(attachment)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Rebuilds the whole map keyed by attachment id; a repeated id keeps the last row.
     */
    private fun getAttachmentByComposeKey(cKey: String) {
        mDisposable.add(
            mMailItemRepository.getAttachmentList(cKey)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    val attachmentList = mutableMapOf<String, AttachmentsItemData>()
                    it.forEach {
                        attachmentList[it.id] = it
                    }
                    mView?.setAttachmentList(attachmentList)
                }) { it.printStackTrace() }
        )
    }

    /**
     * Passes the view both the raw list, in source order, and the same items keyed by id.
     */
    fun getAttachmentByComposeKeyForForward(ckey: String) {
        mDisposable.add(
            mMailItemRepository.getAttachmentListForward(ckey)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    val attachmentListMap = mutableMapOf<String, AttachmentsItemData>()
                    it.onEach { attachmentsItemListForwardData ->
                        attachmentListMap[attachmentsItemListForwardData.id] = attachmentsItemListForwardData
                    }
                    mView?.setAttachmentListForForwardMail(it, attachmentListMap)
                }) { it.printStackTrace() }
        )
    }

    /**
     * Same shape as the forward lookup, but attachments are read from the database by uidl.
     */
    fun fetchAttachmentsByUidl(uidl: String) {
        mDisposable.add(
            mMailItemRepository.getAttachmentsFromDb(uidl)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    val attachmentListMap = mutableMapOf<String, AttachmentsItemData>()
                    it.onEach { attachmentsItemListForwardData ->
                        attachmentListMap[attachmentsItemListForwardData.id] = attachmentsItemListForwardData
                    }
                    mView?.setAttachmentListForForwardMail(it, attachmentListMap)
                }) { it.printStackTrace() }
        )
    }

    /**
     * Maps compose-form fields onto the full request: signature flag 0, mime "html", multipart
     * flag "false", counters and index -1, pob 1, and a timestamp in whole seconds (for example
     * 1700000000123 ms becomes "1700000000"). To, cc and bcc are also sent as the full-email
     * fields, and the attachments string is passed twice.
     */
    fun sendMail(
        mailFromOutbox: Boolean, compose_key: String, to: String, cc: String,
        bcc: String, attachments: String, subject: String,
        mode: String, logaction: String, msgbody: String, autosave: Int,
        filename: String,
        uidl: String, autosaveid: String, prevmode: String, mailsensitivity: String,
        chksavesent: Int, chknotify: Int,
        folder: String, replyto: String,
        captcha_text: String,
        sendas: String = ""
    ) {
        sendMail(
            mailFromOutbox,
            autosaveid, to, cc, bcc, chknotify, chksavesent, 0, mailsensitivity,
            compose_key, "",
            filename, folder, -1, replyto,
            -1, "html", mode, "false",
            msgbody, -1, prevmode, sendas, "",
            "", -1,
            subject, to, cc, bcc, attachments,
            "", autosave, captcha_text, attachments, "",
            1, ((System.currentTimeMillis() / 1000).toString()), logaction
        )
    }

    private fun sendMail(
        mailFromOutbox: Boolean, autosave_id: String, to: String, cc: String,
        bcc: String,
        chk_notify: Int, chk_save_sent: Int, chk_sig: Int, mail_sensitivity: String, compose_key: String,
        decide: String, filename: String, folder: String, index: Int, in_reply_to: String,
        mailcount: Int, mailmime: String, mode: String, multiformdatapost: String,
        msgbody: String, msgcount: Int, porb: String, sendas: String, sigartifactsry: String,
        sigText: String,
        startcount: Int, subject: String, to_full_email: String, cc_full_email: String,
        bcc_full_email: String, attachments: String, attachmentIdsarray: String,
        autosave: Int, imagetext: String,
        originallist: String, lmail: String, pob: Int, timestamp: String,
        logaction: String
    ) {
        // Writes the key fields of each attempt to the debug file log before the request starts.
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME, "ComposeMailPresenter----subject--> " + subject + " __to--> " + to + "__cc --> " + cc +
                    " __ bcc --> " + bcc + " __ timestamp --> " + timestamp + " __ autosave --> " + autosave + " __prevmode --> " + porb
        )

        // The localized company-confidential label is replaced by the fixed value
        // "Company-Confidential"; any other sensitivity is sent as given.
        var mailSensitivity = mail_sensitivity
        if (mail_sensitivity == mContext.resources.getString(
                R.string.sens_company_confidential
            )
        )
            mailSensitivity = "Company-Confidential"
        // Tracked in mSendMailDisposable so the request survives onDetach.
        mSendMailDisposable.add(
            mMailItemRepository.sendMail(
                mailFromOutbox,
                autosave_id, to, cc, bcc, chk_notify, chk_save_sent, chk_sig, mailSensitivity, compose_key,
                decide, filename, folder, index, in_reply_to, mailcount, mailmime, mode, multiformdatapost, msgbody,
                msgcount, porb, sendas, sigartifactsry, sigText, startcount, subject, to_full_email, cc_full_email,
                bcc_full_email, attachments, attachmentIdsarray, autosave, imagetext, attachments, lmail, pob,
                timestamp, logaction, ""
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .doOnError {
                    // Only logs; the error still reaches the error consumer below, which
                    // broadcasts the failure.
                    it.printStackTrace()
                }
                .subscribe({
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "ComposeMailPresenter----sendMail response--> subject--> $subject")
                    // autosave 1 is reported as a saved draft; every other value, including the -1
                    // used for outbox sends, is reported as a sent mail.
                    sendMailStatusBroadCast(if (autosave == 1) "draft" else "mail")
                }, {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "ComposeMailPresenter----sendMail error--> subject--> $subject")
                    sendMailStatusBroadCast("failed")
                })
        )
    }

    /**
     * "mail" and "draft" map to their own actions; any other status, not only "failed", is
     * broadcast as msg_failed.
     */
    fun sendMailStatusBroadCast(mail_status: String) {
        val intent: Intent?
        intent = if (mail_status == "mail") {
            Intent("msg_sent")
        } else if (mail_status == "draft") {
            Intent("draft_saved")
        } else {
            Intent("msg_failed")
        }
        intent.putExtra("fromFcm", mFromFcm)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Folder, mode and source are fixed so the draft is read from the Drafts file on the server
     * side.
     */
    fun getDraftDetails(draftsFileName: String) {
        mDisposable.add(
            mMailItemRepository.getDraftDetails(
                draftsFileName,
                "Drafts",
                "writemaildrafts",
                "fromfile"
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    val status = it.rmail!!.status!!
                    // Status is compared case-insensitively, so "SUCCESS" and "Success" both count
                    // as success.
                    if (status.lowercase(Locale.ROOT) == "success") {
                        mView?.setDraftDetails(true, it)
                    } else {
                        mView?.setDraftDetails(false, it)
                    }
                }) {
                    // On error the view receives null details and must cope with that.
                    mView?.setDraftDetails(false, null)
                    it.printStackTrace()
                }
        )
    }

    fun deleteAttachment(ckey: String, fileName: String, sessionid: String) {
        // The server-side name is the MD5 of "ckey:fileName". SystemParamsConfig.email must be
        // set, otherwise the !! below throws before any request is made.
        val deleteAttachmentName: String = AESUtils.md5("${ckey}:${fileName}")
        mDisposable.add(
            mMailItemRepository.deleteAttachment("bn/wupload.cgi/${deleteAttachmentName}", ckey, "remove", fileName, SystemParamsConfig.email!!, sessionid, "5")
                .doOnComplete {
                    // The list is reloaded only on success, so the view keeps showing the
                    // attachment if removal fails.
                    getAttachmentByComposeKey(ckey)
                }
                .doOnError { it.printStackTrace() }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({

                }) {
                    it.printStackTrace()
                }
        )
    }

    fun saveMailToOutbox(
        compose_key: String,
        to: String, cc: String,
        bcc: String, attachments: String,
        subject: String,
        mode: String, logaction: String,
        msgbody: String, autosave: Int,
        filename: String,
        uidl: String,
        autosaveid: String,
        prevmode: String,
        mailsensitivity: String,
        chksavesent: Int,
        chknotify: Int
    ) {
        // Without a uidl the key is "outbox_<millis>", otherwise "outboxUidl_<millis>_<uidl>";
        // sendOutboxMail strips these prefixes again before sending.
        val outboxuidl = if (TextUtils.isEmpty(uidl)) {
            "outbox_${System.currentTimeMillis()}"
        } else {
            "outboxUidl_${System.currentTimeMillis()}_${uidl}"
        }
        // Folder id comes from mFolderList, so it is null unless fetchFolderList has already
        // completed; the timestamp is stored in seconds.
        val outboxMail = MailItemData(
            0L, null, mFolderList["Outbox"], null, "", attachments, subject, outboxuidl, "",
            "", "", "1", "", "", "", "", filename, autosaveid, "", SystemParamsConfig.email, "",
            (System.currentTimeMillis() / 1000).toString(), "", cc, bcc, to, "", "Outbox", 0, compose_key,
            msgbody, mailsensitivity, chksavesent, chknotify, prevmode
        )
        // Wrapping the save in a Completable moves the database write onto the IO scheduler; the
        // view hears about it only after the write completes.
        mDisposable.add(
            Completable.fromAction {
                mMailItemRepository.saveToOutBox(outboxMail)
            }.doOnComplete {
                mView?.outboxStatus()
            }.subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({

                })
        )
    }

    /**
     * Starts a folder load as a side effect, then sends every stored outbox mail. An empty outbox
     * is reported to the listener inside the filter and never reaches the loop.
     */
    fun sendOutboxMail() {
        fetchFolderList()
        mSendMailDisposable.add(
            mMailItemRepository.getOutboxMailList()
                .filter {
                    if (it.isEmpty()) {
                        mListener?.onSentOutboxMail()
                    }
                    it.isNotEmpty()
                }.subscribeOn(mIoScheduler)
                .observeOn(mIoScheduler)
                .subscribe({
                    // The loop runs on the IO thread because this chain also observes on IO, which
                    // is what makes the blocking sleep below acceptable here.
                    it.onEach {
                        if (!TextUtils.isEmpty(it.uidl)) {
                            // "outboxUidl_1700000000000_123" splits into three parts and becomes
                            // "123"; a stored uidl containing more underscores gives more parts
                            // and is left as it is.
                            if (it.uidl.startsWith("outboxUidl_")) {
                                val splittedUidl = it.uidl.split("_")
                                if (splittedUidl.size == 3)
                                    it.uidl = splittedUidl[2]
                            } else if (it.uidl.startsWith("outbox_")) {
                                //Storing outbox mail uidl like outbox_currentTime, sending uidl in blank to server
                                it.uidl = ""
                            }
                        }

                        // Missing text fields become empty strings so the !! reads in the send
                        // call cannot throw; missing flags default to notify 0 and save-sent 1.
                        if (TextUtils.isEmpty(it.tolist)) {
                            it.tolist = ""
                        }
                        if (TextUtils.isEmpty(it.cclist)) {
                            it.cclist = ""
                        }
                        if (TextUtils.isEmpty(it.bcclist)) {
                            it.bcclist = ""
                        }
                        if (TextUtils.isEmpty(it.attachments)) {
                            it.attachments = ""
                        }
                        if (TextUtils.isEmpty(it.subject)) {
                            it.subject = ""
                        }
                        if (TextUtils.isEmpty(it.draftContent)) {
                            it.draftContent = ""
                        }
                        if (TextUtils.isEmpty(it.filename)) {
                            it.filename = ""
                        }
                        if (TextUtils.isEmpty(it.autosaveid)) {
                            it.autosaveid = ""
                        }
                        if (TextUtils.isEmpty(it.prevmode)) {
                            it.prevmode = ""
                        }
                        if (TextUtils.isEmpty(it.mailsensitivity)) {
                            it.mailsensitivity = ""
                        }
                        if (it.chknotify == null) {
                            it.chknotify = 0
                        }
                        if (it.chksavesent == null) {
                            it.chksavesent = 1
                        }

                        // A mail whose only recipients are in bcc is skipped in this pass.
                        if (TextUtils.isEmpty(it.tolist) && TextUtils.isEmpty(it.cclist) && !TextUtils.isEmpty(it.bcclist)) {
                            return@onEach
                        }

                        // Uses the stored compose key or a freshly generated one. Mode and log
                        // action are both "sendmail", and autosave -1 makes a success broadcast as
                        // a sent mail.
                        sendMail(
                            true,
                            (if (TextUtils.isEmpty(it.ckey)) generateComposeKey() else it.ckey)!!,
                            it.tolist!!, it.cclist!!,
                            it.bcclist!!, it.attachments!!, it.subject!!, "sendmail",
                            "sendmail", it.draftContent!!, -1, it.filename!!,
                            it.uidl!!,
                            it.autosaveid!!,
                            it.prevmode!!,
                            it.mailsensitivity!!,
                            it.chksavesent!!,
                            it.chknotify!!,
                            "",
                            "",
                            ""
                        )
                        // Each send only starts its own subscription and does not wait for the
                        // result; the one-second pause only spaces the requests.
                        Thread.sleep(1000)
                    }
                    // Called once the loop has started every send, not once the server has
                    // answered them.
                    mListener?.onSentOutboxMail()
                }, {
                    mListener?.onSentOutboxMailError()
                })
        )
    }

    /**
     * The whole configuration goes to the view first; the signature is base64-decoded only in the
     * pro configuration, and an empty signature is passed as "".
     */
    fun getSignature() {
        mDisposable.add(
            mMailItemRepository.getComposeMailConfig()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onComposeMailConfig(it)
                    if (TextUtils.isEmpty(it.signature)) {
                        mView?.onSignatureLoad("")
                    } else if (isHandleWithProMailConfiguration()) {
                        mView?.onSignatureLoad(CommonUtility.base64Decode(it.signature!!))
                    } else {
                        mView?.onSignatureLoad(it.signature!!)
                    }
                }) { it.printStackTrace() }
        )
    }

    /**
     * MD5 of the user's email plus the current millisecond, so two calls in the same millisecond
     * return the same key; SystemParamsConfig.email must be set.
     */
    fun generateComposeKey(): String {
        return AESUtils.md5(SystemParamsConfig.email!! + System.currentTimeMillis())
    }

    /**
     * The view gets either the loaded configuration or a failure callback, never both.
     */
    fun forwardMailConfig(baseFileName: String, folderName: String, UIDL: String) {
        mDisposable.add(
            mMailItemRepository.forwardMailConfig(baseFileName, folderName, UIDL)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onForwardMailConfig(it)
                }, {
                    mView?.onForwardMailConfigFail()
                    it.printStackTrace()
                })
        )
    }

    /**
     * Only the first row is used, and mGabUrl changes only when that row has a non-empty gabApi,
     * so an earlier URL is otherwise kept.
     */
    fun getLastRalbeNixDetails() {
        mDisposable.add(
            mMailItemRepository.getLastMailItem()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (!it.isNullOrEmpty()) {
                        if (!TextUtils.isEmpty(it[0].gabApi)) {
                            mGabUrl = it[0].gabApi!!
                        }
                        mView?.onGetLastRalbeNixDetail(it[0])
                    }
                }) { it.printStackTrace() }
        )
    }

    /**
     * Unlike onDetach, this also cancels sends and outbox runs still in progress, and it leaves
     * mView attached.
     */
    fun clearDisposables() {
        mDisposable.clear()
        mSendMailDisposable.clear()
    }
}
