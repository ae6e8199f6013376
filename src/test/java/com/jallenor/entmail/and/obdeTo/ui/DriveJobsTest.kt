package com.jallenor.entmail.and.obdeTo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.IxvoMexConfigureActivity
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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
    fun signedOut() {
        SystemParamsConfig.resetAllParams()
        SignedIn.reseed()
    }

    @After
    fun clearSession() = SystemParamsConfig.resetAllParams()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signIn() = SignedIn.mainScreen("alice@jallenor.com", "Alice#2024")

    private fun fromDrawer(main: NavigationDrawerActivity, id: String): Intent {
        SignedIn.drawerEntry(main, id)
        return await("$id opened") { shadowOf(main).nextStartedActivity }
    }

    private lateinit var driveScreen: ActivityController<ObdeToActivity>

    private fun openDrive(): ObdeToActivity {
        val toDrive = fromDrawer(signIn(), "ObdeTo")
        assertEquals(ObdeToActivity::class.java.name, toDrive.component!!.className)
        driveScreen = Robolectric.buildActivity(ObdeToActivity::class.java, toDrive).setup()
        val drive = driveScreen.get()
        await("drive files") { texts(drive.window.decorView).takeIf { "Documents" in it } }
        return drive
    }

    /** The list the user sees: the last file list opened. */
    private fun shownList(drive: ObdeToActivity): RecyclerView =
        drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last()
            .requireView().findViewById(R.id.recyclerView)

    private fun shownNames(drive: ObdeToActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = shownList(drive)
        return if (list.visibility != View.VISIBLE) emptyList()
        else (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun row(drive: ObdeToActivity, name: String): View {
        val list = shownList(drive)
        return await("row $name") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
        }
    }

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
        return await("action sheet") { (drive.supportFragmentManager.findFragmentByTag("bottom_sheet") as? FileActionSheet)?.view }
    }

    private fun confirm(dialog: Dialog) = shadowOf(Looper.getMainLooper()).idle().let { when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick() }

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
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editRename).setText("")
        confirm(dialog)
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
        driveScreen.pause()
        val pickerScreen = Robolectric.buildActivity(ObdeToMoveFileActivity::class.java, toPicker.intent).setup()
        val picker = pickerScreen.get()
        // The picker opens at the top folder; its move button moves the file there.
        picker.findViewById<View>(R.id.btn_move).performClick()
        await("picker done") { picker.takeIf { it.isFinishing } }
        pickerScreen.pause().stop().destroy()
        val shadowPicker = shadowOf(picker)
        shadowOf(drive).receiveResult(toPicker.intent, shadowPicker.resultCode, shadowPicker.resultIntent)
        driveScreen.resume()
        // The move succeeds and the folder's list comes back empty.
        val documents = drive.supportFragmentManager.fragments.filterIsInstance<ObdeToFileListFragment>().last().requireView()
        await("Documents emptied") { documents.findViewById<View>(R.id.emptyLayout).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aFileIsDeletedAfterConfirming() {
        val drive = openDocuments()
        // The sheet's move row asks to delete the file.
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileMove).performClick()
        confirm(ShadowDialog.getLatestDialog())
        await("file gone") { shownNames(drive).takeIf { "notes.txt" !in it } }
    }

    @Test
    fun aFileIsSharedWithAUser() {
        val drive = openDocuments()
        sheetFor(drive, "notes.txt").findViewById<View>(R.id.llSelectFileOpen).performClick()
        val toShare = await("share screen") { shadowOf(drive).nextStartedActivity }
        val share = Robolectric.buildActivity(ObdeToShareActivity::class.java, toShare).setup().get()
        share.findViewById<EditText>(R.id.emailSearchView).setText("bob@corp.example")
        shadowOf(share).clickMenuItem(R.id.action_send)
        val shared = share.findViewById<RecyclerView>(R.id.recyclerView)
        await("shared with bob") { texts(shared).takeIf { "bob@corp.example" in it } }
    }

    @Test
    fun theProfileTabShowsTheUsage() {
        val drive = openDrive()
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
        val toConfigure = shadowOf(settings).nextStartedActivity
        assertEquals(IxvoMexConfigureActivity::class.java.name, toConfigure.component!!.className)
        Robolectric.buildActivity(IxvoMexConfigureActivity::class.java, toConfigure).setup()
    }
}
