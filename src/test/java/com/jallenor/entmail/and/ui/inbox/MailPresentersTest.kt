/*
 * Runs the mail list presenter and the opened-mail presenter against a local HTTP server started
 * for each test and a Room database built under Robolectric. setUp signs in over plain OkHttp and
 * copies the returned session values into the shared config. It then builds the Retrofit services,
 * repositories and both presenters on the same cookie-keeping client, so later calls carry the
 * sign-in session. Each presenter reports to a recorder view that pushes named callbacks into one
 * shared Events queue. Each test triggers a presenter call and then blocks on await for the
 * matching callback name.
 */
package com.jallenor.entmail.and.ui.inbox

import android.net.Uri
import android.os.Looper
import com.google.gson.JsonParser
import com.jallenor.entmail.and.data.database.DatabaseModule
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider
import com.jallenor.entmail.and.data.database.helper.MailDatabase
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.api.ApiService
import com.jallenor.entmail.and.data.network.api.ObdeToApiService
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.data.repository.login.LoginDataSource
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository_MembersInjector
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter
import com.jallenor.entmail.and.ui.readMail.ReadMailContract
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/**
 * The presenters of the mail list and of the opened mail, as the main mail screen's fragments hold them, over the mail
 * repository, its Room database and the API stand-in, signed in as the seed user alice.
 */
@RunWith(RobolectricTestRunner::class)
class MailPresentersTest {
    private lateinit var server: ApiServer
    private lateinit var db: MailDatabase
    private lateinit var inbox: InboxPresenter
    private lateinit var readMail: ReadMailPresenter
    /**
     * One queue serves both recorders, so an await may skip callbacks from either presenter while
     * it looks for the name it wants.
     */
    private val events = Events()

