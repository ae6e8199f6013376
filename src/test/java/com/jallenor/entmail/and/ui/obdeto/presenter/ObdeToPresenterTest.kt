/*
 * Exercises the drive presenter and the share-attachment presenter end to end under Robolectric,
 * against a local API server and a real Room database. setUp signs in over a plain OkHttp client
 * and copies the returned tokens into SystemParamsConfig. It then builds Retrofit services, the
 * mail and drive repositories and both presenters on that same cookie-carrying client, so every
 * later call travels in the signed-in session. Each test calls a presenter method and blocks on a
 * recording view until the matching callback arrives. tearDown detaches both presenters before it
 * closes the database and stops the server.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import com.google.gson.JsonParser
import com.jallenor.entmail.and.data.database.DatabaseModule
import com.jallenor.entmail.and.data.database.helper.MailDatabase
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.api.ApiService
import com.jallenor.entmail.and.data.network.api.ObdeToApiService
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource
import com.jallenor.entmail.and.ui.obdeto.ObdeToContract
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareAttachmentContract
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.schedulers.Schedulers
import java.io.File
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/**
 * The drive presenter the application hands to the drive screens, over the drive repository, its Room cache and the
 * API stand-in, signed in as the seed user alice. The screens' callbacks are recorded by a view.
 */
@RunWith(RobolectricTestRunner::class)
class ObdeToPresenterTest {
    /**
     * Started fresh for each test and stopped in tearDown; its baseUrl is the root for both the
     * sign-in request and Retrofit.
     */
    private lateinit var server: ApiServer
    /**
     * Kept so tearDown can close it after both presenters are detached.
     */
    private lateinit var db: MailDatabase
    private lateinit var presenter: ObdeToPresenter
    private lateinit var attachPresenter: ObdeToShareAttachmentPresenter
    /**
     * JUnit builds a new test instance for each test method, so both recording queues start empty
     * in every test.
     */
    private val view = RecordingView()
    private val attachView = RecordingAttachView()

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        val base = server.baseUrl()
        // The session cookies the server sets at sign-in go with every later call, as the app's cookie store sends them.
        val http = OkHttpClient.Builder().cookieJar(SessionCookies()).build()
        // The sign-in goes through the same client that Retrofit gets below, so the cookies it
        // sets land in the shared SessionCookies jar; the rmail object of the JSON answer holds
        // the tokens read next.
        val login = http.newCall(Request.Builder().url(base + "applogin.php")
            .post(FormBody.Builder().add("username", "alice@jallenor.com").add("passwd", "Alice#2024").build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("rmail") }
        // A missing els or ols key makes get return null and the asString call throw, which fails
        // setUp before any presenter exists.
        SystemParamsConfig.els = login.get("els").asString
        SystemParamsConfig.ols = login.get("ols").asString
        SystemParamsConfig.email = "alice@jallenor.com"

        // Gson decodes the response bodies and the RxJava2 adapter lets the service methods return
        // Rx types.
        val retrofit = Retrofit.Builder().baseUrl(base).client(http).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val drive = retrofit.create(ObdeToApiService::class.java)
        val mail = retrofit.create(ApiService::class.java)
        // One uploader instance goes to the mail remote source, the mail repository, the drive
        // remote source and the drive repository.
        val uploader = FileUploader()

        val m = DatabaseModule()
        // Opens the database in the Robolectric application context with the module's name and
        // every migration step it lists, from the first through 16 to 17.
        db = m.provideDatabase(RuntimeEnvironment.getApplication(), m.provideDatabaseName(), m.provideMigration(),
            m.provideMigration_2_3(), m.provideMigration_3_4(), m.provideMigration_4_5(), m.provideMigration_5_6(),
            m.provideMigration_6_7(), m.provideMigration_7_8(), m.provideMigration_8_9(), m.provideMigration_9_10(),
            m.provideMigration_10_11(), m.provideMigration_11_12(), m.provideMigration_12_13(), m.provideMigration_13_14(),
            m.provideMigration_14_15(), m.provideMigration_15_16(), m.provideMigration_16_17())
        // The drive presenter's constructor also takes a mail repository, so the full mail stack
        // is assembled over the same database; one ApiService instance fills all three service
        // slots of its remote source.
        val mailLocal = MailItemLocalDataSource(m.provideMailItemDao(db), m.provideSharedMailItemDao(db), m.provideShowButtonDao(db),
            m.provideFolderItemDao(db), m.provideMailIDescDao(db), m.provideRalbeNixDetailDao(db), m.provideAttachmentsDao(db),
            m.provideComposeMailConfigDao(db), m.provideCalendarEventDao(db), m.provideGlobalSearchSuggestionDao(db),
            m.provideSharedCalendarDao(db), m.provideNotificationDao(db), m.provideContactDao(db), m.provideUserSettingsDao(db),
            m.provideEventNotificationDao(db))
        val mailRepository = MailItemRepository(mailLocal, MailItemRemoteDataSource(mail, mail, mail, uploader), uploader)
        // Both presenters share this one repository, whose local side caches through the file,
        // folder and share-list DAOs of the same database.
        val driveRepository = ObdeToRepository(
            ObdeToLocalDataSource(m.provideCloudFileDao(db), m.provideCloudFolderDao(db), m.provideShareListDao(db)),
            ObdeToRemoteDataSource(drive, drive, uploader), uploader)

        // Work runs off the main thread (Room refuses it there); results reach the view on that same worker.
        presenter = ObdeToPresenter(mailRepository, driveRepository, Schedulers.io(), Schedulers.trampoline(),
            RuntimeEnvironment.getApplication())
        // Registers the same recording view through both attach methods, so callbacks sent through
        // either one reach a single queue.
        presenter.onAttach(view)
        presenter.onAttachFragment(view)
        // The attachment presenter gets the same repository and schedulers, and its own recording
        // view through both attach methods.
        attachPresenter = ObdeToShareAttachmentPresenter(driveRepository, Schedulers.io(), Schedulers.trampoline(), RuntimeEnvironment.getApplication())
        attachPresenter.onAttach(attachView)
        attachPresenter.onFragmentAttach(attachView)
    }

