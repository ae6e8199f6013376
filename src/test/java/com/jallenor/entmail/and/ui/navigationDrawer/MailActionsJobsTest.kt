/*
 * Drives the main mail screen under Robolectric, one test per job: refresh and the floating
 * buttons, read/unread, spam and not spam, delete with undo, actions on several selected mails,
 * attachments, links in a mail, a calendar invitation, a sub-folder and blocked images. Each test
 * first sends its own mails through SignedIn, then signs a user in with SignedIn.mainScreen and
 * keeps the activity in main, which every helper reads. The helpers find whichever fragment fills
 * frame_fragment and wait through await, because lists and opened mails fill in after the call
 * that asked for them. Actions are driven by calling the same callbacks the widgets would:
 * onRefresh, onItemSwiped, menu item clicks, the action mode's menu, and the web view client.
 * Results are checked through started intents, toasts, dialogs and the adapters' data.
 */
package com.jallenor.entmail.and.ui.navigationDrawer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.misc.BottomSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.CreateFolderBottomSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The main mail screen's list and reading actions, each signed in from the stand-in's seed: pull-to-refresh bringing in a
 * mail that arrived after the list loaded, the scroll-to-top and compose buttons, read/unread, spam and not spam, delete
 * with undo, actions on several selected mails, attachments, a calendar invitation and a sub-folder.
 */
@RunWith(RobolectricTestRunner::class)
class MailActionsJobsTest {
    /**
     * The server is started once for the class and stopped after its last test; freshServer and
     * closeScreens wrap each test inside that span.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * Set by every test before any helper runs; a helper called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: NavigationDrawerActivity

    /**
     * Runs before each test, so a mail one test sends, moves or deletes is not seen by the next.
     */
    @Before
    fun freshServer() = SignedIn.reseed()

    /**
     * Runs after each test, even one that failed, so no screen is left open for the next test.
     */
    @After
    fun closeScreens() = SignedIn.closeScreens()

