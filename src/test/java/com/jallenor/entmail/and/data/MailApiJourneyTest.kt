/*
 * Builds a fresh DaggerCommonRepositoryComponent for each test over an ApiServer on a free port.
 * The server's URL reaches the graph through the "entmail.api.url" system property, which is set
 * just before the build. Repository calls run on one background thread and block for their
 * results. The tests check both the data returned and what was stored or broadcast locally. There
 * are three cases: the full journey from sign-in to moving a mail, a session the server rejects,
 * which signs the user out, and a refused shared mailbox, which is reported as access denied while
 * the session survives.
 */
package com.jallenor.entmail.and.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jallenor.entmail.and.AppModule
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.di.component.CommonRepositoryComponent
import com.jallenor.entmail.and.di.component.DaggerCommonRepositoryComponent
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * The repositories of the DI graph the Application builds, over HTTP to the API stand-in
 * (-Dentmail.api.url) and back into the mail database.
 */
@RunWith(RobolectricTestRunner::class)
class MailApiJourneyTest {
    private lateinit var server: ApiServer
    /**
     * A new graph is built in start for each test, rather than the Application's graph.
     */
    private lateinit var graph: CommonRepositoryComponent
    /**
     * A single thread, so repository calls run one at a time, in the order the test submits them.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // The presenters subscribe on the io scheduler: Room and the cookie interceptors refuse the main thread.
    private fun <T> bg(block: () -> T): T = worker.submit(block).get()

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port; baseUrl reports the port actually chosen.
        server = ApiServer.start(0)
        // Set before the graph is built below, so the component is created with this server's URL.
        System.setProperty("entmail.api.url", server.baseUrl())
        // A static flag, reset both before and after each test so the sign-out case cannot affect
        // the others.
        SystemParamsConfig.IS_FORCE_LOGOUT = false
        // Built on the Robolectric application through AppModule, the same module wiring the
        // Application uses.
        graph = DaggerCommonRepositoryComponent.builder().appModule(AppModule(RuntimeEnvironment.getApplication())).build()
    }

    @After
    fun stop() {
        // The executor stops first so no queued repository call reaches a server that is shutting
        // down.
        worker.shutdownNow()
        server.stop()
        // Cleared so later test classes do not pick up the URL of a stopped server.
        System.clearProperty("entmail.api.url")
        SystemParamsConfig.IS_FORCE_LOGOUT = false
    }

    @Test
    fun signInFoldersMailListReadAndMoveGoOverHttpIntoTheDatabase() {
        val login = graph.provideLoginRepository()
        val mail = graph.provideMailItemRepository()

        // blockingFirst waits for the first emission; rl in the reply is the signed-in address.
        val response = bg { login.loginUser("alice@jallenor.com", "Alice#2024").blockingFirst() }
        assertEquals("alice@jallenor.com", response.rmail.rl)
        // The session cookies of the reply are what every later request carries.
        val cookies = bg { login.getAllCookies().blockingFirst() }.associate { it.key to it.value }
        assertEquals(response.rmail.els, cookies["els"])
        assertTrue(cookies.containsKey("ols"))

        // The server fetch also stores the folders, which the next line reads back from the
        // database.
        val folders = bg { mail.fetchFolderListFromServer().blockingFirst() }
        assertTrue(folders.map { it.foldername }.containsAll(listOf("Inbox", "Projects")))
        val stored = bg { mail.fetchFolderListFromDb().blockingFirst() }.associateBy { it.foldername }
        // Inbox is stored with systemFolder 1 and the user folder Projects with 0.
        assertEquals(1, stored["Inbox"]!!.systemFolder)
        assertEquals(0, stored["Projects"]!!.systemFolder)

        // The server list is stored as it is fetched; the cached read below must hold the same
        // uidls.
        val inbox = bg { mail.fetchMailList("Inbox", stored["Inbox"]!!.folderId, 20, 0, true).blockingFirst() }
        assertEquals(setOf("Quarterly plan", "Lunch on Friday?"), inbox.map { it.subject }.toSet())
        val cached = bg { mail.fetchMailListFromDbSingle("Inbox", 20, 0).blockingGet() }
        assertEquals(inbox.map { it.uidl }.toSet(), cached.map { it.uidl }.toSet())

        // single fails unless exactly one cached row has this subject.
        val plan = cached.single { it.subject == "Quarterly plan" }
        // Fetched by the row's filename; exactly one description row is expected back.
        val desc = bg { mail.getEmailDescriptionFromServer(0, plan.filename!!, "Inbox", 0, 0, 0, null, null).blockingFirst() }.single()
        assertTrue(desc.msgbody!!.contains("the plan is attached"))
        // Stored and then read back by uidl, so the body is checked after a full database round
        // trip.
        bg { mail.insertMailDesc(desc) }
        assertEquals(desc.msgbody, bg { mail.getEmailDescriptionSync(desc.uidl) }.single().msgbody)

        val moved = bg {
            // The target is the Projects folder id; afterwards the row's desfolder reads
            // "Projects".
            mail.moveMail(stored["Projects"]!!.folderId!!, plan.uidl, plan.filename!!, "Move", "move", "Inbox", "Projects", 20, 0, "")
                .blockingFirst()
        }
        // lowercase accepts the server's status in any letter case.
        assertEquals("success", moved.rmail!!.status!!.lowercase())
        assertEquals("Projects", bg { mail.getMailWithUidl(plan.uidl) }.single().desfolder)
        // A folder is fetched from the count of rows already stored; with none stored the server sends the whole folder.
        bg { mail.clearMailItemTable().blockingAwait() }
        val projects = bg { mail.fetchMailList("Projects", stored["Projects"]!!.folderId, 20, 0, true).blockingFirst() }
        assertEquals(listOf("Quarterly plan"), projects.map { it.subject })
    }

    @Test
    fun anInvalidSessionReplySignsTheUserOut() {
        val app = RuntimeEnvironment.getApplication()
        val login = graph.provideLoginRepository()
        val mail = graph.provideMailItemRepository()
        // Captured by the receiver and set on the main looper when the broadcast is delivered.
        var loggedOut = false
        // LocalBroadcastManager delivers on the main looper, which is why the wait loop below
        // keeps idling it.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { loggedOut = true }
        }, IntentFilter("force_logout"))
        bg {
            // Cookie values the server does not accept, so the next call gets an invalid-session
            // reply.
            login.insertCookies(listOf(LoginCookiesData(null, 0L, "els", "expired", "", "/", ""),
                LoginCookiesData(null, 0L, "ols", "expired", "", "/", "")))
            // A cached mail that must be gone once the sign-out clears the tables.
            mail.insertMailItem(MailItemData(0, folderid = 1, subject = "cached", uidl = "u1", desfolder = "Inbox"))
        }
        // The host that session's Rdom cookie named (not left over from an earlier test).
        SystemParamsConfig.UPDATED_BASE_URL = java.net.URI(server.baseUrl()).host

        // The rejected call still completes, emitting an empty folder list rather than an error.
        assertEquals(0, bg { mail.fetchFolderListFromServer().blockingFirst() }.size)

        // The wait lasts up to 10 s and repeats while the mail row or any cookie remains, idling
        // so sign-out steps posted to the main looper run.
        val deadline = System.currentTimeMillis() + 10_000
        while ((bg { mail.getMailWithUidl("u1") }.isNotEmpty() || bg { login.getAllCookies().blockingFirst() }.isNotEmpty())
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A final idle delivers any broadcast still queued when the loop ended.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedOut)
        assertTrue(bg { mail.getMailWithUidl("u1") }.isEmpty())
        assertTrue(bg { login.getAllCookies().blockingFirst() }.isEmpty())
    }

    @Test
    fun anUnauthorizedReplyIsBroadcastAsAccessDeniedWithoutSigningOut() {
        val app = RuntimeEnvironment.getApplication()
        val login = graph.provideLoginRepository()
        val received = mutableListOf<String>()
        // Every action is recorded, so a force_logout would show up in the list next to
        // access_denied.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent.action!!) }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("access_denied"))
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("force_logout"))
        // A valid session comes first, so the refusal comes from the mailbox and not from the
        // session.
        bg { login.loginUser("alice@jallenor.com", "Alice#2024").blockingFirst() }

        // A shared mailbox that nobody granted to this user.
        val rows = bg { graph.provideMailItemRepository().fetchSMBMailList("Inbox", null, 20, 0, "smb9", "bob@corp.example").blockingFirst() }
        shadowOf(Looper.getMainLooper()).idle()

        // The refusal yields no rows rather than an error.
        assertEquals(0, rows.size)
        // Exactly one broadcast arrived, and it was access_denied, not force_logout.
        assertEquals(listOf("access_denied"), received)
        // The cookies survive, so the user stays signed in.
        assertTrue(bg { login.getAllCookies().blockingFirst() }.isNotEmpty())
    }
}
