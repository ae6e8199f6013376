/*
 * Shows a Compose screen for choosing how a mailbox is shared. A tab row switches between
 * folder-based and search-criteria selection, and a Save action in the top bar opens a
 * confirmation dialog. The activity creates one ShareMailboxViewModel and passes it to the screen.
 * The tab row and the animated content area both read and write that view model's selectedTab
 * state, so a tab tap redraws both. Whether the dialog is showing is local state of the screen
 * composable, not view model state.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenor.entmail.and.jetpack_compose.ui.theme.Studio_projectsTheme

class IxvoMexConfigureActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Studio_projectsTheme {

                // Held with remember, so the same instance survives recompositions. A recreated
                // activity, such as after rotation, builds a new one, and the tab choice held in
                // it starts over.
                val viewModel = remember { ShareMailboxViewModel() }

                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    ShareMailboxScreen(viewModel)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShareMailboxScreen(viewModel: ShareMailboxViewModel) {


        // This flag is the only thing that shows or hides the dialog below. Because it uses
        // remember rather than saved state, an open dialog is lost if the activity is recreated.
        var showSaveDialog by remember { mutableStateOf(false) }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Share Mailbox") },
                    actions = {
                        IconButton(onClick = { showSaveDialog = true }) {
                            // The action is a text label inside an IconButton. Its only effect is
                            // setting showSaveDialog, which recomposes the screen with the dialog
                            // visible.
                            Text("Save")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color(0xFF7188CF)
                    )
                )
            },
            containerColor = Color.White
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(paddingValues)
            ) {
                HighlightedText("Select criteria for sharing")

                Spacer(modifier = Modifier.height(16.dp))

                // Selection toggle
                TabRow(
                    selectedTabIndex = viewModel.selectedTab.intValue,
                    containerColor = Color(0xFF303F9F),
                    contentColor = Color.White
                ) {
                    // Index 0 here must match the 0 branch in the when below. Writing intValue
                    // updates the tab highlight and swaps the content in one recomposition.
                    Tab(
                        selected = viewModel.selectedTab.intValue == 0,
                        onClick = { viewModel.selectedTab.intValue = 0 },
                        text = { Text("Folder") }
                    )
                    // Index 1 pairs with the SearchCriteriaTab branch. Adding a tab means adding
                    // both a Tab with the next index and a matching when branch.
                    Tab(
                        selected = viewModel.selectedTab.intValue == 1,
                        onClick = { viewModel.selectedTab.intValue = 1 },
                        text = { Text("Search Criteria") }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Content based on selection
                AnimatedContent(
                    targetState = viewModel.selectedTab.intValue,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(300)) togetherWith
                                fadeOut(animationSpec = tween(300))
                    }
                ) { selectionType ->
                    when (selectionType) {
                        // The when has no else branch, so any index other than 0 or 1 leaves the
                        // content area empty. A change of index fades the old tab out and the new
                        // one in over 300 ms.
                        0 -> FolderTab(viewModel)
                        1 -> SearchCriteriaTab(viewModel)
                    }
                }

            }
        }

        // Save Confirmation Dialog
        if (showSaveDialog) {
            // Every exit, whether confirm, cancel or tapping outside, only sets showSaveDialog
            // back to false. Nothing in this block reads or writes the view model.
            AlertDialog(
                onDismissRequest = { showSaveDialog = false },
                confirmButton = {
                    Button(onClick = { showSaveDialog = false }) {
                        Text("Save")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showSaveDialog = false }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Save Changes") },
                text = { Text("Do you want to save the changes?") },
                containerColor = Color.White
            )
        }
    }


}
