/*
 * Loads mail lists for an attached InboxContract.View and carries out per-message actions through
 * MailItemRepository: delete, move, read status, flag, spam, safe and draft discard. Repository
 * work is subscribed on the IO scheduler and observed on the UI scheduler, and each subscription
 * goes into one of three CompositeDisposables so a group can be cleared. After a remote list
 * fetch, each listed mail is offered to mMailDescQueue, whose offer callback posts a main-thread
 * runnable. That runnable drains the queue one entry at a time, loading each description from the
 * database or the server and writing its decoded bodies, encrypted, into files under the app's
 * external files directory. onAttach supplies the view and starts draining, and onDetach drops the
 * view and stops the drain loop.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.model.FetchMailDescModel
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.ui.inbox.InboxContract
import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CustomLinkedBlockQueue
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Built by injection, with the two Scheduler parameters told apart by their RunOn qualifiers: IO
 * for the work itself and UI for delivering results. The class also acts as the queue's operation
 * listener, which is how offers to mMailDescQueue reach onOffer.
 */
class InboxPresenter @Inject constructor(
    internal val mMailItemRepository: MailItemRepository,
    private val mLoginRepository: LoginRepository,
    val mSharedPreferenceRepository: SharedPreferenceRepository,
    @RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
    @RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler,
    internal val mContext: Context
) : InboxContract.Presenter, CustomLinkedBlockQueue.QueueOperationListener {
    /**
     * Null while no view is attached. Result callbacks reach the view through safe calls, so any
     * result that arrives after onDetach is dropped.
     */
    internal var mView: InboxContract.View? = null
    /**
     * Holds action subscriptions (delete, move, flag, spam, sync, drafts, folder lookup) and
     * fetchMail's prefetch. It is cleared by onDetach and by clearDisposables.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Holds the prefetch subscription started by the drain runnable. Only the two list-result
     * handlers clear it, when they reset the queue.
     */
    private val mMailDescDisposable = CompositeDisposable()
    /**
     * Holds the list-fetch subscriptions and single read-status changes. clearMailItemDisposable
     * and clearDisposables clear it, but onDetach does not, so a list fetch started before detach
     * can still finish and find mView null.
     */
    private val mMailItemDisposable = CompositeDisposable()
    /**
     * Receives the filtered list from the database-single fetches when they finish with no view
     * attached.
     */
    private var mMailItemData: MutableList<MailItemData> = mutableListOf()
    /**
     * Built with this presenter as its listener, so every offer calls back into onOffer.
     */
    private val mMailDescQueue = CustomLinkedBlockQueue<FetchMailDescModel>(this)

    /**
     * Bound to the main looper, so the drain runnable is always posted and run on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * True from the moment findFolderIdByName starts its lookup until that lookup answers, whether
     * it succeeds or fails.
     */
    var mIsMailListInterrupted = false
    /**
     * Set at the start of fetchInboxList and fetchMailListSingle, and reset in both the success
     * and error callbacks of their subscription.
     */
    var mIsRalbeNixAlreadyInProgress = false
    /**
     * True while one prefetch is in flight. It is released by that fetch's callbacks, by onDetach,
     * and when a new list result clears the queue.
     */
    var mMutexLock = false

    // Prefetches queued mail descriptions one at a time, guarded by mMutexLock
    private val mMailDescQueueRunnable = object : Runnable {
        // Each tick starts at most one fetch and then reschedules itself. For example, with
        // entries A, B and C queued, the first tick polls A and takes the lock. Later ticks every
        // 100 ms only reschedule until A answers. The next tick after that polls B.
        override fun run() {
            // While the lock is held, no fetch starts, but control still falls through to the size
            // check below, so the runnable retries in 100 ms instead of stopping.
            if (!mMutexLock) {
                if (mMailDescQueue.size > 0) {
                    mMutexLock = true
                    // The size was just checked above zero, so poll is expected to return an entry
                    // here.
                    val model = mMailDescQueue.poll()!!
                    mMailDescDisposable.add(
                        mMailItemRepository.getEmailDescription(model.uidl)
                            .concatMap {
                                // An empty database result means the description was never stored,
                                // so it is fetched from the server. Going by fetchMail's argument
                                // order, block_image is 1 here and prefetch, threaded and isSearch
                                // are all 0.
                                if (it.isEmpty()) {
                                    mMailItemRepository.getEmailDescriptionFromServer(
                                        1,
                                        model.fileName,
                                        model.foldername,
                                        0,
                                        0,
                                        0,
                                        null,
                                        null
                                    )
                                } else {
                                    // A stored row alone is not enough. Its threaded body file,
                                    // named by uidl, must also exist under appData, or the
                                    // description is fetched again.
                                    val path =
                                        mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/" + model.uidl

                                    if (!File(path).exists()) {
                                        mMailItemRepository.getEmailDescriptionFromServer(
                                            1,
                                            model.fileName,
                                            model.foldername,
                                            0,
                                            0,
                                            0,
                                            null,
                                            null
                                        )
                                    } else {
                                        // Both the row and the file exist, so the stored list is
                                        // passed on and no network call is made.
                                        Flowable.just(it)
                                    }
                                }

                            }
                            .doOnNext {
                                // Only the first description of each emission is written, and an
                                // empty list writes nothing.
                                if (it.isNotEmpty()) {
                                    writeToFile(it[0])
                                }
                            }
                            .subscribeOn(mIoScheduler)
                            .observeOn(mUiScheduler)
                            .subscribe(
                                {
                                    // Releasing the lock lets the next tick poll the following
                                    // entry.
                                    mMutexLock = false
                                },
                                {
                                    // The lock is also released on error, so one failing uidl does
                                    // not stall the rest of the queue.
                                    mMutexLock = false
                                }
                            )
                    )

                } else {
                    // Reached only when the lock was free and the queue was empty; it drops any
                    // pending posts of this runnable.
                    mHandler.removeCallbacks(this)
                }
            }
            // The runnable reschedules while entries remain, even if no fetch started this tick.
            // Once the queue is empty the loop stops until onOffer or onAttach posts it again.
            if (mMailDescQueue.size > 0) {
                mHandler.postDelayed(this, 100);
            } else {
                mHandler.removeCallbacks(this);
            }

        }
    }

    /**
     * Entries queued while detached resume draining here, but only if the prefetch setting is on.
     */
    override fun onAttach(view: InboxContract.View) {
        mView = view
        if (isPrefetchEnabled()) {
            mHandler.post(mMailDescQueueRunnable)
        }
    }

    /**
     * Reads key_prefetch_setting from the private type_settings preferences, defaulting to true
     * when it was never saved. It is read on every call, so a changed setting takes effect at the
     * next attach or offer.
     */
    private fun isPrefetchEnabled(): Boolean {
        val pref = mSharedPreferenceRepository.getSharedPreference(
            "type_settings",
            Context.MODE_PRIVATE
        )
        return mSharedPreferenceRepository.getBoolean(
            pref, "key_prefetch_setting", true
        )
    }

    /**
     * Stops the drain loop and frees the lock, but leaves queued entries in place for the next
     * attach. Only mDisposable is cleared here.
     */
    override fun onDetach() {
        mView = null
        mHandler.removeCallbacks(mMailDescQueueRunnable)

        // The lock is freed here, but the in-flight prefetch in mMailDescDisposable is not
        // cancelled, so its callback can still run later.
        mMutexLock = false
        mDisposable.clear()
    }

    /**
     * Cancels pending list fetches and single read-status changes without touching action
     * subscriptions.
     */
    fun clearMailItemDisposable() {
        mMailItemDisposable.clear()
    }

    /**
     * Of the queue callbacks, only onOffer does any work; this one and the next four are empty.
     */
    override fun onAdd() {
    }

    override fun onRemove() {
    }

    override fun onTake() {
    }

    override fun onPeek() {
    }

    override fun onPoll() {
    }

    /**
     * While prefetch is enabled, every offer posts the runnable again, so several copies can be
     * queued at once. The mMutexLock check still allows only one fetch at a time.
     */
    override fun onOffer() {
        if (isPrefetchEnabled()) {
            mHandler.post(mMailDescQueueRunnable)
        }
    }

    /**
     * Fetches one page of msgCount mails from msgOffset through the repository, passing
     * forceRemote along. On success it updates paging, hands the view the full list and queues the
     * filtered list for description prefetch. On failure it shows an empty, unsuccessful refresh.
     * Nothing happens when folderName is null.
     */
    override fun fetchInboxList(
        folderName: String?,
        folderId: Long?,
        msgOffset: Int,
        msgCount: Int,
        forceRemote: Boolean,
        filter: String,
        isScroll: Boolean
    ) {

        // Set before the null check on folderName, so a null folder sets the flag while no fetch
        // starts to reset it.
        mIsRalbeNixAlreadyInProgress = true
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Blank_inbox_debug InboxPresenter fetchInboxList $folderName folderid $folderId msgoffset $msgOffset"
        )
        folderName?.let {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "----InboxPresenter fetchInboxList foldername $folderName folderid $folderId msgoffset $msgOffset"
            )
            mMailItemRepository.fetchMailList(
                folderName,
                folderId,
                msgCount,
                msgOffset,
                forceRemote
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .doOnSubscribe {
                }
                .doOnError {
                    // doOnError runs before the error consumer below. A failure therefore reaches
                    // errorHandling first, and then the progress bar is hidden and the list is
                    // refreshed as empty.
                    mView?.errorHandling(it)
                }
                .subscribe(
                    { it ->
                        mView?.hideProgressBar()
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "----Blank_inbox_debug InboxPresenter fetchInboxList $mView"
                        )
                        // For a null or empty page, paging and the prefetch queue stay untouched.
                        if (!it.isNullOrEmpty()) {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "----Blank_inbox_debug InboxPresenter fetchInboxList foldername $folderName folderid $folderId msgoffset $msgOffset mailList ${it.size}"
                            )
                            it.forEach {
                                Logger.fileLogger(
                                    Logger.DEBUG_FILE_NAME,
                                    "----Blank_inbox_debug InboxPresenter fetchInboxList foldername $folderName folderid $folderId loop -> ${it.folderid} -- ${it.subject} -- ${it.desfolder}"
                                )
                            }
                            // Only the last mail of the page carries the paging flag that is read
                            // here. The comparison ignores case, so "TRUE" gives true and any
                            // other non-empty value gives false. A null or empty value leaves the
                            // view's current paging state as it is.
                            val hasMoreMails: String? = it[it.size - 1].hasMoreMails
                            if (!TextUtils.isEmpty(hasMoreMails)) {
                                mView?.setHasMoreMails(hasMoreMails.equals("true", true))
                            }
                            // The "flag" filter keeps only mails whose mailflag is exactly
                            // "flagged", matching case. Any other filter value keeps the whole
                            // page.
                            val filterList: List<MailItemData> = if (filter == "flag") {
                                it.filter {
                                    it.mailflag == "flagged"
                                }
                            } else {
                                it
                            }
                            // The queue is reset when something will be queued, or when the folder
                            // is Inbox, compared ignoring case. For example, a flag filter in Sent
                            // that matches nothing leaves the older entries queued. The same
                            // filter in Inbox empties the queue and queues nothing.
                            if (filterList.isNotEmpty() || folderName.equals(
                                    "Inbox",
                                    true
                                )
                            ) {
                                mMailDescQueue.clear()
                                mMailDescDisposable.clear()
                                // The dropped fetch never answers, so its lock is released here.
                                mMutexLock = false
                            }
                            // Each offer calls onOffer, so with prefetch on, every listed mail
                            // posts the drain runnable once more. The file name must be non-null
                            // for each queued mail.
                            filterList.forEach {
                                mMailDescQueue.offer(
                                    FetchMailDescModel(
                                        folderName,
                                        it.uidl,
                                        it.filename!!
                                    )
                                )
                            }
                            // The view gets the unfiltered page even under the flag filter; only
                            // the prefetch queue uses the filtered list.
                            mView?.refreshInboxList(it, true, isScroll)
                        } else {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "----Blank_inbox_debug InboxPresenter fetchInboxList foldername $folderName folderid $folderId msgoffset $msgOffset mailList empty"
                            )
                            // An empty first page means the folder is empty. An empty later page
                            // just ends paging with no view call.
                            if (msgOffset == 0) {
                                mView?.isEmptyMailbox()
                            }
                        }
                        mIsRalbeNixAlreadyInProgress = false
                    },
                    {
                        mIsRalbeNixAlreadyInProgress = false
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "----Blank_inbox_debug InboxPresenter fetchInboxList foldername $folderName folderid $folderId msgoffset $msgOffset exception ${it.stackTraceToString()}"
                        )
                        mView?.hideProgressBar()
                        // false marks this refresh as a failure, so the view can tell it apart
                        // from an empty page that loaded successfully.
                        mView?.refreshInboxList(emptyList(), false, isScroll)
                        it.printStackTrace()
                    }
                ).let { mMailItemDisposable.add(it) }
        }
    }

    /**
     * This mirrors fetchInboxList for the SMB variant, using smbID and smbGrantor. It has no
     * forceRemote argument and does not touch mIsRalbeNixAlreadyInProgress.
     */
    fun fetchSMBInboxList(
        folderName: String?,
        folderId: Long?,
        msgOffset: Int,
        msgCount: Int,
        filter: String,
        isScroll: Boolean,
        smbID: String,
        smbGrantor: String
    ) {
        // The SMB list is fetched with smbID and smbGrantor in place of forceRemote; the result
        // handling below follows fetchInboxList step for step.
        folderName?.let {
            mMailItemRepository.fetchSMBMailList(
                folderName,
                folderId,
                msgCount,
                msgOffset,
                smbID,
                smbGrantor
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .doOnSubscribe {
                }
                .doOnError {
                    mView?.errorHandling(it)
                }
                .subscribe(
                    { it ->
                        mView?.hideProgressBar()
                        if (!it.isNullOrEmpty()) {
                            val hasMoreMails: String? = it[it.size - 1].hasMoreMails
                            if (!TextUtils.isEmpty(hasMoreMails)) {
                                mView?.setHasMoreMails(hasMoreMails.equals("true", true))
                            }
                            val filterList: List<MailItemData> = if (filter == "flag") {
                                it.filter {
                                    it.mailflag == "flagged"
                                }
                            } else {
                                it
                            }
                            // Same reset rule as the non-SMB list: the queue is reset when there
                            // is something to queue or the folder is Inbox.
                            if (filterList.isNotEmpty() || folderName.equals(
                                    "Inbox",
                                    true
                                )
                            ) {
                                mMailDescQueue.clear()
                                mMailDescDisposable.clear()
                                // The dropped fetch never answers, so its lock is released here.
                                mMutexLock = false
                            }
                            filterList.forEach {
                                mMailDescQueue.offer(
                                    FetchMailDescModel(
                                        folderName,
                                        it.uidl,
                                        it.filename!!
                                    )
                                )
                            }
                            // As in fetchInboxList, the view gets the whole page, while only the
                            // filtered mails are queued for prefetch.
                            mView?.refreshInboxList(it, true, isScroll)
                        } else {
                            // An empty first page means an empty mailbox; an empty later page gets
                            // no view call.
                            if (msgOffset == 0) {
                                mView?.isEmptyMailbox()
                            }
                        }
                    },
                    {
                        mView?.hideProgressBar()
                        mView?.refreshInboxList(emptyList(), false, isScroll)
                        it.printStackTrace()
                    }
                ).let { mMailItemDisposable.add(it) }
        }
    }

    /**
     * Reads one page straight from the database with folderName, msgCount and msgOffset. folderId
     * appears only in log lines here. Results go to setInboxList together with the offset, and no
     * descriptions are queued for prefetch.
     */
    fun fetchMailListSingle(
        folderName: String?,
        folderId: Long?,
        msgOffset: Int,
        msgCount: Int,
        forceRemote: Boolean,
        filter: String,
        isScroll: Boolean
    ) {

        mIsRalbeNixAlreadyInProgress = true
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Blank_inbox_debug InboxPresenter fetchMailListSingle = true $folderName $folderId"
        )
        folderName?.let {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "----InboxPresenter fetchMailListSingle foldername $folderName folderid $folderId"
            )
            mMailItemRepository.fetchMailListFromDbSingle(folderName, msgCount, msgOffset)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    { list: List<MailItemData>? ->
                        mView?.hideProgressBar()
                        // Turned off on every success, including an empty page, because this
                        // database read ends any pull-to-refresh gesture.
                        mView?.setSwipeRefreshLayoutDisable()
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "Blank_inbox_debug InboxPresenter fetchMailListSingle 2 $mView"
                        )
                        if (!list.isNullOrEmpty()) {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "----Blank_inbox_debug InboxPresenter fetchMailListSingle foldername $folderName folderid $folderId mailListSize ${list.size}"
                            )
                            list.forEach {
                                Logger.fileLogger(
                                    Logger.DEBUG_FILE_NAME,
                                    "----Blank_inbox_debug InboxPresenter fetchMailListSingle foldername $folderName folderid $folderId loop -> ${it.folderid} -- ${it.subject} -- ${it.desfolder}"
                                )
                            }
                            // Same flag filter as the remote fetch: mailflag must be exactly
                            // "flagged".
                            val filterList: List<MailItemData> = if (filter == "flag") {
                                list.filter {
                                    it.mailflag == "flagged"
                                }
                            } else {
                                list
                            }
                            // With no view attached, the filtered list is kept in mMailItemData
                            // instead of being delivered.
                            if (mView != null) {
                                mView?.setInboxList(
                                    filterList.toMutableList(),
                                    true,
                                    isScroll,
                                    msgOffset
                                )
                                mView?.hideProgressBar()
                            } else {
                                mMailItemData = filterList.toMutableList()
                            }
                        } else {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "----Blank_inbox_debug InboxPresenter fetchMailListSingle foldername $folderName folderid $folderId mailListSize empty"
                            )

                            // An empty read still passes true; only the error path passes false,
                            // which is how the view tells "no mail" from "read failed".
                            mView?.setInboxList(ArrayList(), true, isScroll, msgOffset)

                        }
                        mIsRalbeNixAlreadyInProgress = false
                    },
                    {
                        mIsRalbeNixAlreadyInProgress = false
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "----Blank_inbox_debug InboxPresenter fetchMailListSingle foldername $folderName folderid $folderId exception ${it.stackTraceToString()}"
                        )
                        mView?.hideProgressBar()
                        mView?.setInboxList(ArrayList(), false, isScroll, msgOffset)
                        it.printStackTrace()

                    }
                ).let { mMailItemDisposable.add(it) }
        }
    }

    /**
     * SMB counterpart of fetchMailListSingle. It has no filter parameter, so the whole list goes
     * to the view, and it leaves mIsRalbeNixAlreadyInProgress untouched.
     */
    fun fetchSMBMailListSingle(
        folderName: String?,
        folderId: Long?,
        msgOffset: Int,
        msgCount: Int,
        isScroll: Boolean,
        smbID: String,
        smbGrantor: String
    ) {

        folderName?.let {
            mMailItemRepository.fetchSMBMailListFromDbSingle(
                folderName,
                msgCount,
                msgOffset,
                smbID,
                smbGrantor
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    { list: List<MailItemData>? ->
                        mView?.hideProgressBar()
                        mView?.setSwipeRefreshLayoutDisable()
                        if (!list.isNullOrEmpty()) {
                            if (mView != null) {
                                mView?.setInboxList(
                                    list.toMutableList(),
                                    true,
                                    isScroll,
                                    msgOffset
                                )
                                mView?.hideProgressBar()
                            } else {
                                // With no view attached, the list is kept in mMailItemData rather
                                // than delivered.
                                mMailItemData = list.toMutableList()
                            }
                        } else {
                            // As in the non-SMB read, an empty result passes true, while the error
                            // path below passes false.
                            mView?.setInboxList(ArrayList(), true, isScroll, msgOffset)
                        }
                    },
                    {
                        mView?.hideProgressBar()
                        mView?.setInboxList(ArrayList(), false, isScroll, msgOffset)
                        it.printStackTrace()
                    }
                ).let { mMailItemDisposable.add(it) }
        }
    }

    /**
     * Single-description prefetch with caller-chosen flags. It uses the same
     * database-then-file-then-server lookup as the drain runnable, but ignores mMutexLock and runs
     * only for the Inbox folder with prefetch on. Both callbacks are empty, so failures are
     * dropped silently.
     */
    private fun fetchMail(
        uidl: String,
        folder: String,
        file_name: String,
        isSearch: Int,
        block_image: Int,
        prefetch: Int,
        threaded: Int
    ) {
        // The folder must equal "Inbox" exactly, matching case, unlike the case-insensitive checks
        // in the list handlers.
        if (isPrefetchEnabled() && folder == "Inbox") {
            mMailItemRepository.getEmailDescription(uidl)
                .concatMap {
                    if (it.isEmpty()) {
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
                    } else {
                        val path =
                            mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/" + uidl

                        // As in the drain runnable, a stored row without its threaded body file
                        // under appData still triggers a server fetch.
                        if (!File(path).exists()) {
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
                        } else {
                            Flowable.just(it)
                        }
                    }
                }
                .doOnNext {
                    // Only the first description of each emission is written.
                    if (it.isNotEmpty()) {
                        writeToFile(it[0])
                    }
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    {
                    },
                    {
                    }
                ).let { mDisposable.add(it) }
        }
    }

    /**
     * Removes locally stored Drafts rows, then asks the view to reload drafts whether the delete
     * succeeded or failed.
     */
    fun clearDraftMails() {
        mMailItemRepository.deleteMailByFolderId("Drafts")
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.loadDraftMails()
                },
                {
                    mView?.loadDraftMails()
                    it.printStackTrace()
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Stores one description in two encrypted files named by its uidl: the plain body under
     * appData/nothread and the threaded body under appData. Each file is written only if it is
     * missing. The row and its decoded header fields are inserted only when the threaded file is
     * newly written. Attachments are processed on every call. For example, if only the nothread
     * file exists, just the threaded file is written, and the row is inserted with msgbody as
     * received.
     */
    internal fun writeToFile(mailDesc: MailDescData) {
        // The second argument is passed to createDir for both the base directory and its nothread
        // subdirectory.
        val dir =
            DirectoryBuilder.createDir(
                mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/",
                true
            )
        val noThreadDir =
            DirectoryBuilder.createDir(
                mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/nothread/",
                true
            )

        val noThreadFile = File(noThreadDir, mailDesc.uidl)
        val file = File(dir, mailDesc.uidl)

        // msgbody must be non-null whenever this file is missing.
        if (!noThreadFile.exists()) {
            // The body is base64-decoded if it carries the marker, encrypted with AESUtils using
            // SystemParamsConfig.email, and written as UTF-8.
            writeToFile(
                noThreadFile,
                AESUtils.encrypt(
                    decodeBase64(mailDesc.msgbody!!),
                    SystemParamsConfig.email
                )
            )
            // Emptied after its file is written, so the row inserted below does not carry the body
            // text.
            mailDesc.msgbody = ""
        }

        if (!file.exists()) {
            // msgbodythreaded must be non-null whenever the threaded file is missing.
            writeToFile(
                file,
                AESUtils.encrypt(
                    decodeBase64(mailDesc.msgbodythreaded!!),
                    SystemParamsConfig.email
                )
            )
            // Emptied so the inserted row holds only header fields.
            mailDesc.msgbodythreaded = ""

            // Header fields are decoded in place. Any null field becomes "" through decodeBase64,
            // so the inserted row holds no null headers.
            mailDesc.bcc = decodeBase64(mailDesc.bcc)
            mailDesc.cc = decodeBase64(mailDesc.cc)
            mailDesc.fromemail = decodeBase64(mailDesc.fromemail)
            mailDesc.fromname = decodeBase64(mailDesc.fromname)
            mailDesc.recipient = decodeBase64(mailDesc.recipient)
            mailDesc.sender = decodeBase64(mailDesc.sender)
            mailDesc.subject = decodeBase64(mailDesc.subject)
            mailDesc.replyto = decodeBase64(mailDesc.replyto)
            mailDesc.status
            mMailItemRepository.insertMailDesc(mailDesc)
        }

        // Runs on every call, even when both files already existed, so a repeated write inserts
        // the attachments again.
        mailDesc.attachments?.let { attachments ->
            attachments.forEach { attachment ->
                attachment.uidl = mailDesc.uidl
                // Each attachment gets the mail's uidl and a fresh random id before insertion, so
                // two passes over the same mail give different ids.
                attachment.id = UUID.randomUUID().toString()
                attachment.displayname = decodeBase64(attachment.displayname)
                attachment.filename = decodeBase64(attachment.filename)
                attachment.name = decodeBase64(attachment.name)
            }
            mMailItemRepository.insertAttachment(mailDesc.uidl, attachments)
        }
    }


    /**
     * Returns "" for null. A value without the "__b64__" marker is returned unchanged. A value
     * with the marker has every occurrence removed and the rest base64-decoded; if the decoder
     * throws IllegalArgumentException, the original string is returned with its markers intact.
     */
    private fun decodeBase64(body: String?): String {
        if (body == null) {
            return ""
        }
        return if (body.indexOf("__b64__") >= 0) {
            try {
                CommonUtility.base64Decode(body.replace("__b64__", ""))
            } catch (e: IllegalArgumentException) {
                body
            }

        } else {
            body
        }
    }

    /**
     * FileOutputStream truncates any existing content, and use closes the stream even when write
     * throws.
     */
    private fun writeToFile(file: File, data: String) {
        FileOutputStream(file).use {
            it.write(data.toByteArray(StandardCharsets.UTF_8))
        }
    }

    /**
     * Looks up the folder by name and passes the first match's folderId to the view. folderId must
     * be non-null. When nothing matches, the view gets no call; only the interrupted flag is
     * reset.
     */
    fun findFolderIdByName(name: String) {
        mIsMailListInterrupted = true
        mMailItemRepository.getFolderIdFromName(name)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mIsMailListInterrupted = false
                    if (it.isNotEmpty()) {
                        mView?.setFolderId(it[0].folderId!!)
                    }
                },
                { mIsMailListInterrupted = false; it.printStackTrace() }
            ).let { mDisposable.add(it) }
    }

    /**
     * Looks up the newest stored mail to get a sync timestamp, then starts a server sync from that
     * point. A null or empty email returns at once.
     */
    fun syncMail(email: String?, lastSync: String, isSyncManual: Int) {
        if (email.isNullOrEmpty() || TextUtils.isEmpty(email))
            return
        mMailItemRepository.getLastMailItem()
            .doOnSuccess {
                // The newest mail's syncts is preferred, with mailsynclasttime as the fallback;
                // with no stored mail, or neither field set, the value is "".
                val ralbeNixLastTime: String = if (!it.isNullOrEmpty()) {
                    if (TextUtils.isEmpty(it[0].syncts)) {
                        it[0].mailsynclasttime ?: ""
                    } else it[0].syncts!!
                } else {
                    ""
                }
                // This inner sync is subscribed from within the outer success callback and tracked
                // in mDisposable. On completion it turns off swipe refresh and reports
                // onSyncMail(true). An error only turns off swipe refresh; onSyncMail is not
                // called.
                mMailItemRepository.syncMailFromServer(
                    email, ralbeNixLastTime, isSyncManual
                )
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .doOnComplete {
                        mView?.setSwipeRefreshLayoutDisable()
                        mView?.onSyncMail(true)
                    }
                    .subscribe(
                        {
                        }, {
                            mView?.setSwipeRefreshLayoutDisable()
                        }
                    ).let { mDisposable.add(it) }
            }
            .doOnComplete {
                // Runs only when the lookup completes without a value; then no server sync starts
                // and swipe refresh is simply turned off.
                mView?.setSwipeRefreshLayoutDisable()
            }
            .doOnError {
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                }, {
                    mView?.setSwipeRefreshLayoutDisable()
                    it.printStackTrace()
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Outbox mails are deleted locally by ckey, which must be non-null, and the view gets
     * "success" or "failure". Other folders go through the repository with uidl and filename, both
     * required non-null, and the view gets the returned status, with null mapped to "". A null
     * folder does nothing.
     */
    fun deleteMail(
        mailItem: MailItemData,
        folder: String?,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        trashFolderId: Long,
        position: Int,
        smbID: String? = null,
        smbGrantor: String? = null
    ) {
        folder?.let {
            if (folder == "Outbox") {
                Completable.fromAction {
                    mMailItemRepository.deleteOutboxMail(mailItem.ckey!!)
                }
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe(
                        {
                            mView?.deleteMail("success", position, mailItem)
                        }, {
                            mView?.deleteMail("failure", position, mailItem)
                            it.printStackTrace()
                        }
                    ).let { mDisposable.add(it) }
            } else {
                mMailItemRepository.deleteMail(
                    mailItem.uidl!!,
                    mailItem.filename!!,
                    it,
                    msgCount,
                    startCount,
                    nextFn,
                    trashFolderId,
                    smbID,
                    smbGrantor
                )
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe(
                        { status: String? ->
                            mView?.deleteMail(status ?: "", position, mailItem)
                        }, {
                            mView?.deleteMail("failure", position, mailItem)
                            it.printStackTrace()
                        }
                    ).let { mDisposable.add(it) }
            }
        }
    }

    /**
     * Outbox mails are deleted locally one index at a time; any other folder is deleted through
     * one multiDeleteMail call. Success passes the caller's positions and items to the view.
     * Failure passes empty lists and false. A null folder does nothing.
     */
    fun deleteMultipleMail(
        mailItemList: ArrayList<MailItemData>,
        positionList: List<Int>,
        folder: String?,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        trashFolderId: Long,
        smbID: String? = null,
        smbGrantor: String? = null
    ) {
        folder?.let {
            if (folder == "Outbox") {
                // For three items, range emits 0, 1 and 2, and each index deletes that item's
                // Outbox row by ckey. ignoreElements waits for all of them, so a failure at any
                // index ends the chain and reports "failure".
                Flowable
                    .range(0, mailItemList.size)
                    .flatMap {
                        mMailItemRepository.deleteOutboxMail(mailItemList[it].ckey!!)
                        Flowable.just(it)
                    }
                    .ignoreElements()
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe(
                        {
                            mView?.onDeleteMultiMail("success", positionList, mailItemList, true)
                        }, {
                            mView?.onDeleteMultiMail("failure", emptyList(), emptyList(), false)
                            it.printStackTrace()
                        }
                    ).let { mDisposable.add(it) }
            } else {
                mMailItemRepository.multiDeleteMail(
                    mailItemList, folder, msgCount, startCount, nextFn, trashFolderId, smbID,
                    smbGrantor
                )
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe(
                        {
                            // The repository's result is passed to the view as the status string,
                            // paired with the caller's position and item lists.
                            mView?.onDeleteMultiMail(it, positionList, mailItemList, true)
                        }, {
                            mView?.onDeleteMultiMail("failure", emptyList(), emptyList(), false)
                            it.printStackTrace()
                        }
                    ).let { mDisposable.add(it) }
            }
        }
    }

    /**
     * Moves one mail to destinationFolderId and tells the view its position on success. The
     * literal arguments go to the repository unchanged. Failures produce no view callback.
     */
    fun moveMail(
        position: Int,
        destinationFolderId: Long,
        uidl: String,
        fileName: String,
        folder: String,
        moveToFolder: String
    ) {
        isHandleWithProMailConfiguration()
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
            ""
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onMoveMail(position)
                }, {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Moves the selected mails with one request. Each item that has a filename goes into a map
     * keyed SelMsg1, SelMsg2 and so on. Success reports the caller's lists, and failure reports
     * empty lists; both carry isUndoMail through.
     */
    fun multiMoveMail(
        mailItemList: ArrayList<MailItemData>,
        positionList: List<Int>,
        folder: String,
        destinationFolderName: String,
        nextFn: String,
        destinationFolderId: Long,
        isUndoMail: Boolean,
        smbID: String? = null,
        smbGrantor: String? = null
    ) {
        val uidlList = HashMap<String, String>()
        // The counter advances only for items with a filename. For example, filenames a, "" and b
        // give SelMsg1 = a and SelMsg2 = b.
        var i = 1
        mailItemList.forEach {
            if (!TextUtils.isEmpty(it.filename)) {
                uidlList["SelMsg$i"] = it.filename!!
                i++
            }
        }
        // If no item has a filename, no request is made and the view gets no callback. Otherwise
        // the full mailItemList is still passed along with the map.
        if (uidlList.isNullOrEmpty())
            return
        isHandleWithProMailConfiguration()
        mMailItemRepository.moveMultiMail(
            destinationFolderId,
            mailItemList,
            uidlList,
            "Move",
            "move",
            folder,
            destinationFolderName,
            20,
            0,
            nextFn,
            smbID,
            smbGrantor
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onMoveMultiMail("success", positionList, mailItemList, true, isUndoMail)
                }, {
                    mView?.onMoveMultiMail("failure", emptyList(), emptyList(), false, isUndoMail)
                    it.printStackTrace()
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Sets one mail's read state. On success the view gets readStatus as a string along with the
     * position. Failures produce no callback. This subscription lives in mMailItemDisposable, so
     * clearMailItemDisposable also cancels it.
     */
    fun changeReadStatus(position: Int, uidl: String, fileName: String, folder: String, readStatus: Int) {
        mMailItemRepository.changeReadStatus(
            uidl,
            fileName,
            "mark",
            "markread",
            folder,
            readStatus
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onReadStatusChange(readStatus.toString(), position)
                }, {
                }
            ).let { mMailItemDisposable.add(it) }
    }

    /**
     * The view gets the server's status string on success and "failure" on error, each time with
     * the caller's positions, mails and readStatus as a string.
     */
    fun multiChangeReadStatus(mailList: List<MailItemData>, positionList: List<Int>, folder: String, readStatus: Int) {
        mMailItemRepository.multiChangeReadStatus(mailList, "mark", "markread", folder, readStatus)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                { response: MarkReadStatusResponse ->
                    mView?.onReadMultiMail(response.rmail?.status!!, positionList, mailList, readStatus.toString())
                }, {
                    mView?.onReadMultiMail("failure", positionList, mailList, readStatus.toString())
                    it.printStackTrace()
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Flags one mail and reports its position. Failures are ignored.
     */
    fun flagMail(position: Int, uidl: String, folder: String) {
        mMailItemRepository.setFlag(uidl, folder)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onFlagMail(position)
                }, {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Removes the flag from one mail and reports its position. Failures are ignored.
     */
    fun unflagMail(position: Int, uidl: String, folder: String) {
        mMailItemRepository.removeFlag(uidl, folder)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onUnflagMail(position)
                },
                {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Sends a spam report for fileName, passing the paging arguments through. The view hears of
     * success only.
     */
    fun markSpam(position: Int, fileName: String, folder: String, msgCount: Int, startCount: Int, nextFn: String) {
        mMailItemRepository.markSpam(
            fileName,
            "spam",
            "spam",
            folder,
            msgCount,
            startCount,
            nextFn
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onReportSpam(position)
                }, {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Marks a mail as not spam, sending fromEmail along with it. As with markSpam, only success
     * reaches the view.
     */
    fun markSafe(
        position: Int,
        fileName: String,
        fromEmail: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String
    ) {
        mMailItemRepository.markSafe(
            fileName,
            fromEmail,
            "notspam",
            folder,
            msgCount,
            startCount,
            nextFn
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    mView?.onReportSafe(position)
                }, {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Waits 3000 ms, then deletes locally stored Drafts rows. Nothing is reported to the view, and
     * errors are only printed.
     */
    fun refreshDraftFolder() {
        // Flowable.timer emits a single tick, so the deletion runs exactly once per call.
        Flowable.timer(3000, TimeUnit.MILLISECONDS)
            .flatMapMaybe {
                mMailItemRepository.deleteMailByFolderId("Drafts")
            }
            .map {
                it
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                }, {
                    it.printStackTrace()
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Uses the server draft discard when autoSaveid is non-empty, and otherwise discards by
     * compose_key and uidl. Both paths report a boolean to the view.
     */
    fun discardDraft(compose_key: String, uidl: String, autoSaveid: String?) {
        if (!TextUtils.isEmpty(autoSaveid)) {
            mMailItemRepository.discardDraft(autoSaveid!!, "Drafts", "deletedraft")
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    { response: DiscardDraftResponse? ->
                        val status: String = response!!.rmail!!.status!!
                        // Lowercasing first means "Success" or "SUCCESS" also counts as discarded.
                        // Any other status reports false.
                        if (status.lowercase() == "success") {
                            mView?.onDiscardDraft(true)
                        } else {
                            mView?.onDiscardDraft(false)
                        }
                    },
                    {
                        mView?.onDiscardDraft(false)
                        it.printStackTrace()
                    }
                )
                .let { mDisposable.add(it) }
        } else {
            // On this path, any successful completion counts as discarded, with no status check.
            mMailItemRepository.discardDraft(compose_key, uidl)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    {
                        mView?.onDiscardDraft(true)
                    },
                    {
                        mView?.onDiscardDraft(false)
                        it.printStackTrace()
                    }
                )
                .let { mDisposable.add(it) }
        }
    }

    /**
     * Only the first stored configuration row is passed to the view; an empty or null result, or
     * an error, produces no call.
     */
    fun getShowButtonConfiguration() {
        mMailItemRepository.getShowButtonConfig()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                {
                    if (!it.isNullOrEmpty()) {
                        mView?.getShowButtonConfig(it[0])
                    }
                },
                {
                }
            ).let { mDisposable.add(it) }
    }

    /**
     * Uses clear rather than dispose, so later calls can still add new subscriptions to both
     * containers. mMailDescDisposable is left untouched.
     */
    fun clearDisposables() {
        mDisposable.clear()
        mMailItemDisposable.clear()
    }
}
