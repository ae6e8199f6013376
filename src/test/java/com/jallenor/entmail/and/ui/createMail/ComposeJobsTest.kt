package com.jallenor.entmail.and.ui.createMail

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.SignedIn.signIn
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import jp.wasabeef.richeditor.RichEditor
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The compose screen as the program opens it after sign-in (against the API stand-in): a new mail to a To and a Cc
 * recipient is sent and arrives in each recipient's inbox and the sender's sent folder on the server; one left unsent is
 * kept as a draft; a reply from an opened mail goes back to its sender.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /** The subjects in a folder of a mailbox, as the server lists them to its owner. */
    private fun subjects(email: String, password: String, folder: String) = mails(email, password, folder).map { it.get("subject").asString }

    /** The attachment names of a mail, as the server lists them to its owner. */
    private fun attachments(email: String, password: String, folder: String, subject: String) =
        mails(email, password, folder).first { it.get("subject").asString == subject }.getAsJsonArray("atts").map { it.asJsonObject.get("a").asString }

    private fun mails(email: String, password: String, folder: String): List<JsonObject> =
        SignedIn.rmail(email, password, "ajaxprism/maillist", "folder", folder, "msgcount", "20", "startcount", "0",
            "output", "json", "angular", "1").getAsJsonArray("mail").map { it.asJsonObject }

    private fun online() {
        // The device is online: its active network reaches the internet.
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Signed in as alice on an online device, the compose screen as the mail list's compose button opens it, filled in. */
    private fun compose(to: String, cc: String, subject: String, body: String): NewComposeMailActivity {
        online()
        signIn("alice@jallenor.com", "Alice#2024")
        val compose = Robolectric.buildActivity(NewComposeMailActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        compose.findViewById<EditText>(R.id.textInputEditText_to).setText(to)
        compose.findViewById<EditText>(R.id.textInputEditText_cc).setText(cc)
        compose.findViewById<EditText>(R.id.subject).setText(subject)
        compose.findViewById<RichEditor>(R.id.compose_editor).html = body
        return compose
    }

    /** Signed in as alice, the mail list's row with this subject opened, the main screen returned. */
    private fun openMail(subject: String): NavigationDrawerActivity {
        val main = openMain()
        row(main, subject).viewForeground.performClick()
        await("opened mail") { (main.supportFragmentManager.findFragmentById(R.id.frame_fragment) as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }
        return main
    }

    private fun openMain(): NavigationDrawerActivity {
        online()
        return SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")
    }

    private fun row(main: NavigationDrawerActivity, subject: String) = await("row $subject") {
        val list = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView_inbox)
        list?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
            ?.filterIsInstance<InboxListAdapter.InboxItemHolder>()?.firstOrNull { it.subject.text.toString() == subject }
    }

    /** The compose screen the main screen started, opened. */
    private fun started(main: NavigationDrawerActivity): NewComposeMailActivity =
        Robolectric.buildActivity(NewComposeMailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aNewMailToToAndCcIsDelivered() {
        val compose = compose("bob@corp.example", "carol@corp.example", "Team lunch", "<p>See you at <b>noon</b>.</p>")
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)

        await("sent") { "Team lunch".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertTrue("Team lunch" in subjects("carol@corp.example", "Carol#2024", "Inbox"))
        assertTrue("Team lunch" in subjects("alice@jallenor.com", "Alice#2024", "Sent_messages"))
    }

    @Test
    fun leavingSavesADraft() {
        val compose = compose("bob@corp.example", "", "Plan notes", "<p>Half written</p>")
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        await("draft") { "Plan notes".takeIf { it in subjects("alice@jallenor.com", "Alice#2024", "Drafts") } }
        assertEquals(emptyList<String>(), subjects("bob@corp.example", "Bob#2024pw", "Inbox").filter { it == "Plan notes" })
    }

    @Test
    fun aReplyFromTheOpenedMailGoesBackToItsSender() {
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_reply)

        val reply = started(main)
        assertEquals("Re: Quarterly plan", reply.findViewById<EditText>(R.id.subject).text.toString())
        shadowOf(reply).clickMenuItem(R.id.action_send_mail)
        await("reply") { "Re: Quarterly plan".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
    }

    @Test
    fun aForwardCarriesTheOriginalsAttachment() {
        val main = openMail("Quarterly plan")
        shadowOf(main).clickMenuItem(R.id.action_forward)

        val forward = started(main)
        assertEquals("Fw: Quarterly plan", forward.findViewById<EditText>(R.id.subject).text.toString())
        forward.findViewById<EditText>(R.id.textInputEditText_to).setText("carol@corp.example")
        shadowOf(forward).clickMenuItem(R.id.action_send_mail)
        await("forward") { "Fw: Quarterly plan".takeIf { it in subjects("carol@corp.example", "Carol#2024", "Inbox") } }
        assertEquals(listOf("plan.txt"), attachments("carol@corp.example", "Carol#2024", "Inbox", "Fw: Quarterly plan"))
    }

    @Test
    fun aReplyToAllGoesToTheSenderAndTheOtherRecipients() {
        SignedIn.rmail("bob@corp.example", "Bob#2024pw", "ajaxprism/writemail", "to", "alice@jallenor.com",
            "cc", "carol@corp.example", "subject", "Offsite agenda", "msgbody", "<p>Draft agenda</p>")
        val main = openMail("Offsite agenda")
        shadowOf(main).clickMenuItem(R.id.action_reply_all)

        val reply = started(main)
        shadowOf(reply).clickMenuItem(R.id.action_send_mail)
        await("reply to all") { "Re: Offsite agenda".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertTrue("Re: Offsite agenda" in subjects("carol@corp.example", "Carol#2024", "Inbox"))
    }

    @Test
    fun anAttachedFileIsUploadedAndSent() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO)
        val file = File(app.cacheDir, "budget.txt").apply { writeText("Budget: 12 units") }
        val compose = compose("bob@corp.example", "", "Budget file", "<p>Attached.</p>")
        val uri = FileProvider.getUriForFile(app, "com.jallenor.mail.and.fileprovider", file)
        // The picker's provider hands out the file; its descriptor can't be opened on this host.
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        compose.findViewById<View>(R.id.action_gallery_button_big).performClick()
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        await("queued") { compose.findViewById<RecyclerView>(R.id.attachment_list).adapter!!.itemCount.takeIf { it > 0 } }
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } // the upload finishes
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        await("sent") { "Budget file".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertEquals(listOf("budget.txt"), attachments("bob@corp.example", "Bob#2024pw", "Inbox", "Budget file"))
    }

    @Test
    fun aSavedDraftReopenedFromDraftsIsSent() {
        val compose = compose("bob@corp.example", "", "Trip notes", "<p>Train at nine</p>")
        compose.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        await("draft") { "Trip notes".takeIf { it in subjects("alice@jallenor.com", "Alice#2024", "Drafts") } }

        val main = openMain()
        row(main, "Quarterly plan")
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val g = (0 until drawer.expandableListAdapter.groupCount).first { (drawer.expandableListAdapter.getGroup(it) as MenuModel).id == "Drafts" }
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)
        row(main, "Trip notes").viewForeground.performClick()

        val draft = started(main)
        await("draft loaded") { draft.findViewById<EditText>(R.id.subject).text.toString().takeIf { it == "Trip notes" } }
        shadowOf(draft).clickMenuItem(R.id.action_send_mail)
        await("sent draft") { "Trip notes".takeIf { it in subjects("bob@corp.example", "Bob#2024pw", "Inbox") } }
        assertFalse("Trip notes" in subjects("alice@jallenor.com", "Alice#2024", "Drafts"))
    }

    @Test
    fun aMalformedAddressIsRefused() {
        val compose = compose("bob.corp.example", "", "Wrong address", "<p>Hello</p>")
        shadowOf(compose).clickMenuItem(R.id.action_send_mail)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Invalid mail id bob.corp.example", ShadowToast.getTextOfLatestToast())
        assertFalse(compose.isFinishing)
    }
}
