/*
 * Drives more jobs of the main mail screen under Robolectric, each test starting after
 * SignedIn.reseed and signing in through signIn, which keeps the activity in main. The helpers
 * read the drawer's ExpandableListView adapter by display name and the fragment in frame_fragment,
 * and they wait through await, because lists, sheets and the drawer fill in after the call that
 * asked for them. Actions are driven through the callbacks the widgets would call: swipe
 * callbacks, the list's touch listener, menu item clicks, and an editor action for search. The
 * Downloads provider here keeps each inserted row with its bytes and lists only rows that are no
 * longer pending. This is what the downloads list reads back.
 */
package com.jallenor.entmail.and.ui.navigationDrawer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import com.jallenor.entmail.and.ui.download.DownloadsListFragment
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.misc.BottomSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.CreateFolderBottomSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment
import java.io.ByteArrayOutputStream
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * More jobs of the main mail screen, each from the stand-in's seed: flagging and a shared mailbox for an account on a
 * non-free domain, Trash after a delete, creating a folder, show more in search, and the downloads list.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMailJobsTest {
    companion object {
        /** Set before the program starts: it reads the stand-in's address when its graph is built. */
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * Runs after each test, even one that failed, so no screen is left open for the next test.
     */
    @After
    fun closeScreens() = SignedIn.closeScreens()

    private lateinit var main: NavigationDrawerActivity

    /** Each job starts from the seed: the stand-in restarts on the same port. */
    @Before
    fun freshServer() = SignedIn.reseed()

    /**
     * Every test calls this first; the helpers below read main and fail before it is set.
     */
    private fun signIn(email: String, password: String) {
        main = SignedIn.mainScreen(email, password)
    }

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.frame_fragment)

    private fun inboxRows(folder: String, vararg subjects: String) = SignedIn.inboxRows(main, folder, *subjects)

    private fun drawerEntry(name: String) = SignedIn.drawerEntry(main, name)

    /**
     * Matches on menuName, the label the drawer shows, in headers and the entries under them. A
     * shared mailbox listed by its address is found the same way as a folder.
     */
    private fun hasDrawerEntry(name: String): Boolean {
        val adapter = main.findViewById<ExpandableListView>(R.id.expandable_listView).expandableListAdapter
        return (0 until adapter.groupCount).any { g ->
            (adapter.getGroup(g) as MenuModel).menuName == name ||
                (0 until adapter.getChildrenCount(g)).any { (adapter.getChild(g, it) as MenuModel).menuName == name }
        }
    }

    @Test
    fun proAccountFlagsAMailFromTheSwipeMenu() {
        // Bob's account is on a non-free domain, and its rows show a flag button while the mail is
        // not yet flagged.
        signIn("bob@corp.example", "Bob#2024pw")
        val row = inboxRows("Inbox", "Welcome aboard").getValue("Welcome aboard")
        assertEquals(View.VISIBLE, row.flagButtonLayout.visibility)
        assertEquals(View.GONE, row.iconFlag.visibility)

        // A full swipe to the right opens the row's menu; a tap on its flag button flags the mail.
        val inbox = top() as InboxFragment
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView_inbox)
        // Reports a swipe progress equal to the full screen width, so the row is fully swiped
        // before the swipe ends.
        inbox.onSwipeProgress(row, row.bindingAdapterPosition, main.resources.displayMetrics.widthPixels.toFloat(), 0f)
        // Ends the swipe to the right, which opens the row's menu with the flag button.
        inbox.onItemSwiped(row, ItemTouchHelper.RIGHT, row.bindingAdapterPosition)
        val flag = row.flagButtonLayout
        // The touch point is the centre of the flag button, offset by its row's position in the
        // list. For example, a button from 600 to 700 in a row at left 0 gives x = 650.
        val x = (flag.left + flag.right) / 2f + row.itemView.left
        // For y, the list's own y in its parent is added as well as the row's top.
        val y = (flag.top + flag.bottom) / 2f + row.itemView.top + list.y
        // A single ACTION_DOWN is handed to the list's touch listener directly, not dispatched
        // through the view, and the test expects the tap on the button to act on that event.
        shadowOf(list).onTouchListener.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The row is looked up afresh on each try until its flag icon shows.
        await("flag icon") { inboxRows("Inbox", "Welcome aboard").getValue("Welcome aboard").takeIf { it.iconFlag.visibility == View.VISIBLE } }
    }

    @Test
    fun sharedMailboxOpensFromTheDrawer() {
        signIn("bob@corp.example", "Bob#2024pw")
        inboxRows("Inbox", "Welcome aboard")
        // takeIf turns false into null, so the wait goes on until the shared mailbox's address
        // shows up in the drawer.
        await("shared mailbox in the drawer") { hasDrawerEntry("carol@corp.example").takeIf { it } }
        drawerEntry("carol@corp.example")
        // In the shared mailbox, the Inbox lists that mailbox's own mail instead of Bob's.
        inboxRows("Inbox", "Shared mailbox rules")
    }

    @Test
    fun deletedMailShowsInTrash() {
        signIn("alice@jallenor.com", "Alice#2024")
        val row = inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?").getValue("Lunch on Friday?")
        (top() as InboxFragment).onItemSwiped(row, ItemTouchHelper.LEFT, row.bindingAdapterPosition)
        // The undo button shows, so the delete has run.
        await("undo") { main.findViewById<View>(R.id.undo_btn) }
        drawerEntry("Trash")
        // The swiped mail is in the Trash.
        inboxRows("Trash", "Lunch on Friday?")
        drawerEntry("Inbox")
        // Only the mail that was not swiped is left in the Inbox.
        inboxRows("Inbox", "Quarterly plan")
    }

    @Test
    fun createsAFolderAndRefusesAnEmptyName() {
        signIn("alice@jallenor.com", "Alice#2024")
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")
        shadowOf(main).clickMenuItem(R.id.action_add_folder)
        // The wait ends once the sheet tagged "create_folder" exists and has its view.
        val sheet = await("create folder sheet") {
            (main.supportFragmentManager.findFragmentByTag("create_folder") as? CreateFolderBottomSheetFragment)?.takeIf { it.view != null }
        }
        // No name: the sheet stays open and no folder is made.
        sheet.requireView().findViewById<View>(R.id.layout_add_folder).performClick()
        // Runs posted main-looper work, so a dismiss would already have happened before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty name, the sheet is still attached.
        assertTrue(sheet.isAdded)
        sheet.requireView().findViewById<EditText>(R.id.editText_folder_name).setText("Receipts")
        sheet.requireView().findViewById<View>(R.id.layout_add_folder).performClick()
        // The new folder is looked for by its label, as a header or under one.
        await("Receipts in the drawer") { hasDrawerEntry("Receipts").takeIf { it } }
        // After a successful create, the sheet has been dismissed.
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun showMoreWidensAnEmptySearchUntilNothingIsLeft() {
        signIn("alice@jallenor.com", "Alice#2024")
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")
        shadowOf(main).clickMenuItem(R.id.action_search)
        val query = main.findViewById<MaterialSearchView>(R.id.search_view).getChildAt(0) as EditText
        // A query that no mail in the seed contains, so the first search comes back empty.
        query.setText("nowhere in any mail")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait ends once the search screen is on top and shows its no-result text.
        val search = await("no result") {
            (top() as? GlobalSearchFragment)?.view?.takeIf { it.findViewById<View>(R.id.textView_no_result).visibility == View.VISIBLE }
        }
        // Show more asks for a wider search, and once more when that finds nothing, then tells there is no more.
        val more = search.findViewById<Button>(R.id.btn_show_more)
        // Even with no results, the search offers Show more.
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        // The wait ends once the latest toast is the no-more-mail message.
        await("no more results") { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.no_more_search_mail) } }
        // Once nothing more can be found, the button hides.
        assertEquals(View.GONE, more.visibility)
    }

    /** The device's Downloads collection, as MediaStore keeps it: the rows saved, each with its bytes, listed once no longer pending. */
    class Downloads : ContentProvider() {
        /**
         * One entry per insert: a copy of the inserted values, which updates merge into, and the
         * bytes written to that row's URI.
         */
        private val rows = mutableListOf<Pair<ContentValues, ByteArrayOutputStream>>()
        override fun onCreate() = true
        /**
         * The id is the list size plus one, so the first insert gets 1 and each id maps back to
         * index id - 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L).also {
            // The new URI's output stream is registered on the provider's own content resolver, so
            // bytes the app writes to that URI land in this row.
            rows += ContentValues(values) to ByteArrayOutputStream().also { bytes -> shadowOf(context!!.contentResolver).registerOutputStream(it, bytes) }
        }
        /**
         * Merges the new values into the row that the URI's id points at, and reports one row
         * changed. An update that sets IS_PENDING to 0 is what makes a row listed.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1.also { rows[ContentUris.parseId(uri).toInt() - 1].first.putAll(v) }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Downloads._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE)).apply {
                // Only rows whose IS_PENDING is 0 are listed. A row inserted without that key
                // reads as null, so it is left out as well.
                rows.forEachIndexed { i, (values, bytes) ->
                    if (values.getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0)
                        // The id is the index plus one, as in insert. The modified time is the
                        // current time in seconds, and the size is the number of bytes written so
                        // far.
                        addRow(arrayOf<Any>(i + 1, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), System.currentTimeMillis() / 1000, bytes.size()))
                }
            }
        /**
         * getType and delete do nothing here: no type is reported and no row is removed.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun downloadsListShowsTheSavedFiles() {
        // The provider must be in place before sign-in, so the download reaches it.
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        signIn("alice@jallenor.com", "Alice#2024")
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?").getValue("Quarterly plan").viewForeground.performClick()
        // The wait ends once a mail screen is on top and reports its body loaded.
        val read = await("the mail") { (top() as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }.requireView()
        await("the attachment card") { read.findViewById<RecyclerView>(R.id.recycler_view_attachment_list).getChildAt(0) }.performClick()
        val options = await("attachment options") {
            (main.supportFragmentManager.findFragmentByTag("bottom_sheet") as? BottomSheetFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView_options)?.takeIf { it.childCount > 0 }
        }
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView_option).text == "Download" }.performClick()
        // The wait ends once the download's sheet is showing and names the finished file.
        await("download done") {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.textView_action)?.takeIf { it.text == "Downloaded plan.txt" }
        }

        // Opens the Downloads screen through the drawer.
        drawerEntry("Downloads")
        // The wait ends once the downloads list holds exactly one entry, the finished download,
        // which is no longer pending.
        val list = await("downloads") { (top() as? DownloadsListFragment)?.view?.findViewById<ListView>(R.id.list_view)?.takeIf { it.count == 1 } }
        // The row is built straight from the list's adapter, so the check does not depend on
        // layout.
        val row = list.adapter.getView(0, null, list)
        assertEquals("plan.txt", row.findViewById<TextView>(R.id.text1).text.toString())
    }

    @Test
    fun aCreatedFolderJoinsTheDrawerOnce() {
        signIn("alice@jallenor.com", "Alice#2024")
        inboxRows("Inbox", "Quarterly plan", "Lunch on Friday?")
        // The drawer's labels are taken before the folder is created.
        val before = drawerNames()
        shadowOf(main).clickMenuItem(R.id.action_add_folder)
        val sheet = await("create folder sheet") {
            (main.supportFragmentManager.findFragmentByTag("create_folder") as? CreateFolderBottomSheetFragment)?.takeIf { it.view != null }
        }
        sheet.requireView().findViewById<EditText>(R.id.editText_folder_name).setText("Receipts")
        sheet.requireView().findViewById<View>(R.id.layout_add_folder).performClick()
        await("Receipts in the drawer") { hasDrawerEntry("Receipts").takeIf { it } }
        // Lets later work finish, so a second addition of the same folder would show before the
        // comparison.
        SignedIn.settle()
        // Compared as sorted lists, so order does not matter but a count does: a duplicate entry
        // or a lost one fails the check.
        assertEquals((before + "Receipts").sorted(), drawerNames().sorted())
    }

    /** Every entry of the drawer's menu, headers and the entries under them. */
    private fun drawerNames(): List<String> {
        val adapter = main.findViewById<ExpandableListView>(R.id.expandable_listView).expandableListAdapter
        return (0 until adapter.groupCount).flatMap { g ->
            listOf(adapter.getGroup(g)) + (0 until adapter.getChildrenCount(g)).map { adapter.getChild(g, it) }
        }.map { (it as MenuModel).menuName.orEmpty() }
    }
}
