/*
 * Exercises FCMService for a signed-in user against the server that SignedIn starts once per
 * class. Before each test, the login repository signs the user in, stores the user and fetches the
 * folder list. Each test then hands a token or a RemoteMessage straight to a service built by
 * Robolectric. Blocking repository calls run on one worker thread through `bg`, while `waitFor`
 * keeps idling the main looper so work the service posts there can run. Results are read back from
 * notifications, shared preferences, the mail repository or the logger.
 */
package com.jallenor.entmail.and.firebase

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.util.Base64
import app.util.DebugLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.AppLogger

/** Push messages reach FCMService as Firebase hands them on, for a user signed in against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own executor, and `stop` shuts
     * it down.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * These are getters, so each read fetches the application, repository or notification shadow
     * anew.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RediffApplication
    private val mail get() = app.commonItemRepositoryComponent.provideMailItemRepository()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * `get()` blocks the test thread until the block finishes and rethrows its failure wrapped in
     * ExecutionException.
     */
    private fun <T> bg(block: () -> T): T = worker.submit(block).get()

    @Before
    fun signIn() {
        // Granted first, so the service is allowed to post notifications where this runtime
        // permission applies.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = app.commonItemRepositoryComponent.provideLoginRepository()
        bg {
            // `blockingFirst` waits for the first login answer, which is then stored as the
            // signed-in user.
            login.insertUserToDb(login.loginUser("alice@jallenor.com", "Alice#2024").blockingFirst())
            // The fetched folders include Inbox, so a mail push naming Inbox can be filed under a
            // stored folder id.
            mail.fetchFolderListFromServer().blockingFirst()
        }
    }

    @After
    fun stop() {
        worker.shutdownNow()
    }

    /**
     * The push payload carries subject and sender in Base64. NO_WRAP keeps the encoded text on one
     * line so it can sit inside a JSON string literal.
     */
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /**
     * The JSON goes in the `message` data field, which is left out entirely when `message` is
     * null.
     */
    private fun push(message: String?) = RemoteMessage.Builder("000000000000@fcm.googleapis.com")
        .apply { if (message != null) addData("message", message) }.addData("from", "server").build()

    /**
     * Checks up to 100 times, idling the main looper and sleeping 50 ms between checks, for about
     * five seconds in all. It returns false instead of throwing, so callers wrap it in assertTrue.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) { if (done()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return done()
    }

    @Test
    fun firebaseStartsWithTheAppAndTheServiceTakesANewToken() {
        // Exactly one FirebaseApp, the default one, exists without the test creating it.
        assertEquals(listOf(FirebaseApp.DEFAULT_APP_NAME), FirebaseApp.getApps(app).map { it.name })
        FirebaseMessaging.getInstance()
        // The placeholder project's key is refused before Firebase Installations sends anything.
        assertThrows(IllegalArgumentException::class.java) { FirebaseInstallations.getInstance().id }

        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // The address filled in asynchronously by `initSystemParams` is waited for before the
        // token arrives.
        app.mPresenter.initSystemParams()
        assertTrue(waitFor { SystemParamsConfig.email == "alice@jallenor.com" })
        service.onNewToken("token-1")
        // The new token ends up in the `type_fcm` preferences under `fcm_token`.
        assertTrue(waitFor {
            app.getSharedPreferences("type_fcm", Context.MODE_PRIVATE).getString("fcm_token", null) == "token-1"
        })
    }

    @Test
    fun aNewMailPushAddsTheMailToItsFolderAndNotifiesWithTheMailToOpen() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(push("""{"type":"mail","mail":[{"uidl":"push-1","filename":"f-push-1",
            "subject":"${b64("Board meeting")}","sender":"${b64("Bob <bob@corp.example>")}","foldername":"Inbox",
            "timestamp":"1700000000","mailtype":"0"}]}"""))

        // The test waits for the notification posted under id 4.
        assertTrue(waitFor { notifications.getNotification(4) != null })
        // `single()` also checks that the PendingIntent wraps exactly one intent.
        val opens = shadowOf(notifications.getNotification(4).contentIntent).savedIntents.single()
        assertEquals(NavigationDrawerActivity::class.java.name, opens.component!!.className)
        assertEquals("push-1", opens.getStringExtra("uidl"))
        assertEquals("f-push-1", opens.getStringExtra("filename"))
        assertEquals("Inbox", opens.getStringExtra("folder"))
        assertTrue(opens.getBooleanExtra("fromFcm", false))

        // The stored mail must carry the id of the Inbox fetched during sign-in, and its subject
        // must be decoded from Base64 back to plain text.
        val inboxId = bg { mail.getFolderIdFromNameWithoutRx("Inbox")!!.folderId }
        assertTrue(waitFor { bg { mail.getMailWithUidl("push-1") }.isNotEmpty() })
        val stored = bg { mail.getMailWithUidl("push-1") }.single()
        assertEquals("Board meeting", stored.subject)
        assertEquals(inboxId, stored.folderid)
    }

    @Test
    fun aNewMailPushForAFolderNotStoredYetStillStoresTheMail() {
        // Receipts is not among the folders fetched in `signIn`.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(push("""{"type":"mail","mail":[{"uidl":"push-2","filename":"f-push-2",
            "subject":"${b64("Receipt")}","sender":"${b64("Bob <bob@corp.example>")}","foldername":"Receipts",
            "timestamp":"1700000000","mailtype":"0"}]}"""))

        assertTrue(waitFor { bg { mail.getMailWithUidl("push-2") }.isNotEmpty() })
        assertEquals("Receipt", bg { mail.getMailWithUidl("push-2") }.single().subject)
    }

    @Test
    fun pushesThatAreNoMailAreIgnored() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // Malformed JSON, a calendar push (the service handles only type "mail") and a push without "message".
        service.onMessageReceived(push("{\"mail\":[{\"uidl\":\"bad-1\""))
        service.onMessageReceived(push("""{"type":"calendar","mail":[{"uidl":"cal-1","foldername":"Inbox"}]}"""))
        service.onMessageReceived(push(null))

        // With a condition that is never true, this always spends the full five seconds idling,
        // giving any asynchronous handling time to act before the test asserts that nothing
        // happened.
        waitFor { false }
        assertTrue(notifications.allNotifications.isEmpty())
        // Nothing is stored either, neither in the notification table nor as mail under either
        // uidl.
        assertTrue(bg { mail.getAllNotification().blockingGet() }.isEmpty())
        assertTrue(bg { mail.getMailWithUidl("bad-1") + mail.getMailWithUidl("cal-1") }.isEmpty())
    }

    @Test
    fun thePollAlarmsSyncAnswerIsHandledOnTheMainThread() {
        // The receiver logs each sync answer it handles; the log listener sees on which thread.
        val handledOn = CopyOnWriteArrayList<Thread>()
        // Debug logging is switched on so the listener receives log lines.
        AppLogger.setDebugEnabled(true)
        AppLogger.setLogListener { if (it.contains("onSyncCompleted")) handledOn += Thread.currentThread() }
        try {
            val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            MailAlarms.setAlarm(app, "60", "1700000000", false, false)
            // Exactly one alarm must be scheduled, and sending its PendingIntent fires it as the
            // alarm manager would.
            alarms.scheduledAlarms.single().operation!!.send()

            assertTrue(waitFor { handledOn.isNotEmpty() })
            // The first handled answer must have been logged from the main looper's thread.
            assertEquals(Looper.getMainLooper().thread, handledOn.first())
        } finally {
            // The finally block restores logging even when an assertion fails, so later tests
            // don't inherit this listener.
            AppLogger.setDebugEnabled(false)
            DebugLogger.logCallback = null
        }
    }

    companion object {
        // The Application builds its graph, and the API base URL with it, before each test: the stand-in starts first.
        @JvmStatic @BeforeClass
        fun startServer() = SignedIn.startServer()

        @JvmStatic @AfterClass
        fun stopServer() = SignedIn.stopServer()
    }
}
