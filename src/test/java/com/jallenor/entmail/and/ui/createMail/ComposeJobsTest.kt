/*
 * Drives the compose screen end to end under Robolectric against a mail server that SignedIn
 * starts once for the class, and checks each outcome by querying that server rather than the
 * screen. Each test signs in, marks the device online and opens the compose screen. The screen
 * comes either from an empty Intent or from the Intent the main screen recorded when its compose
 * button or a reply or forward menu item fired. The test then fills fields, fires menu items or
 * buttons, and hands await a block that yields null until the server shows the result. The helpers
 * build on mails, which fetches one folder's JSON list; subjects, attachments, mail and body each
 * read fields out of it. Every test uses a subject of its own, so mails are looked up by that
 * subject alone.
 */
package com.jallenor.entmail.and.ui.createMail

import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.SignedIn.signIn
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.createMail.view.CaptchaSheet
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.createMail.view.OptionsSheet
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import jp.wasabeef.richeditor.RichEditor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The compose screen as the program opens it after sign-in (against the API stand-in): a new mail to a To and a Cc
 * recipient is sent and arrives in each recipient's inbox and the sender's sent folder on the server; one left unsent is
 * kept as a draft; a reply from an opened mail goes back to its sender. Address completion, removing an attachment,
 * discarding, sending as a shared mailbox and the options sheet start from the mail list's compose button.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsTest {
    /**
     * One server serves every test in the class: it is started before the first test and stopped
     * after the last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * Runs after every test, whether it passed or failed, so each test opens its own screens.
     */
    @After
    fun closeScreens() = SignedIn.closeScreens()

    /** The subjects in a folder of a mailbox, as the server lists them to its owner. */
    private fun subjects(email: String, password: String, folder: String) = mails(email, password, folder).map { it.get("subject").asString }

    /** The attachment names of a mail, as the server lists them to its owner. */
    private fun attachments(email: String, password: String, folder: String, subject: String) =
        mails(email, password, folder).first { it.get("subject").asString == subject }.getAsJsonArray("atts").map { it.asJsonObject.get("a").asString }

    /**
     * Asks the server's maillist call for JSON and takes 20 mails from offset 0, so a mail past
     * the twentieth in that folder is never seen by subjects, attachments, mail or body. The
     * result is each element of the answer's "mail" array as a JsonObject.
     */
    private fun mails(email: String, password: String, folder: String): List<JsonObject> =
        SignedIn.rmail(email, password, "ajaxprism/maillist", "folder", folder, "msgcount", "20", "startcount", "0",
            "output", "json", "angular", "1").getAsJsonArray("mail").map { it.asJsonObject }

    private fun online() {
        // The device is online: its active network reaches the internet.
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capabilities are attached to whichever network the shadow reports as active, so code
        // that asks for the active network's capabilities finds the internet capability on it.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Signed in on an online device, the compose screen as the mail list's compose button opens it, empty. */
    private fun composeScreen(user: String = "alice@jallenor.com", password: String = "Alice#2024"): ActivityController<NewComposeMailActivity> {
        // The device is made online before sign-in, so every step after it sees an
        // internet-capable network.
        online()
        signIn(user, password)
        // The empty Intent carries no reply, forward or draft extras, so the screen opens as a new
        // mail; setup takes the activity through create, start and resume.
        val screen = Robolectric.buildActivity(NewComposeMailActivity::class.java, Intent()).setup()
        // Tasks the screen posted to the main looper while starting run here, before the caller
        // touches any field.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Signed in as alice on an online device, the compose screen as the mail list's compose button opens it, filled in. */
    private fun compose(to: String, cc: String, subject: String, body: String): NewComposeMailActivity {
        val compose = composeScreen().get()
        // The To and Cc fields get plain text; an empty string leaves that field with no
        // recipient.
        compose.findViewById<EditText>(R.id.textInputEditText_to).setText(to)
        compose.findViewById<EditText>(R.id.textInputEditText_cc).setText(cc)
        compose.findViewById<EditText>(R.id.subject).setText(subject)
        // The body goes in through the rich editor's html property, not through a text field.
        compose.findViewById<RichEditor>(R.id.compose_editor).html = body
        return compose
    }

    /** Signed in as alice, the mail list's row with this subject opened, the main screen returned. */
    private fun openMail(subject: String): NavigationDrawerActivity {
        // The main screen comes from openMain, so the mail list is reached through the same
        // sign-in as the other tests.
        val main = openMain()
        // A row is opened by clicking its foreground view, which the list's holder exposes as
        // viewForeground.
        row(main, subject).viewForeground.performClick()
        // The block yields null until the frame holds a ReadMailFragment whose isMailDescLoaded is
        // true; before that the reply and forward menu items would act on a mail that has not
        // finished loading.
        await("opened mail") { (main.supportFragmentManager.findFragmentById(R.id.frame_fragment) as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }
        return main
    }

    /**
     * Marks the device online, then signs in as the default sender and returns the main screen.
     */
    private fun openMain(): NavigationDrawerActivity {
        online()
        // Shares the account and password with composeScreen, so a mail opened here belongs to the
        // same sender the compose tests write as.
        return SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
    }

    /**
     * Only child views the RecyclerView has laid out are searched, so a row scrolled out of view
     * yields null. Holders of other types are skipped, and the first row whose subject text equals
     * the given subject is returned.
     */
    private fun row(main: NavigationDrawerActivity, subject: String) = await("row $subject") {
        val list = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView_inbox)
        list?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
            ?.filterIsInstance<InboxListAdapter.InboxItemHolder>()?.firstOrNull { it.subject.text.toString() == subject }
    }

    /**
     * Yields null when no mail with this subject is among the folder's first 20, which the await
     * blocks use as "not arrived yet".
     */
    private fun mail(email: String, password: String, folder: String, subject: String) =
        mails(email, password, folder).firstOrNull { it.get("subject").asString == subject }

    /** The body of a mail, as the server shows it to its owner. */
    private fun body(email: String, password: String, folder: String, subject: String) = SignedIn.rmail(email, password,
        "ajaxprism/readmail", "folder", folder, "file_name", mail(email, password, folder, subject)!!.get("filename").asString)
        .get("msgbody").asString

    /** A file the picker hands out through the app's file provider (its descriptor can't be opened on this host). */
    private fun picked(name: String, text: String): Uri {
        // A real file in the app's cache directory backs the URI, so code that resolves the file
        // through the provider finds it.
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name).apply { writeText(text) }
        // FileProvider.getUriForFile throws IllegalArgumentException unless the authority and
        // directory match a provider the manifest declares. The file's stream is registered with
        // the shadow content resolver, so reading the URI returns the text written here.
        return FileProvider.getUriForFile(app, "com.jallenor.mail.and.fileprovider", file)
            .also { shadowOf(app.contentResolver).registerInputStream(it, file.inputStream()) }
    }

    /** Signed in on an online device, the main screen and the compose screen its mail list's compose button opens. */
    private fun composeFromList(email: String, password: String, to: String, subject: String): Pair<NavigationDrawerActivity, NewComposeMailActivity> {
        // Marks the device online first, as composeScreen does, then signs in with the account
        // given.
        online()
        val main = SignedIn.mainScreen(email, password)
        // The compose button is found through await, because the main screen may not have laid it
        // out yet.
        await("the compose button") { main.findViewById<View>(R.id.fab) }.performClick()
        // Clicking the button only records the Intent; started turns that recorded Intent into a
        // running compose screen.
        val compose = started(main)
        compose.findViewById<EditText>(R.id.textInputEditText_to).setText(to)
        compose.findViewById<EditText>(R.id.subject).setText(subject)
        // Every screen opened this way gets the same one-paragraph body, so only the recipient and
        // subject differ between tests.
        compose.findViewById<RichEditor>(R.id.compose_editor).html = "<p>Hello</p>"
        return main to compose
    }

    /** The compose screen the main screen started, opened. */
    private fun started(main: NavigationDrawerActivity): NewComposeMailActivity =
        Robolectric.buildActivity(NewComposeMailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The send is awaited in the To recipient's inbox alone; the Cc recipient's inbox and the
     * sender's Sent_messages folder are then each read once.
     */
    @Test
    fun aNewMailToToAndCcIsDelivered() {
        // One To and one Cc address, with a body that holds both a paragraph and bold markup.
        val compose = compose("bob@corp.example", "carol@corp.example", "Team lunch", "<p>See you at <b>noon</b>.</p>")
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)

        // The block returns the subject only once it is listed in the To inbox, and null before
        // that.
        await("sent") { "Team lunch".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertTrue("Team lunch" in subjects("carol@corp.example", "Carol#2024", "Inbox"))
        assertTrue("Team lunch" in subjects("alice@jallenor.com", "Alice#2024", "Sent_messages"))
    }

    /**
     * Leaving with unsent content brings up an AlertDialog, and its negative button is the choice
     * that saves the draft.
     */
    @Test
    fun leavingSavesADraft() {
        val compose = compose("bob@corp.example", "", "Plan notes", "<p>Half written</p>")
        // onBackPressed shows the dialog; the latest dialog Robolectric recorded is that one.
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        await("draft") { "Plan notes".takeIf { it in subjects("alice@jallenor.com", "Alice#2024", "Drafts") } }
        // Comparing against an empty list makes a failure print any stray copies that reached the
        // recipient.
        assertEquals(emptyList<String>(), subjects("bob@corp.example", "Bob#2024pw", "Inbox").filter { it == "Plan notes" })
    }

    /**
     * The reply is opened from the main screen's menu while the mail is shown, and started builds
     * the compose screen from the Intent the main screen recorded.
     */
    @Test
    fun aReplyFromTheOpenedMailGoesBackToItsSender() {
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_reply)

        val reply = started(main)
        // The subject is prefilled with "Re: " in front of the original subject, before anything
        // is typed.
        assertEquals("Re: Quarterly plan", reply.findViewById<EditText>(R.id.subject).text.toString())
        shadowOf(reply).clickMenuItem(R.id.action_send_mail)
        // No To address is set by the test, so the reply reaches its recipient only if the screen
        // fills in the original sender.
        await("reply") { "Re: Quarterly plan".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        // The original is quoted below the reply.
        body("bob@corp.example", "Bob#2024pw", "Inbox", "Re: Quarterly plan").let { assertTrue(it, "the plan is attached" in it) }
    }

    /**
     * The forward starts from the same opened mail as the reply test, so it carries that mail's
     * attachment.
     */
    @Test
    fun aForwardCarriesTheOriginalsAttachment() {
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_forward)

        val forward = started(main)
        // The forward's subject gets the "Fw: " prefix.
        assertEquals("Fw: Quarterly plan", forward.findViewById<EditText>(R.id.subject).text.toString())
        // A forward starts with no recipient, so one is typed before sending.
        forward.findViewById<EditText>(R.id.textInputEditText_to).setText("carol@corp.example")
        shadowOf(forward).clickMenuItem(R.id.action_send_mail)
        await("forward") { "Fw: Quarterly plan".takeIf { it in subjects("carol@corp.example", "Carol#2024", "Inbox") } }
        // The forwarded attachment keeps its file name, plan.txt, on the recipient's side.
        assertEquals(listOf("plan.txt"), attachments("carol@corp.example", "Carol#2024", "Inbox", "Fw: Quarterly plan"))
        body("carol@corp.example", "Carol#2024", "Inbox", "Fw: Quarterly plan").let { assertTrue(it, "the plan is attached" in it) }
    }

    /**
     * Reply-all needs a mail with more than one recipient, which the fixture's opened mail is not,
     * so one is written first.
     */
    @Test
    fun aReplyToAllGoesToTheSenderAndTheOtherRecipients() {
        // This mail is written straight through the server's writemail call by another account,
        // with the sender of these tests in To and a third account in Cc.
        SignedIn.rmail("bob@corp.example", "Bob#2024pw", "ajaxprism/writemail", "to", "alice@jallenor.com",
            "cc", "carol@corp.example", "subject", "Offsite agenda", "msgbody", "<p>Draft agenda</p>")
        val main = openMail("Offsite agenda")
        // The reply-all menu item fires on the main screen, which records the compose Intent
        // instead of opening it.
        shadowOf(main).clickMenuItem(R.id.action_reply_all)

        val reply = started(main)
        shadowOf(reply).clickMenuItem(R.id.action_send_mail)
        // The original sender is awaited first; the Cc recipient is then checked once.
        await("reply to all") { "Re: Offsite agenda".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertTrue("Re: Offsite agenda" in subjects("carol@corp.example", "Carol#2024", "Inbox"))
    }

    /**
     * The file goes through the picker, is uploaded, and must arrive on the recipient's side under
     * its own name.
     */
    @Test
    fun anAttachedFileIsUploadedAndSent() {
        // The shadow MimeTypeMap knows no extensions until one is added, so "txt" is mapped to
        // text/plain for the picked file to get a type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val app = RuntimeEnvironment.getApplication()
        // The media read permissions are granted up front, so the attachment button goes straight
        // to the file picker; tapThenAnswer covers the path where they are asked for.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO)
        // The compose screen is filled before the file is picked, so the attachment joins a mail
        // that already has a recipient and subject.
        val compose = compose("bob@corp.example", "", "Budget file", "<p>Attached.</p>")
        val uri = picked("budget.txt", "Budget: 12 units")
        // The button click only records an Intent for a result; receiveResult answers it as the
        // picker would, with RESULT_OK and the file's URI as data.
        compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        // The attachment list's adapter gains its row once the file is queued, before the upload
        // ends.
        await("queued") { compose.findViewById<RecyclerView>(R.id.attachment_list).adapter!!.itemCount.takeIf { it > 0 } }
        // Sixty rounds of idling the main looper and sleeping 50 ms give the upload about 3000 ms
        // of wall time.
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } // the upload finishes
        // Sending happens only after that wait, so the mail goes out with the uploaded file.
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        await("sent") { "Budget file".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertEquals(listOf("budget.txt"), attachments("bob@corp.example", "Bob#2024pw", "Inbox", "Budget file"))
    }

    /**
     * A draft saved on leaving is reopened from the Drafts folder of the main screen and then
     * sent.
     */
    @Test
    fun aSavedDraftReopenedFromDraftsIsSent() {
        val compose = compose("bob@corp.example", "", "Trip notes", "<p>Train at nine</p>")
        // Leaving the screen brings up the AlertDialog, and its negative button saves the draft.
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The draft must exist on the server before the main screen looks for it.
        await("draft") { "Trip notes".takeIf { it in subjects("alice@jallenor.com", "Alice#2024", "Drafts") } }

        // A second screen signs in again and shows the mail list, separate from the compose screen
        // that saved the draft.
        val main = openMain()
        // Waiting for a known inbox row makes sure the list has loaded before the folder is
        // switched.
        row(main, "Quarterly plan")
        // The drawer's folders are groups of an expandable list, each backed by a MenuModel.
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        // The group index is the first whose MenuModel id is "Drafts"; first throws if no group
        // has that id.
        val g = (0 until drawer.expandableListAdapter.groupCount).first { (drawer.expandableListAdapter.getGroup(it) as MenuModel).id == "Drafts" }
        // A group's packed position is turned into its flat list position, and clicking that
        // position selects the folder.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)
        // Clicking the draft's row starts the compose screen, which started then builds from the
        // recorded Intent.
        row(main, "Trip notes").viewForeground.performClick()

        val draft = started(main)
        // The draft's fields load after the screen opens, so the subject is awaited before
        // sending.
        await("draft loaded") { draft.findViewById<EditText>(R.id.subject).text.toString().takeIf { it == "Trip notes" } }
        shadowOf(draft).clickMenuItem(R.id.action_send_mail)
        await("sent draft") { "Trip notes".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        // Once the draft is sent, the sender's Drafts folder no longer lists it.
        assertFalse("Trip notes" in subjects("alice@jallenor.com", "Alice#2024", "Drafts"))
    }

    /**
     * The address has no "@", and the toast names the exact text that was refused.
     */
    @Test
    fun aMalformedAddressIsRefused() {
        // "bob.corp.example" is a single word with no "@", so it is not a mail address.
        val compose = compose("bob.corp.example", "", "Wrong address", "<p>Hello</p>")
        // The send is attempted with the malformed address still in the To field.
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        // The toast is posted to the main looper, so it is idled before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Invalid mail id bob.corp.example", ShadowToast.getTextOfLatestToast())
        // A refused send keeps the compose screen open.
        assertFalse(compose.isFinishing)
    }

    /**
     * Both address fields are empty, so the check for a required recipient fires before any
     * address is parsed.
     */
    @Test
    fun aMailWithNoRecipientIsRefused() {
        // The subject and body are filled, so only the missing recipient can stop the send.
        val compose = compose("", "", "Nobody", "<p>Hello</p>")
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        shadowOf(Looper.getMainLooper()).idle()
        // The latest toast carries the required-recipient message.
        assertEquals("Recipient address is required", ShadowToast.getTextOfLatestToast())
        // As with the malformed address, the screen stays open.
        assertFalse(compose.isFinishing)
    }

    /** The addresses the field offers once the user has typed this. */
    private fun offered(field: MultiAutoCompleteTextView, typed: String, expected: String): List<String> {
        // Setting the text starts the field's filtering, which fills its adapter.
        field.setText(typed)
        // Each adapter item is a string cut at the "--$$$--" marker, and only the part before it
        // is compared; the block yields null until the expected address is among them.
        return await("$expected offered for $typed") {
            val a = field.adapter
            (0 until a.count).map { (a.getItem(it) as String).substringBefore("--$$$--") }.takeIf { expected in it }
        }
    }

    /**
     * The screen is opened from the mail list with empty To and subject, so only the typed prefix
     * drives the suggestions.
     */
    @Test
    fun addressCompletionOffersAddressBookAndDirectoryEntries() {
        // Signed in as the account whose address book and directory are queried; the main screen
        // from the pair is not needed.
        val (_, compose) = composeFromList("bob@corp.example", "Bob#2024pw", "", "")
        val to = compose.findViewById<MultiAutoCompleteTextView>(R.id.textInputEditText_to)
        // A contact of the address book that the directory doesn't know, then a directory entry that isn't a contact.
        assertFalse("helpdesk@corp.example" in offered(to, "dav", "dave@partner.example"))
        // Each check types a prefix that finds its own entry and asserts the other source's entry
        // is not offered for it.
        assertFalse("dave@partner.example" in offered(to, "helpd", "helpdesk@corp.example"))
    }

    /**
     * An uploaded attachment removed from the list must not reach the recipient.
     */
    @Test
    fun aRemovedAttachmentIsNotSent() {
        // The ".txt" file needs its MIME mapping to be accepted by the picker result.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val app = RuntimeEnvironment.getApplication()
        // Granted permissions make the attachment button open the picker directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO)
        // The screen is opened from the mail list's compose button, with recipient and subject
        // already filled.
        val (_, compose) = composeFromList("alice@jallenor.com", "Alice#2024", "bob@corp.example", "No attachment after all")
        // The picked file's name and text only need to be distinct; the test checks that no
        // attachment arrives.
        val uri = picked("old-draft.txt", "superseded")
        // The gallery button records the picker Intent, answered on the next line with the picked
        // URI.
        compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        val list = compose.findViewById<RecyclerView>(R.id.attachment_list)
        // The first row's check icon becomes visible once that file's upload is done; removing
        // before that would race the upload.
        val row = await("uploaded") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.check_icon_view).visibility == View.VISIBLE }
        }
        // The row's more_view is the control that removes the attachment.
        row.findViewById<View>(R.id.more_view).performClick()
        // The row leaves the adapter at once, before the server hears of it.
        assertEquals(0, list.adapter!!.itemCount)
        SignedIn.settle() // the removal reaches the server

        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        val got = await("sent") { mail("bob@corp.example", "Bob#2024pw", "Inbox", "No attachment after all") }
        // The "atts" array of the recipient's copy holds zero entries.
        assertEquals(0, got.getAsJsonArray("atts").size())
    }

    /**
     * The file name "minutes.v2.pdf" has two dots; its extension after the last dot is "pdf",
     * which must pick the PDF icon.
     */
    @Test
    fun aVersionedPdfAttachmentShowsThePdfIcon() {
        // Only "pdf" is mapped here, so the type of this file comes from that mapping.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // Opened from the mail list with a recipient and subject, though the mail is never sent.
        val (_, compose) = composeFromList("alice@jallenor.com", "Alice#2024", "bob@corp.example", "Minutes")
        // Only the row's icon is checked, so the upload's end is not awaited.
        compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(picked("minutes.v2.pdf", "minutes")))
        // The row is awaited as soon as it is laid out, without waiting for its upload.
        val row = await("listed") { compose.findViewById<RecyclerView>(R.id.attachment_list).findViewHolderForAdapterPosition(0)?.itemView }
        // createdFromResId tells which drawable resource the thumbnail was inflated from.
        assertEquals(R.drawable.pdficon_large, shadowOf(row.findViewById<ImageView>(R.id.thumbnail_view).drawable).createdFromResId)
    }

    /**
     * A draft saved on leaving is then discarded and must disappear from the Drafts folder on the
     * server.
     */
    @Test
    fun aDiscardedDraftLeavesTheDrafts() {
        // The main screen is kept because it started the compose screen for a result and must
        // receive that result.
        val (main, compose) = composeFromList("alice@jallenor.com", "Alice#2024", "bob@corp.example", "Second thoughts")
        // Leaving shows the dialog, and its negative button saves the draft.
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The draft is confirmed on the server before it is discarded.
        await("draft") { mail("alice@jallenor.com", "Alice#2024", "Drafts", "Second thoughts") }
        SignedIn.settle()   // the save's answer, which gives the compose screen the draft's id that the discard names

        // Discarding finishes the compose screen at once.
        shadowOf(compose).clickMenuItem(R.id.action_discard)
        assertTrue(compose.isFinishing)
        // Robolectric does not pass a finished screen's result back on its own, so the main
        // screen's pending request is answered with the compose screen's result code and Intent.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        shadowOf(main).receiveResult(request, shadowOf(compose).resultCode, shadowOf(compose).resultIntent)
        // The block yields true only once the draft is gone from the sender's Drafts folder.
        await("discarded") { true.takeIf { mail("alice@jallenor.com", "Alice#2024", "Drafts", "Second thoughts") == null } }
    }

    /**
     * The sending account handles a shared mailbox, and a mail sent as that mailbox must show it
     * as the sender.
     */
    @Test
    fun aMailSentAsAHandledSharedMailboxComesFromIt() {
        val (_, compose) = composeFromList("bob@corp.example", "Bob#2024pw", "alice@jallenor.com", "From the team box")
        // The spinner is awaited until it is shown and holds two entries: the account's own
        // address and the shared mailbox.
        val sendAs = await("send-as choices") { compose.findViewById<Spinner>(R.id.spinner_send_as).takeIf { it.isShown && it.count == 2 } }
        // The second entry is the shared mailbox's address.
        assertEquals("carol@corp.example", sendAs.getItemAtPosition(1))
        // setSelection posts the selection's listener to the main looper, which is idled before
        // sending so the choice takes effect.
        sendAs.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        val got = await("sent") { mail("alice@jallenor.com", "Alice#2024", "Inbox", "From the team box") }
        // The recipient's copy has the shared mailbox in "fromemail".
        assertEquals("carol@corp.example", got.get("fromemail").asString)
    }

    /**
     * The options sheet's switches and sensitivity spinner are set, and their values must show up
     * on the mail the server stores.
     */
    @Test
    fun theOptionsSheetsValuesReachTheServer() {
        val (_, compose) = composeFromList("bob@corp.example", "Bob#2024pw", "alice@jallenor.com", "Options set")
        // The more menu item opens the options sheet as a dialog, which becomes the latest one
        // recorded.
        shadowOf(compose).clickMenuItem(R.id.action_more)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // One switch is turned off and the other on; the assertions below compare the stored
        // mail's fields, not the switches.
        sheet.findViewById<SwitchCompat>(R.id.switch1).isChecked = false
        sheet.findViewById<SwitchCompat>(R.id.switch2).isChecked = true
        // The spinner's second entry is selected, and its text is kept to compare with the stored
        // sensitivity.
        val sensitivity = sheet.findViewById<Spinner>(R.id.spinner).apply { setSelection(1) }.getItemAtPosition(1) as String
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is dismissed before sending, as a user would close it.
        sheet.dismiss()
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)

        val got = await("sent") { mail("alice@jallenor.com", "Alice#2024", "Inbox", "Options set") }
        // The recipient's copy records return_receipt as 1.
        assertEquals(1, got.get("return_receipt").asInt)
        assertEquals(sensitivity, got.get("mail_sensitivity").asString)
        // The sender's Sent_messages folder has no copy of this mail.
        assertEquals(null, mail("bob@corp.example", "Bob#2024pw", "Sent_messages", "Options set"))
    }

    /**
     * The server holds this account under a spam check, so saving the draft on leaving brings up
     * the captcha sheet.
     */
    @Test
    fun theCaptchaTheServerAsksForIsAnsweredOnTheCaptchaSheet() {
        // The server holds uma's account under a spam check: saving the draft on leaving brings up the captcha sheet.
        val (_, compose) = composeFromList("uma@jallenor.com", "Uma#2024pw", "bob@corp.example", "Checked by a person")
        // Leaving shows the dialog, and its negative button starts saving the draft.
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The sheet is found by its fragment tag, and the block yields null until its view exists.
        val sheet = await("captcha sheet") { (compose.supportFragmentManager.findFragmentByTag("bottom_sheet_captcha") as? CaptchaSheet)?.view }

        // The characters of the image the sheet shows (its web view doesn't draw here: the image is read as it loads it).
        val web = shadowOf(sheet.findViewById<WebView>(R.id.captchaTxt))
        // The image is fetched again with OkHttp from the web view's last loaded URL, with the
        // same Cookie header, and the regex takes the first word inside a text element. The Cookie
        // lookup and the regex match each fail the test through !! when missing.
        fun shown(): String {
            val image = Request.Builder().url(web.lastLoadedUrl)
                .header("Cookie", web.lastAdditionalHttpHeaders["Cookie"]!!).build()
            return OkHttpClient().newCall(image).execute().use { Regex(">(\\w+)</text>").find(it.body!!.string())!!.groupValues[1] }
        }
        // A wrong answer is refused with the server's message and a new image.
        val firstImage = web.lastLoadedUrl
        // The reversed text plus "X" is one character longer than the real text, so it never
        // matches: for "abc" it is "cbaX".
        sheet.findViewById<EditText>(R.id.captcha_input).setText(shown().reversed() + "X")
        sheet.findViewById<Button>(R.id.btnDone).performClick()
        // The server's refusal arrives as a toast with its message.
        await("refused") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The characters typed do not match the image" } }
        // A refused answer loads a new image URL.
        assertTrue(web.lastLoadedUrl != firstImage)
        // The new image's text is read again, since the answer must match the image shown now.
        sheet.findViewById<EditText>(R.id.captcha_input).setText(shown())
        sheet.findViewById<Button>(R.id.btnDone).performClick()
        // The mail arriving in the recipient's inbox shows that the correct answer was accepted.
        await("sent") { mail("bob@corp.example", "Bob#2024pw", "Inbox", "Checked by a person") }
    }

    @Test
    fun theCaptchaSheetComesBackAfterARotation() {
        // Signs in as the account under the spam check, so saving on leaving asks for a captcha.
        val screen = composeScreen("uma@jallenor.com", "Uma#2024pw")
        screen.get().findViewById<EditText>(R.id.textInputEditText_to).setText("bob@corp.example")
        screen.get().findViewById<EditText>(R.id.subject).setText("Turned sideways")
        screen.get().findViewById<RichEditor>(R.id.compose_editor).html = "<p>Hello</p>"
        // Leaving shows the dialog, and its negative button starts the save that brings up the
        // captcha sheet.
        screen.get().onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The sheet must exist before the rotation, so that the check after it means the sheet
        // came back.
        await("captcha sheet") { screen.get().supportFragmentManager.findFragmentByTag("bottom_sheet_captcha") as? CaptchaSheet }
        // recreate tears down and rebuilds the activity, as on a rotation, and screen.get() then
        // returns the new instance.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt screen's fragment manager still holds a CaptchaSheet under the same tag.
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("bottom_sheet_captcha") is CaptchaSheet)
    }

    /** The compose screen's attachment button tapped without storage access, then the access asked for granted or denied. */
    private fun tapThenAnswer(compose: NewComposeMailActivity, button: Int, grant: Boolean) {
        // Without the storage permissions, the click asks for them, and Robolectric records that
        // request as an activity started for a result.
        compose.findViewById<View>(button).performClick()
        // The recorded Intent is the permission request, and its names extra lists the permissions
        // asked for.
        val ask = shadowOf(compose).nextStartedActivityForResult.intent
        val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The permissions are granted in the shadow before the result arrives, so a later
        // permission check agrees with the result.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        // The result echoes the requested names, with one result for each: 0 is
        // PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        shadowOf(compose).receiveResult(ask, android.app.Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (grant) 0 else -1 }))
    }

    /**
     * Storage access is asked for and granted on the tap, and the next recorded Intent is the
     * picker.
     */
    @Test
    fun theGalleryButtonOpensTheFilePickerOnceStorageIsGranted() {
        // No permissions are granted beforehand, so the tap must go through the request.
        val compose = compose("bob@corp.example", "", "Late grant", "<p>Hello</p>")
        tapThenAnswer(compose, R.id.action_gallery_button_big, true)
        assertEquals("*/*", shadowOf(compose).nextStartedActivityForResult?.intent?.type)
    }

    /**
     * A denied camera request comes first; the later gallery request, once granted, must still
     * open the file picker.
     */
    @Test
    fun aDeniedCameraRequestDoesNotTakeOverALaterGalleryGrant() {
        // No permissions are granted up front, so both taps go through a request.
        val compose = compose("bob@corp.example", "", "Denied once", "<p>Hello</p>")
        // The camera's request is answered with every permission denied.
        tapThenAnswer(compose, R.id.action_camera_button_big, false)
        tapThenAnswer(compose, R.id.action_gallery_button_big, true)
        assertEquals("*/*", shadowOf(compose).nextStartedActivityForResult?.intent?.type)
    }

    /** An attachment row, scrolled to and laid out (each row is as wide as the list). */
    private fun row(list: RecyclerView, at: Int): View? {
        // The list only lays out rows near the visible area, so the row is scrolled to first.
        list.scrollToPosition(at)
        // Idling the main looper for 20 ms runs the scroll's layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // Yields null if the row is still not laid out, which the await blocks treat as "not
        // ready".
        return list.findViewHolderForAdapterPosition(at)?.itemView
    }

    /**
     * The forward brings one attachment, two files are added after it, and then the middle and the
     * forwarded rows are removed.
     */
    @Test
    fun aMiddleAndAForwardedAttachmentAreRemoved() {
        // The picked ".txt" files need this mapping to get a type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // The forward starts from the mail that has the plan.txt attachment.
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_forward)
        // The forward's compose screen is built from the Intent the main screen recorded.
        val forward = started(main)
        val list = forward.findViewById<RecyclerView>(R.id.attachment_list)
        // The forwarded attachment fills row 0 before any file is added.
        await("the forwarded attachment") { list.adapter!!.itemCount.takeIf { it == 1 } }
        // With index n, the file goes to row n + 1: first.txt to row 1 and second.txt to row 2.
        for ((n, name) in listOf("first.txt", "second.txt").withIndex()) {
            forward.findViewById<View>(R.id.action_gallery_button_big).performClick()
            shadowOf(forward).receiveResult(shadowOf(forward).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                Intent().setData(picked(name, name)))
            // Each file's row is awaited until its check icon shows its upload is done.
            await("$name uploaded") { row(list, n + 1)?.takeIf { it.findViewById<View>(R.id.check_icon_view).visibility == View.VISIBLE } }
        }
        // Because the uploads scroll the list back to its start, each row is scrolled to again
        // through row before it is clicked.
        SignedIn.settle() // each upload's attachment list answers late and scrolls the list back to its start

        // The middle row, then the forwarded one, now the first of two.
        for (at in listOf(1, 0)) row(list, at)!!.findViewById<View>(R.id.more_view).performClick()
        // The removals change the layout, so the main looper is idled before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // Starting from plan.txt, first.txt and second.txt, removing row 1 leaves plan.txt and
        // second.txt, and then removing row 0 leaves only second.txt.
        assertEquals(listOf("second.txt"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.file_name_view).text.toString() })
        // The list on screen is already checked; the server still has to hear of both removals.
        SignedIn.settle() // the removals reach the server

        // A forward has no recipient, so one is typed before sending.
        forward.findViewById<EditText>(R.id.textInputEditText_to).setText("bob@corp.example")
        // The subject is replaced, so the sent mail is found under this subject rather than the
        // "Fw: " one.
        forward.findViewById<EditText>(R.id.subject).setText("Two taken out")
        // The mail is sent only after both removals have reached the server.
        shadowOf(forward).clickMenuItem(R.id.action_send_mail)
        await("sent") { mail("bob@corp.example", "Bob#2024pw", "Inbox", "Two taken out") }
        // Only second.txt reaches the recipient, without the forwarded file or the first one.
        assertEquals(listOf("second.txt"), attachments("bob@corp.example", "Bob#2024pw", "Inbox", "Two taken out"))
    }

    /**
     * Two chips are closed one after another at position 0, the second time on a chip that moved
     * up without being bound again.
     */
    @Test
    fun twoChipsClosedInTurnLeaveTheThirdRecipient() {
        // Both address fields start empty, so the chips are only those typed below.
        val compose = compose("", "", "Three recipients", "<p>Hello</p>")
        // The To field is taken as a plain EditText, since only setText is needed.
        val to = compose.findViewById<EditText>(R.id.textInputEditText_to)
        // Each address is set with a trailing comma; afterwards the chip list holds all three
        // addresses, in the order typed.
        for (address in listOf("bob@corp.example", "carol@corp.example", "dave@partner.example")) to.setText("$address,")
        // toAddressField is the RecyclerView of chips, separate from the text field where
        // addresses are typed.
        val chips = compose.findViewById<RecyclerView>(R.id.toAddressField)
        fun shown(): List<String> {
            // The chip list is read after a second of main-looper time, so the changes are laid
            // out before the chips' names are collected.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.name_textView).text.toString() }
        }
        // All three addresses appear as chips before any is closed.
        assertEquals(listOf("bob@corp.example", "carol@corp.example", "dave@partner.example"), shown())

        // The first chip's close button, then the close button of the chip now first (shifted up, not bound again).
        chips.getChildAt(0).findViewById<View>(R.id.delete_email).performClick()
        // Closing the first chip leaves the other two in order.
        assertEquals(listOf("carol@corp.example", "dave@partner.example"), shown())
        // The chip now at position 0 moved up from position 1 and was not bound again, yet its
        // close button must remove it.
        chips.getChildAt(0).findViewById<View>(R.id.delete_email).performClick()
        // Only the third address is left.
        assertEquals(listOf("dave@partner.example"), shown())
    }

    /**
     * The first To chip is dropped on the Cc field, and the sent mail must list that address in Cc
     * and the other in To.
     */
    @Test
    fun aToChipDroppedOnTheCcFieldIsSentInCc() {
        // Both address fields start empty, so the chips come only from the addresses typed below.
        val compose = compose("", "", "Moved to Cc", "<p>Hello</p>")
        // The two addresses below become the two To chips.
        val to = compose.findViewById<EditText>(R.id.textInputEditText_to)
        // Each address is set with a trailing comma, as in the chip test above.
        for (address in listOf("bob@corp.example", "carol@corp.example")) to.setText("$address,")
        // The chips are laid out before one is taken.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Child 0 of the To chip list is the first address's chip.
        val chip = compose.findViewById<RecyclerView>(R.id.toAddressField).getChildAt(0)
        // Checks that the chip about to be dragged holds the first address.
        assertEquals("bob@corp.example", chip.findViewById<TextView>(R.id.name_textView).text.toString())

        // Bob's chip, dragged from the To list, dropped on the Cc field.
        compose.findViewById<View>(R.id.textInputEditText_cc).dispatchDragEvent(
            DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(chip).build())
        // The mail is sent right after the drop.
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)

        // The mail is awaited in the inbox of the address left in To.
        val got = await("sent") { mail("carol@corp.example", "Carol#2024", "Inbox", "Moved to Cc") }
        // tolist holds only the address left in To.
        assertEquals("carol@corp.example", got.get("tolist").asString)
        // cclist holds the dragged address.
        assertEquals("bob@corp.example", got.get("cclist").asString)
    }

    /**
     * The screen is rotated before anything is written, so the recreated screen must still be a
     * new mail.
     */
    @Test
    fun aNewMailWrittenAfterARotationIsSentAsWritten() {
        // The compose screen is opened empty.
        val screen = composeScreen()
        // recreate rebuilds the activity from its saved state, and the fields are filled on the
        // new instance.
        screen.recreate()
        // The main looper is idled so the new instance finishes starting before its fields are
        // set.
        shadowOf(Looper.getMainLooper()).idle()
        screen.get().findViewById<EditText>(R.id.textInputEditText_to).setText("bob@corp.example")
        screen.get().findViewById<EditText>(R.id.subject).setText("Turned once")
        screen.get().findViewById<RichEditor>(R.id.compose_editor).html = "<p>Hello</p>"
        shadowOf(screen.get()).clickMenuItem(R.id.action_send_mail)
        // The recipient's body must equal the typed HTML exactly, with no quoted trail added.
        await("sent") { mail("bob@corp.example", "Bob#2024pw", "Inbox", "Turned once") }
        // Still a new mail, not a reply with an empty quoted trail.
        assertEquals("<p>Hello</p>", body("bob@corp.example", "Bob#2024pw", "Inbox", "Turned once"))
    }

    /**
     * A reply rotated before sending must keep its recipient and the quoted original.
     */
    @Test
    fun aReplyRecreatedAfterARotationStillGoesBackToItsSender() {
        // The reply is made from the same opened mail as the first reply test.
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_reply)
        // The controller is kept, rather than only the activity, so the screen can be recreated.
        val reply = Robolectric.buildActivity(NewComposeMailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The rotation comes after the reply has started and its looper tasks have run.
        reply.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The body is set after the rotation, and the quoted original is still expected in the
        // sent mail.
        reply.get().findViewById<RichEditor>(R.id.compose_editor).html = "<p>Agreed</p>"
        shadowOf(reply.get()).clickMenuItem(R.id.action_send_mail)
        // No address is typed, so the reply reaches the sender only if the recreated screen still
        // knows the recipient.
        await("reply") { "Re: Quarterly plan".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        body("bob@corp.example", "Bob#2024pw", "Inbox", "Re: Quarterly plan").let { assertTrue(it, "the plan is attached" in it) }
    }

    /**
     * The options sheet is opened, then the screen is rotated, and a switch set on the restored
     * sheet must still reach the mail.
     */
    @Test
    fun theOptionsSheetRecreatedAfterARotationStillSetsTheMail() {
        // The compose screen is opened empty.
        val screen = composeScreen()
        // The more menu item opens the options sheet before the rotation.
        shadowOf(screen.get()).clickMenuItem(R.id.action_more)
        shadowOf(Looper.getMainLooper()).idle()
        // The rotation runs while the sheet is open.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored sheet is found under the tag "bottom_sheet"; the cast fails the test if it
        // is not an OptionsSheet.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("bottom_sheet") as OptionsSheet
        // The sheet's views live in its dialog, which !! requires to exist after the rotation.
        sheet.dialog!!.findViewById<SwitchCompat>(R.id.switch2).isChecked = true
        // The sheet is dismissed before the mail is filled in and sent.
        sheet.dismiss()
        // The fields are set on the recreated screen.
        screen.get().findViewById<EditText>(R.id.textInputEditText_to).setText("bob@corp.example")
        screen.get().findViewById<EditText>(R.id.subject).setText("Options kept")
        screen.get().findViewById<RichEditor>(R.id.compose_editor).html = "<p>Hello</p>"
        shadowOf(screen.get()).clickMenuItem(R.id.action_send_mail)
        // The stored mail's return_receipt is 1.
        assertEquals(1, await("sent") { mail("bob@corp.example", "Bob#2024pw", "Inbox", "Options kept") }.get("return_receipt").asInt)
    }

    /**
     * A file whose type is unknown, picked after a text file, must not queue the text file a
     * second time.
     */
    @Test
    fun aFileOfAnUnknownTypeAfterAnAttachmentDoesNotQueueThatAttachmentAgain() {
        // Only the ".txt" file has a mapping; the other URI has no extension to map.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // A file from another app whose provider reports no type for it.
        val untyped = Uri.parse("content://com.example.cloud/document/42")
        // The content URI gets a readable stream, and no type is registered for it.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(untyped, "data".byteInputStream())
        // The compose screen opens with a recipient, subject and body already filled in.
        val compose = compose("bob@corp.example", "", "One file", "<p>Attached.</p>")
        // The attachment list is watched after each pick.
        val list = compose.findViewById<RecyclerView>(R.id.attachment_list)
        // The text file is picked first and the untyped URI second, each through the gallery
        // button and a picker result.
        for (uri in listOf(picked("budget.txt", "Budget: 12 units"), untyped)) {
            compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
            // Each pick is answered with RESULT_OK and the URI as the result's data.
            shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                Intent().setData(uri))
            // Both rounds wait on row 0, which is the text file's row in each; the untyped file
            // adds no row of its own.
            await("$uri handled") { row(list, 0)?.takeIf { it.findViewById<View>(R.id.check_icon_view).visibility == View.VISIBLE } }
        }
        // The untyped file isn't copied, so it isn't attached; the first file isn't queued a second time.
        SignedIn.settle()
        // After settling, the list still holds a single attachment.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /**
     * Both files come back in one picker result, and each must finish its own upload.
     */
    @Test
    fun twoFilesPickedAtOnceAreEachUploadedInTurn() {
        // Both picked files are ".txt", so they share this mapping.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // The compose screen opens with a recipient, subject and body.
        val compose = compose("bob@corp.example", "", "Two files", "<p>Attached.</p>")
        // A single tap records one picker request, answered below with both files.
        compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
        // ClipData.newRawUri takes a label and a first URI, and addItem appends the second, so the
        // result carries two items.
        val both = ClipData.newRawUri("", picked("first.txt", "first")).apply { addItem(ClipData.Item(picked("second.txt", "second"))) }
        // The result has no data URI, only the ClipData, which is how a picker returns several
        // files.
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().apply { clipData = both })
        // Each row, first and second, is awaited until its own check icon is visible.
        val list = compose.findViewById<RecyclerView>(R.id.attachment_list)
        // Each row shows its own upload done, the first one too.
        for (at in 0..1) await("row $at uploaded") { row(list, at)?.takeIf { it.findViewById<View>(R.id.check_icon_view).visibility == View.VISIBLE } }
    }
}