    @Before
    fun setUp() {
        // A new server per test keeps state changes from one test, such as a mail moved to Junk or
        // deleted, out of the others.
        server = ApiServer.start(0)
        val base = server.baseUrl()
        // The session cookies the server sets at sign-in go with every later call, as the app's cookie store sends them.
        val http = OkHttpClient.Builder().cookieJar(SessionCookies()).build()
        // Sign-in goes through the raw client before Retrofit exists, and `use` closes the
        // response once parsed. The `!!` makes a bodiless reply fail at once. Only the nested
        // "rmail" object is kept.
        val login = http.newCall(Request.Builder().url(base + "applogin.php")
            .post(FormBody.Builder().add("username", "alice@jallenor.com").add("passwd", "Alice#2024").build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("rmail") }
        // These static config values are written before any repository or presenter is built, so
        // everything built afterwards can read them.
        SystemParamsConfig.els = login.get("els").asString
        SystemParamsConfig.ols = login.get("ols").asString
        SystemParamsConfig.email = "alice@jallenor.com"

        // Retrofit reuses the same client, so its calls carry the cookies saved by the sign-in
        // request; Gson parses bodies and the RxJava2 adapter lets services return Rx types.
        val retrofit = Retrofit.Builder().baseUrl(base).client(http).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val mail = retrofit.create(ApiService::class.java)
        val drive = retrofit.create(ObdeToApiService::class.java)
        val uploader = FileUploader()
        val app = RuntimeEnvironment.getApplication()

        val m = DatabaseModule()
        // The whole migration chain from the first version through 16→17 is passed, as the
        // module's provider expects, and the resulting database is kept in a field so tearDown can
        // close it.
        db = m.provideDatabase(app, m.provideDatabaseName(), m.provideMigration(),
            m.provideMigration_2_3(), m.provideMigration_3_4(), m.provideMigration_4_5(), m.provideMigration_5_6(),
            m.provideMigration_6_7(), m.provideMigration_7_8(), m.provideMigration_8_9(), m.provideMigration_9_10(),
            m.provideMigration_10_11(), m.provideMigration_11_12(), m.provideMigration_12_13(), m.provideMigration_13_14(),
            m.provideMigration_14_15(), m.provideMigration_15_16(), m.provideMigration_16_17())
        // Every DAO here comes from the same database instance, so the presenters' writes and
        // later reads see one store.
        val mailLocal = MailItemLocalDataSource(m.provideMailItemDao(db), m.provideSharedMailItemDao(db), m.provideShowButtonDao(db),
            m.provideFolderItemDao(db), m.provideMailIDescDao(db), m.provideRalbeNixDetailDao(db), m.provideAttachmentsDao(db),
            m.provideComposeMailConfigDao(db), m.provideCalendarEventDao(db), m.provideGlobalSearchSuggestionDao(db),
            m.provideSharedCalendarDao(db), m.provideNotificationDao(db), m.provideContactDao(db), m.provideUserSettingsDao(db),
            m.provideEventNotificationDao(db))
        val preferences = SharedPreferenceRepository(SharedPreferenceDataSource(app))
        val mailRepository = MailItemRepository(mailLocal, MailItemRemoteDataSource(mail, mail, mail, uploader), uploader)
        // This dependency is field-injected rather than taken by the constructor, so the generated
        // members injector has to set it by hand before the repository is used.
        MailItemRepository_MembersInjector.injectSharedPreferenceRepository(mailRepository, preferences)
        val driveRepository = ObdeToRepository(
            ObdeToLocalDataSource(m.provideCloudFileDao(db), m.provideCloudFolderDao(db), m.provideShareListDao(db)),
            ObdeToRemoteDataSource(drive, drive, uploader), uploader)
        // The provider is created directly instead of being registered with the system, so its DAO
        // field has to be assigned here.
        val settings = UserSettingsProvider().apply { mUserSettingsDao = m.provideUserSettingsDao(db) }
        val loginRepository = LoginRepository(LoginDataSource(mail, mail, mail, m.provideLoginDetailsDao(db), m.provideLoginDao(db),
            m.provideUserSettingsDao(db)), settings)

        // Work runs off the main thread (Room refuses it there); results reach the view on that same worker.
        inbox = InboxPresenter(mailRepository, loginRepository, preferences,
            Schedulers.io(), Schedulers.trampoline(), app)
        // Uses the same io/trampoline pair as the inbox presenter, so its view callbacks also
        // arrive on an io worker thread.
        readMail = ReadMailPresenter(mailRepository, driveRepository, Schedulers.io(), Schedulers.trampoline(), app)
        // Views are attached only after both presenters exist; from here on, every recorded
        // callback lands in the shared queue.
        inbox.onAttach(InboxRecorder(events))
        readMail.onAttach(ReadMailRecorder(events))
    }

    @After
    fun tearDown() {
        // Views are detached first so that no callback reaches a recorder after the database is
        // closed or the server is gone.
        inbox.onDetach()
        readMail.onDetach()
        db.close()
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun folder(name: String): List<MailItemData> {
        inbox.fetchInboxList(name, null, 0, 20, true, "", false)
        return events.await("refreshInboxList") as List<MailItemData>
    }

    @Test
    fun aFoldersMailsPageIn() {
        // The subjects are compared as a set, so the order the server or database returns them in
        // does not matter.
        assertEquals(setOf("Quarterly plan", "Lunch on Friday?"), folder("Inbox").map { it.subject }.toSet())
    }

    @Test
    fun opensAMailWithItsHeadersBodyAndAttachment() {
        val plan = folder("Inbox").first { it.subject == "Quarterly plan" }
        // Passes the uidl and filename taken from the listed item, so opening depends on the list
        // having loaded first.
        readMail.fetchMail(plan.uidl, "Inbox", plan.filename!!, 0, 0, 0, 0)
        val desc = events.await("setMail") as MailDescData
        assertEquals("Quarterly plan", desc.subject)
        assertEquals("bob@corp.example", desc.fromemail)

        // The body itself is the failure message, so a mismatch shows what was actually received.
        assertTrue(desc.msgbody, desc.msgbody!!.contains("the plan is attached"))
        assertEquals(listOf("plan.txt"), desc.attachments!!.map { it.name })
    }

    @Test
    fun marksUnreadFlagsReportsSpamAndDeletes() {
        val mails = folder("Inbox")
        val plan = mails.first { it.subject == "Quarterly plan" }
        inbox.changeReadStatus(0, plan.uidl, plan.filename!!, "Inbox", 0)
        // The recorder joins status and position with "@", so "0@0" means status "0" reported for
        // position 0.
        assertEquals("0@0", events.await("onReadStatusChange"))
        inbox.flagMail(0, plan.uidl, "Inbox")
        assertEquals(0, events.await("onFlagMail"))
        inbox.markSpam(0, plan.filename!!, "Inbox", 20, 0, "")
        assertEquals(0, events.await("onReportSpam"))
        // The list screens read a folder back from the database first.
        inbox.fetchMailListSingle("Junk", null, 0, 20, false, "", false)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Quarterly plan"), (events.await("setInboxList") as List<MailItemData>).map { it.subject })

        // Deletes the other inbox mail, because the first one is no longer in Inbox after the spam
        // report.
        inbox.deleteMail(mails.first { it.subject == "Lunch on Friday?" }, "Inbox", 20, 0, "", -1, 1)
        assertEquals("success", events.await("deleteMail"))
    }

    @Test
    fun aListLoadedAgainDuringAPrefetchLetsTheQueueGoOn() {
        // A description fetch is in flight: the new page's queue drops it, and must not wait for its answer.
        inbox.mMutexLock = true
        // Setting the flag by hand makes the presenter behave as if a description fetch were
        // already running. Each listed mail's uidl names the cache file the prefetch should write
        // under the app's external files directory.
        val cached = folder("Inbox").map { File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "rediffmail/mail/appData/" + it.uidl) }
        // Up to 200 rounds, each advancing the main looper by 100 ms and sleeping 50 ms of real
        // time, so the wait gives up after roughly ten seconds of wall time.
        repeat(200) {
            // repeat is inline, so this return leaves the test method itself, and it passes as
            // soon as every file exists.
            if (cached.all { it.exists() }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("not prefetched: $cached")
    }

    /** Keeps the last value of each cookie the server set and sends them all back. */
    class SessionCookies : CookieJar {
        /**
         * Keyed by name only, so a later cookie with the same name replaces the earlier one
         * whatever its domain or path, and insertion order is kept.
         */
        private val cookies = LinkedHashMap<String, Cookie>()
        /**
         * Both methods are synchronized because OkHttp may call them from several Rx io threads at
         * once.
         */
        @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
        @Synchronized override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.values.toList()
    }

    /** Records each callback of both screens with its main value, in order, across threads. */
    class Events {
        private val queue = LinkedBlockingQueue<Pair<String, Any?>>()

        fun await(name: String): Any? {
            while (true) {
                // Each poll waits up to 15 seconds, and events with other names are thrown away. A
                // skipped event cannot be awaited later, and the loop keeps going as long as
                // unrelated events keep arriving.
                val e = queue.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no $name")
                if (e.first == name) return e.second
            }
        }

        /**
         * Callable from any thread; the blocking queue hands each event safely to the waiting test
         * thread.
         */
        fun on(name: String, value: Any?) { queue.add(name to value) }
    }

    /**
     * Records only the callbacks the tests await, each with one chosen value; progress, button
     * config and multi-select callbacks are ignored.
     */
    class InboxRecorder(private val events: Events) : InboxContract.View {
        private fun on(name: String, value: Any?) = events.on(name, value)
        override fun isEmptyMailbox() = on("refreshInboxList", emptyList<MailItemData>())
        override fun showProgressBar() {}
        override fun hideProgressBar() {}
        override fun onSyncMail(success: Boolean) = on("onSyncMail", success)
        /**
         * Only the list is recorded; the success, scroll and offset arguments are dropped.
         */
        override fun setInboxList(list: MutableList<MailItemData>?, isSuccess: Boolean, isScroll: Boolean, offset: Int) = on("setInboxList", list)
        override fun refreshInboxList(list: List<MailItemData>, isSuccess: Boolean, isScroll: Boolean) = on("refreshInboxList", list)
        override fun errorHandling(error: Throwable) = on("errorHandling", error)
        override fun onReadStatusChange(status: String, position: Int) = on("onReadStatusChange", "$status@$position")
        override fun onFlagMail(position: Int) = on("onFlagMail", position)
        override fun onUnflagMail(position: Int) = on("onUnflagMail", position)
        override fun onMoveMail(position: Int) = on("onMoveMail", position)
        /**
         * Records just the status string, so a test sees whether the delete succeeded but not
         * which mail it was.
         */
        override fun deleteMail(status: String, position: Int, mailItem: MailItemData) = on("deleteMail", status)
        override fun setHasMoreMails(moreMail: Boolean) {}
        override fun getShowButtonConfig(showButtonData: ShowButtonData?) {}
        override fun onReportSpam(position: Int) = on("onReportSpam", position)
        override fun onReportSafe(position: Int) = on("onReportSafe", position)
        override fun setFolderId(id: Long) {}
        override fun loadDraftMails() {}
        override fun onDiscardDraft(success: Boolean) {}
        override fun setSwipeRefreshLayoutDisable() {}
        override fun setSwipeRefreshLayoutEnable() {}
        override fun onDeleteMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>, forceSync: Boolean) {}
        override fun onReadMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>, readStatus: String) {}
        override fun onMoveMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>, forceSync: Boolean, isUndoMail: Boolean) {}
    }

