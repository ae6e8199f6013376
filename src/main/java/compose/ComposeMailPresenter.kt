/*
 * Drives a mail compose screen: it turns typed recipient text into address suggestions, loads
 * drafts, signatures, folders and attachments, and sends, saves or queues mail through
 * MailItemRepository. Work runs on ioScheduler, and results come back on uiScheduler to the
 * attached ComposeView, which may be null, so every callback goes through a safe call. attach must
 * run before queries do anything, since it picks the remote or the local search pipeline. detach
 * clears the screen-bound subscriptions but leaves sends and outbox resends running until dispose.
 * Entries written by saveToOutbox are later read back by resendOutbox, which decodes the uidl
 * prefix that saveToOutbox writes.
 */
package compose

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import app.model.FileItemState

import app.mail.compose.ComposeCallback
import app.mail.compose.ComposeView

import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository

import com.jakewharton.rxrelay2.PublishRelay

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository

import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.extensions.toNonNullString

import app.util.AppSettings
import app.util.DebugLogger

/**
 * Starts no work on construction; each attach, load, send or upload call adds one subscription to
 * one of the two disposable groups below.
 */
class ComposeMailPresenter(
    private val context: Context,
    private val mailItemRepository: MailItemRepository,
    obdeToRepository: ObdeToRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {

    /**
     * Screen-bound subscriptions: searches, loads, uploads and outbox saves, cleared by both
     * detach and dispose.
     */
    private val disposables = CompositeDisposable()
    // Separate group for sending and resending mail; detach() leaves it running
    private val draftDisposables = CompositeDisposable()
    /**
     * Feeds the local contact search; filled by setSearchQuery and read only while
     * startLocalSearch is subscribed.
     */
    private val querySubject = PublishSubject.create<String>()
    /**
     * Feeds the remote search; a relay never terminates, so setRecipientQuery can keep pushing
     * after any downstream error.
     */
    private val queryRelay = PublishRelay.create<String>()

    private var view: ComposeView? = null
    /**
     * Sent as the "fromFcm" extra on every broadcast from broadcastResult; set through setFromFcm.
     */
    private var fromFcm = false
    /**
     * Maps folder name to folder id; filled by loadFolders and read by saveToOutbox for the
     * "Outbox" entry.
     */
    private var folderIds = HashMap<String, Long>()
    /**
     * Key passed to globalAddressBookQuery; replaced by loadAccountCkey when the last mail item
     * has a non-empty gabApi, so GAB queries sent before that use the initial value.
     */
    private var userCkey = ""

    fun attach(view: ComposeView) {
        this.view = view
        // Only one pipeline starts per attach, so setRecipientQuery has an effect only in the
        // remote mode and setSearchQuery only in the local mode.
        if (isHandleWithProMailConfiguration()) {
            startRemoteSearch()
        } else {
            startLocalSearch()
        }
    }

    fun detach() {
        this.view = null
        // draftDisposables is left alone, so a send already in flight still finishes and
        // broadcasts, though its view callbacks reach nothing while view is null.
        disposables.clear()
    }

    fun setSearchQuery(query: String) = querySubject.onNext(query)

    /**
     * Ends all work, including the sends and outbox resends that detach leaves running.
     */
    fun dispose() {
        disposables.clear()
        draftDisposables.clear()
    }

    fun setRecipientQuery(query: String) {
        val finalQ = if (query.contains(",")) query.split(",").last().trim() else query
        queryRelay.accept(finalQ)
    }

    private fun startRemoteSearch() {
        // switchMap drops the previous search when a new query arrives, so only results for the
        // latest query are shown.
        disposables.add(
            queryRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { q ->

                    val gabResults =
                        mailItemRepository.globalAddressBookQuery(userCkey, q)
                            .onErrorReturn { emptyList<GabItem>() }

                    // Contact matches for the same query; a failure becomes an empty list, as with
                    // the other two sources.
                    val contactResults =
                        mailItemRepository.searchContact(q)
                            .onErrorReturn { emptyList<GabItem>() }

                    val containsResults =
                        mailItemRepository.searchContactContains(q)
                            .onErrorReturn { emptyList<GabItem>() }

                    // zip emits once it has one list from each source; since each source falls
                    // back to an empty list, one failing source can't end the pipeline.
                    Observable.zip(
                        gabResults, contactResults, containsResults
                    ) { gabItems, contacts, containsContacts ->

                        // Each list is ordered by rank; items without a rank compare as equal
                        val sortedGab = gabItems.sortedWith(Comparator { item1: GabItem?, item2: GabItem? ->
                            if (item1?.numericalRank != null && item2?.numericalRank != null) {
                                (item1.numericalRank!! - item2.numericalRank!!).toInt()
                            } else {
                                // Items are ordered by ascending numericalRank when both have one;
                                // this also returns 0 when only one of the pair has a rank.
                                0
                            }
                        })
                        val sortedContacts = contacts.sortedWith(Comparator { item1: GabItem?, item2: GabItem? ->
                            if (item1?.numericalRank != null && item2?.numericalRank != null) {
                                (item1.numericalRank!! - item2.numericalRank!!).toInt()
                            } else {
                                0
                            }
                        })
                        val sortedContains = containsContacts.sortedWith(Comparator { item1: GabItem?, item2: GabItem? ->
                            if (item1?.numericalRank != null && item2?.numericalRank != null) {
                                (item1.numericalRank!! - item2.numericalRank!!).toInt()
                            } else {
                                0
                            }
                        })

                        // The merge order sets priority for the dedup in the subscriber: contacts
                        // first, then GAB entries, then contains matches, so when two entries
                        // share an email the contact entry is kept.
                        val merged = ArrayList<GabItem>()
                        merged.addAll(sortedContacts)
                        merged.addAll(sortedGab)
                        merged.addAll(sortedContains)

                        merged
                    }

                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({

                    // Keeps the first item per email in merged order; null counts as one key, so
                    // only the first item without an email survives. Example: contact "a@x" and
                    // GAB "a@x" leave just the contact.
                    if (it.isNotEmpty()) {
                        val seen = HashSet<String?>()
                        val dedup = ArrayList<GabItem>()

                        for (item in it) {
                            if (seen.add(item.email)) {
                                dedup.add(item)
                            }
                        }

                        view?.showDirectorySuggestions(dedup)
                    } else {
                        view?.showDirectorySuggestions(emptyList<GabItem>())
                    }

                }, {
                    // Each restart adds a new subscription to disposables; the failed one has
                    // already terminated, so only one search stays live.
                    view?.onSearchError(it.stackTraceToString())
                    // Stream died on error — restart so search box keeps working
                    startRemoteSearch()
                })
        )
    }

    /**
     * Unlike the remote search, this one drops a query equal to the previous one and searches only
     * local contacts, with no fallback, so an error ends suggestions until the next attach.
     */
    private fun startLocalSearch() {
        disposables.add(
            querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap { q -> mailItemRepository.searchContact(q) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    val seen = HashSet<String?>()
                    // seen.add returns false for an email already present, so later duplicates are
                    // dropped and the original order is kept.
                    val filtered = it.filter { item -> seen.add(item.email) }
                    view?.showContactSuggestions(filtered)
                }, {
                    view?.onSearchError(it.stackTraceToString())
                })
        )
    }

    public fun loadAccountCkey() {
        disposables.add(
            mailItemRepository.getLastMailItem()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // Only the first item is used; an empty result or an error leaves userCkey and
                    // the view unchanged.
                    if (it.isNotEmpty()) {
                        if (!TextUtils.isEmpty(it[0].gabApi)) {
                            userCkey = it[0].gabApi!!
                        }
                        // The view gets the item even when gabApi is empty and userCkey keeps its
                        // previous value.
                        view?.onLastRalbeNixDetail(it[0])
                    }
                }, {})
        )
    }

    public fun loadSignature() {
        disposables.add(
            mailItemRepository.getComposeMailConfig()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ config ->
                    view?.showComposeConfig(config)

                    // A null or empty signature is shown as an empty string; in the pro mode the
                    // stored signature is base64 and is decoded first, otherwise it is shown as
                    // stored.
                    if (TextUtils.isEmpty(config.signature)) {
                        view?.showSignature("")
                    } else if (isHandleWithProMailConfiguration()) {
                        view?.showSignature(CommonUtility.base64Decode(config.signature!!))
                    } else {
                        view?.showSignature(config.signature!!)
                    }
                }, {})
        )
    }

    /**
     * "mail" maps to "msg_sent", "draft" to "draft_saved", and any other type, such as the
     * "mail_failed" passed by sendComposedMail, to "msg_failed". Both extras are always set, with
     * msg defaulting to empty; the broadcast stays inside the app process through
     * LocalBroadcastManager.
     */
    public fun broadcastResult(type: String, msg: String = "") {
        val intent = when {
            type == "mail" -> Intent("msg_sent")
            type == "draft" -> Intent("draft_saved")
            else -> Intent("msg_failed")
        }
        intent.putExtra("fromFcm", fromFcm)
        intent.putExtra("server_msg", msg)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**
     * Sends or saves one message and routes the server reply to the view or to a broadcast. It
     * runs on draftDisposables, so the request outlives detach. The reply's action is checked
     * first, then its captcha flag, then chkSaveSent: 1 means an autosave, and any other value a
     * manual draft save.
     */
    private fun sendComposedMail(
        isOutbox: Boolean,
        cKey: String,
        toList: String,
        ccList: String,
        bccList: String,
        sfdcid: Int,
        opportunityId: Int,
        msgcat: Int,
        mailSensitivity: String,
        pageMode: String,
        token: String,
        attachmentUrl: String,
        draftid: String,
        aid: Int,
        inrepto: String,
        crmshortlistsaveid: Int,
        contentType: String,
        sendMode: String,
        smimesign: String,
        draftContent: String,
        readNotify: Int,
        logAction: String,
        sendfrom: String,
        smimeencrypt: String,
        emrrid: String,
        saveSmime: Int,
        subject: String,
        replysubheader_to: String,
        replysubheader_cc: String,
        replysubheader_bcc: String,
        setattachrefid: String,
        productType: String,
        chkSaveSent: Int,
        fileName: String,
        attachements: String,
        smimeencryptid: String,
        fromCompose: Int,
        timeStamp: String,
        autoSaveId: String
    ) {

        DebugLogger.log(
            DebugLogger.tag,
            "ComposeMailPresenter----subject--> " + subject +
                " __to--> " + toList +
                "__cc --> " + ccList +
                " __ bcc --> " + bccList +
                " __ timestamp --> " + timeStamp +
                " __ autosave --> " + chkSaveSent +
                " __prevmode --> " + logAction
        )

        var sensitivity = mailSensitivity
        // The localized sensitivity label from R.string.mail_sensitivity is replaced by the fixed
        // value "Company-Confidential"; any other value is sent as given.
        if (mailSensitivity == context.resources.getString(R.string.mail_sensitivity)) {
            sensitivity = "Company-Confidential"
        }

        // onErrorReturn turns a failed request into a default WriteMailResponse that then takes
        // the same branches below as a real reply. So the final error lambda mostly sees
        // exceptions thrown inside the success lambda, which RxJava routes to the error handler.
        draftDisposables.add(
            mailItemRepository.sendMail(
                isOutbox, cKey, toList, ccList, bccList, sfdcid, opportunityId, msgcat,
                sensitivity, pageMode, token, attachmentUrl, draftid, aid, inrepto,
                crmshortlistsaveid, contentType, sendMode, smimesign, draftContent,
                readNotify, logAction, sendfrom, smimeencrypt, emrrid, saveSmime,
                subject, replysubheader_to, replysubheader_cc, replysubheader_bcc,
                setattachrefid, productType, chkSaveSent, fileName, setattachrefid,
                smimeencryptid, fromCompose, timeStamp, autoSaveId, ""
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .onErrorReturn { WriteMailResponse() }
                .subscribe({ response ->

                    DebugLogger.log(
                        DebugLogger.tag,
                        "ComposeMailPresenter mail response ----subject--> " +
                            subject + "__status --> " + response.rmail?.status + " "
                    )

                    // The action is compared in lower case, so "Send Mail" also counts as a send.
                    if (response.rmail?.action?.lowercase() == "send mail") {

                        // Draft attachments are reloaded whether the send succeeded or failed.
                        view?.loadDraftAttachments()

                        if (response.rmail!!.status?.lowercase() == "success") {
                            broadcastResult("mail")
                        } else {
                            broadcastResult(
                                "mail_failed",
                                response.rmail!!.message.toNonNullString()
                            )
                        }

                    } else if (!TextUtils.isEmpty(response.rmail?.showCaptcha) &&
                        response.rmail?.showCaptcha == "1"
                    ) {

                        DebugLogger.log(
                            DebugLogger.tag,
                            "ComposeMailPresenter mail response ----subject--> " +
                                subject + "__Captcha "
                        )

                        // A captcha is shown only when showCaptcha is exactly "1"; a missing
                        // message is passed as an empty string.
                        if (TextUtils.isEmpty(response.rmail!!.message)) {
                            view?.showCaptcha("")
                        } else {
                            view?.showCaptcha(response.rmail!!.message!!)
                        }

                    } else if (chkSaveSent == 1) {

                        DebugLogger.log(
                            DebugLogger.tag,
                            "ComposeMailPresenter mail response ----subject--> " +
                                subject + "autoDraftStatus "
                        )

                        // Autosave reply: on success the view first gets the new mail info, then
                        // the result flag.
                        if (response.rmail?.status?.lowercase() == "success") {
                            view?.showNewMailInfo(response.rmail!!.newMailInfo)
                            view?.onAutoSaveResult(true)
                        } else {
                            view?.onAutoSaveResult(false)
                        }

                    } else {

                        DebugLogger.log(
                            DebugLogger.tag,
                            "ComposeMailPresenter mail response ----subject--> " +
                                subject + "draftStatus "
                        )

                        // Manual draft save: a null or empty server message is passed as "" in
                        // both the success and the failure case.
                        if (response.rmail?.status?.lowercase() == "success") {
                            view?.showNewMailInfo(response.rmail!!.newMailInfo)
                            val message = response.rmail!!.message
                            view?.onDraftSaveResult(true, if (message.isNullOrEmpty()) "" else message)
                        } else {
                            val message = response.rmail?.message
                            view?.onDraftSaveResult(false, if (message.isNullOrEmpty()) "" else message)
                        }
                    }

                }, {

                    DebugLogger.log(
                        DebugLogger.tag,
                        "ComposeMailPresenter mail exception ----subject--> " + subject
                    )

                    // After an exception the view gets null mail info and no send or save result.
                    view?.showNewMailInfo(null)
                })
        )
    }

    /**
     * MD5 hex of the account email plus current millis, for example "u1" at 1234 hashes "u11234". Two
     * calls in the same millisecond give the same id. A null user id throws.
     */
    fun generateUniqueId(): String {
        val uid = AppSettings.getUserEmail()!!
        val timestamp = System.currentTimeMillis()
        return AESUtils.md5(uid + timestamp)
    }

    /**
     * Shared entry for compose and outbox resend. Arguments go to sendComposedMail by position:
     * autoSaveid goes to cKey, compose_key to pageMode, chkNotify to sfdcid, chkSaveSent to
     * opportunityId, folder to draftid, autoSave to chkSaveSent, captchaText to fileName and
     * logaction to autoSaveId, and uidl isn't forwarded. So autoSave, not chkSaveSent, picks the
     * autosave branch. The timestamp is Unix seconds, so 1234567 ms gives "1234".
     */
    fun sendMail(
        isOutbox: Boolean,
        compose_key: String,
        to: String,
        cc: String,
        bcc: String,
        attachments: String,
        subject: String,
        mode: String,
        logaction: String,
        msgbody: String,
        autoSave: Int,
        fileName: String,
        uidl: String,
        autoSaveid: String,
        prevmode: String,
        mailsensitivity: String,
        chkNotify: Int,
        chkSaveSent: Int,
        folder: String,
        replyTo: String,
        captchaText: String,
        sendas: String = ""
    ) {
        sendComposedMail(
            isOutbox, autoSaveid, to, cc, bcc, chkNotify, chkSaveSent, 0,
            mailsensitivity, compose_key, "", fileName, folder, -1,
            replyTo, -1,
            "html",
            mode,
            "false",
            msgbody,
            -1,
            prevmode,
            sendas,
            "", "", -1, subject, to, cc, bcc,
            attachments, "", autoSave, captchaText, attachments, "", 1,
            (System.currentTimeMillis() / 1000L).toString(),
            logaction
        )
    }

    /**
     * Always returns null with no side effects; resendOutbox calls it and ignores the result.
     */
    public fun getSignature(): ComposeCallback? {
        return null
    }

    /**
     * Returns the live map, not a copy, so loadFolders writes into folderIds through it.
     */
    fun getFolderIds(): HashMap<String, Long> {
        return folderIds
    }

    fun deleteAttachment(ckey: String, fileName: String, sessionid: String) {

        // The upload path ends in the MD5 hex of "ckey:fileName". On completion the attachment
        // list is reloaded; errors are ignored.
        val encoded = AESUtils.md5("$ckey:$fileName")

        // Completion calls refreshGab on the io thread; refreshGab subscribes with its own
        // schedulers, so its view update still arrives on uiScheduler.
        disposables.add(
            mailItemRepository.deleteAttachment(
                "bn/wupload.cgi/" + encoded,
                ckey,
                "remove",
                fileName,
                AppSettings.getUserEmail()!!,
                sessionid,
                "5"
            )
                .doOnComplete { refreshGab(ckey) }
                .doOnError { }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {},
                    {}
                )
        )
    }

    /**
     * Resends every queued outbox item. It uses draftDisposables, so it keeps running after
     * detach, and both subscribe and observe use ioScheduler, so the loop, its sleeps and the
     * sendMail calls all stay off the UI thread.
     */
    fun resendOutbox() {

        // loadFolders fills folderIds asynchronously and is not awaited before the outbox query.
        loadFolders()

        draftDisposables.add(
            mailItemRepository.getOutboxMailList()
                .filter {
                    // An empty list is filtered out, so the subscriber runs only when at least one
                    // item is queued.
                    if (it.isEmpty()) getSignature()
                    it.isNotEmpty()
                }
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe({

                    for (mailItem in it) {

                        if (!TextUtils.isEmpty(mailItem.uidl)) {

                            // Reverses the uidl that saveToOutbox writes: "outboxUidl_5000_abc"
                            // splits into three parts and becomes "abc". If the original uidl
                            // contains an underscore there are more than three parts, and the
                            // stored value is kept unchanged.
                            if (mailItem.uidl!!.startsWith("outboxUidl_")) {

                                val parts = mailItem.uidl!!.split("_")

                                if (parts.size == 3) {
                                    mailItem.uidl = parts[2]
                                }

                            } else if (mailItem.uidl!!.startsWith("outbox_")) {
                                // "outbox_5000" carried no original uidl, so it becomes empty.
                                mailItem.uidl = ""
                            }
                        }

                        // Null or empty text fields become "" so that the !! on them in the
                        // sendMail call below can't fail; chksavesent defaults to 0 and chknotify
                        // to 1.
                        if (TextUtils.isEmpty(mailItem.tolist)) mailItem.tolist = ""
                        if (TextUtils.isEmpty(mailItem.attachments)) mailItem.attachments = ""
                        if (TextUtils.isEmpty(mailItem.cclist)) mailItem.cclist = ""
                        if (TextUtils.isEmpty(mailItem.bcclist)) mailItem.bcclist = ""
                        if (TextUtils.isEmpty(mailItem.subject)) mailItem.subject = ""
                        if (TextUtils.isEmpty(mailItem.draftContent)) mailItem.draftContent = ""
                        if (TextUtils.isEmpty(mailItem.filename)) mailItem.filename = ""
                        if (TextUtils.isEmpty(mailItem.autosaveid)) mailItem.autosaveid = ""
                        if (TextUtils.isEmpty(mailItem.prevmode)) mailItem.prevmode = ""
                        if (TextUtils.isEmpty(mailItem.mailsensitivity)) mailItem.mailsensitivity = ""
                        if (mailItem.chksavesent == null) mailItem.chksavesent = 0
                        if (mailItem.chknotify == null) mailItem.chknotify = 1

                        // An item with an empty To list and no attachments but a non-empty Cc list
                        // is skipped and not sent.
                        if (
                            TextUtils.isEmpty(mailItem.tolist) &&
                            TextUtils.isEmpty(mailItem.attachments) &&
                            !TextUtils.isEmpty(mailItem.cclist)
                        ) {
                            continue
                        }

                        // Items without a ckey get a fresh id from generateUniqueId.
                        val key =
                            if (TextUtils.isEmpty(mailItem.ckey)) generateUniqueId()
                            else mailItem.ckey

                        // Passes isOutbox true and autoSave -1, so the reply is handled as a send
                        // or a draft save, never as an autosave; folder, replyTo and captchaText
                        // are empty.
                        sendMail(
                            true, key!!,
                            mailItem.tolist!!, mailItem.cclist!!,
                            mailItem.bcclist!!, mailItem.attachments!!,
                            mailItem.subject!!, "sendmail", "sendmail",
                            mailItem.draftContent!!, -1,
                            mailItem.filename!!, mailItem.uidl!!,
                            mailItem.autosaveid!!, mailItem.prevmode!!,
                            mailItem.mailsensitivity!!,
                            mailItem.chknotify!!, mailItem.chksavesent!!,
                            "", "", ""
                        )

                        // Runs on the ioScheduler thread and blocks it for one second per resent
                        // item, so n items take about n seconds.
                        Thread.sleep(1000)
                    }

                    getSignature()

                }, { getSignature() })
        )
    }

    fun loadSentMails() {

        disposables.add(
            mailItemRepository.getShowButtonConfig()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list ->
                        if (list.isNotEmpty()) {
                            // Only the first show-button config is applied; an empty list or an
                            // error leaves the view unchanged.
                            view?.applyShowButtonData(list[0])
                        }
                    },
                    { }
                )
        )
    }

    fun loadForwardConfig(fileName: String, folder: String, uidl: String) {

        // On failure the view is asked to load draft attachments instead of showing the forward
        // config.
        disposables.add(
            mailItemRepository.forwardMailConfig(fileName, folder, uidl)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response -> view?.showForwardConfig(response) },
                    { view?.loadDraftAttachments() }
                )
        )
    }

    fun loadFolders() {

        // The guard only checks for an empty map, so a second call before the first fetch finishes
        // fetches again, and the later write for a name wins.
        if (folderIds.isEmpty()) {

            disposables.add(
                mailItemRepository.fetchFolderListFromDb()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { response ->
                            for (folder in response) {
                                // A null foldername or folderId throws inside the success lambda;
                                // it goes to the empty error handler, and entries written before
                                // it stay in the map.
                                getFolderIds()[folder.foldername!!] = folder.folderId!!
                            }
                        },
                        { }
                    )
            )
        }
    }

    fun saveToOutbox(
        compose_key: String,
        to: String,
        cc: String,
        bcc: String,
        attachments: String,
        subject: String,
        mode: String,
        logaction: String,
        msgbody: String,
        autoSave: Int,
        fileName: String,
        uidl: String,
        autoSaveid: String,
        prevmode: String,
        mailsensitivity: String,
        chkNotify: Int,
        chkSaveSent: Int
    ) {

        // Encodes the original uidl for resendOutbox: "abc" at 5000 ms gives
        // "outboxUidl_5000_abc", and an empty uidl gives "outbox_5000".
        val outboxUidl = if (TextUtils.isEmpty(uidl)) {
            "outbox_" + System.currentTimeMillis()
        } else {
            "outboxUidl_" + System.currentTimeMillis() + "_" + uidl
        }

        // folderIds["Outbox"] is null until loadFolders has finished; the sender comes from
        // AppSettings.getUserEmail, and the time field is in Unix seconds.
        val data = MailItemData(
            0L,
            null,
            folderIds["Outbox"],
            null,
            "",
            attachments,
            subject,
            outboxUidl,
            "",
            "",
            "",
            "1",
            "",
            "",
            "",
            "",
            fileName,
            autoSaveid,
            "",
            AppSettings.getUserEmail(),
            "",
            (System.currentTimeMillis() / 1000L).toString(),
            "",
            cc,
            bcc,
            to,
            "",
            "Outbox",
            0,
            compose_key,
            msgbody,
            mailsensitivity,
            chkNotify,
            chkSaveSent,
            prevmode
        )

        // doOnComplete sits after observeOn, so onOutboxSaved runs on the uiScheduler thread.
        disposables.add(
            Completable.fromAction { mailItemRepository.saveToOutBox(data) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnComplete { view?.dismiss() }
                .subscribe { }
        )
    }

    /**
     * Passes the view both the list and a map keyed by attachment name; LinkedHashMap keeps list
     * order, and a repeated name keeps its first position but holds the later item.
     */
    fun loadDraftByUidl(uidl: String) {
        disposables.add(
            mailItemRepository.getAttachmentsFromDb(uidl)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ attachments ->
                    val attachmap = LinkedHashMap<String?, AttachmentsItemData>()
                    for (item in attachments) {
                        attachmap[item.name] = item
                    }
                    view?.showMailAttachments(attachments, attachmap)
                }, {
                    /* draft load failed — silently ignore */
                })
        )
    }

    /**
     * Same mapping as loadDraftByUidl, but the list comes from the forward attachments for cKey.
     */
    fun loadMailsByCkey(cKey: String) {
        disposables.add(
            mailItemRepository.getAttachmentListForward(cKey)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ attachments ->
                    val attachmap = LinkedHashMap<String?, AttachmentsItemData>()
                    for (item in attachments) {
                        attachmap[item.name] = item
                    }
                    view?.showMailAttachments(attachments, attachmap)
                }, {
                    /* ckey mail load failed — silently ignore */
                })
        )
    }


    fun setFromFcm(fromFcm: Boolean) {
        this.fromFcm = fromFcm
    }

    /**
     * The folder is fixed to "Drafts"; a null rmail or status throws inside the success lambda and
     * ends in the error handler, which reports false with a null response.
     */
    fun loadWriteDraft(fileName: String) {
        disposables.add(
            mailItemRepository.getDraftDetails(
                fileName, "Drafts", "writemaildrafts", "fromfile"
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ response ->
                    if (response.rmail!!.status!!.lowercase() == "success") {
                        view?.onDraftLoaded(true, response)
                    } else {
                        view?.onDraftLoaded(false, response)
                    }
                }, {
                    view?.onDraftLoaded(false, null)
                })
        )
    }

    fun uploadImageAttachment(model: FileItemState, sessionid: String, valid: String,
                              index: Int, date: Int, login: String, rm: String,
                              ckey: String, uidl: String) {
        // The progress fraction is scaled to whole percent, 0.42 becoming 42. On completion the
        // attachment list is reloaded; on error the model is handed back to the view.
        disposables.add(
            mailItemRepository.uploadImageAttachment(
                model.fileName!!, model.description, sessionid, valid,
                index, date, login, rm, ckey, model.date
            )
                // On the upload itself, so the progress requests don't queue behind it on the io thread.
                .subscribeOn(ioScheduler)
                .doOnComplete { refreshGab(ckey) }
                .observeOn(uiScheduler)
                .subscribe({ percent ->
                    view?.setUploadProgress((percent * 100).toInt())
                }, { error ->
                    Log.d(
                        "ComposeMailPresenter",
                        "uploadImageAttachment error ${error.message} -->  ${error.stackTraceToString()}"
                    )
                    // The same model is handed back after the error is logged, so the view knows
                    // which attachment failed.
                    view?.onAttachmentUploadFailed(model)
                })
        )
    }

    /**
     * Reloads attachments for ckey and shows them keyed by their local id, the fileName of the
     * compose screen's attachment row.
     */
    private fun refreshGab(ckey: String) {

        disposables.add(
            mailItemRepository.getAttachmentList(ckey)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ attachments ->

                    val attachmap = LinkedHashMap<String?, AttachmentsItemData>()
                    for (item in attachments) {
                        // Keyed by id here, while loadDraftByUidl and loadMailsByCkey key by name;
                        // a repeated id keeps its first position and holds the later item.
                        attachmap[item.id] = item
                    }

                    view?.applyServerAttachments(attachmap)

                }, {})
        )
    }

}
