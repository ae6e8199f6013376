package com.jallenor.entmail.and.ui.navigationDrawer

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.SignedIn.signIn
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main mail screen as the program reaches it: signed in through the sign-in screen against the API stand-in, then the
 * drawer's folders, the inbox list, an opened mail, moving it, deleting from the list, and search.
 */
@RunWith(RobolectricTestRunner::class)
class MailJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    @After
    fun closeScreens() = SignedIn.closeScreens()

    private lateinit var main: NavigationDrawerActivity

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)

    private fun inboxRows(folder: String, vararg subjects: String) = SignedIn.inboxRows(main, folder, *subjects)

    private fun drawerEntry(name: String) = SignedIn.drawerEntry(main, name)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun drawerFoldersInboxOpenMoveDeleteSearch() {
        val home = signIn("alice@jallenor.com", "Alice#2024")
        assertEquals(NavigationDrawerActivity::class.java.name, home.component!!.className)
        main = Robolectric.buildActivity(NavigationDrawerActivity::class.java, home).setup().get()
        SignedIn.settle()

        // The drawer lists the folders the server has; the Inbox shows its mails.
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView).expandableListAdapter
        val headers = (0 until drawer.groupCount).map { (drawer.getGroup(it) as MenuModel).id }
        assertTrue(headers.toString(), headers.containsAll(listOf("Inbox", "Drafts", "Sent_messages", "Trash", "Show More folders")))
        val inbox = inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")

        // Opening a mail shows its headers and body.
        inbox.getValue("Quarterly plan").viewForeground.performClick()
        val read = await("opened mail") { (top() as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }
        shadowOf(Looper.getMainLooper()).idle()
        val readView = read.requireView()
        assertEquals("Quarterly plan", readView.findViewById<TextView>(R.id.textView_subject).text.toString())
        assertTrue(shadowOf(readView.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("the plan is attached"))

        // Moved from the toolbar to Projects: gone from the Inbox, found in Projects.
        shadowOf(main).clickMenuItem(R.id.action_move)
        val move = dialog()
        val projects = (0 until move.listView.count).first { move.listView.getItemAtPosition(it) == "Projects" }
        shadowOf(move.listView).performItemClick(projects)
        move.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        inboxRows("Inbox", "Lunch on Friday?")
        drawerEntry("Projects")
        inboxRows("Projects", "Quarterly plan")

        // A swipe to the left deletes the mail: it leaves the Inbox and undo is offered.
        drawerEntry("Inbox")
        val row = inboxRows("Inbox", "Lunch on Friday?").getValue("Lunch on Friday?")
        // What the list's ItemTouchHelper reports at the end of the swipe.
        (top() as InboxFragment).onItemSwiped(row, ItemTouchHelper.LEFT, row.bindingAdapterPosition)
        await("undo") { main.findViewById<View>(R.id.undo_btn) }
        inboxRows("Inbox")

        // Search from the toolbar finds the moved mail wherever it is.
        shadowOf(main).clickMenuItem(R.id.action_search)
        val query = (main.findViewById<MaterialSearchView>(R.id.search_view).getChildAt(0) as EditText)
        query.setText("plan")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("search result") {
            (top() as? GlobalSearchFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView_search)?.let { SignedIn.rows(it).keys }
                ?.takeIf { it == setOf("Quarterly plan") }
        }
    }

    @Test
    fun aFreeMailInboxOfMoreThanOnePageScrollsToItsLastMail() {
        // 28 mails reach uma, an account of the free-mail domain: more than the 20 of one page; the oldest is the last.
        val subjects = (1..28).map { "Note $it" }
        for (subject in subjects) {
            SignedIn.rmail("bob@corp.example", "Bob#2024pw", "ajaxprism/writemail", "to", "uma@jallenor.com", "subject", subject, "msgbody", subject)
        }
        main = SignedIn.mainScreen("uma@jallenor.com", "Uma#2024pw")
        val list = await("the Inbox") { SignedIn.folderList(main, "Inbox")?.takeIf { it.childCount > 0 } }
        val seen = mutableSetOf<String>()
        await("the last mail scrolled in") {
            seen += SignedIn.rows(list).keys
            list.scrollBy(0, list.height)
            SignedIn.settle()
            seen += SignedIn.rows(list).keys
            SignedIn.rows(list)[subjects.first()]
        }
        assertEquals("every mail paged in", subjects.toSet(), seen intersect subjects.toSet())
    }
}
