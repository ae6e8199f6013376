/*
 * Builds the two tab bodies of a mailbox-sharing screen in Jetpack Compose: a folder tab that
 * picks folders, handler addresses and permission flags, and a search-criteria tab that collects
 * text filters, two dates and an attachment choice before calling the view model's search. Nearly
 * all state lives in ShareMailboxViewModel as Compose state that these composables read while
 * drawing and write from click and edit callbacks, so each write recomposes whatever reads it.
 * Transient UI state, such as whether the folder list is expanded, the handler draft text and
 * whether a date dialog is open, is held locally with remember. CheckboxWithLabel and
 * HighlightedText give the sections a shared row and header style.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import java.util.Date
import java.util.TimeZone

@Composable
fun FolderTab(viewModel: ShareMailboxViewModel) {
    // Each section is its own lazy item, so a section scrolled far off screen can be disposed and
    // lose any state it keeps with remember rather than in the view model.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        item { FolderSelection(viewModel) }
        item { HandlerSelection(viewModel) }
        item { PermissionsSection(viewModel) }
    }
}

@Composable
fun FolderSelection(viewModel: ShareMailboxViewModel) {
    // Local only, so the folder list starts collapsed each time this item enters composition
    // again.
    val expanded = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth()) {
        HighlightedText(text = "Select folder to share")
        Spacer(modifier = Modifier.height(8.dp))

        // Select All Checkbox
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Select all folders", color = Color.Black)
            // The box shows as checked whenever the selected set has as many entries as
            // allFolders, judged by count alone; for example, 5 folders with 5 selected shows
            // checked.
            Checkbox(
                checked = viewModel.selectedFolders.value.size == viewModel.allFolders.size,
                onCheckedChange = {
                    if (it) viewModel.selectAllFolders() else viewModel.selectedFolders.value = emptySet()
                }
            )
        }

        // Animated folder list
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Every folder gets a row, and each row's checkbox reflects membership in
            // selectedFolders, leaving toggleFolder to add or remove that single name.
            Column {
                viewModel.allFolders.forEach { folder ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(folder, color = Color.Black)
                        Checkbox(
                            checked = viewModel.selectedFolders.value.contains(folder),
                            onCheckedChange = {
                                viewModel.toggleFolder(folder)
                            }
                        )
                    }

                }
            }
        }

        // Show more/less toggle
        TextButton(onClick = { expanded.value = !expanded.value }) {
            Text(
                if (expanded.value) "Show Less" else "Show More",
                color = Color(0xFF303F9F)
            )
        }
    }
}


@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HandlerSelection(viewModel: ShareMailboxViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HighlightedText(text = "Share this mailbox with (Handlers)")
        Spacer(modifier = Modifier.height(8.dp))

        // Holds the address being typed; it is cleared only after a non-empty address has been
        // added.
        val mail = remember { mutableStateOf("") }
        OutlinedTextField(
            value = mail.value,
            onValueChange = { mail.value = it },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                val address = mail.value.trim()
                if (address.isNotEmpty()) {
                    // A new collection is assigned instead of mutating the old one, so the state
                    // object sees a new value and the chip row recomposes; the same address can be
                    // added more than once.
                    viewModel.handlers.value = viewModel.handlers.value + address
                    mail.value = ""
                }
            }),
            label = {
                Text(
                    "Enter handler email address",
                    color = Color.Black,
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFFE6E6FA),
                unfocusedBorderColor = Color(0xFFE6E6FA)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // FlowRow wraps the chips onto further lines once a line is full; with no per-row limit,
        // width alone decides the breaks.
        FlowRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // key(handler) ties each chip's composition to its address, so removing one chip does
            // not shift the remembered state of the chips after it.
            viewModel.handlers.value.forEach { handler ->
                key(handler) {
                    AnimatedVisibility(
                        visible = true,
                        enter = expandHorizontally() + fadeIn(),
                        exit = shrinkHorizontally() + fadeOut()
                    ) {
                        AssistChip(
                            onClick = { },
                            label = { Text(handler) },
                            trailingIcon = {
                                IconButton(onClick = {
                                    viewModel.handlers.value =
                                        viewModel.handlers.value.filter { it != handler }
                                }) {
                                    Icon(Icons.Default.Close, contentDescription = "Remove")
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PermissionsSection(viewModel: ShareMailboxViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HighlightedText(text = "Permissions")
        Spacer(modifier = Modifier.height(8.dp))

        // Section: Action on mails
        Text("Action on mails", color = Color.Black, style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Bold
        ))
        // Each checkbox writes straight into its own view model state, so these flags change as
        // soon as they are tapped, with no separate save step.
        Column{
            CheckboxWithLabel("Move Mails", viewModel.moveMailsChecked)
            CheckboxWithLabel("Delete Mails", viewModel.deleteMailsChecked)
            CheckboxWithLabel("Read Mail", viewModel.readMailChecked)
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Section: Compose
        Text("Compose", color = Color.Black, style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Bold
        ))
        CheckboxWithLabel("Respond to Mails", viewModel.respondToMailsChecked)

        // The respond-as options are shown only while Respond to Mails is checked; hiding them
        // changes only their visibility, so their flags keep whatever values they already had.
        AnimatedVisibility(
            visible = viewModel.respondToMailsChecked.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column {
                CheckboxWithLabel("Respond as owner@mailbox.example?", viewModel.respondAsChecked)
                CheckboxWithLabel("Enforce reply as owner@mailbox.example?", viewModel.enforceReplyAsChecked)
                CheckboxWithLabel("Compose new email on behalf of owner@mailbox.example?", viewModel.composeNewEmailChecked)
                CheckboxWithLabel("Save sent mail copy in handler's mailbox?", viewModel.saveSentMailCopyChecked)
                CheckboxWithLabel("Mark CC to owner@mailbox.example?", viewModel.markCCChecked)
                CheckboxWithLabel("Disable Bcc", viewModel.disableBccChecked)
            }
        }
    }
}

@Composable
fun CheckboxWithLabel(label: String, state: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Capped at two lines so long labels, such as the compose-on-behalf option, stay beside
        // the checkbox instead of growing the row without limit.
        Text(
            text = label,
            color = Color.Black,
            maxLines = 2,
            modifier = Modifier
                .weight(1f) // takes all remaining space before checkbox
        )
        // The caller's MutableState is both the source and the sink, so any composable reading
        // that state updates together with this box.
        Checkbox(
            checked = state.value,
            onCheckedChange = { state.value = it }
        )
    }
}

@Composable
fun HighlightedText(text: String) {
    // The background is applied before the padding, so the coloured band covers the padded area
    // and spans the full width.
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall.copy(
            color = Color.Black,
            fontWeight = FontWeight.Bold
        ),
        modifier = Modifier
            .background(Color(0xFFE6E6FA))
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
fun SearchCriteriaTab(viewModel: ShareMailboxViewModel) {
    // These strings double as lookup keys for getSearchCriteriaValue and updateSearchCriteria, so
    // renaming a label changes which stored value its field uses.
    val labels = listOf("Label", "From Contains", "To Contains", "Subject Contains")
    // These titles must match the names DateSelector forwards to updateDate; any other title is
    // ignored there.
    val dates = listOf("From date", "To date")

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Text(
                text = "Optional : Share all mails that match the criteria",
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
        }

        labels.forEach { label ->
            item { SearchCriteriaEditText(label, viewModel) }
        }

        dates.forEach { label ->
            item { DateSelector(label, viewModel) }
        }

        item { AttachmentSection(viewModel) }
        // A fixed caption; no input here feeds a size value to the view model.
        item {
            Text(
                text = "Size > 100KB",
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Black,
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
            )
        }
        item {
            // Search takes no arguments, so the view model must read the criteria, dates and
            // attachment state that the fields above have already stored in it.
            Button(
                onClick = { viewModel.searchMails() },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium
            ) {
                Text("Search")
            }
        }
    }
}





@Composable
fun SearchCriteriaEditText(title: String, viewModel: ShareMailboxViewModel) {
    Column(modifier = Modifier) {
        Text(title, color = Color.Black, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(4.dp))
        // A controlled field: typed text shows only if updateSearchCriteria stores it so that
        // getSearchCriteriaValue returns it for the same title on the next recomposition.
        OutlinedTextField(
            value = viewModel.getSearchCriteriaValue(title),
            onValueChange = { viewModel.updateSearchCriteria(title, it) },
            modifier = Modifier.fillMaxWidth(),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFFE6E6FA),
                unfocusedBorderColor = Color(0xFFE6E6FA)
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelector(title: String, viewModel: ShareMailboxViewModel) {
    // Each DateSelector keeps its own dialog flag and picker state, so the From and To pickers
    // open and remember their choices separately.
    val showDatePicker = remember { mutableStateOf(false) }
    val datePickerState = rememberDatePickerState()

    Column(modifier = Modifier) {
        Text(title, color = Color.Black, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(4.dp))
        // The field is read-only and ignores edits, so the calendar icon is the only way to set a
        // date and the shown text always comes from getDateValue.
        OutlinedTextField(
            value = viewModel.getDateValue(title),
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            placeholder = { Text("mm/dd/yyyy") },
            trailingIcon = {
                IconButton(onClick = { showDatePicker.value = true }) {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = "Calendar",
                        tint = Color.Blue
                    )
                }
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFFE6E6FA),
                unfocusedBorderColor = Color(0xFFE6E6FA)
            )
        )
    }

    if (showDatePicker.value) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val millis = datePickerState.selectedDateMillis
                    millis?.let {
                        // The picker gives the chosen day as midnight UTC; subtracting the local
                        // offset moves it to local midnight, so Date.toString prints the picked
                        // day rather than a neighbouring one. For example, at UTC+2 the offset is
                        // 7,200,000 ms and 00:00 UTC becomes 22:00 UTC the day before, which is
                        // 00:00 local on the picked day. At UTC-5 the offset is negative, so five
                        // hours are added instead.
                        val formatted = Date(it - TimeZone.getDefault().getOffset(it)).toString()
                        // Only the two known titles reach updateDate; a selector with any other
                        // title closes without storing.
                        when (title) {
                            "From date", "To date" -> viewModel.updateDate(title, formatted)
                        }
                    }
                    showDatePicker.value = false
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) {
                    Text("Cancel")
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentSection(viewModel: ShareMailboxViewModel) {
    Column(modifier = Modifier) {
        Text("Attachment", color = Color.Black, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One boolean drives both buttons, so exactly one of Yes and No is selected at any
            // time, and tapping the selected one again writes the same value.
            RadioButton(
                selected = viewModel.attachmentYes.value,
                onClick = { viewModel.attachmentYes.value = true },
                colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF303F9F))
            )
            Text("Yes", modifier = Modifier.align(Alignment.CenterVertically))
            Spacer(modifier = Modifier.width(16.dp))
            RadioButton(
                selected = !viewModel.attachmentYes.value,
                onClick = { viewModel.attachmentYes.value = false },
                colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF303F9F))
            )
            Text("No", modifier = Modifier.align(Alignment.CenterVertically))
        }

        // The size-range picker exists only while Yes is selected; choosing No hides it but keeps
        // selectedSizeRange as it was.
        AnimatedVisibility(visible = viewModel.attachmentYes.value) {
            Column {
                Text(
                    "Size Range:",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Black,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
                // Open state is kept in the view model; each tap on the anchored field flips it,
                // while the menu's dismiss and item clicks set it to false.
                ExposedDropdownMenuBox(
                    expanded = viewModel.sizeRangeExpanded.value,
                    onExpandedChange = { viewModel.sizeRangeExpanded.value = !viewModel.sizeRangeExpanded.value }
                ) {
                    // menuAnchor ties this read-only field to the menu's position, and its value
                    // is whatever option was last chosen, starting from the view model's initial
                    // selectedSizeRange.
                    OutlinedTextField(
                        value = viewModel.selectedSizeRange.value,
                        onValueChange = {},
                        readOnly = true,
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.ArrowDropDown,
                                contentDescription = "Dropdown"
                            )
                        },
                        label = {
                            Text(
                                "Select size range",
                                color = Color.Black,)
                        },
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color(0xFFF2F2FA),
                            unfocusedContainerColor = Color(0xFFF2F2FA),
                            focusedBorderColor = Color(0xFFF2F2FA),
                            unfocusedBorderColor = Color(0xFFF2F2FA)
                        )
                    )
                    ExposedDropdownMenu(
                        expanded = viewModel.sizeRangeExpanded.value,
                        onDismissRequest = {
                            viewModel.sizeRangeExpanded.value = false
                        }
                    ) {
                        // Options come from viewModel.sizeRanges in order; picking one stores its
                        // text as the selection and closes the menu in the same click.
                        viewModel.sizeRanges.forEach { option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        option,
                                        color = Color.Black,)},
                                onClick = {
                                    viewModel.selectedSizeRange.value = option
                                    viewModel.sizeRangeExpanded.value = false
                                }
                            )
                        }
                    }
                }
            }
        }


    }
}
