package com.jallenor.entmail.and.ui.navigationDrawer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment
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
import stubs.server.ApiServer

/**
 * The main mail screen as the program reaches it: signed in through the sign-in screen against the API stand-in, then the
 * drawer's folders, the inbox list, an opened mail, moving it, deleting from the list, and search.
 */
@RunWith(RobolectricTestRunner::class)
class MailJobsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("entmail.api.url", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("entmail.api.url")
            server.stop()
        }
    }

    private lateinit var main: NavigationDrawerActivity

    /** The presenters work on the io scheduler and answer on the main looper. */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    /** Signs in as the program's sign-in screen does; answers the intent it opens the main screen with. */
    private fun signIn(email: String, password: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextEmail).setText(email)
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        await("password step") { login.findViewById<View>(R.id.layoutPassword).takeIf { it.visibility == View.VISIBLE } }
        login.findViewById<EditText>(R.id.editTextPassword).setText(password)
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        return await("main screen") { shadowOf(login).nextStartedActivity }
    }

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)

    /** The rows a mail list shows, by subject. */
    private fun rows(list: RecyclerView): Map<String, InboxListAdapter.InboxItemHolder> {
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? InboxListAdapter.InboxItemHolder }
            .associateBy { it.subject.text.toString() }
    }

    private fun inboxRows(folder: String, vararg subjects: String) = await("$folder: ${subjects.toList()}") {
        val list = (top() as? InboxFragment)?.takeIf { it.getFolderName() == folder }?.view?.findViewById<RecyclerView>(R.id.recyclerView_inbox)
        list?.let { rows(it) }?.takeIf { it.keys == subjects.toSet() }
    }

    /** Taps a folder in the drawer, a top entry or one under a header. */
    private fun drawerEntry(name: String) {
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val adapter = drawer.expandableListAdapter
        for (g in 0 until adapter.groupCount) {
            if ((adapter.getGroup(g) as MenuModel).id == name) {
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)
                return
            }
            for (c in 0 until adapter.getChildrenCount(g)) {
                if ((adapter.getChild(g, c) as MenuModel).menuName == name) {
                    drawer.expandGroup(g)
                    drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0)
                    return
                }
            }
        }
        throw AssertionError("no $name in the drawer")
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun drawerFoldersInboxOpenMoveDeleteSearch() {
        val home = signIn("alice@jallenor.com", "Alice#2024")
        assertEquals(NavigationDrawerActivity::class.java.name, home.component!!.className)
        main = Robolectric.buildActivity(NavigationDrawerActivity::class.java, home).setup().get()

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
            (top() as? GlobalSearchFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView_search)?.let { rows(it).keys }
                ?.takeIf { it == setOf("Quarterly plan") }
        }
    }
}
