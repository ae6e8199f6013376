/*
 * Turns requests from the drawer view and from a background sync service into repository calls,
 * and sends each result back to the attached view or to the sync-service listener. Each call
 * builds an RxJava chain and adds it to one of two CompositeDisposables, so clearing a container
 * cancels its pending work; onDetach clears only the general one. Folder rows loaded from the
 * database are cached in two name-keyed maps that delete and sweep calls read later, so a folder
 * load has to come first. Session values, refresh flags and contact-sync timestamps live in
 * SharedPreferences files. Logout's cleanup wipes these once the server logout chain ends, whether
 * it succeeded or failed.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.notification.FcmNewMailResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.LogoutManager
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.extensions.toNonNullString
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.joda.time.DateTime

/**
 * Presenter for the navigation drawer. Work runs on the IO scheduler, and results come back on
 * the UI scheduler. View and sync service callbacks are null-safe, because either may be gone
 * when a result arrives.
 */
class NavigationPresenter @Inject constructor(
    sharedPreferenceRepository: SharedPreferenceRepository,
    obdeToRepository: ObdeToRepository,
    mailItemRepository: MailItemRepository,
    loginRepository: LoginRepository,
    @RunOn(SchedulerType.IO) ioScheduler: Scheduler,
    @RunOn(SchedulerType.UI) uiScheduler: Scheduler,
    context: Context
) : NavigationDrawerContract.Presenter {

    internal val mMailItemRepository = mailItemRepository
    private val mSharedPreferenceRepository = sharedPreferenceRepository
    private val mLoginRepository = loginRepository
    private val mObdeToRepository = obdeToRepository
    private val mIoScheduler = ioScheduler
    private val mUiScheduler = uiScheduler
    /**
     * Holds view-bound work, sync work and the autocomplete subscription. onDetach clears it, and
     * clear rather than dispose leaves it reusable for the next onAttach.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Folder loads are kept here instead, so onDetach does not cancel them. Only clearDisposables
     * clears this container.
     */
    private val mFolderDisposable = CompositeDisposable()
    /**
     * Filled by fetchFolderListFromDb and fetchFolderListFromDbOnAppResume, and read by deleteMail
     * (which needs a "Trash" entry) and sweepDelete. Entries are overwritten by name and never
     * removed in this class.
     */
    private val mFolderMap = HashMap<String, Long>() // folder name to folder id
    private val mFolderListMap = HashMap<String, FolderItemData>() // folder name to FolderItemData
    private val mContext = context
    internal var mView: NavigationDrawerContract.View? = null
    /**
     * Fed by gabQuery. A PublishRelay never signals an error or completion, so
     * configureAutoComplete can subscribe to it again after a pipeline fails.
     */
    private val mAutoCompletePublishSubject = PublishRelay.create<String>()
    /**
     * Stays empty until getLastRalbeNixDetails finds a non-blank gabApi. The autocomplete flatMap
     * reads this field on every query, so a later update reaches the lookups that follow.
     */
    private var mGabUrl = ""
    /**
     * Set by onServiceStarted and cleared by onServiceDestroyed. Sync, calendar, notification and
     * user-list results go to this listener rather than to the view.
     */
    internal var mSyncStateListener: NavigationDrawerContract.SyncServiceStateListener? = null
    /**
     * Set from the last sync row's versionupdate by getLastRalbeNixDetails.
     */
    var mForceUpdate: String? = ""
    /**
     * Clears both containers, which also cancels folder loads. Both containers stay usable
     * afterwards.
     */
    fun clearDisposables() {
        mFolderDisposable.clear()
        mDisposable.clear()
    }

    /**
     * Queries are debounced by 300 ms, so typing "a", "ab" and "abc" within that window passes
     * only "abc" on. Results are deduplicated by email, entries with an empty email or with
     * isGroup == 1 are dropped, and the remaining addresses go to the view. An error ends the
     * stream, so the error handler calls this method again to build a new pipeline on the same
     * relay.
     */
    private fun configureAutoComplete() {
        // Under this configuration each query runs three lookups: the global address book at
        // mGabUrl and two local contact searches. Otherwise only searchContactForPro runs.
        if (isHandleWithProMailConfiguration()) {
            mDisposable.add(mAutoCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMap { s ->
                    Observable.zip<List<GabItem>, List<GabItem>, List<GabItem>, List<GabItem>>(
                        mMailItemRepository
                            .globalAddressBookQuery(mGabUrl, s)
                            .onErrorReturn {
                                EmptyGabListOnErrorA(it)
                            },
                        mMailItemRepository
                            .searchContact(s)
                            .onErrorReturn {
                                EmptyGabListOnErrorB(it)
                            },
                        mMailItemRepository
                            .searchContactContains(s)
                            .onErrorReturn {
                                EmptyGabListOnErrorC(it)
                            },
                        { gabItems, localItems, localContainsItems ->
                            MergeAutoCompleteLists(Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())(gabItems, localItems, localContainsItems)
                        }
                    )
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // A null or empty merged list sends an empty suggestion list, which replaces
                    // the old suggestions instead of leaving them shown.
                    if (!it.isNullOrEmpty()) {
                        // HashSet.add returns false for an email already seen, so the first item
                        // with each email wins. For example, emails [a, b, a] become [a, b].
                        val set: MutableSet<String?> = HashSet()
                        val listWithoutDuplicate: MutableList<GabItem?> =
                            ArrayList()
                        for (gshEntity in it) {
                            if (set.add(gshEntity!!.email)) {
                                listWithoutDuplicate.add(gshEntity)
                            }
                        }

                        val emailList = ArrayList<String>()
                        for (i in listWithoutDuplicate) {
                            // Items with an empty email are skipped, and group entries (isGroup ==
                            // 1) are left out of the suggestions.
                            if (!TextUtils.isEmpty(i?.email)) {
                                if (i != null && i.isGroup != null && i.isGroup == 1)
                                    continue
                                emailList.add(i!!.email!!)
                            }
                        }

                        mView?.setGlobalSearchSuggestionList(emailList)
                    } else {
                        mView?.setGlobalSearchSuggestionList(listOf())
                    }

                }, { configureAutoComplete() })
            )
        } else {
            // Handles results the same way as the branch above, but a single repository search
            // feeds the pipeline directly.
            mDisposable.add(mAutoCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMap { s ->
                    mMailItemRepository
                        .searchContactForPro(s)
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (!it.isNullOrEmpty()) {
                        val set: MutableSet<String?> = HashSet()
                        val listWithoutDuplicate: MutableList<GabItem?> =
                            ArrayList()
                        for (gshEntity in it) {
                            if (set.add(gshEntity!!.email)) {
                                listWithoutDuplicate.add(gshEntity)
                            }
                        }

                        val emailList = ArrayList<String>()
                        for (i in listWithoutDuplicate) {
                            if (!TextUtils.isEmpty(i?.email)) {
                                if (i != null && i.isGroup != null && i.isGroup == 1)
                                    continue
                                emailList.add(i!!.email!!)
                            }
                        }

                        mView?.setGlobalSearchSuggestionList(emailList)
                    } else {
                        mView?.setGlobalSearchSuggestionList(listOf())
                    }

                }, { configureAutoComplete() })
            )
        }
    }

    /**
     * Only the text after the last comma is looked up, so a recipients field can hold several
     * entries. For example, "first, bo" splits into ["first", " bo"] and sends "bo". Without a
     * comma the query is sent untrimmed, and a trailing comma sends an empty string.
     */
    fun gabQuery(query: String) {
        var searchString = query
        if (query.contains(",")) {
            val terms = query.split(",")
            searchString = terms[terms.size - 1].trim()
        }
        mAutoCompletePublishSubject.accept(searchString)
    }

    /**
     * Reads the first row from getLastMailItem. It copies gabApi into mGabUrl and versionupdate
     * into mForceUpdate, each only when non-blank, so an empty field keeps the earlier value. The
     * view is notified only when at least one row exists.
     */
    fun getLastRalbeNixDetails() {
        mDisposable.add(mMailItemRepository
            .getLastMailItem()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    val data = it[0]
                    if (!TextUtils.isEmpty(data.gabApi)) {
                        mGabUrl = data.gabApi!!
                    }
                    if (!TextUtils.isEmpty(data.versionupdate)) {
                        mForceUpdate = data.versionupdate
                    }
                    mView?.onGetLastRalbeNixDetail()
                }
            }, { GetLastRalbeNixDetailsErrorLogger(it) })
        )
    }

    fun onServiceStarted(listener: NavigationDrawerContract.SyncServiceStateListener) {
        mSyncStateListener = listener
    }

    /**
     * After this call, listener callbacks from pending work are dropped, because every call site
     * uses ?. on the listener.
     */
    fun onServiceDestroyed() {
        mSyncStateListener = null
    }

    /**
     * configureAutoComplete has to run after the view is set, and again after every onDetach,
     * because onDetach clears its subscription.
     */
    override fun onAttach(view: NavigationDrawerContract.View) {
        mView = view
        configureAutoComplete()
    }

    override fun onDetach() {
        mView = null
        mDisposable.clear()
    }


    //get folder list from the db
    @SuppressWarnings("checkResult")
    fun fetchFolderListFromDb() {
        // Caches each folder by name in both maps before giving the full list to the view. The
        // maps are therefore filled by the time setFolderList is called.
        mFolderDisposable.add(mMailItemRepository.fetchFolderListFromDb()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                for (data in it) {
                    mFolderListMap[data.foldername!!] = data
                    mFolderMap[data.foldername!!] = data.folderId!!
                }
                mView?.setFolderList(it)

            }, {
                FetchFolderListFromDbErrorLogger(it)
            })
        )
    }

    /**
     * Refreshes the same two maps as fetchFolderListFromDb but does not update the view.
     */
    fun fetchFolderListFromDbOnAppResume() {
        mFolderDisposable.add(mMailItemRepository.fetchFolderListFromDb()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                for (data in it) {
                    mFolderListMap[data.foldername!!] = data
                    mFolderMap[data.foldername!!] = data.folderId!!
                }
            }, {
                FetchFolderListFromDbOnAppResumeErrorLogger(it)
            })
        )
    }

    @SuppressWarnings("checkResult")
    fun addFolder(
        folderName: String,
        parentFolder: String
    ) {
        // Success is judged only from rmail.status, compared case-insensitively with Locale.ROOT
        // so that locale-specific casing cannot change the result. Any other status passes the
        // server's message to the view, and a transport error sends a fixed text instead.
        mDisposable.add(
            mMailItemRepository.addFolder(folderName, parentFolder)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (it.rmail.status.lowercase(Locale.ROOT) == "success") {
                        mView?.onAddFolderSuccess()
                    } else {
                        mView?.onAddFolderFail(it.rmail.message)
                    }
                }, {
                    mView?.onAddFolderFail("Add folder failed")
                    it.printStackTrace()
                })
        )
    }

    fun insertOutboxFolder() {
        // The view gets setOutboxFolder only when the looked-up Outbox id passes
        // IsOutboxFolderEmpty.
        mDisposable.add(mMailItemRepository.getFolderIdFromName("Outbox")
            .filter { IsOutboxFolderEmpty(it) }
            .map {
                Completable
                    .fromAction {
                        mMailItemRepository
                            .insertOutboxFolder()
                    }
                    .subscribe({}, { it.printStackTrace() })
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                mView?.setOutboxFolder()
            }, {
                it.printStackTrace()
            })
        )
    }

    fun globalSearch(
        keyword: String?,
        smbId: String? = null,
        smbGrantor: String? = null
    ) {
        // A null keyword returns at once, with no view callback.
        if (keyword == null) return
        // filled in by the flatMap step and read when the result arrives
        val searchString = Ref.ObjectRef<String>()
        searchString.element = ""
        val startCount = Ref.IntRef()
        val displayCount = Ref.IntRef()
        // Responses that fail GlobalSearchStatusMatcher are dropped. The rest go through
        // GlobalSearchMapper, which receives the three Ref holders, this presenter and the
        // shared-mailbox ids.
        mDisposable.add(mMailItemRepository.globalMailSearch(keyword, smbId, smbGrantor)
            .filter { GlobalSearchStatusMatcher(it) }
            .flatMap { response ->
                GlobalSearchMapper(searchString, startCount, displayCount, this, smbId, smbGrantor)(response)
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                // On success the view gets the results (an empty list when there are none)
                // together with the values the mapper collected. A non-success response reaches
                // the view only when it carries msg; otherwise nothing is shown.
                if (it.rmail?.status?.lowercase(Locale.ROOT) == "success") {
                    val list = it.rmail.rESULTS?.rESULT
                    val mailFilets = it.rmail.rESULTS?.lASTMAILFILETS
                    val isEnd = it.rmail.rESULTS?.iSEND
                    // The range is the two bounds joined by "|", for example "A|B". A missing
                    // bound prints as "null", because Kotlin's plus on a nullable String turns
                    // null into that text.
                    val date = it.rmail.rESULTS?.fROMDATE + "|" + it.rmail.rESULTS?.tODATE
                    if (!list.isNullOrEmpty()) {
                        mView!!.openGlobalSearchResultFragment(
                            list,
                            searchString.element,
                            startCount.element,
                            displayCount.element,
                            date,
                            mailFilets,
                            isEnd!!,
                            "",
                            smbId = smbId,
                            smbGrantor = smbGrantor
                        )
                    } else {
                        mView!!.openGlobalSearchResultFragment(
                            listOf(),
                            searchString.element,
                            startCount.element,
                            displayCount.element,
                            date,
                            mailFilets,
                            isEnd!!,
                            "",
                            smbId = smbId,
                            smbGrantor = smbGrantor
                        )
                    }

                } else if (it.rmail?.msg != null) {
                    mView?.onGlobalSearchError(it.rmail.msg)
                }
            }, {
                mView?.onGlobalSearchError("")
                it.printStackTrace()

            })
        )
    }

    /**
     * Fetches another page of an existing search. The request's intStart and intLength are echoed
     * to the view as its start and display counts, together with the range and filets from the
     * response.
     */
    fun globalSearchList(
        keyword: String,
        intStart: Int,
        intLength: Int,
        lastIsSend: Int,
        startCount: Int,
        displayCount: Int,
        range: String,
        mailFilets: String,
        searchLevel: Int,
        smbId: String? = null,
        smbGrantor: String? = null
    ) {
        mDisposable.add(mMailItemRepository.globalSearchResult(
            keyword,
            intStart,
            intLength,
            lastIsSend,
            startCount,
            displayCount,
            range,
            mailFilets,
            searchLevel,
            smbId,
            smbGrantor
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                if (it.rmail?.status?.lowercase(Locale.ROOT) == "success") {
                    val list = it.rmail.rESULTS?.rESULT
                    val mailFilets = it.rmail.rESULTS?.lASTMAILFILETS
                    val date = it.rmail.rESULTS?.fROMDATE + "|" + it.rmail.rESULTS?.tODATE
                    val isEnd = it.rmail.rESULTS?.iSEND
                    if (!list.isNullOrEmpty()) {
                        mView!!.openGlobalSearchResultFragment(
                            it.rmail.rESULTS!!.rESULT!!,
                            keyword,
                            intStart,
                            intLength,
                            date,
                            mailFilets,
                            isEnd!!,
                            ""
                        )
                    } else {
                        mView!!.openGlobalSearchResultFragment(
                            null,
                            keyword,
                            intStart,
                            intLength,
                            date,
                            mailFilets,
                            isEnd!!,
                            ""
                        )
                    }

                } else if (it.rmail?.msg != null) {
                    mView?.onGlobalSearchError(it.rmail.msg)
                }
            }, {
                mView?.onGlobalSearchError("")
                it.printStackTrace()

            })
        )
    }


    /**
     * Variant of globalSearchList that asks for older mail. Besides the page, it reads searchAgain
     * and showMore from the response and passes them to setGlobalSearchMoreList.
     */
    fun globalSearchListShowMoreMail(
        keyword: String,
        intStart: Int,
        intLength: Int,
        lastIsSend: Int,
        startCount: Int,
        displayCount: Int,
        range: String,
        mailFilets: String,
        searchLevel: Int,
        smbId: String? = null,
        smbGrantor: String? = null
    ) {
        mDisposable.add(mMailItemRepository.globalSearchResultOlderMail(
            keyword,
            intStart,
            intLength,
            lastIsSend,
            startCount,
            displayCount,
            range,
            mailFilets,
            searchLevel,
            smbId,
            smbGrantor
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                if (it.rmail?.status?.lowercase(Locale.ROOT) == "success") {
                    val list = it.rmail.rESULTS?.rESULT
                    val mailFilets = it.rmail.rESULTS?.lASTMAILFILETS
                    val date = it.rmail.rESULTS?.fROMDATE + "|" + it.rmail.rESULTS?.tODATE
                    val searchAgain = it.rmail.rESULTS?.sEARCHAGAIN
                    val showMore = it.rmail.rESULTS?.sHOWMORE
                    val isEnd = it.rmail.rESULTS?.iSEND
                    if (!list.isNullOrEmpty()) {
                        mView!!.setGlobalSearchMoreList(
                            it.rmail.rESULTS!!.rESULT!!,
                            keyword,
                            intStart,
                            intLength,
                            date,
                            mailFilets!!,
                            searchAgain!!,
                            showMore!!,
                            isEnd!!,
                            ""
                        )
                    } else {
                        mView!!.setGlobalSearchMoreList(
                            null,
                            keyword,
                            intStart,
                            intLength,
                            date,
                            mailFilets,
                            searchAgain!!,
                            showMore!!,
                            isEnd!!,
                            "",
                            smbId = smbId,
                            smbGrantor = smbGrantor
                        )
                    }

                } else if (it.rmail?.msg != null) {
                    mView?.onGlobalSearchError(it.rmail.msg)
                }
            }, {
                mView?.onGlobalSearchError("")
                it.printStackTrace()

            })
        )
    }

    /**
     * Sends a "markread" action with readStatus as the wanted state. On success the view gets the
     * list position back so it can update that row; a failure goes only to MarkUnreadFailure.
     */
    fun markUnread(
        position: Int,
        uidl: String,
        fileName: String,
        folder: String,
        readStatus: Int
    ) {
        mDisposable.add(
            mMailItemRepository.changeReadStatus(
                uidl = uidl,
                fileName = fileName,
                btn_name = "mark",
                action = "markread",
                folder = folder,
                makeRead = readStatus
            ).subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onMarkUnread(position)
                }, {
                    MarkUnreadFailure(it)
                })
        )
    }

    /**
     * Returns the live map, not a copy, so callers see later folder loads, and any change they
     * make is visible to deleteMail and sweepDelete.
     */
    fun getFolderMap(): HashMap<String, Long> = mFolderMap

    fun getFolderListMap(): HashMap<String, FolderItemData> = mFolderListMap

    /**
     * Loads the stored cookies and publishes them into SystemParamsConfig and the cookie
     * parameters, then saves session values to preferences and loads the user list. It can then
     * wipe and refetch the inbox, and finally reads the last sync row and hands it to
     * SyncMailFromServiceMapper with timeStamp. The result or error arrives on the UI scheduler.
     */
    fun syncMailFromService(timeStamp: Long, fromNavDrawer: Boolean = false,fromFcm: Boolean = false) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "----NON_SYNC_STATE NavigationPresenter SyncmailFromService timeStamp = $timeStamp fromNavDrawer = $fromNavDrawer fromfcm ${fromFcm} mView = $mView  syncstateListener = ${mSyncStateListener}"
        )
        mDisposable.add(
            mLoginRepository.getCookies()
                .filter { HasCookiesPredicate(it) }
                .flatMap { cookieList ->
                    for (cookie in CookieManagement.getCookieList(cookieList)) {
                        SystemParamsConfig.cookieMap[cookie.name] = cookie
                        CommonUtility.initCookieParams(cookie.name, cookie.value)
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "----NON_SYNC_STATE NavigationPresenter SyncmailFromService cookieList => ${cookie.name}"
                        )
                    }
                    // Session values from SystemParamsConfig are saved under
                    // type_init_static_variable. The user id is written only when present, and the
                    // updated base URL only for free mail.
                    setEls(SystemParamsConfig.els.toNonNullString())
                    setOls(SystemParamsConfig.ols.toNonNullString())
                    setEmail(SystemParamsConfig.email.toNonNullString())
                    if (SystemParamsConfig.userId != null) {
                        setUserId(SystemParamsConfig.userId!!)
                    }
                    if (isFreeMail()) {
                        setUpdatedBaseUrl(SystemParamsConfig.UPDATED_BASE_URL)
                    }
                    mLoginRepository.getUserList()
                }
                .filter { HasUserListPredicate(it) }
                .let {
                    // getRefreshListFlag is read when syncMailFromService is called, while the
                    // chain is being assembled, not when the cookies arrive. When the flag is
                    // true, both tables are cleared and the inbox is refetched before the last row
                    // is read. This chain does not reset the flag.
                    if (getRefreshListFlag()) {
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getRefreshListFlag() => TRUE"
                        )
                        it
                            .flatMap {
                                // The clear runs inside flatMap, so it finishes before
                                // fetchInboxListFromServer starts. A later lastMailItem read
                                // therefore only sees freshly fetched rows.
                                mMailItemRepository.clearMailItemTable().blockingAwait()
                                mMailItemRepository.clearRalbeNixDetailTable().blockingAwait()
                                Logger.fileLogger(
                                    Logger.DEBUG_FILE_NAME,
                                    "----NON_SYNC_STATE NavigationPresenter SyncmailFromService CLEAR RALBENIX AND MAILITEM TABLE"
                                )
                                Maybe.just(it)
                            }
                            .flatMap {
                                // blockingFirst waits for the first emission. If that fetch
                                // errors, or completes without emitting, the thrown exception ends
                                // the whole chain in the error handler below.
                                mMailItemRepository.fetchInboxListFromServer().blockingFirst()
                                Logger.fileLogger(
                                    Logger.DEBUG_FILE_NAME,
                                    "----NON_SYNC_STATE NavigationPresenter SyncmailFromService fetchInboxListFromServer"
                                )
                                Maybe.just(it)
                            }
                    } else {
                        it
                    }
                }
                .flatMap {
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getLastMailItem"
                    )
                    mMailItemRepository.getLastMailItem()
                }
                .flatMapSingle { SyncMailFromServiceMapper(timeStamp, this)(it) }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // SyncMailCompletionCallback receives both origin flags and this presenter
                    // along with the mapped result.
                    SyncMailCompletionCallback(fromFcm, this, fromNavDrawer)(it)
                }, {
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "---- NavigationPreseneter onSyncError syncMailFromService ${it.stackTraceToString()} ----"
                    )
                    // Any failure in the chain notifies the sync listener. A push-triggered sync
                    // also calls the view's FCM completion with fixed arguments.
                    mSyncStateListener?.onSyncError()
                    if(fromFcm)
                        mView?.onSyncCompletedFromFcm("0","",false)
                })

        )
    }

    //get last mail item device
    fun getLatestMailItem() {
        // Both overloads pass their result to the sync listener, not the view; the other overload
        // narrows the query by timeStamp. A failure logs to the debug file and reports
        // onSyncError.
        mDisposable.add(mMailItemRepository.getLatestMail()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                mSyncStateListener?.onLatestMailItemFetch(it)
            }, {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "---- NavigationPreseneter onSyncError getLatestMailItem ${it.stackTraceToString()} ----"
                )
                mSyncStateListener?.onSyncError()
                it.printStackTrace()
            })
        )
    }

    //get last mail item device
    fun getLatestMailItem(timeStamp: Long) {
        mDisposable.add(mMailItemRepository.getLatestMailItemFromTimeStamp(timeStamp)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                mSyncStateListener?.onLatestMailItemFetch(it)
            }, {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "---- NavigationPreseneter onSyncError getLatestMailItem ${it.stackTraceToString()} ----"
                )
                mSyncStateListener?.onSyncError()
                it.printStackTrace()
            })
        )
    }

    /**
     * duration picks the URL segment: 1 gives "day", 2 gives "week" under the pro configuration
     * and "month" otherwise, and any other value gives "month". For example, duration 2 outside
     * that configuration asks for "month". The device time-zone id and the current time in whole
     * seconds are sent with the request (12345678 ms gives "12345"), along with both bounds as
     * strings and as seconds.
     */
    fun getCalendarEventFromServerForLocalNotification(
        duration: Int,
        startDate: DateTime,
        endDate: DateTime,
        shareCalEmail: String
    ) {
        val startSeconds =
            startDate.seconds()
        val endSeconds =
            endDate.seconds()
        val timeZone =
            TimeZone.getDefault().id
        val interval =
            when (duration) {
                1 -> "day"
                2 -> {
                    if (isHandleWithProMailConfiguration()) {
                        "week"
                    } else {
                        "month"
                    }
                }
                else -> "month"
            }
        // Free mail builds the host from SystemParamsConfig.UPDATED_BASE_URL; otherwise a fixed
        // host is used. Both paths end in "/calendar/" plus the interval.
        val url = if (isFreeMail()) {
            "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/calendar/" +
                    interval
        } else {
            ("https://mail.provider.example/calendar/" + interval)
        }

        mDisposable.add(mMailItemRepository.getCalendarEventsFromServerForNotification(
            url,
            startDate.toString(),
            endDate.toString(),
            timeZone,
            (System.currentTimeMillis() / 1000).toString(),
            shareCalEmail,
            startSeconds,
            endSeconds
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                // Fetched events go to the sync listener. Failures go to onSyncError and to the
                // debug log.
                mSyncStateListener?.onCalendarEventSync(it)
            }, {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "---- NavigationPreseneter onSyncError getCalendarEventFromServerForLocalNotification ${it.stackTraceToString()} ----"
                )
                mSyncStateListener?.onSyncError()
                it.printStackTrace()
            })
        )
    }

    fun getEventNotificationFromDb() {
        mDisposable.add(mMailItemRepository.getAllCalendarEventNotification()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                mSyncStateListener?.onCalendarEventFromDatabase(it)
            }, {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "---- NavigationPreseneter onSyncError getEventNotificationFromDb ${it.stackTraceToString()} ----"
                )
                mSyncStateListener?.onSyncError()
                it.printStackTrace()
            })
        )
    }

    /**
     * Returns the Maybe without subscribing, so the caller chooses the threads and owns the
     * subscription. Nothing here adds it to mDisposable.
     */
    fun getEventNotificationFromId(id: String): Maybe<List<EventNotificationItemData>> {
        return mMailItemRepository.getAllCalendarEventNotificationFromId(id)
    }

    /**
     * Success is silent; only a failure is handed on, to InsertEventNotificationFailure.
     */
    fun insertEventNotification(list: List<EventNotificationItemData>) {
        mDisposable.add(mMailItemRepository.batchInsertCalendarNotificationItem(list)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
            }, {
                InsertEventNotificationFailure(it)
            })
        )
    }

    fun deleteEventNotification() {
        mDisposable.add(mMailItemRepository.deleteCalendarNotificationItem()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
            }, {
                DeleteEventNotificationErrorLogger(it)
            })
        )
    }

    @SuppressWarnings("checkResult")
    fun deleteMail(
        fromFcm: Boolean,
        uidl: String,
        fileName: String,
        ckey: String?,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        position: Int?,
        smbId: String? = null,
        smbGrantor: String? = null
    ) {
        // Outbox mail is removed through deleteOutboxMail, keyed by ckey. Every other folder goes
        // through the repository's deleteMail with the cached Trash id.
        with(folder) {
            when {
                equals("Outbox") -> {
                    mDisposable.add(Completable.fromAction {
                        mMailItemRepository.deleteOutboxMail(ckey!!)
                    }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe({
                            // position has to be non-null on this path. A failure reports -1 in
                            // its place.
                            mView?.onMailDelete(position!!)
                        }, {
                            mView?.onMailDelete(-1)
                            it.printStackTrace()
                        }))
                }
                else -> {
                    // mFolderMap must already be filled by a folder load. A personal mailbox (no
                    // smbId and no smbGrantor) needs both the source folder and "Trash" in the
                    // map; a shared mailbox needs only "Trash". If this check fails, the method
                    // returns with no callback.
                    if ((smbId == null && smbGrantor == null) && (!mFolderMap.containsKey(folder) || !mFolderMap.containsKey(
                            "Trash"
                        ))
                        || (smbId != null || smbGrantor != null) && !mFolderMap.containsKey(
                            "Trash"
                        )
                    ) {
                        return
                    }
                    mDisposable.add(mMailItemRepository.deleteMail(
                        uidl = uidl,
                        selMsg = fileName,
                        folder = folder,
                        msgCount = msgCount,
                        startCount = startCount,
                        nextFn = nextFn,
                        trashFolderId = mFolderMap["Trash"]!!,
                        smbId = smbId,
                        smbGrantor = smbGrantor
                    )
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe({
                            // The label this@NavigationPresenter is needed because inside
                            // with(folder) a bare this refers to the folder string.
                            DeleteMailCallback(fromFcm, this@NavigationPresenter, position)(it)
                        }, {
                            DeleteMailErrorLogger(it)
                        }))
                }
            }
        }
    }

    /**
     * The folder id comes from mFolderMap and is null for an unknown name. It is passed on as is,
     * together with the name.
     */
    fun sweepDelete(
        folderName: String,
        timeStamp: String
    ) {
        val folderId = mFolderMap[folderName]
        mDisposable.add(
            mMailItemRepository.sweepDelete(
                folderId = folderId,
                folderName = folderName,
                timestamp = timeStamp
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (it.rmail.status.lowercase(Locale.ROOT) == "success") {
                        mView?.onMailSweepDelete(true, folderName)
                    } else {
                        mView?.onMailSweepDelete(false, folderName)
                    }
                }, {
                    mView?.onMailSweepDelete(false, folderName)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Unlike sweepDelete, rmail may be null here, and a null rmail or status counts as failure.
     */
    fun sweepDeleteForFreemail(folderId: Long, action: String, folderName: String, msgCount: Int, startCount: Int) {
        mDisposable.add(
            mMailItemRepository.sweepDeleteFreemail(folderId, action, folderName, msgCount, startCount)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (it.rmail?.status?.lowercase(Locale.ROOT) == "success") {
                        mView?.onMailSweepDelete(true, folderName)
                    } else {
                        mView?.onMailSweepDelete(false, folderName)
                    }
                }, {
                    mView?.onMailSweepDelete(false, folderName)
                    it.printStackTrace()
                })
        )
    }

    override fun fetchMailList(key: String) {

    }

    /**
     * Nothing is sent until an email is known and the token is non-empty.
     */
    fun sendFCMTokenToServer(token: String) {
        if (!SystemParamsConfig.email.isNullOrEmpty() && token.isNotEmpty()) {
            sendTokenToRns(token)
        }
    }

    /**
     * Once the token is sent, doOnComplete starts sendToken, which registers the app. The token is
     * then saved under fcm_token in type_fcm, where logout later reads it to unregister.
     */
    private fun sendTokenToRns(token: String) {
        mDisposable.add(mLoginRepository.sendTokenToRns(token)
            .doOnComplete {
                sendToken()
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({

                mView?.onFcmTokenSuccess()
                val preference = getSharedPreferences(
                    "type_fcm",
                    Context.MODE_PRIVATE
                )
                setPreferenceString(preference, "fcm_token", token)
            }, {
                mView?.onFcmTokenFailed()
                it.printStackTrace()
            })
        )
    }

    private fun sendToken() {
        mDisposable.add(mMailItemRepository.registerApp()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                SendTokenResponseIgnored(it)
            }, {
                SendTokenFailure(it)
            })
        )
    }

    @Suppress("CheckResult")
    fun markSpam(
        fileName: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String
    ) {
        // Passes "spam" as both the action arguments, together with the list context. The view
        // learns only whether the call succeeded.
        mDisposable.add(
            mMailItemRepository.markSpam(
                fileName,
                "spam",
                "spam",
                folder, msgCount, startCount, nextFn
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onMailMarkedSpam(true)
                }, {
                    mView?.onMailMarkedSpam(false)
                    it.printStackTrace()
                })
        )
    }

    @Suppress("CheckResult")
    fun markSafe(
        fileName: String,
        fromEmail: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String
    ) {
        // Follows the same flow as markSpam, but passes the sender address and "notspam".
        mDisposable.add(
            mMailItemRepository.markSafe(
                fileName,
                fromEmail,
                "notspam",
                folder, msgCount, startCount, nextFn
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onMailMarkedSafe(true)
                }, {
                    mView?.onMailMarkedSafe(false)
                    it.printStackTrace()
                })
        )
    }

    fun mailRecall(
        uidl: String,
        folder: String,
        action: String
    ) {
        // cleared by the success handler when a recall response arrives
        val showRecallSuccessMessage = Ref.BooleanRef()
        // doOnComplete reads this flag after every response has been handled, so the completion
        // text appears only if no handled response set it to false. Because doOnComplete sits
        // after observeOn, it runs on the UI scheduler.
        showRecallSuccessMessage.element = true
        mDisposable.add(mMailItemRepository.mailRecall(
            uidl = uidl,
            folder = folder,
            action = action
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .doOnComplete {
                if (showRecallSuccessMessage.element)
                    mView?.onMailRecall(false, "Recall process is completed for this mail.")
            }
            .subscribe({
                MailRecallHandler(showRecallSuccessMessage, this)(it)
            }, {
                mView?.onMailRecall(false, "Mail recall failed,Please try again")
                it.printStackTrace()
            })
        )
    }

    fun getAllNotification() {
        mDisposable.add(
            mMailItemRepository.getAllNotification()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // The notification list goes to the sync listener, not the view.
                    mSyncStateListener?.onNotificationList(it)
                }, {
                    GetAllNotificationErrorLogger(it)
                })
        )
    }

    fun insertNotification(notificationData: NotificationData) {
        mDisposable.add(
            mMailItemRepository.insertNotification(notificationData)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // The insert result goes to the sync listener; a failure is only passed to
                    // InsertNotificationFailure.
                    mSyncStateListener?.onInsertNotificationResult(it)
                }, {
                    InsertNotificationFailure(it)
                })
        )
    }

    fun insertAllNotification(list: List<NotificationData>, mailList: List<MailItemData>) {
        mDisposable.add(
            mMailItemRepository.insertAllNotification(list)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // mailList is not stored here; it is passed back to the listener together with
                    // the insert result.
                    mSyncStateListener?.onInsertNotificationResult(it, mailList)
                }, {
                    InsertAllNotificationFailure(it)
                })
        )
    }

    /**
     * Calls the repository directly, with no scheduler from this presenter, so the work runs on
     * the caller's thread. Only the first mail of the response is used, and nothing happens when
     * the list or its foldername is empty.
     */
    fun insertToMailList(response: FcmNewMailResponse) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "FCMService --> insert_mail_from_notification --> Insert_to_mail_list $response"
        )
        if (!response.mail.isNullOrEmpty()) {
            val mail = response.mail[0]!!

            val foldername = mail.foldername
            if (!TextUtils.isEmpty(foldername)) {
                // mailFolderId is null when no folder with that name is stored, and the row is
                // still built with it.
                val mailFolderId =
                    mMailItemRepository.getFolderIdFromNameWithoutRx(foldername!!)?.folderId
                with(mail) {
                    val userId = SystemParamsConfig.userId
                    val mailDate = date
                    val mailType = mailtype
                    val attachments = attachments
                    val subject = CommonUtility.base64Decode(subject)
                    val mailUidl = uidl!!
                    val readReceipts = flagreadstatus
                    val mailLabel = filename
                    val mailSize = size
                    val mailSenderEmail = CommonUtility.base64Decode(sender)
                    val mailSenderEmailTZTimeStamp = timestamp
                    val notifyRcpt = notifyRcpt
                    val folderNameTemp = mail.foldername
                    val mailItem = MailItemData(
                        0, userId, mailFolderId, mailDate, mailType, attachments, subject, mailUidl,
                        null, null, null, readReceipts, "", null, "", null, mailLabel, null, mailSize,
                        mailSenderEmail, null, mailSenderEmailTZTimeStamp, null, null, null, null,
                        notifyRcpt, folderNameTemp, 0, null, null, null, null, null, null
                    )
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "FCMService --> insert_mail_from_notification --> mail_uidl = ${mail.uidl}"
                    )
                    // A row is inserted only when no stored mail has the same uidl, so a repeated
                    // push for the same mail does not add a duplicate.
                    if (!TextUtils.isEmpty(mail.uidl)) {
                        val mailWithUidl =
                            mMailItemRepository.getMailWithUidl(mail.uidl!!)
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME,
                            "FCMService --> insert_mail_from_notification --> search_size = ${mailWithUidl.size}"
                        )
                        if (mailWithUidl.isEmpty()) {
                            mMailItemRepository.insertMailItem(mailItem)
                        }
                    }
                }
            }
        }
    }

    fun updateNotificationState() {
        mDisposable.add(mMailItemRepository.updateNotificationSwipeState()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
            }, {
                PrintStackTraceOnError(it)
            })
        )
    }

    fun deleteAllNotification() {
        mDisposable.add(
            mMailItemRepository.deleteAllNotification()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                }, {
                    DeleteAllNotificationErrorLogger(it)
                })
        )
    }

    /**
     * Returns the repository result directly; no scheduler or disposable from this presenter is
     * involved.
     */
    fun getAllUnswipedNotification() = mMailItemRepository.getAllNotificationMainThread()

    /**
     * Free-mail logins in the free-mail app load only the signature; every other login loads the
     * compose config. SystemParamsConfig.email has to be set before this is called.
     */
    fun getComposeMailConfig() {
        if (isFreeMailLoginInFreeMailApp(SystemParamsConfig.email!!.toNonNullString())) {
            mDisposable.add(mMailItemRepository.getSignature()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    ComposeMailConfigSignatureIgnorer(it)
                }, {
                    ComposeMailConfigErrorIgnorer(it)
                })
            )
        } else {
            mDisposable.add(mMailItemRepository.composeMailConfig()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    ComposeMailConfigLogger(it)
                }, {
                    ComposeMailConfigErrorLogger(it)
                })
            )
        }
    }

    fun isUserLoggedIn(remoteMessage: RemoteMessage) {
        mDisposable.add(mLoginRepository.getUserList()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                // The user list is forwarded together with remoteMessage. On failure the stack
                // trace is printed and the listener gets nothing.
                mSyncStateListener?.onFetchUserList(it, remoteMessage)
            }, {
                it.printStackTrace()
            })
        )
    }

    // calling logout api end session
    fun logout() {
        // Login parameters held by a settings content provider are cleared first, before any
        // network call, and the configuration decides which provider is used. A SecurityException
        // from acquiring the client is printed, and logout carries on.
        if (isHandleWithProMailConfiguration()) {
            try {
                LogoutManager.clearLoginParams(
                    mContext.contentResolver.acquireContentProviderClient(
                        Uri.parse(("content://com.jallenor.android.enterprisechat.setting/setting"))
                    )
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        } else {
            try {
                LogoutManager.clearLoginParams(
                    mContext.contentResolver.acquireContentProviderClient(
                        Uri.parse(("content://com.jallenor.cloud.and.user_settings/user_settings"))
                    )
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        // The four logouts run in sequence, and defer builds the second and third only after the
        // previous one completes. The unregister argument is read from type_fcm now, while the
        // chain is assembled, which is before cleanup clears that preference file.
        mDisposable.add(mMailItemRepository.logout()
            .andThen(Completable.defer { mLoginRepository.logout() })
            .andThen(Completable.defer { mObdeToRepository.logout() })
            .andThen(mLoginRepository.unregisterRNS(mSharedPreferenceRepository.getSharedPreference("type_fcm", Context.MODE_PRIVATE).getString("fcm_token", "")!!))
            .doOnComplete {
                cleanup()
            }
            .doOnError {
                cleanup()
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                mView?.onLogoutSuccess()
            }, {
                mView?.onLogoutFail()
            })
        )
    }

    //reset all data
    private fun cleanup() {
        // Clearing type_init_static_variable also drops the refresh flag, the contact-sync time
        // and flags, and the saved session values. The listener is told only after files,
        // preferences and the alarm have been cleared.
        SystemParamsConfig.resetAllParams()
        val folder = mContext.getExternalFilesDir(null)!!.path
        DirectoryBuilder.deleteAllFolder(folder)
        clearPreference("type_fcm", Context.MODE_PRIVATE)
        clearPreference("type_settings", Context.MODE_PRIVATE)
        clearPreference("type_upgrade_1", Context.MODE_PRIVATE)
        clearPreference("type_upgrade_2", Context.MODE_PRIVATE)
        clearPreference("type_init_static_variable", Context.MODE_PRIVATE)
        stopAlarm()
        mSyncStateListener?.onOnLogout()
        FirebaseMessaging.getInstance().deleteToken()
        SystemParamsConfig.isFirebaseHackReq()

    }

    private fun stopAlarm() {
        // The alarm is cancelled with request code 1 and an intent aimed at AlarmReceiver through
        // the application context.
        val intent = Intent(mContext.applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(mContext, 1, intent)
    }

    /**
     * Uses the same interval and URL rules as getCalendarEventFromServerForLocalNotification, plus
     * a color list parsed from R.xml.color_code. Success and failure both lead to
     * validateTimestampForContactSync, so every calendar sync attempt is followed by the
     * contact-sync check.
     */
    @SuppressWarnings("checkResult")
    fun getCalendarEventFromServer(
        duration: Int,
        startDate: DateTime,
        endDate: DateTime,
        shareCalEmail: String
    ) {
        val startSeconds =
            startDate.seconds()
        val endSeconds =
            endDate.seconds()
        val timeZone =
            TimeZone.getDefault().id
        val interval =
            when (duration) {
                1 -> "day"
                2 -> {
                    if (isHandleWithProMailConfiguration()) {
                        "week"
                    } else {
                        "month"
                    }
                }
                else -> "month"
            }
        val url = if (isFreeMail()) {
            "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/calendar/" +
                    interval
        } else {
            ("https://mail.provider.example/calendar/" + interval)
        }

        val resources = mContext.resources
        val parser = resources.getXml(
            R.xml.color_code
        )

        val listcolor = CommonUtility.xmlParser(parser)

        mDisposable.add(mMailItemRepository.getCalendarEventsFromServer(
            url,
            startDate.toString(),
            endDate.toString(),
            timeZone,
            (System.currentTimeMillis() / 1000).toString(),
            listcolor!!,
            shareCalEmail,
            startSeconds,
            endSeconds
        )
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "Navpresenter --> calendar sync success"
                )
                validateTimestampForContactSync()

            }, {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "Navpresenter --> calendar sync fail ${it.stackTraceToString()}"
                )
                validateTimestampForContactSync()
            })
        )
    }

    /**
     * lastSyncTime is -1 when no time is stored. A full address-book load runs when the _1 flag is
     * unset, no time is stored, or more than 12 h (43200 s) have passed. For example, a sync 13 h
     * ago gives 46800 s and reloads, while 2 h ago gives 7200 s and does not. The time is stored
     * when the load starts, not when it succeeds.
     */
    private fun validateTimestampForContactSync() {
        val lastSyncTime = getLastSyncTimeForContactAPIs()
        val currentTime = System.currentTimeMillis()
        val diffInSeconds = ((currentTime - lastSyncTime) / 1000L)
        if (!getAddressBookAPIonAppUpdate1() || lastSyncTime == -1L || diffInSeconds > 12 * 60 * 60) {
            if (!getAddressBookAPIonAppUpdate1()) {
                setAddressBookAPIonAppUpdate1(true)
            }
            setLastSyncTimeForContactAPIs(currentTime)
            setupAppStartWithAllApis()
        }
        // This check still uses the value read at the top, before the new time was stored. On a
        // first run (-1) only the flag is set, since the full load above has already run. With an
        // earlier sync and the flag unset, onAppUpdateAddressBookCall also runs, even if the full
        // load ran too.
        if (!getAddressBookAPIonAppUpdate() && lastSyncTime != -1L) {
            onAppUpdateAddressBookCall()
            setAddressBookAPIonAppUpdate(true)
        } else if (lastSyncTime == -1L) {
            setAddressBookAPIonAppUpdate(true)
        }
    }

    /**
     * Runs the same queries as setupAppStartWithAllApis but with other handlers. An error reaches
     * both its doOnError and the subscribe error handler.
     */
    fun onAppUpdateAddressBookCall() {
        mDisposable.add(
            (if (isHandleWithProMailConfiguration()) {
                mMailItemRepository
                    .allAddressBookQuery()
                    .doOnError {
                        AppUpdateAddressBookFirstError(it)
                    }
            } else {
                mMailItemRepository
                    .allAddressBookQueryFreemail()
                    .doOnError { AppUpdateAddressBookSecondError(it) }
            })
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ AppUpdateAddressBookResult(it) }, { AppUpdateAddressBookLastError(it) }))
    }

    /**
     * The configuration picks the address-book query. The result or error goes only to the handler
     * helpers, and no view or listener is told.
     */
    private fun setupAppStartWithAllApis() {
        mDisposable.add(
            (if (isHandleWithProMailConfiguration()) {
                mMailItemRepository
                    .allAddressBookQuery()
                    .doOnError {
                        AllAddressBookQueryFailure(it)
                    }
            } else {
                mMailItemRepository
                    .allAddressBookQueryFreemail()
                    .doOnError { AllAddressBookQueryFreemailFailure(it) }
            })
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ SetupAppStartSuccess(it) }, { SetupAppStartFailure(it) }))
    }

    /**
     * The server response itself is not used. After it succeeds, the list is read from the
     * user-settings database and given to the view only when that read is non-null.
     */
    fun getSMBListFromServer() {
        mDisposable.add(
            mMailItemRepository
                .getSMBListFromServer()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    getSMBListFromDB()?.let { smbListResponse ->
                        mView?.onSMBListFromServer(smbListResponse)
                    }
                }, {
                    GetSMBListFromServerErrorLogger(it)
                })
        )
    }

    /**
     * Reads on the caller's thread; when called from getSMBListFromServer, that is the UI
     * scheduler.
     */
    fun getSMBListFromDB(): SMBListResponse? =
        mMailItemRepository.getSMBListFromUserSettingsDB()

    /**
     * Thin wrappers over SharedPreferenceRepository. The helpers below pass a preference file name
     * and mode to it for each read or write.
     */
    fun getSharedPreferences(
        type: String,
        mode: Int
    ) = mSharedPreferenceRepository.getSharedPreference(type, mode)

    fun setPreferenceString(sp: SharedPreferences, key: String, value: String) {
        mSharedPreferenceRepository.setString(sp, key, value)
    }

    fun getPreferenceString(sp: SharedPreferences, key: String, defaultValue: String) =
        mSharedPreferenceRepository.getString(sp, key, defaultValue)

    fun setPreferenceBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        mSharedPreferenceRepository.setBoolean(sp, key, value)
    }

    fun getPreferenceBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean) =
        mSharedPreferenceRepository.getBoolean(sp, key, defaultValue)

    fun getNotificationShowFlag() =
        getPreferenceBoolean(
            getSharedPreferences("type_settings", Context.MODE_PRIVATE),
            "key_show_notification_setting",
            true
        )

    /**
     * Defaults to false when unset. syncMailFromService reads it to decide on a full inbox
     * refetch, and setRefreshListFlag is the only writer in this class.
     */
    fun getRefreshListFlag() =
        getPreferenceBoolean(
            getSharedPreferences(
                "type_init_static_variable",
                Context.MODE_PRIVATE
            ),
            "key_refresh_list",
            false
        )

    fun setRefreshListFlag(flag: Boolean) {
        setPreferenceBoolean(
            getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE),
            "key_refresh_list",
            flag
        )
    }

    private fun clearPreference(sharedPreferenceType: String, sharedPrefMode: Int) {
        mSharedPreferenceRepository.clearPreference(sharedPreferenceType, sharedPrefMode)
    }

    private fun setLastSyncTimeForContactAPIs(timeStamp: Long) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "contact_api_sync_time", timeStamp.toString())
    }

    /**
     * The time is stored as text. An empty value maps to -1, which validateTimestampForContactSync
     * treats as never synced.
     */
    private fun getLastSyncTimeForContactAPIs(): Long {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        val lastSyncTime = getPreferenceString(sp, "contact_api_sync_time", "")
        return if (!TextUtils.isEmpty(lastSyncTime)) {
            lastSyncTime!!.toLong()
        } else {
            -1L
        }
    }

    /**
     * There are two separate flags, both defaulting to false. This key gates
     * onAppUpdateAddressBookCall, while the _1 key gates the full load in
     * setupAppStartWithAllApis.
     */
    private fun setAddressBookAPIonAppUpdate(status: Boolean) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceBoolean(sp, "contact_api_sync_on_app_update", status)
    }

    private fun getAddressBookAPIonAppUpdate(): Boolean {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        return getPreferenceBoolean(sp, "contact_api_sync_on_app_update", false)
    }

    private fun setAddressBookAPIonAppUpdate1(status: Boolean) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceBoolean(sp, "contact_api_sync_on_app_update_1", status)
    }

    private fun getAddressBookAPIonAppUpdate1(): Boolean {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        return getPreferenceBoolean(sp, "contact_api_sync_on_app_update_1", false)
    }

    /**
     * Written from syncMailFromService after the cookies are loaded. Like the setters below, it
     * stores its value under type_init_static_variable, which cleanup clears.
     */
    fun setEls(els: String) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "init_els", els)
    }

    fun setOls(ols: String) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "init_ols", ols)
    }

    fun setEmail(email: String) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "init_email", email)
    }

    /**
     * The id is stored as text, like the other session values.
     */
    fun setUserId(userId: Long) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "init_userid", userId.toString())
    }

    fun setUpdatedBaseUrl(baseUrl: String) {
        val sp = getSharedPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        setPreferenceString(sp, "init_updated_base_url", baseUrl)
    }

}
