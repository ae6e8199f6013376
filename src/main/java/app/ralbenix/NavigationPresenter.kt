/*
 * Connects a mail client's navigation screen to its repositories. Each public action starts an Rx
 * chain on ioScheduler, delivers the result on uiScheduler, and reports to the attached
 * SearchView2 view or to the FcmCallback sync listener. Most subscriptions go into disposables,
 * which detach clears; folder loads go into folderDisposables, which only clearDisposables clears.
 * Login values and contact-sync state are kept in the "type_init_static_variable" preference file,
 * and logout wipes that file along with "type_fcm" and "type_settings". attach must run before
 * queries are pushed, because it builds the pipeline that reads searchRelay, and deleteMail needs
 * folder ids that loadFolders or refreshFolders must have stored first.
 */
package app.ralbenix

import login.LoginRepository
import mail.repository.MailItemRepository
import app.navigation.FcmCallback
import app.navigation.SearchView2
import app.obdeto.repository.ObdeToRepositoryImpl
import app.mail.model.FolderItem
import app.mail.model.MailItemData
import app.mail.model.NotificationData
import app.mail.model.MailItemResult
import app.prefs2.SharedPreferenceRepository
import app.util.AppLogger
import app.util.AppSettings
import app.util.CommonUtils
import app.util.CookieUtils
import app.util.LoginSettings
import app.util.AttachmentDirectory
import app.util.isEnterprise
import app.util.isGabEnabled
import app.util.sanitized
import app.util.toTimestamp
import app.util.useContactSearchApi
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.data.network.response.notification.FcmNewMailResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import rx.disposables.CompositeDisposable
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

/**
 * Every repository call is shifted with subscribeOn(ioScheduler) and observed on uiScheduler, so
 * view and listener callbacks run on the thread that uiScheduler uses. A view is optional, and
 * callbacks written as mView?. are dropped after detach.
 */
