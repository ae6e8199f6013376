/*
 * Holds the Compose state for a mailbox-sharing screen: selected folders, a list of handler
 * emails, permission checkboxes, text search fields, dates, an attachment flag and a size-range
 * dropdown. The UI reads the public MutableState fields directly and changes collections only
 * through the helper methods. Each helper builds a new Set, List or Map and assigns it, so
 * observers see a fresh value. No call order is needed, and every field starts empty, false or at
 * its first option.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ShareMailboxViewModel : ViewModel() {

    // Tab and general state
    val selectedTab: MutableIntState = mutableIntStateOf(0)
    /**
     * A Set, so a folder can never appear twice, however often it is added.
     */
    val selectedFolders: MutableState<Set<String>> = mutableStateOf(setOf<String>())
    /**
     * The names that selectAllFolders copies in; toggleFolder also accepts names outside this
     * list.
     */
    val allFolders = listOf("Inbox", "Sent", "Drafts", "Trash", "Custom Folder 1", "Custom Folder 2")

    // Handler tab
    val handlers: MutableState<List<String>> = mutableStateOf(listOf<String>()) // Email handlers list

    // Permissions and settings
    val moveMailsChecked = mutableStateOf(false)
    val deleteMailsChecked = mutableStateOf(false)
    val readMailChecked = mutableStateOf(false)
    val respondToMailsChecked = mutableStateOf(false)
    val respondAsChecked = mutableStateOf(false)
    val enforceReplyAsChecked = mutableStateOf(false)
    val composeNewEmailChecked = mutableStateOf(false)
    val saveSentMailCopyChecked = mutableStateOf(false)
    val markCCChecked = mutableStateOf(false)
    val disableBccChecked = mutableStateOf(false)

    // Search criteria and filters
    private val searchCriteria = mutableStateOf(mapOf("Label" to "", "From Contains" to "", "To Contains" to "", "Subject Contains" to ""))
    private val dates = mutableStateOf(mapOf("From date" to "", "To date" to ""))
    val attachmentYes = mutableStateOf(false)

    // Size range
    val sizeRangeExpanded = mutableStateOf(false)
    /**
     * Starts at the first entry of sizeRanges, so the dropdown opens with a valid choice.
     */
    val selectedSizeRange = mutableStateOf("< 10 KB")
    val sizeRanges = listOf("< 10 KB", "10 KB to 100 KB", "100 KB to 1 MB", "1 MB to 10 MB")

    fun toggleFolder(folder: String) {
        // Toggles membership: from {"Inbox"}, toggling "Sent" gives {"Inbox", "Sent"}, then
        // toggling "Inbox" gives {"Sent"}.
        selectedFolders.value = if (selectedFolders.value.contains(folder)) {
            selectedFolders.value - folder
        } else {
            selectedFolders.value + folder
        }
    }

    fun selectAllFolders() {
        selectedFolders.value = allFolders.toSet()
    }

    // Add or remove handlers for the handler tab
    fun addHandler(email: String) {
        // A List keeps duplicates, so adding the same email twice stores it twice.
        handlers.value = handlers.value + email
    }

    fun removeHandler(email: String) {
        // List minus an element drops only its first occurrence, so one of two duplicate entries
        // stays.
        handlers.value = handlers.value - email
    }

    // Search criteria value and update function
    fun getSearchCriteriaValue(key: String): String {
        return searchCriteria.value[key] ?: ""
    }

    fun updateSearchCriteria(key: String, value: String) {
        // The map is copied and reassigned rather than edited in place; an unknown key is added,
        // not rejected.
        val updatedMap = searchCriteria.value.toMutableMap()
        updatedMap[key] = value
        searchCriteria.value = updatedMap
    }
    // Date value and update function
    fun getDateValue(key: String): String {
        return dates.value[key] ?: ""
    }

    fun updateDate(key: String, value: String) {
        val updatedMap = dates.value.toMutableMap()
        updatedMap[key] = value
        dates.value = updatedMap
    }

    // The criteria tab's Search button: the criteria above are the screen's whole state; like Save, nothing is sent.
    fun searchMails() {
    }
}
