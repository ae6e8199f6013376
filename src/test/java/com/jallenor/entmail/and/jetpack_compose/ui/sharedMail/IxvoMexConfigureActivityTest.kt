/*
 * Drives the shared-mailbox screen through its Compose semantics tree. `open` starts the activity
 * and `root` finds the Compose host by walking the views. `nodes` then flattens the semantics tree
 * depth first, so list order follows screen order. Buttons are picked by text plus a click action,
 * and checkboxes as the first toggleable node after a label. Every action is followed by `settle`,
 * and nodes are fetched again after each change because a fetched node's config reflects the
 * moment it was read.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The shared-mailbox configuration screen as settings opens it (an explicit intent for IxvoMexConfigureActivity),
 * driven through its Compose semantics: the texts it shows, its checkboxes and buttons.
 */
// A tall screen, so the lazy list composes the permissions section below the folders.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class IxvoMexConfigureActivityTest {

    private fun open(): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), IxvoMexConfigureActivity::class.java)
        // `setup()` takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(IxvoMexConfigureActivity::class.java, intent).setup().get()
        settle()
        return activity.window.decorView
    }

    /**
     * Five rounds of 200 ms add up to one second of looper time, enough for recomposition and list
     * layout to finish.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Returns the first Compose root found depth first. It returns null when there is none, so
     * `nodes` fails through `!!`.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // The order is parent first, then children in order.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root(view)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    /**
     * Nodes without a Text property yield an empty list rather than null.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    private fun texts(view: View) = nodes(view).flatMap { it.texts() }

    private fun SemanticsNode.click() {
        // `!!` fails the test if the node's click action carries no lambda.
        config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Requiring OnClick skips plain texts that match the button's label.
     */
    private fun button(view: View, text: String) =
        nodes(view).first { text in it.texts() && SemanticsActions.OnClick in it.config }

    /** The checkbox that follows a label in the screen's order. */
    private fun checkbox(view: View, label: String): SemanticsNode {
        val all = nodes(view)
        val at = all.indexOfFirst { label in it.texts() }
        // If the label is missing, `at` is -1 and `drop(0)` searches the whole list. `first`
        // throws if no toggleable node follows.
        return all.drop(at + 1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    private fun SemanticsNode.state(view: View) =
        nodes(view).first { it.id == id }.config[SemanticsProperties.ToggleableState]

    @Test
    fun pickFolderAndPermissionThenSave() {
        val screen = open()
        assertTrue(texts(screen).containsAll(listOf("Share Mailbox", "Folder", "Search Criteria", "Select folder to share")))

        // Show More reveals the remaining folders, such as Sent.
        button(screen, "Show More").click()
        checkbox(screen, "Inbox").click()
        assertEquals(ToggleableState.On, checkbox(screen, "Inbox").state(screen))
        assertEquals(ToggleableState.Off, checkbox(screen, "Sent").state(screen))
        checkbox(screen, "Read Mail").click()
        assertEquals(ToggleableState.On, checkbox(screen, "Read Mail").state(screen))

        button(screen, "Save").click()
        // The latest dialog is the save confirmation.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue("Do you want to save the changes?" in texts(dialog.window!!.decorView))
        // The dialog hosts its own Compose root, so the same helpers work on its decor view.
        button(dialog.window!!.decorView, "Save").click()
        assertFalse(dialog.isShowing)
        // Saving keeps the choices on screen.
        assertEquals(ToggleableState.On, checkbox(screen, "Inbox").state(screen))
    }

    @Test
    fun aTypedHandlerAddressIsAddedWhenDone() {
        val screen = open()
        // The field is matched by its placeholder text and its ability to take text.
        val field = nodes(screen).first { "Enter handler email address" in it.texts() && SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dana@corp.example"))
        settle()
        // The field is fetched again after the text change, and its IME action then adds the
        // address.
        nodes(screen).first { it.id == field.id }.config[SemanticsActions.OnImeAction].action!!.invoke()
        settle()
        assertTrue("dana@corp.example" in texts(screen))
    }

    @Test
    fun selectAllFoldersChecksEveryFolderAndUncheckingClearsThem() {
        val screen = open()
        button(screen, "Show More").click()
        checkbox(screen, "Select all folders").click()
        for (folder in listOf("Inbox", "Sent", "Drafts", "Trash", "Custom Folder 1", "Custom Folder 2")) {
            // The folder name is the assertion message, so a failure names the folder.
            assertEquals(folder, ToggleableState.On, checkbox(screen, folder).state(screen))
        }
        // One folder off: the select-all box follows the count.
        checkbox(screen, "Trash").click()
        assertEquals(ToggleableState.Off, checkbox(screen, "Select all folders").state(screen))
        checkbox(screen, "Trash").click()
        // With every folder checked again, clicking select-all unchecks all of them, as Inbox
        // shows.
        checkbox(screen, "Select all folders").click()
        assertEquals(ToggleableState.Off, checkbox(screen, "Inbox").state(screen))
    }

}