    /**
     * Records the mail, its attachments, failures and moves; the other callbacks are ignored.
     */
    class ReadMailRecorder(private val events: Events) : ReadMailContract.View {
        private fun on(name: String, value: Any?) = events.on(name, value)
        override fun showProgressBar() {}
        override fun hideProgressBar() {}
        override fun setMail(descData: MailDescData) = on("setMail", descData)
        override fun setMailFailed(msg: String) = on("setMailFailed", msg)
        override fun setAttachment(attachmentData: List<AttachmentsItemData>) = on("setAttachment", attachmentData)
        override fun onMoveMail(destination: String) = on("onMoveMail", destination)
        override fun onObdetoPreviewEditResponse(success: Boolean, response: ObdetoPreviewEditResponse?) {}
        override fun getObdeToFolderList(position: Int, list: List<CloudFolderData>) {}
        /**
         * Opens the real file at the given path, so presenter code that reads or writes through
         * the view touches the Robolectric file system.
         */
        override fun getFileInputStream(path: String): FileInputStream = FileInputStream(path)
        override fun onGetLatestFilename(filename: String) {}
        override fun getShowButtonConfig(config: ShowButtonData) {}
        override fun onCalendarInviteActionResponse(msg: String, status: Boolean) {}
        override fun onObdeToAttachmentSave(success: Boolean, msg: String) {}
        override fun setCompliantFormatForPreview(set: Set<String>) {}
        override fun onAttachmentDownloadCompleteForPreview(file: File) {}
        override fun onReturnReceiptSuccess(status: Boolean, msg: String?) {}
        override fun getFileOutputStream(path: String): FileOutputStream = FileOutputStream(path)
        override fun onAttachmentDownloadCompleted(filename: String, file: File?, isAndroidQ: Boolean, uri: Uri?) {}
        override fun onAttachmentThumbnailDownload(position: Int, file: File) {}
    }
}
