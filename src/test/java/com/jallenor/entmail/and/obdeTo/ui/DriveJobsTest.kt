/*
 * Runs the ObdeTo drive screens end to end against the server SignedIn starts once per class. Each
 * test reseeds the data and signs in, then reaches screens through the intents the app records.
 * Robolectric only records started activities, so the tests build each next screen from its intent
 * and hand activity results back with `receiveResult`. Outcomes are checked in two ways: visible
 * text read from view trees and polled with await until it matches, and direct queries to the
 * server through `SignedIn.rmail`, which bypass the app. Screens are closed after every test.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.IxvoMexConfigureActivity
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.misc.BottomSheetFragment
import com.jallenor.entmail.and.ui.misc.ObdeToFolderTreeSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.readMail.view.WebViewAttachmentPreviewActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import java.io.ByteArrayOutputStream
import java.io.InputStream
import jp.wasabeef.richeditor.RichEditor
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The drive as the program reaches it: signed in, then the drawer's drive entry, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /** Each test starts signed out, on a freshly seeded drive at the same address. */
    @Before
    fun signedOut() = SignedIn.reseed()

    @After
    fun closeScreens() = SignedIn.closeScreens()

    /**
     * Skips invisible subtrees so hidden placeholders and rows don't count. It collects every
     * TextView, which includes EditText and Button.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signIn() = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")

    /**
     * `nextStartedActivity` removes the intent it returns and gives null until one is started. The
     * block returns null until the drawer's intent has been recorded.
     */
    private fun fromDrawer(main: NavigationDrawerActivity, id: String): Intent {
        SignedIn.drawerEntry(main, id)
        return await("$id opened") { shadowOf(main).nextStartedActivity }
    }

    /**
     * Kept in a field so tests can pause, resume or recreate the same drive activity.
     */
    private lateinit var driveScreen: ActivityController<ObdeToActivity>

    private fun openDrive(): ObdeToActivity {
        val toDrive = fromDrawer(signIn(), "ObdeTo")
        assertEquals(ObdeToActivity::class.java.name, toDrive.component!!.className)
        // The drawer's own intent is used, so any extras it carries reach the activity.
        driveScreen = Robolectric.buildActivity(ObdeToActivity::class.java, toDrive).setup()
        val drive = driveScreen.get()
        // The block yields null until the top folder's Documents row is on screen.
        await("drive files") { texts(drive.window.decorView).takeIf { "Documents" in it } }
        return drive
    }

    /** The list the user sees: the last file list opened. */
    private fun shownList(drive: ObdeToActivity): RecyclerView =
        drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last()
            .requireView().findViewById(R.id.recyclerView)

    /** The texts of each row of a list, scrolled into view one by one (a row may fill the screen). */
    private fun rows(list: RecyclerView): Sequence<Pair<View, List<String>>> = sequence {
        // A list without an adapter has no rows.
        for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each row is scrolled to and the looper idled so its holder is laid out. Positions
            // still unbound afterwards are skipped. Because the sequence is lazy, `firstOrNull` in
            // `rowIn` stops scrolling once it finds a match.
            list.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(p)?.itemView?.let { yield(it to texts(it)) }
        }
    }

    private fun shownNames(drive: ObdeToActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = shownList(drive)
        // A hidden list, as when the empty layout shows instead, reads as no names.
        return if (list.visibility != View.VISIBLE) emptyList() else rows(list).flatMap { it.second }.toList()
    }

    /**
     * The row's view is returned so it can be clicked.
     */
    private fun rowIn(list: RecyclerView, name: String): View =
        await("row $name") { rows(list).firstOrNull { name in it.second }?.first }

    private fun row(drive: ObdeToActivity, name: String): View = rowIn(shownList(drive), name)

    /** The drive opened at its Documents folder, which holds notes.txt. */
    private fun openDocuments(): ObdeToActivity {
        val drive = openDrive()
        row(drive, "Documents").performClick()
        await("files of Documents") { shownNames(drive).takeIf { "notes.txt" in it } }
        return drive
    }

    /** Taps a file's row and returns the action sheet it opens. */
    private fun sheetFor(drive: ObdeToActivity, name: String): View {
        row(drive, name).performClick()
        // `as?` gives null when the fragment under the tag is not the file sheet, so waiting
        // continues.
        return await("action sheet") { (drive.supportFragmentManager.findFragmentByTag("bottom_sheet") as? FileActionSheet)?.view }
    }

    /** The share screen that notes.txt's action sheet opens, with the file's share list loaded. */
    private fun shareNotes(drive: ObdeToActivity): ObdeToShareActivity {
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileOpen).performClick()
        val toShare = await("share screen") { shadowOf(drive).nextStartedActivity }
        val share = Robolectric.buildActivity(ObdeToShareActivity::class.java, toShare).setup().get()
        // `settle` is called before returning, so the loaded share list is in place before the
        // test adds to it.
        SignedIn.settle() // the file's share list has loaded (a late answer would clear the list the share adds to)
        return share
    }

    /**
     * The looper is idled first so the dialog is shown and its buttons exist. Either AlertDialog
     * class is accepted, and any other dialog throws ClassCastException.
     */
    private fun confirm(dialog: Dialog) = shadowOf(Looper.getMainLooper()).idle().let { when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick() }

    /**
     * Reads a folder's listing straight from the server, bypassing the app.
     */
    private fun driveNames(parentId: String): List<String> =
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/fileslist", "parentid", parentId)
            .getAsJsonArray("recentfiles").map { it.asJsonObject.get("name").asString }

    /**
     * The empty parent id lists the top folder, which holds Documents.
     */
    private fun documentsId(): String =
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/fileslist", "parentid", "")
            .getAsJsonArray("recentfiles").map { it.asJsonObject }.first { it.get("name").asString == "Documents" }.get("id").asString

    /**
     * Lists the view and all its descendants, parents first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    @Test
    fun theDrawerOpensTheDriveWithItsFiles() {
        // A folder's row opens the folder with its files.
        openDocuments()
    }

    @Test
    fun aFileIsRenamedAndAnEmptyNameLeavesIt() {
        val drive = openDocuments()
        // The sheet's share row opens the rename dialog for a file.
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileShare).performClick()
        // Each rename opens a new dialog, so the latest one is taken each time.
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editRename).setText("")
        confirm(dialog)
        // With an empty name, the reloaded list still shows notes.txt.
        await("list reloaded") { shownNames(drive).takeIf { "notes.txt" in it } }

        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileShare).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editRename).setText("ideas.txt")
        confirm(dialog)
        await("renamed file listed") { shownNames(drive).takeIf { "ideas.txt" in it && "notes.txt" !in it } }
    }

    @Test
    fun aFileIsMovedToTheTopFolder() {
        val drive = openDocuments()
        // The sheet's info row opens the folder picker for the move.
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileInfo).performClick()
        val toPicker = shadowOf(drive).nextStartedActivityForResult
        // The drive is paused as it would be when the picker covers it.
        driveScreen.pause()
        val pickerScreen = Robolectric.buildActivity(ObdeToMoveFileActivity::class.java, toPicker.intent).setup()
        val picker = pickerScreen.get()
        // The picker opens at the top folder; its move button moves the file there.
        picker.findViewById<View>(R.id.btn_move).performClick()
        await("picker done") { picker.takeIf { it.isFinishing } }
        // The picker's lifecycle is finished before its result is delivered to the drive, and the
        // drive is resumed last, as the platform orders it.
        pickerScreen.pause().stop().destroy()
        val shadowPicker = shadowOf(picker)
        shadowOf(drive).receiveResult(toPicker.intent, shadowPicker.resultCode, shadowPicker.resultIntent)
        driveScreen.resume()
        // The move succeeds and the folder's list comes back empty.
        val documents = drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last().requireView()
        // After the move, Documents holds no files, so its empty layout becomes visible.
        await("Documents emptied") { documents.findViewById<View>(R.id.emptyLayout).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aFileIsDeletedAfterConfirming() {
        val drive = openDocuments()
        // The sheet's move row asks to delete the file.
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileMove).performClick()
        // The delete only goes through once the dialog's positive button is pressed.
        confirm(ShadowDialog.getLatestDialog())
        await("file gone") { shownNames(drive).takeIf { "notes.txt" !in it } }
    }

    @Test
    fun aFileIsSharedWithAUser() {
        val share = shareNotes(openDocuments())
        share.findViewById<EditText>(R.id.emailSearchView).setText("bob@corp.example")
        // The send menu item submits the typed address.
        shadowOf(share).clickMenuItem(R.id.action_send)
        val shared = share.findViewById<RecyclerView>(R.id.recyclerView)
        await("shared with bob") { texts(shared).takeIf { "bob@corp.example" in it } }
    }

    @Test
    fun theProfileTabShowsTheUsage() {
        val drive = openDrive()
        // Selecting the item switches the bottom navigation to the profile tab.
        drive.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
        await("usage shown") {
            drive.findViewById<TextView>(R.id.usage_size)?.text?.toString()?.takeIf { it.endsWith(" used") }
        }
    }

    @Test
    fun settingsOpensTheSharedMailboxConfiguration() {
        val toSettings = fromDrawer(signIn(), "Settings")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, toSettings).setup().get()
        settings.findViewById<View>(R.id.layoutSharedMail).performClick()
        // Read at once, not awaited, since the row click starts the activity right away.
        val toConfigure = shadowOf(settings).nextStartedActivity
        assertEquals(IxvoMexConfigureActivity::class.java.name, toConfigure.component!!.className)
        Robolectric.buildActivity(IxvoMexConfigureActivity::class.java, toConfigure).setup()
    }

    /** The user uploads plan.txt from the Downloads collection, its bytes read from [content]. */
    private fun uploadPickedFile(drive: Activity, content: InputStream) {
        // Registers txt so the type lookup for plan.txt gives text/plain.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // The media permissions are granted up front, so any check for them passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The file the user picks: plan.txt in the Downloads collection.
        val uri = drive.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, "plan.txt")
            put(MediaStore.Downloads.MIME_TYPE, "text/plain")
        })!!
        // Reading the inserted uri then yields `content`.
        shadowOf(drive.contentResolver).registerInputStream(uri, content)

        // The upload button opens its menu; its file entry opens the system picker, which answers with the file.
        drive.findViewById<View>(R.id.fabUpload).performClick()
        drive.findViewById<View>(R.id.fabAttach).performClick()
        val toPicker = shadowOf(drive).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.action)
        // The picker's answer is RESULT_OK with the file's uri as data.
        shadowOf(drive).receiveResult(toPicker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aPickedFileIsUploadedAndListed() {
        val drive = openDrive()
        // "Q1: hire." is 9 bytes long, which is the size the whole-upload test expects.
        uploadPickedFile(drive, "Q1: hire.".byteInputStream())

        await("uploaded file listed") { shownNames(drive).takeIf { "plan.txt" in it } }
    }

    @Test
    fun aPickedFileIsUploadedWhole() {
        val drive = openDrive()
        // The provider streams the file as a pipe does: nothing is counted available before it is read.
        val text = "Q1: hire.".byteInputStream()
        // Only `read()` is overridden, so `available()` keeps InputStream's default of 0. The
        // upload must read to end of stream to send all 9 bytes, which the server lists as "9 B".
        uploadPickedFile(drive, object : InputStream() { override fun read() = text.read() })

        await("plan.txt uploaded whole") {
            SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/fileslist", "parentid", "").getAsJsonArray("recentfiles")
                .map { it.asJsonObject }.firstOrNull { it.get("name").asString == "plan.txt" }?.get("size")?.asString?.takeIf { it == "9 B" }
        }
    }

    @Test
    fun aFileRenamedInTheGridShowsItsNewName() {
        val drive = openDocuments()
        drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last().requireView()
            .findViewById<View>(R.id.gridToggle).performClick()
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileShare).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editRename).setText("ideas.txt")
        confirm(dialog)
        await("renamed file shown in the grid") { shownNames(drive).takeIf { "ideas.txt" in it && "notes.txt" !in it } }
    }

    @Test
    fun aFileIsDownloadedIntoDownloads() {
        val drive = openDocuments()
        // The download lands in the shared Downloads collection, in the entry the program inserts there (the first).
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val landed = ByteArrayOutputStream()
        // Writes to Downloads entry 1 land in `landed`, so the buffer shows the file's bytes as
        // the program writes them.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), landed)

        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileDownload).performClick()
        await("bytes written") { landed.toString().takeIf { it == "First note" } }
        // `single()` checks that the download made exactly one insert, named after the file.
        val entry = shadowOf(resolver).insertStatements.single().contentValues
        assertEquals("notes.txt", entry.getAsString(MediaStore.Downloads.DISPLAY_NAME))
    }

    @Test
    fun aTopFileIsDownloadedAfterBackingOutOfAFolder() {
        // A file beside Documents in the top folder, made straight on the stand-in.
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/newdoc", "parentid", "", "file_name", "memo", "file_type", "txt")
        val drive = openDocuments()
        // Back leaves Documents for the top folder, where memo.txt is.
        drive.onBackPressed()
        sheetFor(drive, "memo.txt").findViewById<View>(R.id.llSelectFileDownload).performClick()
        // The list the user is back on reports the download, under way or done.
        val reports = listOf(R.string.file_op_dl_progress, R.string.file_op_dl_success, R.string.file_op_dw_fail).map { drive.getString(it) }
        await("download reported") { texts(drive.window.decorView).takeIf { it.any { t -> t in reports } } }
    }

    @Test
    fun aTextFileOpensInThePreview() {
        val drive = openDocuments()
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llPreviewFile).performClick()
        val toPreview = await("preview opened") { shadowOf(drive).nextStartedActivity }
        assertEquals(WebViewAttachmentPreviewActivity::class.java.name, toPreview.component!!.className)
        // The preview URL must be a download URL on the server the app talks to.
        assertTrue(toPreview.getStringExtra("url")!!.startsWith(SignedIn.server.baseUrl() + "obdeto/download/"))
    }

    @Test
    fun aSearchListsTheMatchingFiles() {
        val drive = openDrive()
        val search = drive.findViewById<MaterialSearchView>(R.id.search_view)
        search.showSearch()
        (search.getChildAt(0) as EditText).setText("note")
        // The results appear in a fragment tagged "search".
        await("search results") { drive.supportFragmentManager.findFragmentByTag("search") }
        await("found notes.txt") { shownNames(drive).takeIf { "notes.txt" in it } }
        // Read once after the results appear, so the folder is absent from them.
        assertTrue("Documents" !in shownNames(drive))
    }

    @Test
    fun aPickedTypeListsOnlyFilesOfThatType() {
        // A photo beside notes.txt in Documents, made straight on the stand-in.
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/newdoc", "parentid", documentsId(), "file_name", "beach", "file_type", "jpg")
        val drive = openDocuments()
        await("photo listed") { shownNames(drive).takeIf { "beach.jpg" in it } }
        // The folder's type picker: Photos.
        drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last().requireView()
            .findViewById<Spinner>(R.id.filterSpinner).setSelection(1)
        await("only photos") { shownNames(drive).takeIf { "beach.jpg" in it && "notes.txt" !in it } }
    }

    @Test
    fun twoDriveFilesAreAttachedToANewMailAsLinks() {
        // A second file in Documents, made straight on the stand-in.
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/newdoc", "parentid", documentsId(), "file_name", "agenda", "file_type", "docx")

        // Signs in without opening the main screen. The compose screen is built directly from an
        // empty intent.
        SignedIn.signIn("alice@jallenor.com", "Alice#2024")
        val compose = Robolectric.buildActivity(NewComposeMailActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The compose screen's drive button opens the drive picker.
        compose.findViewById<View>(R.id.action_files_button_big).performClick()
        val toPicker = shadowOf(compose).nextStartedActivityForResult
        assertEquals(ObdeToAttachmentActivity::class.java.name, toPicker.intent.component!!.className)
        val pickerScreen = Robolectric.buildActivity(ObdeToAttachmentActivity::class.java, toPicker.intent).setup()
        val picker = pickerScreen.get()
        // Opening a folder adds a fragment, so the last one is fetched again before each lookup.
        fun shownList() = picker.supportFragmentManager.fragments.filterIsInstance<ObdeToSaveAttachmentFragment>().last()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_file)
        rowIn(shownList(), "Documents").performClick()
        // Two fragments mean the top folder plus Documents.
        await("Documents opened") { picker.supportFragmentManager.fragments.filterIsInstance<ObdeToSaveAttachmentFragment>().takeIf { it.size == 2 } }
        rowIn(shownList(), "notes.txt").performClick()
        rowIn(shownList(), "agenda.docx").performClick()
        shadowOf(picker).clickMenuItem(R.id.action_done)
        await("picker done") { picker.takeIf { it.isFinishing } }

        // The picker's answer puts one share link per file into the mail's body.
        shadowOf(compose).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val body = compose.findViewById<RichEditor>(R.id.compose_editor).html!!
        assertTrue(body, "1. " in body && "2. " in body && "notes.txt" in body && "agenda.docx" in body)
    }

    @Test
    fun aMailAttachmentIsSavedToAChosenDriveFolder() {
        // A company account: the free-mail accounts of this app are not offered saving to the drive.
        val main = SignedIn.mainScreen("bob@corp.example", "Bob#2024pw")
        SignedIn.drawerEntry(main, "Sent_messages")
        // The block yields the list only once the frame fragment's view has it.
        val inbox = await("sent mails") { main.supportFragmentManager.findFragmentById(R.id.frame_fragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView_inbox) }
        (inbox.getChildViewHolder(rowIn(inbox, "Budget sheet")) as InboxListAdapter.InboxItemHolder).viewForeground.performClick()
        // The fragment counts only once its mail description has loaded.
        val read = await("opened mail") { (main.supportFragmentManager.findFragmentById(R.id.frame_fragment) as? ReadMailFragment)?.takeIf { it.isMailDescLoaded } }
        // The attachment's card offers saving to the drive; the drive's folders come up as a tree to tick one in.
        rowIn(read.requireView().findViewById(R.id.recycler_view_attachment_list), "budget.csv").performClick()
        val options = await("attachment options") { (main.supportFragmentManager.findFragmentByTag("bottom_sheet") as? BottomSheetFragment)?.view }
        rowIn(options.findViewById(R.id.recyclerView_options), "Save to Obdeto").performClick()
        val tree = await("folder tree") {
            (main.supportFragmentManager.findFragmentByTag("obdeto_folder_sheet") as? ObdeToFolderTreeSheetFragment)?.view
                ?.takeIf { all(it).any { v -> v is TextView && v.text.toString() == "Reports" } }
        }
        // The Reports label sits beside its checkbox under one parent, which is ticked directly.
        val reports = all(tree).first { it is TextView && it.id == R.id.node_value && it.text.toString() == "Reports" }
        (reports.parent as View).findViewById<CheckBox>(R.id.node_selector).isChecked = true
        tree.findViewById<View>(R.id.layout_save_obdeto).performClick()

        // The check reads Reports' id from the top folder, then polls Reports' own listing.
        val reportsId = SignedIn.rmail("bob@corp.example", "Bob#2024pw", "obdeto/fileslist", "parentid", "")
            .getAsJsonArray("recentfiles").map { it.asJsonObject }.first { it.get("name").asString == "Reports" }.get("id").asString
        await("budget.csv in Reports") {
            SignedIn.rmail("bob@corp.example", "Bob#2024pw", "obdeto/fileslist", "parentid", reportsId)
                .getAsJsonArray("recentfiles").map { it.asJsonObject.get("name").asString }.takeIf { "budget.csv" in it }
        }
    }

    @Test
    fun movingAFileIntoItsOwnFolderLeavesItThere() {
        val drive = openDocuments()
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileInfo).performClick()
        val toPicker = shadowOf(drive).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ObdeToMoveFileActivity::class.java, toPicker.intent).setup().get()
        // The picker opens at the top folder; Documents, the file's own folder, is opened and chosen.
        fun pickerList() = picker.supportFragmentManager.findFragmentById(R.id.frame_fragment)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rowIn(pickerList(), "Documents").performClick()
        // One back-stack entry means Documents has been opened in the picker.
        await("Documents opened in the picker") { picker.supportFragmentManager.backStackEntryCount.takeIf { it == 1 } }
        picker.findViewById<View>(R.id.btn_move).performClick()
        // The stand-in refuses; nothing is reported, so the picker stays open and the file stays where it was.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(!picker.isFinishing)
            Thread.sleep(50)
        }
        // Documents still holds notes.txt and nothing else.
        assertEquals(listOf("notes.txt"), driveNames(documentsId()))
    }

    @Test
    fun aShareTheServerRefusesIsReportedAsFailed() {
        val share = shareNotes(openDocuments())
        // The file is deleted elsewhere (straight on the stand-in) before the share is sent, so the server refuses it.
        val notesId = SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/fileslist", "parentid", documentsId())
            .getAsJsonArray("recentfiles").map { it.asJsonObject }.first { it.get("name").asString == "notes.txt" }.get("id").asString
        SignedIn.rmail("alice@jallenor.com", "Alice#2024", "obdeto/deletefile", "nodeid", notesId)
        share.findViewById<EditText>(R.id.emailSearchView).setText("bob@corp.example")
        shadowOf(share).clickMenuItem(R.id.action_send)
        // The refusal must show as the share_failed toast.
        await("share failure shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it == share.getString(R.string.share_failed) } }
    }

    @Test
    fun theDriveRecreatedAfterARotationStillClosesOnBack() {
        openDrive()
        // `recreate` rebuilds the activity as a configuration change would, and `get()` then
        // returns the new instance.
        driveScreen.recreate()
        val drive = driveScreen.get()
        await("drive files again") { shownNames(drive).takeIf { "Documents" in it } }
        drive.onBackPressed()
        // The recreated drive is at the top folder, so back finishes it.
        assertTrue(drive.isFinishing)
    }
}
