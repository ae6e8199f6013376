/*
 * Confirms the date picker: a picked day is written to the view model as dd/MM/yyyy text under the
 * given title, and the picker is hidden even when no day was picked.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
internal class ConfirmDate(
    private val datePickerState: DatePickerState,
    private val viewModel: ShareMailboxViewModel,
    private val title: String,
    private val showDatePicker: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val millis = datePickerState.selectedDateMillis
        if (millis != null) {
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Formatting in UTC keeps the day the picker chose, since its millis mark midnight
            // UTC; for example 0 gives 01/01/1970 on a device in any time zone.
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(millis)
            val formatted = df.format(date)
            viewModel.updateDate(title, formatted)
        }
        showDatePicker.value = false
    }
}