    @After
    fun tearDown() {
        // Teardown runs in the reverse order of setUp: presenters first, then the database, then
        // the server.
        presenter.onDetach()
        attachPresenter.onDetach()
        db.close()
        server.stop()
    }

    /**
     * Asks for page 1 with an empty parent id and waits for the listing; the !! calls fail the
     * test when the response has no recentfiles or files.
     */
    private fun rootFiles(): List<CloudFileData> {
        presenter.getFileList("", 1)
        return (view.await("onGetFileList") as FileListResponse).recentfiles!!.files!!
    }

    /**
     * Same listing for any folder, reduced to names so a folder's whole content can be compared in
     * one assertEquals.
     */
    private fun names(parentId: String): List<String?> {
        presenter.getFileList(parentId, 1)
        return (view.await("onGetFileList") as FileListResponse).recentfiles!!.files!!.map { it.name }
    }

    @Test
    fun opensTheDriveFolderTree() {
        // The assertion message prints every folder name, so a failure shows what actually came
        // back.
        presenter.getListDir()
        @Suppress("UNCHECKED_CAST")
        val folders = view.await("onGetListDir") as List<CloudFolderData>
        assertTrue(folders.map { it.nodename }.toString(), folders.any { it.nodename == "Documents" })
    }

    @Test
    fun uploadsAFileAndReadsItBackForPreview() {
        // "drive upload" is 12 characters, so fileUpload receives "12" as the size string, along
        // with the name, path and MIME type.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plan.txt").apply { writeText("drive upload") }
        presenter.fileUpload("", file.name, file.absolutePath, "text/plain", file.length().toString(), "f1", false)
        assertEquals(true, view.await("onUploadComplete"))

        // Reads the root listing back to get the server's id for the upload; the preview download
        // then reports the local File through openInEditMode, and its text must equal what was
        // uploaded.
        val uploaded = rootFiles().first { it.name == "plan.txt" }
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "preview").apply { mkdirs() }
        presenter.downloadAttachmentForPreview(uploaded.id, uploaded.name!!, dir)
        assertEquals("drive upload", (view.await("openInEditMode") as File).readText())
    }

    @Test
    fun movesAFileOutOfItsFolder() {
        val note = note()
        // The target id is "0"; the note is then expected both to report success and to appear in
        // the root listing.
        presenter.moveFile(note.id, "0")
        assertEquals(true, view.await("onFileMoveSuccess"))
        assertTrue(rootFiles().any { it.name == "notes.txt" })
    }

    /**
     * Each step waits on its own onGetFileList before the next request, so the two listings cannot
     * be confused.
     */
    private fun note(): CloudFileData {
        val docs = rootFiles().first { it.name == "Documents" }
        presenter.getFileList(docs.id, 1)
        return (view.await("onGetFileList") as FileListResponse).recentfiles!!.files!!.first { it.name == "notes.txt" }
    }

    @Test
    fun movingAFileIntoItsOwnFolderReportsNothingAndLeavesItThere() {
        val docs = rootFiles().first { it.name == "Documents" }
        val note = note()
        // The server refuses the move; the repository passes on only a successful one, so the picker hears nothing.
        presenter.moveFile(note.id, docs.id)
        // Waits the full 3 seconds and fails if onFileMoveSuccess arrives in that time; any other
        // events received meanwhile are dropped.
        view.none("onFileMoveSuccess", 3000)
        // The folder must still list exactly one name, notes.txt.
        assertEquals(listOf("notes.txt"), names(docs.id))
    }

    @Test
    fun attachesDriveFilesToAMailAsShareLinks() {
        val docs = rootFiles().first { it.name == "Documents" }
        // This presenter reports a plain list of files, not a FileListResponse.
        attachPresenter.getFileList(docs.id)
        @Suppress("UNCHECKED_CAST")
        val files = attachView.await("onGetFileList") as List<CloudFileData>
        val note = files.first { it.name == "notes.txt" }

        // Shares one selected file; the result must hold exactly one link, whose nodeid is that
        // file's id and whose shareKey is not empty.
        attachPresenter.shareBulk(listOf(note))
        @Suppress("UNCHECKED_CAST")
        val links = attachView.await("onShareSuccess") as List<ShareResult>
        assertEquals(listOf(note.id), links.map { it.nodeid })
        assertTrue(links[0].shareKey.isNotEmpty())
    }

    /**
     * Queues each callback as a name and value pair; await and none consume the queue, so an event
     * read once is gone, and events with other names are discarded while searching.
     */
    open class Recorder {
        private val events = LinkedBlockingQueue<Pair<String, Any?>>()

        /**
         * Each poll waits up to 15 seconds, so the call fails only after 15 seconds with no event
         * at all; a steady stream of other events keeps it looping.
         */
        fun await(name: String): Any? {
            while (true) {
                val e = events.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no $name")
                if (e.first == name) return e.second
            }
        }

        /** Fails if the callback comes within the given time. */
        fun none(name: String, millis: Long) {
            // Example: with millis 3000 and an unrelated event after 1 s, the next poll waits the
            // remaining 2 s; it returns once the deadline passes or the queue stays empty until
            // then.
            val end = System.currentTimeMillis() + millis
            while (true) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) return
                val e = events.poll(left, TimeUnit.MILLISECONDS) ?: return
                if (e.first == name) throw AssertionError("unexpected $name ${e.second}")
            }
        }

        /**
         * LinkedBlockingQueue lets worker threads add events while the test thread polls.
         */
        protected fun on(name: String, value: Any?) { events.add(name to value) }
    }

    /**
     * Only the two callbacks the tests read are recorded; the list is kept and the status flags
     * and selected list are dropped.
     */
    class RecordingAttachView : Recorder(), ObdeToShareAttachmentContract.View {
        override fun onGetFileList(list: List<CloudFileData>?, status: Boolean) = on("onGetFileList", list)
        override fun onShareSuccess(list: List<ShareResult>?, selectedList: List<CloudFileData>, success: Boolean) =
            on("onShareSuccess", list)
    }

    /** Keeps the last value of each cookie the server set and sends them all back. */
    class SessionCookies : CookieJar {
        /**
         * Keyed by cookie name alone, so a later cookie with the same name replaces the earlier
         * one whatever its domain or path, and every stored cookie is sent to any URL.
         */
        private val cookies = LinkedHashMap<String, Cookie>()
        @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
        /**
         * toList returns a copy, so later saves do not change a list already handed out.
         */
        @Synchronized override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.values.toList()
    }

    /** Records each callback with its main value, in order, across threads. */
    class RecordingView : Recorder(), ObdeToContract.View {
        /**
         * Loader, progress and snackbar calls are ignored so they never crowd the queue;
         * onUploadComplete and onCreateFileSuccess record only their status flag.
         */
        override fun onShowLoader() {}
        override fun onHideLoader() {}
        override fun onUpdateProgress(progress: Int) {}
        override fun onFileDownloadSuccess(status: Boolean) = on("onFileDownloadSuccess", status)
        override fun onFileRenameSuccess(status: Boolean) = on("onFileRenameSuccess", status)
        override fun onFileDeleteSuccess(status: Boolean) = on("onFileDeleteSuccess", status)
        override fun onMultipleFileDeleteSuccess(status: Boolean) = on("onMultipleFileDeleteSuccess", status)
        override fun onUploadComplete(fileName: String, msg: String?, status: Boolean) = on("onUploadComplete", status)
        override fun onAddFolderSuccess(status: Boolean) = on("onAddFolderSuccess", status)
        override fun onGetFileListWithFilter(list: List<CloudFileData>) = on("onGetFileListWithFilter", list)
        override fun onGetListDir(list: List<CloudFolderData>) = on("onGetListDir", list)
        override fun onGetUsage(usageDetails: UsageDetails?) = on("onGetUsage", usageDetails)
        override fun onGetFileList(fileListResponse: FileListResponse) = on("onGetFileList", fileListResponse)
        override fun onGetFileListWithSearch(fileListResponse: FileListResponse) = on("onGetFileListWithSearch", fileListResponse)
        override fun onFolderDeleteSuccess(status: Boolean) = on("onFolderDeleteSuccess", status)
        override fun onFileMoveSuccess(status: Boolean) = on("onFileMoveSuccess", status)
        override fun onFolderRenameSuccess(status: Boolean) = on("onFolderRenameSuccess", status)
        override fun onCreateFileSuccess(status: Boolean, parentId: String, fileName: String) = on("onCreateFileSuccess", status)
        override fun openInEditMode(file: File) = on("openInEditMode", file)
        override fun onShowLoaderOnly() {}
        override fun onHideLoaderOnly() {}
        override fun onShowSnackbar(stringid: Int) {}
    }
}
