/*
 * Shows the date picker by setting the passed-in visibility flag to true.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.runtime.MutableState

internal class OpenDatePicker(private val showDatePicker: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDatePicker.value = true
    }
}
