/*
 * Exercises the mail poll alarm, an FCM new-mail push, screen-state broadcasts and the settings
 * screen's log sharing against one ApiServer that runs for the whole class. Tests sign in through
 * SignedIn and run repository calls on a per-test executor via bg. They wait for results with
 * await, idling the main looper so posted work runs. Logs are only checked after
 * startMailSharingLogs has switched logging on, and reset switches that static logging state back
 * off after each test. Notifications are read from the shadow NotificationManager under id 4.
 */
package com.jallenor.entmail.and.broadcast

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.util.AppSettings
import app.util.DebugLogger
import com.google.firebase.messaging.RemoteMessage
import com.jallenor.entmail.and.MainActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.firebase.FCMService
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import com.jallenor.entmail.and.ui.splash.view.SplashActivity
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The background jobs as the running program meets them: the mail poll alarm, a new-mail push whose notification
 * opens the mail or is dismissed, screen changes, and the debug log that the "shareLogs" start turns on and the
 * settings screen sends.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * Started before the first test and stopped after the last, so every test's sign-in and sync
     * talk to the same server.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * Getters re-read the application on each access, so they always follow Robolectric's current
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RediffApplication
    private val mail get() = app.commonItemRepositoryComponent.provideMailItemRepository()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * JUnit creates a new instance for each test, so each test gets its own executor, and reset
     * shuts it down.
     */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Repository calls block with blocking* methods, so they run here; get() rethrows any failure
     * wrapped in an ExecutionException.
     */
    private fun <T> bg(block: () -> T): T = io.submit(block).get()

    @Before
    fun grant() {
        // Granted before each test so the notifications the tests read back can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun reset() {
        // Open screens are closed before the executor stops.
        SignedIn.closeScreens()
        io.shutdownNow()
        // The logger's switches are static: the next test starts with them off, as the program does.
        AppLogger.setDebugEnabled(false)
        AppLogger.setFileLogEnabled(false)
        AppLogger.setHttpLogEnabled(false)
        // The log callback and AppSettings.isAutoDownload are static too, so they are reset with
        // the switches.
        DebugLogger.logCallback = null
        AppSettings.isAutoDownload = false
    }

    /**
     * NO_WRAP keeps the encoding on one line, so it can sit inside the push's JSON string
     * literals.
     */
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** Signed in, the server pushes its Inbox mail "Quarterly plan"; answers the notification the push shows. */
    private fun newMailPushed(): Notification {
        // Signing in comes first so the inbox fetch on the next line carries a session.
        SignedIn.signIn("alice@jallenor.com", "Alice#2024")
        // Fetched from the server so the push's uidl, filename and timestamp match a real Inbox
        // row.
        val plan = bg { mail.fetchInboxListFromServer().blockingFirst() }.first { it.subject == "Quarterly plan" }
        // create() runs the service's onCreate; the message is then handed to it directly rather
        // than through Firebase.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // The "message" data is JSON with a "mail" array of one entry: subject and sender are
        // Base64 via b64, and the other fields are copied from the fetched row.
        service.onMessageReceived(RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("message",
            """{"type":"mail","mail":[{"uidl":"${plan.uidl}","filename":"${plan.filename}","subject":"${b64("Quarterly plan")}",
            "sender":"${b64("bob@corp.example")}","foldername":"Inbox","timestamp":"${plan.timestamp}","mailtype":"0"}]}""").build())
        // Waits for notification id 4 and returns it.
        return await("the new-mail notification") { notifications.getNotification(4) }
    }

    /** Turns the debug log on as the Flutter side's "startMail" call does with shareLogs. */
    private fun startMailSharingLogs() {
        // MainActivity is the Flutter launcher here; its engine carries the "nativeChannel"
        // channel.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MethodChannel(launcher.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel")
            .invokeMethod("startMail", mapOf("idpFirstLogin" to false, "shareLogs" to true))
        // Idling runs the channel call, so logging is already on when this helper returns.
        shadowOf(Looper.getMainLooper()).idle()
        // The launcher opens the splash screen, which these tests don't follow: taken here, so the sign-in's own start is next.
        assertEquals(SplashActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    /**
     * Built from DebugLogger's own directory and file name, so the tests read exactly the file the
     * logger writes.
     */
    private fun debugLog() = java.io.File(DebugLogger.getLogDirectory(), DebugLogger.debugLogFileName)

    @Test
    fun tappingTheNewMailNotificationOpensTheMail() {
        // The content intent holds exactly one Intent; building the activity with it plays the
        // tap.
        val opens = shadowOf(newMailPushed().contentIntent).savedIntents.single()
        val main = Robolectric.buildActivity(NavigationDrawerActivity::class.java, opens).setup().get()

        // takeIf returns null while the ReadMailFragment is absent or its body is still loading,
        // which keeps await retrying.
        val read = await("the mail opened") {
            (main.supportFragmentManager.findFragmentById(R.id.frame_fragment) as? ReadMailFragment)?.takeIf { it.isMailDescLoaded }
        }
        // One more idle lets the loaded subject reach its TextView before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Quarterly plan", read.requireView().findViewById<TextView>(R.id.textView_subject).text.toString())
    }

    @Test
    fun thePollAlarmNotifiesTheServersMailsAndPollsAgainWhenTheServerSays() {
        SignedIn.signIn("alice@jallenor.com", "Alice#2024")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The failure flag is false, so the alarm follows the server values "60" and "1700000000"
        // rather than the ten-minute retry.
        MailAlarms.setAlarm(app, "60", "1700000000", false, false)
        // Rounded down to a whole second, so the lower bound still holds if the next trigger is
        // computed from a time without milliseconds.
        val start = System.currentTimeMillis() / 1000 * 1000
        // Firing the alarm by hand starts the poll.
        alarms.scheduledAlarms.single().operation!!.send()

        // The same id 4, this time carrying the poll's summary of two new mails.
        val shown = await("the poll notification") { notifications.getNotification(4) }
        assertEquals("Postbox", shadowOf(shown).contentTitle.toString())
        assertEquals("2 new mails", shadowOf(shown).contentText.toString())
        val opens = shadowOf(shown.contentIntent).savedIntents.single()
        assertEquals(NavigationDrawerActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("multi_notification", false))
        // The poll left exactly one alarm, aimed at AlarmReceiver again.
        val next = alarms.scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)
        // The next poll is 60 s on, with the window running from the floored start to now.
        assertTrue(next.triggerAtTime in start + 60_000..System.currentTimeMillis() + 60_000)
    }

    @Test
    fun dismissingTheNotificationClearsTheNotifiedMails() {
        val shown = newMailPushed()
        // The pushed mail stays recorded as notified until the notification goes away.
        assertEquals(listOf("Quarterly plan"), bg { mail.getAllNotification().blockingGet() }.map { it.subject })

        // The delete intent is what the system sends when the user swipes the notification away.
        shown.deleteIntent.send()
        // await retries while takeIf gives null, which is as long as any notified row remains.
        await("the notified mails cleared") { true.takeIf { bg { mail.getAllNotification().blockingGet() }.isEmpty() } }
    }

    @Test
    fun screenChangesReachTheDebugLog() {
        // Until the start asks to share logs, nothing is written.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Idled so any write the receiver posts would already have happened before the file check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(debugLog().exists())

        // From here on, broadcasts are written to the debug log.
        startMailSharingLogs()
        val changes = listOf(Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT)
        // Sent through the application, so the ScreenStateReceiver registered in onCreate gets
        // them.
        for (action in changes) app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()

        val log = debugLog().readText()
        // The log's whole text is the failure message, which shows what was written if a line is
        // missing.
        for (action in changes) assertTrue(log, log.contains("----ScreenStateReceiver onReceive $action ----"))
    }

    @Test
    fun theSettingsScreenSendsTheDebugLog() {
        startMailSharingLogs()
        // Sharing is switched on before sign-in, so the token line from the next step gets logged.
        val main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        // onNewToken is called directly; its logged line is what the check at the end looks for.
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("token-7")

        SignedIn.drawerEntry(main, "Settings")
        // The activity the drawer entry started is awaited and then built, since it does not start
        // by itself.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, await("settings") { shadowOf(main).nextStartedActivity })
            .setup().get()
        val row = settings.findViewById<View>(R.id.layoutLog)
        // The log row is expected to be visible once sharing is on.
        assertEquals(View.VISIBLE, row.visibility)
        // The tap starts a chooser that wraps an ACTION_SEND with the log file as its stream.
        row.performClick()

        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val sent = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // A FileProvider URI under this authority is how the file is handed to the app that
        // receives the share.
        assertEquals("com.jallenor.mail.and.fileprovider", sent.authority)
        assertTrue(sent.toString(), sent.path!!.endsWith("/rediffmail/logger/" + DebugLogger.debugLogFileName))
        val text = debugLog().readText()
        assertTrue(text, text.contains("----FCM onNewToken --> token-7}"))
    }

    @Test
    fun signingInSetsThePollAlarmTheServerAsks() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Floored to a whole second, as in the poll test, for the lower bound below.
        val start = System.currentTimeMillis() / 1000 * 1000
        // Signing in runs the first sync, and the server's reply to it sets the poll alarm.
        SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")

        // The stand-in answers the first sync with its time and a next poll in 60 seconds.
        val poll = await("the poll alarm") {
            // Sign-in may set other alarms; only the one aimed at AlarmReceiver is taken, and null
            // keeps await waiting.
            alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name }
        }
        // The alarm is 60 s after sign-in, checked within the floored start and the current clock.
        assertTrue(poll.triggerAtTime in start + 60_000..System.currentTimeMillis() + 60_000)
    }

    @Test
    fun theSettingsScreenSendsTheNetworkLog() {
        startMailSharingLogs()
        val main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")

        SignedIn.drawerEntry(main, "Settings")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, await("settings") { shadowOf(main).nextStartedActivity })
            .setup().get()
        // The network-log row shares the HTTP log file instead of the debug log.
        settings.findViewById<View>(R.id.layoutLogNetwork).performClick()
        val send = shadowOf(settings).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val sent = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(sent.toString(), sent.path!!.endsWith("/rediffmail/logger/" + DebugLogger.httpLogFileName))
        // Read from the file DebugLogger keeps, not through the shared URI.
        val log = java.io.File(DebugLogger.getLogDirectory(), DebugLogger.httpLogFileName).readText()
        // The request line of the sign-in POST, with the server's base URL as its prefix.
        assertTrue(log, log.contains("--> POST ${SignedIn.server.baseUrl()}applogin.php"))
        // A regex, because the response line may carry text between the status code and the URL,
        // which .* absorbs.
        assertTrue(log, Regex("<-- 200 .*${SignedIn.server.baseUrl()}ajaxprism/maillist").containsMatchIn(log))
    }
}
