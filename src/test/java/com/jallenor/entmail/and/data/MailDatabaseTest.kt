/*
 * Opens the real MailDatabase with every migration DatabaseModule provides, then wraps its DAOs in
 * MailItemLocalDataSource and ObdeToLocalDataSource, the same way the repositories' local side is
 * built. Each test writes rows and reads them back through those data sources, always on one
 * executor thread and blocking for the result. open builds a new database for each test. close
 * shuts it and clears SystemParamsConfig.email, which the contact-search test sets.
 */
package com.jallenor.entmail.and.data

import com.jallenor.entmail.and.data.database.DatabaseModule
import com.jallenor.entmail.and.data.database.helper.MailDatabase
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mail database as DatabaseModule opens it, through the local data sources the repositories use. */
@RunWith(RobolectricTestRunner::class)
class MailDatabaseTest {
    /**
     * Opened in open and closed in close, so each test gets its own connection.
     */
    private lateinit var db: MailDatabase
    private lateinit var mail: MailItemLocalDataSource
    private lateinit var drive: ObdeToLocalDataSource
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses blocking queries on the main thread, as on a device.
    private fun <T> bg(block: () -> T): T = worker.submit(block).get()

    @Before
    fun open() {
        // One module instance supplies the name, the migrations and the DAOs, so they all match
        // what the program uses.
        val m = DatabaseModule()
        // Takes the database name plus each migration the module offers, in order, up to
        // provideMigration_16_17.
        db = m.provideDatabase(RuntimeEnvironment.getApplication(), m.provideDatabaseName(), m.provideMigration(),
            m.provideMigration_2_3(), m.provideMigration_3_4(), m.provideMigration_4_5(), m.provideMigration_5_6(),
            m.provideMigration_6_7(), m.provideMigration_7_8(), m.provideMigration_8_9(), m.provideMigration_9_10(),
            m.provideMigration_10_11(), m.provideMigration_11_12(), m.provideMigration_12_13(), m.provideMigration_13_14(),
            m.provideMigration_14_15(), m.provideMigration_15_16(), m.provideMigration_16_17())
        // Fifteen DAOs in the constructor's order, all from the same db, so writes and reads hit
        // one database.
        mail = MailItemLocalDataSource(m.provideMailItemDao(db), m.provideSharedMailItemDao(db), m.provideShowButtonDao(db),
            m.provideFolderItemDao(db), m.provideMailIDescDao(db), m.provideRalbeNixDetailDao(db), m.provideAttachmentsDao(db),
            m.provideComposeMailConfigDao(db), m.provideCalendarEventDao(db), m.provideGlobalSearchSuggestionDao(db),
            m.provideSharedCalendarDao(db), m.provideNotificationDao(db), m.provideContactDao(db), m.provideUserSettingsDao(db),
            m.provideEventNotificationDao(db))
        // The cloud-file, cloud-folder and share-list DAOs, from the same database.
        drive = ObdeToLocalDataSource(m.provideCloudFileDao(db), m.provideCloudFolderDao(db), m.provideShareListDao(db))
    }

    @After
    fun close() {
        // SystemParamsConfig is static and outlives the test, so the address is cleared here.
        SystemParamsConfig.email = null
        db.close()
        // shutdown, not shutdownNow, so any queued database work finishes first.
        worker.shutdown()
    }

    @Test
    fun storesAndReadsBackMailsFoldersContactsEventsAndCloudFiles() {
        bg {
            // Two Inbox rows with timestamps 100 and 200, and one Sent row at 300.
            mail.batchInsertMailItem(listOf(
                MailItemData(0, folderid = 1, subject = "older", uidl = "u1", desfolder = "Inbox", timestamp = "100"),
                MailItemData(0, folderid = 1, subject = "newer", uidl = "u2", desfolder = "Inbox", timestamp = "200"),
                MailItemData(0, folderid = 2, subject = "sent", uidl = "u3", desfolder = "Sent", timestamp = "300")))
            // Folder 1 is marked as a system folder and folder 7 is not, so only Trips counts as
            // non-system.
            mail.insertAllFolder(listOf(FolderItemData(1, foldername = "Inbox", systemFolder = 1), FolderItemData(7, foldername = "Trips")))
            mail.insertContact(ContactData(cell = null, email = "alice@example.com", firstname = "Alice", lastname = null,
                nickname = null, isMostContacted = 0, isGroup = 0, groupAddressList = null, rank = null, numericalRank = null))
            mail.batchInsertCalendarItem(listOf(CalendarEventData(0, 10, 20, id = "e1", email_shared = "", eventTitle = "Review")))
            // Two files with different parents; reading by "root" must return only f1.
            drive.insertCloudFileList(listOf(CloudFileData(id = "f1", name = "plan.txt", parentid = "root"),
                CloudFileData(id = "f2", name = "other.txt", parentid = "sub")))
        }

        val inbox = bg { mail.fetchMailByFolderName("Inbox").blockingGet() }
        // Newest first: timestamp 200 comes before 100, and the Sent row is left out.
        assertEquals(listOf("newer", "older"), inbox.map { it.subject })
        assertEquals("u3", bg { mail.searchMailWithUidl("u3") }.single().uidl)
        assertEquals(setOf("Inbox", "Trips"), bg { mail.getFolderList().blockingFirst() }.map { it.foldername }.toSet())
        assertEquals(listOf("Trips"), bg { mail.getNonSystemFolders().blockingGet() }.map { it.foldername })
        // The lower-case query still finds the contact whose first name is capitalised.
        assertEquals(listOf("Alice"), bg { mail.searchContactContains("alice").blockingFirst() }.map { it.firstname })
        assertEquals(listOf("Review"), bg { mail.getAllEvent("").blockingFirst() }.map { it.eventTitle })
        assertEquals(listOf("plan.txt"), bg { drive.getAllCloudFiles("root").blockingFirst() }.map { it.name })

        // logout is a Completable; blockingAwait waits until the tables are cleared.
        bg { mail.logout().blockingAwait() }
        assertEquals(0, bg { mail.fetchMailByFolderName("Inbox").blockingGet() }.size)
        // Folders are cleared by logout along with the mails.
        assertEquals(0, bg { mail.getFolderList().blockingFirst() }.size)
    }

    @Test
    fun contactSearchMatchesANamePrefixOrTheDomainAfterTheAt() {
        // Set for the search below and cleared again in close.
        SystemParamsConfig.email = "me@example.com"
        bg {
            // Three contacts: two first names start with "Al", and two addresses are at
            // example.com.
            for ((first, email) in listOf("Alice" to "alice@example.com", "Alan" to "alan@other.org", "Bob" to "bob@example.com")) {
                mail.insertContact(ContactData(0, cell = null, email = email, firstname = first, lastname = null, nickname = null,
                    isMostContacted = 0, isGroup = 0, groupAddressList = null, rank = null, numericalRank = null))
            }
        }
        // The upper-case "AL" matches both names that begin with "Al"; the results are sorted by
        // address because their order is not fixed.
        assertEquals(listOf("alan@other.org", "alice@example.com"), bg { mail.searchContact("AL").blockingFirst() }.mapNotNull { it.email }.sorted())
        assertEquals(listOf("alan@other.org"), bg { mail.searchContact("oth").blockingFirst() }.map { it.email })
    }
}