    /**
     * Whatever fragment fills the activity's content frame at the moment of the call: the inbox
     * list, an opened mail, or another screen.
     */
    private fun top() = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)

    /**
     * Throws ClassCastException when another screen is on top, so call it only after the inbox is
     * known to be showing.
     */
    private fun inbox() = top() as InboxFragment

    private fun list() = inbox().requireView().findViewById<RecyclerView>(R.id.recyclerView_inbox)

    /**
     * A shortcut that binds main; the waiting and matching are done by SignedIn.inboxRows.
     */
    private fun inboxRows(folder: String, vararg subjects: String) = SignedIn.inboxRows(main, folder, *subjects)

    /**
     * The block yields null while the folder's list is not on top or has no row with that subject,
     * so the wait goes on until the row exists.
     */
    private fun row(folder: String, subject: String) = await("$subject in $folder") {
        SignedIn.folderList(main, folder)?.let { SignedIn.rows(it)[subject] }
    }

    /**
     * The block yields null while another screen or folder is on top, and also while the subject
     * is still listed. It ends only once that folder's own list is up and lacks the subject.
     */
    private fun gone(folder: String, subject: String) = await("$subject gone from $folder") { subjects(folder)?.takeIf { subject !in it } }

    /** The subjects the folder's list holds, whether on screen or not. */
    private fun subjects(folder: String) = (top() as? InboxFragment)?.takeIf { it.getFolderName() == folder }
        ?.let { (list().adapter as InboxListAdapter).mMailItemData?.mapNotNull { it?.subject } }

    /**
     * A tap on the row's foreground view opens the mail. The wait ends only when a
     * ReadMailFragment is on top and reports its body loaded, so callers can read its views at
     * once.
     */
    private fun open(folder: String, subject: String): ReadMailFragment {
        row(folder, subject).viewForeground.performClick()
        return await("opened $subject") { (top() as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }
    }

    /**
     * The fields go to SignedIn.rmail as alternating names and values, and the body is the subject
     * wrapped in a paragraph. A subject therefore also shows in the mail's body text.
     */
    private fun mail(from: String, password: String, to: String, subject: String) {
        SignedIn.rmail(from, password, "ajaxprism/writemail", "to", to, "subject", subject, "msgbody", "<p>$subject</p>")
    }

    @Test
    fun pullToRefreshBringsANewMailAndTheButtonsLeadWhereTheCodeSays() {
        // More mails than the screen shows, so a pull asks the server for what is new.
        (1..20).forEach { mail("alice@jallenor.com", "Alice#2024", "bob@corp.example", "Status $it") }
        // The twenty mails are sent before sign-in, so they are already on the server when the
        // Inbox first loads.
        main = SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")
        // The wait checks the first and last mails in the adapter's data, not only the rows on
        // screen, because twenty rows need not all fit on screen.
        await("the Inbox") { subjects("Inbox")?.takeIf { it.containsAll(listOf("Status 1", "Status 20")) } }
        // Mail times are whole seconds: a second later, the new mail sorts above the others.
        Thread.sleep(1100)
        // Sent after the list has loaded, so only a refresh can bring it in.
        mail("carol@corp.example", "Carol#2024", "bob@corp.example", "Arrived later")
        // What the list's SwipeRefreshLayout calls when pulled.
        inbox().onRefresh()
        // The new mail is the latest, and the check expects it as the first item, so the list is
        // taken to be ordered newest first.
        await("the new mail on top") { subjects("Inbox")?.takeIf { it.firstOrNull() == "Arrived later" } }

        // Scrolled down, the scroll-to-top button shows and brings the first row back.
        val scrollTop = inbox().requireView().findViewById<View>(R.id.fab_scroll_top)
        // Scrolls three list heights down. With 21 mails, this puts the first row well off screen,
        // which is the state in which the button should appear.
        list().scrollBy(0, list().height * 3)
        // Runs the scroll callbacks posted to the main looper before the button's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, scrollTop.visibility)
        scrollTop.performClick()
        // Advances the main looper clock by three seconds, so an animated scroll back has time to
        // end before the position and button are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, (list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(View.GONE, scrollTop.visibility)

        // The compose button opens the compose screen for a new mail.
        inbox().requireView().findViewById<View>(R.id.fab).performClick()
        // Read as a start for a result: if the compose screen were started with startActivity
        // instead, this would be null and the test would fail here.
        val compose = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(NewComposeMailActivity::class.java.name, compose.component!!.className)
        assertTrue(compose.getBooleanExtra("newWindow", false))
    }

    @Test
    fun readUnreadSpamAndNotSpamFromAnOpenedMail() {
        main = SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")

        // Marked unread from the opened mail's toolbar, its row offers "mark as read" again.
        open("Inbox", "Welcome aboard")
        // The opened mail's toolbar item is clicked through the activity's shadow, as a tap on it
        // would.
        shadowOf(main).clickMenuItem(R.id.action_mark_unread)
        // The row now offers "mark as read", so the mail is unread again. The row is looked up
        // afresh on each try, because the list may bind new holders after the mail is closed.
        await("unread row") { row("Inbox", "Welcome aboard").markReadText.takeIf { it.text == main.getString(R.string.mark_as_read) } }

        // Spam sends it to Junk; not spam there brings it back to the Inbox.
        open("Inbox", "Welcome aboard")
        shadowOf(main).clickMenuItem(R.id.action_spam)
        // The wait comes before the toast check, so the toast being read is the one raised by the
        // spam call.
        gone("Inbox", "Welcome aboard")
        assertEquals(main.getString(R.string.toast_report_spam_success), ShadowToast.getTextOfLatestToast())
        // Moves to the Junk folder through the drawer, where the spam mail should now be.
        SignedIn.drawerEntry(main, "Junk")
        open("Junk", "Welcome aboard")
        shadowOf(main).clickMenuItem(R.id.action_not_spam)
        gone("Junk", "Welcome aboard")
        assertEquals(main.getString(R.string.toast_report_safe_success), ShadowToast.getTextOfLatestToast())
        SignedIn.drawerEntry(main, "Inbox")
        // The mail is back in the Inbox list after not spam.
        row("Inbox", "Welcome aboard")
    }

    @Test
    fun deleteIsUndoneAndSelectedMailsAreMarkedAndDeleted() {
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        // Only these two rows are expected in the Inbox at the start.
        val row = inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?").getValue("Lunch on Friday?")
        // Calls the callback the list's ItemTouchHelper reports at the end of a left swipe, with
        // the row's current position in the adapter.
        inbox().onItemSwiped(row, ItemTouchHelper.LEFT, row.bindingAdapterPosition)
        // The undo button is looked up in the whole activity and is only found once the delete has
        // shown it.
        val undo = await("undo") { main.findViewById<View>(R.id.undo_btn) }
        // While undo is on offer, the swiped mail is already gone from the list.
        inboxRows("Inbox", "Quarterly plan")
        // A lone ACTION_DOWN at (1, 1) is sent. The next line expects the row back from that event
        // alone, with no ACTION_UP following it.
        undo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The swiped mail is back beside the other one.
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")

        // A long press selects a row, a tap on another adds it; the action mode marks both unread, then deletes them.
        val rows = inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")
        // A long press on the message container starts the selection and the action mode.
        rows.getValue("Quarterly plan").messageContainer.performLongClick()
        // Once a selection is open, a plain tap on a second row adds it instead of opening it.
        rows.getValue("Lunch on Friday?").viewForeground.performClick()
        // actionModeItem asserts that the item is visible before it runs it.
        actionModeItem(R.id.action_mode_unread)
        // Both rows are read again on each try, until each of them offers "mark as read".
        await("both unread") {
            inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?").values
                .takeIf { r -> r.all { it.markReadText.text == main.getString(R.string.mark_as_read) } }
        }
        // A fresh selection is made, because the unread action has ended the earlier action mode.
        rows.getValue("Quarterly plan").messageContainer.performLongClick()
        rows.getValue("Lunch on Friday?").viewForeground.performClick()
        actionModeItem(R.id.action_mode_delete)
        // Called with no subjects, this expects an Inbox that lists neither mail.
        inboxRows("Inbox")
        SignedIn.drawerEntry(main, "Trash")
        // Both deleted mails are found in the Trash.
        inboxRows("Trash", "Quarterly plan", "Lunch on Friday?")
    }

    @Test
    fun aMailLeftInTheTrashOpensAfterSelectedOnesAreDeletedThere() {
        // A third mail, sent before sign-in, so that one mail is still left in the Trash after two
        // are deleted there.
        mail("bob@corp.example", "Bob#2024pw", "alice@jallenor.com", "Minutes")
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        // The three Inbox mails are selected and deleted together, which puts all three in the
        // Trash.
        val inboxed = inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?", "Minutes")
        inboxed.getValue("Quarterly plan").messageContainer.performLongClick()
        inboxed.getValue("Lunch on Friday?").viewForeground.performClick()
        inboxed.getValue("Minutes").viewForeground.performClick()
        // From the Inbox, the delete needs no confirmation, since no dialog is answered here.
        actionModeItem(R.id.action_mode_delete)
        SignedIn.drawerEntry(main, "Trash")
        // Two of the three are deleted from the Trash once the dialog is confirmed; the third still opens on a tap.
        val trashed = inboxRows("Trash", "Quarterly plan", "Lunch on Friday?", "Minutes")
        trashed.getValue("Quarterly plan").messageContainer.performLongClick()
        trashed.getValue("Lunch on Friday?").viewForeground.performClick()
        // From the Trash, the delete raises an AlertDialog, which the next line confirms with its
        // positive button.
        actionModeItem(R.id.action_mode_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only the unselected mail remains in the Trash.
        inboxRows("Trash", "Minutes")
        // Lets pending work from the delete finish before the open, so the tap lands on a list
        // that is no longer changing.
        SignedIn.settle()
        // The mail left behind still opens normally, with its body loaded.
        open("Trash", "Minutes")
    }

    @Test
    fun anAttachmentIsDownloadedAndOpened() {
        // Registers the Downloads class below under MediaStore's authority, so the app's
        // MediaStore calls reach it.
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        val saved = ByteArrayOutputStream()
        // Id 1 is the URI the provider's first insert returns, since its counter starts at 0 and
        // is raised before use.
        val savedAt = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1)
        // Bytes the app writes to that URI through the content resolver are collected in saved,
        // which is checked after the download.
        shadowOf(main.contentResolver).registerOutputStream(savedAt, saved)
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")
        val read = open("Inbox", "Quarterly plan").requireView()
        val cards = read.findViewById<RecyclerView>(R.id.recycler_view_attachment_list)
        // The attachment card is the first child of the attachment list, once it has been laid
        // out.
        val card = await("the attachment card") { cards.getChildAt(0) }
        // Its size in the unit it names (19 bytes).
        assertEquals("0.02 (KB)", card.findViewById<TextView>(R.id.fileSize).text.toString())
        card.performClick()

        // The attachment's sheet offers the download; the finished download is offered to open.
        option("Download").performClick()
        // The wait ends once the latest dialog is a BottomSheetDialog that is still showing and
        // reports the finished download by name.
        val done = await("download done") {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.textView_action)?.takeIf { it.text == "Downloaded plan.txt" }
        }
        // The downloaded bytes are the attachment's 19 characters, as written to the registered
        // stream.
        assertEquals("Q1: hire. Q2: ship.", saved.toString())
        (done.parent as View).findViewById<View>(R.id.layout_view).performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is opened at the URI of the MediaStore row it was saved to.
        assertEquals(savedAt, view.data)
    }

    /** An entry of the opened attachment's option sheet. */
    private fun option(name: String): View {
        // The wait ends once the fragment tagged "bottom_sheet" is shown and its option list has
        // at least one laid-out row.
        val sheet = await("attachment options") {
            (main.supportFragmentManager.findFragmentByTag("bottom_sheet") as? BottomSheetFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView_options)?.takeIf { it.childCount > 0 }
        }
        // Only the rows that are attached as children are searched, so an entry scrolled out of
        // view would not be found.
        val rows = (0 until sheet.childCount).map { sheet.getChildAt(it) }
        // The first row whose label matches is used. If none matches, the AssertionError lists the
        // labels that were there.
        return rows.firstOrNull { it.findViewById<TextView>(R.id.textView_option).text == name }
            ?: throw AssertionError("no $name in " + rows.map { it.findViewById<TextView>(R.id.textView_option).text })
    }

    @Test
    fun aCalendarInvitationIsAnsweredFromTheMail() {
        // An event with Bob as invitee is created as Alice before sign-in, and the test expects it
        // to arrive as an invitation mail in Bob's Inbox.
        SignedIn.answer("alice@jallenor.com", "Alice#2024", "calendar/addevent", "event_title", "Design review",
            "event_date", "2027-01-15", "allday", "1", "invitee_email", "bob@corp.example")
        main = SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")
        // Matched by prefix, since only the start of the invitation's subject is fixed here.
        val subject = await("the invitation") { subjects("Inbox")?.firstOrNull { it.startsWith("Invitation: Design review") } }
        val read = open("Inbox", subject)
        // The HTML last handed to the web view's loadDataWithBaseURL, which is the mail body as
        // displayed.
        val body = shadowOf(read.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // Group 1 is the href value without its quotes, so the first link whose URL ends in
        // response=accept is taken. The !! fails the test if the body has no such link.
        val accept = Regex("href=\"([^\"]*response=accept)\"").find(body)!!.groupValues[1]

        // A tap on the mail's accept link, as the mail's web view hands it over.
        val web = read.requireView().findViewById<WebView>(R.id.webView)
        // The mail's WebViewClient is called directly with a request for that link, as the web
        // view would call it on a tap.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Link(accept))
        // The answer is only awaited, through a toast whose text contains "accepted".
        await("answer sent") { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("accepted") } }
    }

    @Test
    fun anOrdinaryLinkInAMailOpensAsItIs() {
        // A plain web link in the body of an ordinary mail.
        val link = "https://news.example/articles?id=7"
        SignedIn.rmail("carol@corp.example", "Carol#2024", "ajaxprism/writemail", "to", "alice@jallenor.com", "subject", "A good read",
            "msgbody", "<p><a href=\"$link\">Worth reading</a></p>")
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        val web = open("Inbox", "A good read").requireView().findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Link(link))
        // The link's URI is passed unchanged to the started activity.
        assertEquals(Uri.parse(link), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun aLinkToAFileOnTheDeviceOpensIt() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "agenda.txt").apply { writeText("10:00 review") }
        SignedIn.rmail("carol@corp.example", "Carol#2024", "ajaxprism/writemail", "to", "alice@jallenor.com", "subject", "Agenda",
            "msgbody", "<p><a href=\"file://${file.path}\">The agenda</a></p>")
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        val web = open("Inbox", "Agenda").requireView().findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Link("file://${file.path}"))
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
    }

    /** A tapped link, as the web view reports it. */
    class Link(private val url: String) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aSubFolderIsCreatedUnderAFolder() {
        // Bob signs in; his Inbox is used as the parent folder.
        main = SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")
        // Waits for the Inbox to load before the toolbar's add-folder action is used.
        row("Inbox", "Welcome aboard")
        shadowOf(main).clickMenuItem(R.id.action_add_folder)
        val sheet = await("create folder sheet") {
            (main.supportFragmentManager.findFragmentByTag("create_folder") as? CreateFolderBottomSheetFragment)?.view
        }
        // Turning the switch on makes the sheet list parent folders, which are found in
        // recyclerView_options.
        sheet.findViewById<CompoundButton>(R.id.switch_sub_folder).isChecked = true
        val parents = sheet.findViewById<RecyclerView>(R.id.recyclerView_options)
        // Runs posted main-looper work, so the parent list is bound and laid out before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The wait ends once a parent row labelled "Inbox" is attached to the list.
        val inboxRow = await("Inbox as a parent") {
            (0 until parents.childCount).map { parents.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textView_option).text == "Inbox" }
        }
        inboxRow.performClick()
        sheet.findViewById<EditText>(R.id.editText_folder_name).setText("Receipts")
        sheet.findViewById<View>(R.id.layout_add_folder).performClick()

        // The new folder shows under the Inbox in the drawer, and opens there.
        await("Receipts under the Inbox") {
            // The adapter is read afresh on each try, since the drawer's menu may be rebuilt after
            // the folder is created.
            val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView).expandableListAdapter
            (0 until drawer.groupCount).firstOrNull { (drawer.getGroup(it) as MenuModel).id == "Inbox" }
                ?.let { g -> (0 until drawer.getChildrenCount(g)).map { (drawer.getChild(g, it) as MenuModel).id } }
                ?.takeIf { "Inbox---Receipts" in it }
        }
        // Under the Inbox, the new folder's menu id is the parent and child names joined by "---",
        // and that id is what opens it.
        SignedIn.drawerEntry(main, "Inbox---Receipts")
        inboxRows("Inbox---Receipts")
        // The toolbar title shows the same path joined by "/".
        assertEquals("Inbox/Receipts", main.supportActionBar!!.title)
    }

    @Test
    fun blockedImagesOfAReadMailAreLoadedOnRequest() {
        // The image points at an outside address, and the check expects it to be held back from
        // the first display.
        SignedIn.rmail("carol@corp.example", "Carol#2024", "ajaxprism/writemail", "to", "alice@jallenor.com", "subject", "Launch poster",
            "msgbody", "<p>See the poster</p><img src=\"http://images.example/poster.png\">")
        // The mail is sent before sign-in, so the Inbox list fetches it.
        main = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
        // The list fetches its mails ahead, images held back, into its cache.
        val mail = await("the prefetched mail") {
            (list().adapter as? InboxListAdapter)?.mMailItemData?.firstOrNull { it?.subject == "Launch poster" }
                ?.takeIf { File(main.getExternalFilesDir(null), "rediffmail/mail/appData/" + it.uidl).exists() }
        }
        // Opened after the prefetch, so the mail is shown from that file.
        val read = open("Inbox", mail.subject!!).requireView()
        val web = shadowOf(read.findViewById<WebView>(R.id.webView))
        val load = read.findViewById<View>(R.id.layout_load_blocked_images)
        // The bar that offers to load blocked images shows, and the body has its text but not the
        // image tag.
        assertEquals(View.VISIBLE, load.visibility)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("See the poster"))
        assertTrue(!web.lastLoadDataWithBaseURL.data.contains("<img src=\"http://images.example/poster.png\""))

        // A tap on the bar loads the mail again with its images.
        load.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        load.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Waits until a later load of the web view's data holds the image tag.
        await("the images") { web.lastLoadDataWithBaseURL.data.takeIf { it.contains("<img src=\"http://images.example/poster.png\"") } }
        // Once the images are in, the bar hides.
        assertEquals(View.GONE, load.visibility)
    }

    /** The device's Downloads collection, as MediaStore keeps it: its rows (the bytes go to a registered stream). */
    class Downloads : ContentProvider() {
        /**
         * Raised before use in insert, so ids start at 1, which matches the URI the download test
         * registered its stream for.
         */
        private var rows = 0L
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++rows)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Downloads._ID, MediaStore.MediaColumns.DISPLAY_NAME))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        /**
         * Reports one row changed for any update, without storing anything.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
    }

    /** Picks an entry of the action mode's menu, as a tap on the bar or in its overflow does. */
    private fun actionModeItem(id: Int) {
        val mode = NavigationDrawerActivity::class.java.getDeclaredField("mActionMode").apply { isAccessible = true }.get(main) as ActionMode
        assertTrue(mode.menu.findItem(id).isVisible)
        mode.menu.performIdentifierAction(id, 0)
    }
}