class NavigationPresenter(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val obdeToRepository: ObdeToRepositoryImpl,
    private val mailItemRepository: MailItemRepository,
    private val loginRepository: LoginRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val context: Context
) {

    /**
     * Holds the subscriptions for everything except folder loads. detach and clearDisposables
     * clear it, and each attach adds one more search subscription to it through contactSearchInit.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that folder loads survive detach. Only clearDisposables
     * clears it.
     */
    private val folderDisposables = CompositeDisposable()
    /**
     * Maps folder name to folder id and is filled by loadFolders and refreshFolders. Entries are
     * added or overwritten here but never removed. sweepDelete and deleteMail look ids up by name,
     * and deleteMail needs a "Trash" entry.
     */
    private val folderIds = HashMap<String, Long>()
    /**
     * Maps folder name to the whole FolderItem. It is filled together with folderIds, so both maps
     * hold the same names, and getFolderMap exposes it directly.
     */
    private val folderList = HashMap<String, FolderItem>()
    /**
     * The attached view. It is null before attach and after detach.
     */
    private var mView: SearchView2? = null
    /**
     * Starts as an empty string, not null. loadLastMailItem replaces it only with a non-empty URL
     * taken from the first local mail it reads.
     */
    private var notificationUrl: String? = ""
    /**
     * Carries queries from setSearchQuery into the pipeline that contactSearchInit builds. A
     * PublishRelay keeps no value, so a query pushed while nothing is subscribed is lost.
     */
    private val searchRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * Receives sync, calendar, notification, move and logout callbacks. It is separate from the
     * view, so it can be set or cleared whether or not a view is attached.
     */
    private var syncstateListener: FcmCallback? = null
    /**
     * User email of the first local mail, set by loadLastMailItem. The contact-search API path
     * reads it each time a query arrives. It stays empty until that load finds a non-empty email.
     */
    private var keywordQuery = ""

    /**
     * Stores the view and then builds a search subscription at once. Each call adds another
     * subscription to disposables, so a detach between two attaches leaves only one active.
     */
    fun attach(view: SearchView2) {
        this.mView = view
        contactSearchInit()
    }

    /**
     * Clearing disposables ends the search pipeline and every request started through it. Folder
     * loads in folderDisposables keep running and keep updating the folder maps.
     */
    fun detach() {
        mView = null
        disposables.clear()
    }


    fun clearSyncListener() {
        syncstateListener = null
    }

    /**
     * Only one listener is kept, and a new one replaces the previous one.
     */
    fun setSyncListener(listener: FcmCallback) {
        this.syncstateListener = listener
    }

    /**
     * All the contact-sync helpers below use the "type_init_static_variable" file in mode 0. Both
     * flags default to false when missing, and logout clears the whole file, so after logout they
     * read false again.
     */
    private fun getContactSyncOnAppUpdate(): Boolean {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        return sharedPreferenceRepository.readBoolean(preferences, "contact_api_sync_on_app_update", false)
    }

    private fun getContactSyncOnAppUpdate1(): Boolean {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        return sharedPreferenceRepository.readBoolean(preferences, "contact_api_sync_on_app_update_1", false)
    }

    private fun setContactSyncOnAppUpdate(value: Boolean) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeBoolean(preferences, "contact_api_sync_on_app_update", value)
    }

    private fun setContactSyncOnAppUpdate1(value: Boolean) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeBoolean(preferences, "contact_api_sync_on_app_update_1", value)
    }

    /**
     * Stored as the decimal text of epoch milliseconds, which getContactSyncTime parses back.
     */
    private fun setContactSyncTime(value: Long) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "contact_api_sync_time", value.toString())
    }

    /**
     * Returns -1 when nothing is stored, and syncContactsIfDue treats -1 as never synced. A stored
     * text that is not a number would make toLong throw.
     */
    private fun getContactSyncTime(): Long {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        val timeString = sharedPreferenceRepository.readString(preferences, "contact_api_sync_time", "")
        return if (!TextUtils.isEmpty(timeString)) timeString!!.toLong() else -1L
    }

    /**
     * These init setters are called by syncMailFromService with values taken from AppSettings, so
     * the values persist in the file until logout clears it.
     */
    fun setInitEls(els: String) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "init_els", els)
    }

    fun setInitOls(ols: String) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "init_ols", ols)
    }

    fun setInitEmail(email: String) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "init_email", email)
    }

    fun setBaseUrl(baseUrl: String) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "init_updated_base_url", baseUrl)
    }

    /**
     * The id is stored as text, the same way the contact sync time is.
     */
    fun setUserId(userId: Long) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(preferences, "init_userid", userId.toString())
    }


    fun setNotificationUrl(url: String?) {
        notificationUrl = url
    }

    fun getNotificationUrl(): String? {
        return notificationUrl
    }

    /**
     * Only the text after the last comma is searched, and it is trimmed. For example, "ann, bob"
     * splits into ["ann", " bob"] and pushes "bob", while "ann," pushes an empty string. Text
     * without a comma is pushed untrimmed.
     */
    fun setSearchQuery(query: String) {
        val q = if (query.contains(",")) {
            val parts = query.split(",")
            parts[parts.size - 1].trim()
        } else {
            query
        }
        searchRelay.accept(q)
    }

    /**
     * Calls the repository directly on the calling thread. loadSharedMailboxes wraps this call so
     * that it runs on ioScheduler.
     */
    fun getSharedMailboxList(): SMBListResponse? {
        return mailItemRepository.getSMBListFromServer()
    }

    /**
     * If folderIds does not yet hold folderName, a null id is passed to the repository. A status
     * other than "success" (compared case-insensitively) reports false to the view, and so does a
     * failed request.
     */
    fun sweepDelete(folderName: String, timeStamp: String) {
        val folderId = folderIds[folderName]
        disposables.add(mailItemRepository.deleteMailByFolderId2(folderId, folderName, timeStamp)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { response ->
                    if (response.rmail.status.lowercase() == "success") {
                        mView?.onSweepResult(true, folderName)
                    } else {
                        mView?.onSweepResult(false, folderName)
                    }
                },
                { mView?.onSweepResult(false, folderName) }
            ))
    }

    /**
     * Sends nothing until an init email is known and the token is non-empty.
     */
    fun updateFcmToken(token: String) {
        if (!TextUtils.isEmpty(AppSettings.getInitEmail()) && !TextUtils.isEmpty(token)) {
            sendFcmToken(token)
        }
    }

    /**
     * doOnComplete sits before observeOn, so the folder refresh starts on the io thread before the
     * view is told. The token is saved to "type_fcm" only after the server accepts it, and that
     * saved value is what logout later reads for registerDevice.
     */
    private fun sendFcmToken(token: String) {
        disposables.add(
            loginRepository.sendToken(token)
                .doOnComplete {
                    refreshFolderCounts()
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        mView?.onTokenUpdated()
                        putString(getSharedPreferences("type_fcm", 0), "fcm_token", token)
                    },
                    { mView?.onTokenUpdateFailed() }
                )
        )
    }

    /**
     * Result and errors are both ignored.
     */
    private fun refreshFolderCounts() {
        disposables.add(
            mailItemRepository.refreshFolderList()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    /**
     * Defaults to true when the key is missing, which includes right after logout clears
     * "type_settings".
     */
    fun shouldShowNotificationSetting(): Boolean {
        val preferences = sharedPreferenceRepository.getPreferences("type_settings", 0)
        return sharedPreferenceRepository.readBoolean(preferences, "key_show_notification_setting", true)
    }

    /**
     * syncMailFromService reads this once, when it is called, to decide whether local mail is
     * wiped and the inbox fetched before syncing.
     */
    fun getRefreshListFlag(): Boolean {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        return sharedPreferenceRepository.readBoolean(preferences, "key_refresh_list", false)
    }

    fun setRefreshListFlag(value: Boolean) {
        val preferences = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeBoolean(preferences, "key_refresh_list", value)
    }

    fun getSharedPreferences(type: String, mode: Int): SharedPreferences {
        return sharedPreferenceRepository.getPreferences(type, mode)
    }

    /**
     * Returns the live map rather than a copy. Callers see later folder loads, and any change they
     * make also affects the lookups in sweepDelete and deleteMail.
     */
    fun getFolderMap(): HashMap<String, FolderItem> {
        return folderList
    }

    fun getFolderIds(): HashMap<String, Long> {
        return folderIds
    }

    /**
     * A synchronous repository call that runs on the caller's thread.
     */
    fun getMailItems(): MutableList<MailItemData> {
        return mailItemRepository.getLocalMailItems()
    }

    private fun clearPreferenceFile(name: String, mode: Int) {
        sharedPreferenceRepository.clearPreferences(name, mode)
    }

    /**
     * logout runs this whether its server calls succeed or fail. Global settings and the
     * attachment directories under the app's external files directory go first. The three
     * preference files are cleared next, so the token, settings and init values are gone before
     * the listener gets onLogout. The Firebase token is deleted last.
     */
    private fun resetAccountData() {
        AppSettings.resetSettings()
        val path = context.getExternalFilesDir(null)!!.path
        AttachmentDirectory.deleteAppDirs(path)
        clearPreferenceFile("type_fcm", 0)
        clearPreferenceFile("type_settings", 0)
        clearPreferenceFile("type_init_static_variable", 0)
        scheduleAlarm()
        syncstateListener?.onLogout()
        FirebaseMessaging.getInstance().deleteToken()
    }

    /**
     * Called only from resetAccountData. It builds the intent from the application context.
     */
    private fun scheduleAlarm() {
        val alarm = Intent(context.applicationContext, AlarmReceiver::class.java)
        MailAlarms.schedule(context, 1, alarm)
    }

    /**
     * The pipeline is chosen from useContactSearchApi() when this runs. Both pipelines wait for
     * 300 ms without a new query before searching. Both turn the results into a list of unique,
     * non-empty, non-group email addresses for showContacts, and an empty result clears the view's
     * list.
     */
    private fun contactSearchInit() {
        if (useContactSearchApi()) {
            // An error ends this subscription, and the error handler calls contactSearchInit again
            // to resubscribe. That call re-reads useContactSearchApi(), and the ended subscription
            // stays in disposables until they are cleared.
            disposables.add(
                searchRelay
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap { query ->
                        val list1 = mailItemRepository.searchGab(keywordQuery, query).map { it }
                        val list2 = mailItemRepository.searchMails(query).map { it }
                        val list3 = mailItemRepository.searchMailItems(query).map { it }
                        // combineLatest emits only after all three sources have produced a list.
                        // It then concatenates them in order: contact results, mail results,
                        // mail-item results. A later list from any one source produces a new
                        // combined list.
                        Observable.combineLatest(list1, list2, list3) { dbContacts, mails, items ->
                            dbContacts + mails + items
                        }
                    }
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { gabItems ->
                            if (gabItems.isNotEmpty()) {
                                // distinctBy keeps the first item for each email, and the filter
                                // runs afterward. For example, [a@x, a@x, g@x (isGroup 1), blank]
                                // becomes [a@x, g@x, blank] and then [a@x]. An address whose first
                                // occurrence is a group is therefore dropped even if a later item
                                // with that address is not a group.
                                val uniqueMails = gabItems.distinctBy { it.email }
                                val mailIds = uniqueMails.filter { !TextUtils.isEmpty(it.email) && it.isGroup != 1 }.map { it.email!! }
                                mView?.showContacts(mailIds)
                            } else {
                                mView?.showContacts(emptyList())
                            }
                        },
                        { contactSearchInit() }
                    )
            )
        } else {
            // Handles results the same way as the API path, but takes them from a single
            // searchMailsByText call per query.
            disposables.add(
                searchRelay
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap { mailItemRepository.searchMailsByText(it) }
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { gabItems ->
                            if (gabItems.isNotEmpty()) {
                                val uniqueMails = gabItems.distinctBy { it.email }
                                val mailIds = uniqueMails.filter { !TextUtils.isEmpty(it.email) && it.isGroup != 1 }.map { it.email!! }
                                mView?.showContacts(mailIds)
                            } else {
                                mView?.showContacts(emptyList())
                            }
                        },
                        { contactSearchInit() }
                    )
            )
        }
    }

    /**
     * Runs a filtered search and passes the paging arguments back to the view unchanged. A
     * non-success status with no msg shows nothing, and a failed request shows an empty error
     * message.
     */
    fun searchGlobal(
        keyword: String,
        from: Int,
        size: Int,
        sortBy: Int,
        offset: Int,
        mailListIndex: Int,
        range: String,
        mailFilets: String,
        fType: Int,
        fromDate: String?,
        toDate: String?
    ) {
        disposables.add(
            mailItemRepository.searchMailWithFilters(keyword, from, size, sortBy, offset, mailListIndex, range, mailFilets, fType, fromDate, toDate)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response ->
                        if (response.rmail?.status?.lowercase() == "success") {
                            val resultList = response.rmail?.RESULTS?.RESULT
                            val lastMailFilets = response.rmail?.RESULTS?.LASTMAILFILETS
                            // The two dates are joined with "|", and a missing date becomes the
                            // text "null". For example, FROMDATE "a" with no TODATE gives
                            // "a|null".
                            val timeStamp = "${response.rmail?.RESULTS?.FROMDATE}|${response.rmail?.RESULTS?.TODATE}"
                            val isend = response.rmail?.RESULTS?.ISEND
                            // An empty or missing result list reaches the view as null here.
                            // searchByKeyword passes an empty list in the same case.
                            if (resultList != null && resultList.isNotEmpty()) {
                                mView!!.searchResults(response.rmail!!.RESULTS!!.RESULT!!, keyword, from, size, timeStamp, lastMailFilets, isend!!, "")
                            } else {
                                mView!!.searchResults(null, keyword, from, size, timeStamp, lastMailFilets, isend!!, "")
                            }
                        } else if (response.rmail?.msg != null) {
                            mView?.showError(response.rmail!!.msg)
                        }
                    },
                    { mView?.showError("") }
                )
        )
    }

    /**
     * Fetches a further page of the same filtered search. It also forwards SEARCHAGAIN and
     * SHOWMORE, which both branches require to be non-null.
     */
    fun searchGlobalAgain(
        keyword: String,
        from: Int,
        size: Int,
        sortBy: Int,
        offset: Int,
        mailListIndex: Int,
        range: String,
        mailFilets: String,
        fType: Int,
        fromDate: String?,
        toDate: String?
    ) {
        disposables.add(
            mailItemRepository.searchMailWithFiltersPage(keyword, from, size, sortBy, offset, mailListIndex, range, mailFilets, fType, fromDate, toDate)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response ->
                        if (response.rmail?.status?.lowercase() == "success") {
                            val resultList = response.rmail?.RESULTS?.RESULT
                            val lastMailFilets = response.rmail?.RESULTS?.LASTMAILFILETS
                            val timeStamp = "${response.rmail?.RESULTS?.FROMDATE}|${response.rmail?.RESULTS?.TODATE}"
                            val searchagain = response.rmail?.RESULTS?.SEARCHAGAIN
                            val showmore = response.rmail?.RESULTS?.SHOWMORE
                            val isend = response.rmail?.RESULTS?.ISEND
                            if (resultList != null && resultList.isNotEmpty()) {
                                mView!!.showPagedResults(response.rmail!!.RESULTS!!.RESULT!!, keyword, from, size, timeStamp, lastMailFilets!!, searchagain!!, showmore!!, isend!!, "")
                            } else {
                                // Only this empty-result branch passes fromDate and toDate on to
                                // the view.
                                mView!!.showPagedResults(null, keyword, from, size, timeStamp, lastMailFilets, searchagain!!, showmore!!, isend!!, "", fromDate, toDate)
                            }
                        } else if (response.rmail?.msg != null) {
                            mView?.showError(response.rmail!!.msg)
                        }
                    },
                    { mView?.showError("") }
                )
        )
    }

    /**
     * A null keyword is ignored. The three refs start as "", 0 and 0 and are handed to
     * SearchRequestMapper together with this presenter. The subscriber then sends the view
     * whatever the refs hold when the response arrives, not the keyword argument.
     */
    fun searchByKeyword(keyword: String?, fromDate: String? = null, toDate: String? = null) {
        if (keyword == null) {
            return
        }
        val searchKeyword = Ref.ObjectRef<String>()
        searchKeyword.element = ""
        val from = Ref.IntRef()
        val size = Ref.IntRef()
        // Null results from getKeywordSearches are dropped before the request is built, which
        // leaves the chain with nothing to deliver.
        disposables.add(
            mailItemRepository.getKeywordSearches(keyword, fromDate, toDate)
                .filter { it != null }
                .flatMap { SearchRequestMapper(searchKeyword, from, size, this, fromDate, toDate).invoke(it) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response ->
                        if (response.rmail?.status?.lowercase() == "success") {
                            val resultList = response.rmail?.RESULTS?.RESULT
                            val lastMailFilets = response.rmail?.RESULTS?.LASTMAILFILETS
                            val isend = response.rmail?.RESULTS?.ISEND
                            val timeStamp = "${response.rmail?.RESULTS?.FROMDATE}|${response.rmail?.RESULTS?.TODATE}"
                            if (resultList != null && resultList.isNotEmpty()) {
                                mView!!.searchResults(resultList, searchKeyword.element, from.element, size.element, timeStamp, lastMailFilets, isend!!, "", fromDate, toDate)
                            } else {
                                mView!!.searchResults(emptyList(), searchKeyword.element, from.element, size.element, timeStamp, lastMailFilets, isend!!, "", fromDate, toDate)
                            }
                        } else if (response.rmail?.msg != null) {
                            mView?.showError(response.rmail!!.msg)
                        }
                    },
                    { mView?.showError("") }
                )
        )
    }

    /**
     * Updates both folder maps without telling the view. loadFolders does the same and also passes
     * the list to setFolders. Both go into folderDisposables, so they keep running after detach.
     */
    fun refreshFolders() {
        folderDisposables.add(
            mailItemRepository.getFolderList()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ folders ->
                    for (f in folders) {
                        // The key and the id come from the same item, so folderList and folderIds
                        // stay in step for each name. When two folders share a name, the later one
                        // wins.
                        folderList[f.folderName!!] = f
                        folderIds[f.folderName] = f.folderId!!
                    }
                }, { })
        )
    }

    fun loadFolders() {
        folderDisposables.add(
            mailItemRepository.getFolderList()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ folders ->
                    for (f in folders) {
                        folderList[f.folderName!!] = f
                        folderIds[f.folderName] = f.folderId!!
                    }
                    mView?.setFolders(folders)
                }, { })
        )
    }

    /**
     * The list from getSettingsList goes to the sync listener, not to the view.
     */
    fun loadLocalFolders() {
        disposables.add(
            mailItemRepository.getSettingsList()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ list ->
                    syncstateListener?.onLocalMails(list)
                }, { })
        )
    }

    /**
     * Errors are swallowed, and nothing reports back whether the delete happened.
     */
    fun deleteMails(list: List<MailItemData>) {
        disposables.add(
            mailItemRepository.deleteMailsCompletable(list)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    /**
     * The repository checks list, while mailList is only forwarded with the outcome to onMoved.
     */
    fun moveMailsToFolder(list: List<MailItemData>, mailList: List<MailItemData>) {
        disposables.add(
            mailItemRepository.keepIfAllowed(list)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ moved ->
                    if (syncstateListener != null) {
                        syncstateListener!!.onMoved(moved, mailList)
                    }
                }, { })
        )
    }

    /**
     * view selects the period in the URL: 1 gives "day"; 2 gives "week" when useContactSearchApi()
     * is true and "month" otherwise; any other value gives "month". The request also carries the
     * device time zone id and the current time in whole seconds; for example, 1700000000123 ms
     * becomes "1700000000".
     */
    fun fetchCalendarEvents(view: Int, startDate: DateTime, endDate: DateTime, shareCalEmail: String) {
        val startTime = startDate.toTimestamp()
        val endTime = endDate.toTimestamp()
        val ostz = TimeZone.getDefault().id
        val period = when (view) {
            1 -> "day"
            2 -> if (useContactSearchApi()) "week" else "month"
            else -> "month"
        }
        // Enterprise accounts build the URL from the base URL stored in AppSettings, and other
        // accounts use a fixed host.
        val baseUrl = if (isEnterprise()) "https://${AppSettings.getBaseUrl()}/calendar/$period" else "https://mail.example/calendar/$period"
        disposables.add(
            mailItemRepository.getEventDetails(baseUrl, startDate.toString(), endDate.toString(), ostz, (System.currentTimeMillis() / 1000).toString(), shareCalEmail, startTime, endTime)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { data ->
                        syncstateListener?.onCalendarEvents(data)
                    },
                    { err ->
                        AppLogger.log(AppLogger.getTag(), "---- NavigationPreseneter onSyncError getCalendarEventFromServerForLocalNotification ${err.stackTraceToString()} ----")
                        // Only errors reach onSyncError, and results go to onCalendarEvents.
                        syncstateListener?.onSyncError()
                    }
                )
        )
    }

    /**
     * Uses the same period and URL rules as fetchCalendarEvents, plus color codes parsed from
     * R.xml.color_code. Success and failure both end in syncContactsIfDue, so the timed contact
     * sync runs only after a calendar sync finishes.
     */
    fun syncCalendarEvents(view: Int, startDate: DateTime, endDate: DateTime, shareCalEmail: String) {
        val startTime = startDate.toTimestamp()
        val endTime = endDate.toTimestamp()
        val ostz = TimeZone.getDefault().id
        val period = when (view) {
            1 -> "day"
            2 -> if (useContactSearchApi()) "week" else "month"
            else -> "month"
        }
        val baseUrl = if (isEnterprise()) "https://${AppSettings.getBaseUrl()}/calendar/$period" else "https://mail.example/calendar/$period"
        val colorCodes = CommonUtils.parseColorCodes(context.resources.getXml(R.xml.color_code))
        disposables.add(
            mailItemRepository.getCalendarEventsFromServer(baseUrl, startDate.toString(), endDate.toString(), ostz, (System.currentTimeMillis() / 1000).toString(), colorCodes!!, shareCalEmail, startTime, endTime)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        AppLogger.log(AppLogger.getTag(), "Navpresenter --> calendar sync success")
                        syncContactsIfDue()
                    },
                    { err ->
                        AppLogger.log(AppLogger.getTag(), "Navpresenter --> calendar sync fail ${err.stackTraceToString()}")
                        syncContactsIfDue()
                    }
                )
        )
    }

    /**
     * The id returned by saveNotification goes to the listener, and failures are ignored.
     */
    fun postNotification(notificationData: NotificationData) {
        disposables.add(
            mailItemRepository.saveNotification(notificationData)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ id ->
                    syncstateListener?.onNotificationSaved(id)
                }, { })
        )
    }

    /**
     * Looks up the stored login details and hands them to the listener together with the message.
     */
    fun onFcmMessage(remoteMessage: RemoteMessage) {
        disposables.add(
            loginRepository.getAllLoginDetails()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe { data ->
                    syncstateListener?.onLoginDetails(data, remoteMessage)
                }
        )
    }

    /**
     * Every list emitted reaches onUnsentMails, and an error reaches onSyncError.
     */
    fun loadUnsyncedMails() {
        disposables.add(
            mailItemRepository.getUnsentMailsFlowable()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { mails -> syncstateListener?.onUnsentMails(mails) },
                    { syncstateListener?.onSyncError() }
                )
        )
    }

    /**
     * Returned without subscribing, so the caller chooses the schedulers.
     */
    fun getMailById(id: String): Maybe<MailItemResult> {
        return mailItemRepository.getLocalMailById(id)
    }

    /**
     * Settings are loaded from one of two content providers, depending on isEnterprise(). A
     * SecurityException there is ignored, so logout goes on.
     */
    fun logout() {
        val enterprise = isEnterprise()
        try {
            if (!enterprise) {
                LoginSettings.loadSettings(
                    context.contentResolver.acquireContentProviderClient(
                        Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")
                    )
                )
            } else {
                LoginSettings.loadSettings(
                    context.contentResolver.acquireContentProviderClient(
                        Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings")
                    )
                )
            }
        } catch (e: SecurityException) {
            // no access to the settings provider
        }
        // Each Completable.defer delays the next call until the previous one completes, so the
        // steps run strictly in order. The fcm_token is read while the chain is being built,
        // before resetAccountData clears "type_fcm", and a missing token is sent as an empty
        // string. resetAccountData runs on the io thread on completion or error, before
        // showLoading or onLoginFailed.
        disposables.add(
            mailItemRepository.clearUserData()
                .andThen(Completable.defer { loginRepository.clearSession() })
                .andThen(Completable.defer { obdeToRepository.clearCloudSession() })
                .andThen(
                    loginRepository.registerDevice(
                        sharedPreferenceRepository.getPreferences("type_fcm", 0).getString("fcm_token", "")!!
                    )
                )
                .doOnComplete { resetAccountData() }
                .doOnError { resetAccountData() }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { mView?.showLoading() },
                    { mView?.onLoginFailed() }
                )
        )
    }

    /**
     * A non-success reply passes the server's message to onFolderError, and a failed request
     * passes a fixed text.
     */
    fun createFolder(folderName: String, parentFolder: String) {
        disposables.add(
            mailItemRepository.addFolder(folderName, parentFolder)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response ->
                        if (response.rmail.status.lowercase() == "success") {
                            mView?.onFolderCreated()
                        } else {
                            mView?.onFolderError(response.rmail.message)
                        }
                    },
                    { mView?.onFolderError("Add folder failed") }
                )
        )
    }

    /**
     * Only the first item of the list is read. It seeds keywordQuery and notificationUrl, each
     * only when the value is non-empty. onLastMailLoaded fires only when the list has an item.
     */
    fun loadLastMailItem() {
        disposables.add(
            mailItemRepository.getLocalMailSingle()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list ->
                        if (list != null && list.isNotEmpty()) {
                            val item = list[0]
                            if (!TextUtils.isEmpty(item.userEmail)) {
                                keywordQuery = item.userEmail!!
                            }
                            if (!TextUtils.isEmpty(item.notificationUrl)) {
                                setNotificationUrl(item.notificationUrl)
                            }
                            mView?.onLastMailLoaded()
                        }
                    },
                    { }
                )
        )
    }

    fun clearLocalDatabase() {
        disposables.add(
            mailItemRepository.clearDatabase()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    /**
     * This has two steps. After fetchSharedMailboxes succeeds, getSharedMailboxList runs inside
     * Maybe.fromCallable so the blocking call stays on ioScheduler, and only a non-null response
     * reaches the view. The inner subscription also goes into disposables, so detach cancels it as
     * well.
     */
    fun loadSharedMailboxes() {
        disposables.add(
            mailItemRepository.fetchSharedMailboxes()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // The shared-mailbox list request is made on the io scheduler thread.
                    disposables.add(
                        Maybe.fromCallable { getSharedMailboxList() }
                            .subscribeOn(ioScheduler)
                            .observeOn(uiScheduler)
                            .subscribe({ response ->
                                if (response != null) {
                                    mView?.showSharedMailboxes(response)
                                }
                            }, { })
                    )
                }, { })
        )
    }

    /**
     * Uses the global address book when useContactSearchApi() is true and the contact list
     * otherwise. Results and errors are ignored. syncContactsIfDue calls this once per app update.
     */
    fun syncContacts() {
        val request = if (useContactSearchApi()) {
            mailItemRepository.fetchGlobalAddressBook().doOnNext { }
        } else {
            mailItemRepository.fetchContacts().doOnNext { }
        }
        disposables.add(
            request
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    /**
     * Does the same request as syncContacts. syncContactsIfDue uses this one for its twelve-hour
     * sync.
     */
    private fun syncContactList() {
        val request = if (useContactSearchApi()) {
            mailItemRepository.fetchGlobalAddressBook().doOnNext { }
        } else {
            mailItemRepository.fetchContacts().doOnNext { }
        }
        disposables.add(
            request
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    fun clearLocalData() {
        disposables.add(
            mailItemRepository.clearLocalCompletable()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    /**
     * An empty Outbox emits nothing, so onOutboxProcessed is not called. Otherwise map subscribes
     * to a Completable.fromAction without a scheduler, so sendOutboxMails runs synchronously on
     * the io thread before the view is told.
     */
    fun processOutbox() {
        disposables.add(
            mailItemRepository.getMailsByFolder("Outbox")
                .filter { it.isNotEmpty() }
                .map { Completable.fromAction { mailItemRepository.sendOutboxMails() }.subscribe() }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe { mView?.onOutboxProcessed() }
        )
    }

    /**
     * The ref starts as true and is shared with every RecallMailHandler built here. The handlers
     * may change it.
     */
    fun recallMail(uidl: String, folder: String, action: String) {
        val failedRecallResponse = Ref.BooleanRef()
        failedRecallResponse.element = true

        disposables.add(
            mailItemRepository.markSafe2(uidl, folder, action)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnComplete {
                    if (failedRecallResponse.element) {
                        mView?.onRecallComplete(false, "Recall process is completed for this mail.")
                    }
                }
                .subscribe(
                    {
                        RecallMailHandler(failedRecallResponse, this)
                            .onRecallResponse(it)
                    },
                    { mView?.onRecallComplete(false, "Mail recall failed,Please try again") }
                )
        )
    }

    /**
     * An Outbox mail is only removed through the repository using string. Other folders are moved
     * to Trash on the server. In that case, BadgeCountUpdater gets the result together with
     * topFolder and position.
     */
    fun deleteMail(
        topFolder: Boolean,
        uidl: String,
        fileName: String,
        string: String?,
        folder: String,
        page: Int,
        fromNotes: Int,
        nextFn: String,
        position: Int?,
        mailListIndex: String?,
        mailBox: String?
    ) {
        // On success the view gets the position back, and on failure it gets -1.
        if (folder == "Outbox") {
            disposables.add(
                Completable.fromAction { mailItemRepository.deleteOutboxMail(string!!) }
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { mView?.onDeleteState(position!!) },
                        { mView?.onDeleteState(-1) }
                    )
            )
        } else {
            // Without a mailListIndex and a mailBox, both the source folder and "Trash" must
            // already be in folderIds. With either one present, only "Trash" is needed. Otherwise
            // the call does nothing.
            if (mailListIndex == null && mailBox == null) {
                if (!folderIds.containsKey(folder) || !folderIds.containsKey("Trash")) return
            } else {
                if (!folderIds.containsKey("Trash")) return
            }
            val folderId = folderIds["Trash"]!!
            disposables.add(
                mailItemRepository.deleteMail2(uidl, fileName, folder, page, fromNotes, nextFn, folderId, mailListIndex, mailBox)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { sync ->
                            BadgeCountUpdater(topFolder, this, position)
                                .onDeleted(sync)
                        },
                        { }
                    )
            )
        }
    }

    /**
     * Reuses onSweepResult: true when the status is "success" in any case, and false on any other
     * status or a failed request.
     */
    fun performFolderAction(timeStamp: Long, action: String, folderName: String, start: Int, count: Int) {
        disposables.add(
            mailItemRepository.fetchMailList(timeStamp, action, folderName, start, count)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        if (it.rmail?.status?.lowercase() == "success") mView?.onSweepResult(true, folderName)
                        else mView?.onSweepResult(false, folderName)
                    },
                    { mView?.onSweepResult(false, folderName) }
                )
        )
    }

    /**
     * Runs as one chain. Stored cookies are copied into AppSettings and saved. The init values are
     * persisted, and the login details are read. If the refresh flag is set, local mail is cleared
     * and the inbox fetched. The newest local mail then feeds LastRalbeNixTime, whose result goes
     * to SyncMailResponseHandler. An empty cookie list or empty login details end the chain
     * quietly, with no callback.
     */
    fun syncMailFromService(timeStamp: Long, fromNavDrawer: Boolean = false, fromFcm: Boolean = false) {
        AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService timeStamp = $timeStamp fromNavDrawer = $fromNavDrawer fromfcm $fromFcm mView = $mView  syncstateListener = $syncstateListener")
        // Each parsed cookie is stored by name in AppSettings' cookie map, so a later cookie with
        // the same name replaces an earlier one.
        var loginDetails = loginRepository.getCookieList()
            .filter { it.isNotEmpty() }
            .flatMap { list ->
                for (cookie in CookieUtils.parseCookies(list)) {
                    AppSettings.getCookieMap()[cookie.name] = cookie
                    CommonUtils.saveCookie(cookie.name, cookie.value)
                    AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService cookieList => ${cookie.name}")
                }
                // The init values are sanitized before they are stored. The user id is stored only
                // when AppSettings has one, and the base URL only for enterprise accounts.
                setInitEls(AppSettings.getInitEls().sanitized())
                setInitOls(AppSettings.getInitOls().sanitized())
                setInitEmail(AppSettings.getInitEmail().sanitized())
                if (AppSettings.getUserId() != null) {
                    setUserId(AppSettings.getUserId()!!)
                }
                if (isEnterprise()) {
                    setBaseUrl(AppSettings.getBaseUrl())
                }
                loginRepository.getAllLoginDetails()
            }
            .filter { it.isNotEmpty() }

        // The flag is read when this method is called, not when the chain runs. Clearing and
        // fetching then happen before the last local mail is read.
        if (getRefreshListFlag()) {
            AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getRefreshListFlag() => TRUE")
            loginDetails = loginDetails
                .flatMap {
                    mailItemRepository.clearLocalMailItems()
                    mailItemRepository.clearLocalMailItems2()
                    AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService CLEAR RALBENIX AND MAILITEM TABLE")
                    Maybe.just(it)
                }
                .flatMap {
                    mailItemRepository.fetchInbox()
                    AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService fetchInboxListFromServer")
                    Maybe.just(it)
                }
        }

        // The success handler receives both fromFcm and fromNavDrawer, while the error path uses
        // only fromFcm.
        disposables.add(
            loginDetails
                .flatMap {
                    AppLogger.log(AppLogger.getTag(), "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getLastMailItem")
                    mailItemRepository.getLocalMailSingle()
                }
                .flatMapSingle { lastSync -> LastRalbeNixTime(timeStamp, this).loadLastRalbeNixTime(lastSync) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response -> SyncMailResponseHandler(fromFcm, this, fromNavDrawer).handleSyncResponse(response) },
                    { error ->
                        AppLogger.log(AppLogger.getTag(), "---- NavigationPreseneter onSyncError syncMailFromService ${error.stackTraceToString()} ----")
                        syncstateListener?.onSyncError()
                        // Only FCM-triggered syncs also tell the view. They pass "0", an empty
                        // string and false to onSyncFailed.
                        if (fromFcm) {
                            mView?.onSyncFailed("0", "", false)
                        }
                    }
                )
        )
    }

    /**
     * The only method that clears folderDisposables as well as disposables.
     */
    fun clearDisposables() {
        folderDisposables.clear()
        disposables.clear()
    }

    /**
     * loadLatestMailItems and loadMailItemsSince report to the same two listener callbacks. The
     * only difference is whether the repository filters by time.
     */
    fun loadLatestMailItems() {
        disposables.add(
            mailItemRepository.getLatestMailItems()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list -> syncstateListener?.onLatestMailItems(list) },
                    { err ->
                        AppLogger.log(AppLogger.getTag(), "---- NavigationPreseneter onSyncError getLatestMailItem ${err.stackTraceToString()} ----")
                        syncstateListener?.onSyncError()
                    }
                )
        )
    }

    fun loadMailItemsSince(time: Long) {
        disposables.add(
            mailItemRepository.getMailItemsSince(time)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { list -> syncstateListener?.onLatestMailItems(list) },
                    { err ->
                        AppLogger.log(AppLogger.getTag(), "---- NavigationPreseneter onSyncError getLatestMailItem ${err.stackTraceToString()} ----")
                        syncstateListener?.onSyncError()
                    }
                )
        )
    }

    /**
     * The action value is fixed to "notspam". The view gets true on success and false on failure.
     */
    fun markNotSpam(fileName: String, fromEmail: String, folder: String, start: Int, count: Int, nextFn: String) {
        disposables.add(
            mailItemRepository.reportNotSpam(fileName, fromEmail, "notspam", folder, start, count, nextFn)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { mView?.onMarkedNotSpam(true) },
                    { mView?.onMarkedNotSpam(false) }
                )
        )
    }

    /**
     * Both fixed action values are "spam".
     */
    fun markSpam(fileName: String, folder: String, start: Int, count: Int, nextFn: String) {
        disposables.add(
            mailItemRepository.reportSpam(fileName, "spam", "spam", folder, start, count, nextFn)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { mView?.onMarkedSpam(true) },
                    { mView?.onMarkedSpam(false) }
                )
        )
    }

    /**
     * The mark action and its type are fixed. Only success is reported, with the list position,
     * and a failure shows nothing.
     */
    fun markRead(position: Int, uidl: String, fileName: String, folder: String, count: Int) {
        disposables.add(
            mailItemRepository.updateReadStatus(uidl, fileName, "mark", "markread", folder, count)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { mView?.onMarkedRead(position) },
                    { }
                )
        )
    }

    fun putBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        sharedPreferenceRepository.writeBoolean(sp, key, value)
    }

    fun putString(sp: SharedPreferences, key: String, value: String) {
        sharedPreferenceRepository.writeString(sp, key, value)
    }

    /**
     * Chooses which repository call to make from isGabEnabled on the sanitized init email. Results
     * and errors are ignored.
     */
    fun loadContactList() {
        if (isGabEnabled(AppSettings.getInitEmail()!!.sanitized())) {
            disposables.add(
                mailItemRepository.getLocalMailboxStatus()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({}, {})
            )
        } else {
            disposables.add(
                mailItemRepository.getLocalMailItemsFlow()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({}, {})
            )
        }
    }

    /**
     * Runs synchronously on the caller's thread, with no scheduler. Only the first mail in the
     * response is used, and a mail without a folder name is skipped. The folder id comes from the
     * repository's folder entity for that name.
     */
    fun insertMailFromNotification(response: FcmNewMailResponse) {
        AppLogger.log(AppLogger.getTag(), "FCMService --> insert_mail_from_notification --> Insert_to_mail_list $response")
        if (response.mail?.isNotEmpty() == true) {
            val mailItem = response.mail!![0]!!
            val folder = mailItem.foldername
            if (TextUtils.isEmpty(folder)) return
            val folderId1 = mailItemRepository.getFolderEntity(folder!!).folderId
            // Built positionally. Subject and sender are decoded with CommonUtils.decode, the user
            // id comes from AppSettings, and fields the notification does not carry are left null
            // or empty.
            val itemData = MailItemData(
                0L,
                AppSettings.getUserId(),
                folderId1,
                mailItem.date,
                mailItem.mailtype,
                mailItem.attachments,
                CommonUtils.decode(mailItem.subject),
                mailItem.uidl!!,
                null,
                null,
                null,
                mailItem.flagreadstatus,
                "",
                null,
                "",
                null,
                mailItem.filename,
                null,
                mailItem.size,
                CommonUtils.decode(mailItem.sender),
                null,
                mailItem.timestamp,
                null,
                null,
                null,
                null,
                mailItem.notifyRcpt,
                mailItem.foldername,
                0,
                null,
                null,
                null,
                null,
                null,
                null
            )
            AppLogger.log(AppLogger.getTag(), "FCMService --> insert_mail_from_notification --> mail_uidl = ${mailItem.uidl}")
            // Inserts only when the uidl is non-empty and no local mail already has it, so the
            // same notification delivered twice adds one row.
            if (!TextUtils.isEmpty(mailItem.uidl)) {
                val mailList = mailItemRepository.getMailByUidl2(mailItem.uidl!!)
                AppLogger.log(AppLogger.getTag(), "FCMService --> insert_mail_from_notification --> search_size = ${mailList.size}")
                if (mailList.isEmpty()) {
                    mailItemRepository.updateMailItem(itemData)
                }
            }
        }
    }

    /**
     * lastSync is read once before any write, so both blocks below use the old value. The first
     * block syncs when the update flag is unset, when no sync was ever stored, or when more than
     * 43200 seconds have passed. For example, 13 hours gives 46800 > 43200. Integer division
     * truncates, so 43200.9 seconds gives 43200 and does not sync.
     */
    private fun syncContactsIfDue() {
        val lastSync = getContactSyncTime()
        val now = System.currentTimeMillis()
        // contacts are synced again once more than 12 hours have passed
        if (!getContactSyncOnAppUpdate1() || lastSync == -1L || (now - lastSync) / 1000L > 43200L) {
            if (!getContactSyncOnAppUpdate1()) {
                setContactSyncOnAppUpdate1(true)
            }
            setContactSyncTime(now)
            syncContactList()
        }
        // A second sync, syncContacts, runs once per app update for users who have synced before.
        // A first-ever sync only sets the flag, since the block above has already synced.
        if (!getContactSyncOnAppUpdate() && lastSync != -1L) {
            syncContacts()
            setContactSyncOnAppUpdate(true)
        } else if (lastSync == -1L) {
            setContactSyncOnAppUpdate(true)
        }
    }
}
